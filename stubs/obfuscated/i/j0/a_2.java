// Stands for okhttp3.logging.HttpLoggingInterceptor (final: handed on to), and its Level as a_2.a_3.
package i.j0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class a_2 implements Interceptor {

    public final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    /** setLevel(Level) */
    public a_2 a(a_3 level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }

    public enum a_3 {
        NONE, BASIC, HEADERS, BODY
    }
}
