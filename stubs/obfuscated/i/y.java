// Stands for okhttp3.OkHttpClient; y.b_2 stands for its Builder and builds the real client.
package i;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class y {

    public static final class b_2 {

        public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** addInterceptor(Interceptor) */
        public b_2 a(v interceptor) {
            builder.addInterceptor(chain -> interceptor.intercept(new v.a_2() {
                @Override
                public b0 request() {
                    return new b0(chain.request());
                }

                @Override
                public d0 proceed(b0 request) throws java.io.IOException {
                    return new d0(chain.proceed(request.request));
                }
            }).response);
            return this;
        }

        /** proxy(Proxy) */
        public b_2 a(Proxy proxy) {
            builder.proxy(proxy);
            return this;
        }

        /** addNetworkInterceptor(Interceptor) */
        public b_2 b(Interceptor interceptor) {
            builder.addNetworkInterceptor(interceptor);
            return this;
        }

        /** connectTimeout(long, TimeUnit) */
        public b_2 a(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout(long, TimeUnit) */
        public b_2 b(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /** build() */
        public OkHttpClient a() {
            return builder.build();
        }
    }
}
