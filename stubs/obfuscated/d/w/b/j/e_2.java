// Stands for com.zzhoujay.richtext.callback.ImageFixCallback (RichText): a(h) = onInit, b(h) = onLoading,
// a(h, w, h) = onImageReady, a(h, e) = onFailure, a(h, w, h, size) = onSizeReady.
package d.w.b.j;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import d.w.b.b_2;

public interface e_2 extends ImageFixCallback {
    void a(b_2 holder);

    void b(b_2 holder);

    void a(b_2 holder, int width, int height);

    void a(b_2 holder, Exception e);

    void a(b_2 holder, int imageWidth, int imageHeight, b_2.b_3 sizeHolder);

    @Override
    default void onInit(ImageHolder holder) {
        a(new b_2(holder));
    }

    @Override
    default void onLoading(ImageHolder holder) {
        b(new b_2(holder));
    }

    @Override
    default void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder) {
        a(new b_2(holder), imageWidth, imageHeight, new b_2.b_3(sizeHolder));
    }

    @Override
    default void onImageReady(ImageHolder holder, int width, int height) {
        a(new b_2(holder), width, height);
    }

    @Override
    default void onFailure(ImageHolder holder, Exception e) {
        a(new b_2(holder), e);
    }
}
