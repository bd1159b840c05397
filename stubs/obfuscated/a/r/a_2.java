// Stands for androidx.multidex.MultiDex.
package a.r;

import android.content.Context;

import androidx.multidex.MultiDex;

public final class a_2 {

    public static void d(Context context) {
        MultiDex.install(context);
    }
}
