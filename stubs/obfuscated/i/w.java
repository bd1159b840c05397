// Stands for okhttp3.MediaType.
package i;

import okhttp3.MediaType;

public final class w {

    public final MediaType mediaType;

    public w(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** MediaType.parse(String) */
    public static w b(String type) {
        return new w(MediaType.parse(type));
    }
}
