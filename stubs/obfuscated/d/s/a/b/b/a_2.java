// Stands for com.scwang.smart.refresh.footer.ClassicsFooter (SmartRefreshLayout 2.0.6): statics y..E = REFRESH_FOOTER_*, a(float) = setTextSizeTitle, b(int) = setFinishDuration.
package d.s.a.b.b;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;

public class a_2 extends ClassicsFooter implements d.s.a.b.d.a.c_2 {

    public static String y;
    public static String z;
    public static String A;
    public static String B;
    public static String C;
    public static String D;
    public static String E;

    public a_2(Context context) {
        super(texts(context));
    }

    /** Hands the texts set under the obfuscated names to the real statics that the constructor reads. */
    private static Context texts(Context context) {
        REFRESH_FOOTER_PULLING = y;
        REFRESH_FOOTER_RELEASE = z;
        REFRESH_FOOTER_LOADING = A;
        REFRESH_FOOTER_REFRESHING = B;
        REFRESH_FOOTER_FINISH = C;
        REFRESH_FOOTER_FAILED = D;
        REFRESH_FOOTER_NOTHING = E;
        return context;
    }

    public a_2 a(float size) {
        setTextSizeTitle(size);
        return this;
    }

    public a_2 b(int delay) {
        setFinishDuration(delay);
        return this;
    }
}
