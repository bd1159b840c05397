// Stands for okhttp3.Request (and its Builder as b0.a_2).
package i;

import okhttp3.Request;

public final class b0 {

    public final Request request;

    public b0(Request request) {
        this.request = request;
    }

    /** newBuilder() */
    public a_2 f() {
        return new a_2(request.newBuilder());
    }

    // Stands for okhttp3.Request.Builder.
    public static final class a_2 {

        public final Request.Builder builder;

        public a_2(Request.Builder builder) {
            this.builder = builder;
        }

        /** addHeader(name, value) */
        public a_2 a(String name, String value) {
            builder.addHeader(name, value);
            return this;
        }

        /** build() */
        public b0 a() {
            return new b0(builder.build());
        }
    }
}
