// Stands for com.zzhoujay.richtext.RichText: a(Context) = initCacheDir, c(String) = fromHtml, b(Object) = clear, e() = recycle.
package d.w.b;

import android.content.Context;

import com.zzhoujay.richtext.RichText;

public final class e_2 {

    public static void a(Context context) {
        RichText.initCacheDir(context);
    }

    public static f_2.b_2 c(String source) {
        return new f_2.b_2(RichText.fromHtml(source));
    }

    public static void b(Object tag) {
        RichText.clear(tag);
    }

    public static void e() {
        RichText.recycle();
    }
}
