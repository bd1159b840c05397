// Stand-in for RichText (zzhoujay, not served by any registry): com.zzhoujay.richtext.callback.ImageGetter, supplies the drawable of each image.
package com.zzhoujay.richtext.callback;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichTextConfig;

public interface ImageGetter {
    Drawable getDrawable(ImageHolder holder, RichTextConfig config, TextView textView);

    void registerImageLoadNotify(ImageLoadNotify imageLoadNotify);

    void recycle();
}
