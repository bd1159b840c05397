// Stands for com.bumptech.glide.load.resource.gif.GifDrawable (only a type argument: RequestManager.d() = asGif()).
package d.e.a.n.r.h;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class c_2 extends GifDrawable {

    c_2(Context context, GifDecoder decoder, Transformation<Bitmap> transformation, int width, int height, Bitmap firstFrame) {
        super(context, decoder, transformation, width, height, firstFrame);
    }
}
