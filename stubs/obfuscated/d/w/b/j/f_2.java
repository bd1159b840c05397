// Stands for com.zzhoujay.richtext.callback.ImageGetter (RichText): a(holder, config, view) = getDrawable,
// a(notify) = registerImageLoadNotify; recycle() keeps its name.
package d.w.b.j;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;
import com.zzhoujay.richtext.callback.ImageGetter;
import com.zzhoujay.richtext.callback.ImageLoadNotify;

import d.w.b.b_2;

public interface f_2 extends ImageGetter {
    Drawable a(b_2 holder, d.w.b.f_2 config, TextView textView);

    void a(g_2 imageLoadNotify);

    @Override
    default Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView) {
        return a(new b_2(holder), new d.w.b.f_2(config), textView);
    }

    @Override
    default void registerImageLoadNotify(ImageLoadNotify imageLoadNotify) {
        a(imageLoadNotify instanceof g_2 ? (g_2) imageLoadNotify : imageLoadNotify::done);
    }
}
