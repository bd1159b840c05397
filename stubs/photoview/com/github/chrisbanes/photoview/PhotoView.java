// Stand-in for PhotoView 2.x (chrisbanes, not served by any registry): com.github.chrisbanes.photoview.PhotoView,
// an ImageView that shows the whole image centred in its bounds.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
