// Stands for okhttp3.RequestBody; it is one, so Retrofit sends it as it is.
package i;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class c0 extends RequestBody {

    public final RequestBody body;

    public c0(RequestBody body) {
        this.body = body;
    }

    public static c0 create(w type, String content) {
        return new c0(RequestBody.create(type.mediaType, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
