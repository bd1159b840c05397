// Stands for okhttp3.Interceptor (and its Chain as v.a_2).
package i;

import java.io.IOException;

public interface v {

    d0 intercept(a_2 chain) throws IOException;

    // Stands for okhttp3.Interceptor.Chain.
    interface a_2 {
        b0 request();

        d0 proceed(b0 request) throws IOException;
    }
}
