// Stands for com.bumptech.glide.Glide (wraps the Glide instance; with() answers the app's ImageRequestManager,
// which com.bumptech.glide.GeneratedAppGlideModuleImpl has Glide build).
package d.e.a;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class c_2 {
    public final Glide glide;

    public c_2(Glide glide) {
        this.glide = glide;
    }

    public static c_2 a(Context context) {
        return new c_2(Glide.get(context));
    }

    public static j_2 d(Context context) {
        return (j_2) Glide.with(context);
    }

    public static j_2 a(FragmentActivity activity) {
        return (j_2) Glide.with(activity);
    }

    public static j_2 a(Fragment fragment) {
        return (j_2) Glide.with(fragment);
    }

    public static j_2 a(View view) {
        return (j_2) Glide.with(view);
    }

    public void a() {
        glide.clearDiskCache();
    }
}
