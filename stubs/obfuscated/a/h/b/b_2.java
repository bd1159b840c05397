// Stands for androidx.core.content.ContextCompat.
package a.h.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class b_2 {

    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
