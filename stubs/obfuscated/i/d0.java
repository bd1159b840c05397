// Stands for okhttp3.Response.
package i;

import okhttp3.Response;

public final class d0 {

    public final Response response;

    public d0(Response response) {
        this.response = response;
    }
}
