// Stands for com.scwang.smart.refresh.header.ClassicsHeader (SmartRefreshLayout 2.0.6): statics E..M = REFRESH_HEADER_*, b(boolean) = setEnableLastTime, b(int) = setFinishDuration.
package d.s.a.b.c;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class a_2 extends ClassicsHeader implements d.s.a.b.d.a.d_2 {

    public static String E;
    public static String F;
    public static String H;
    public static String I;
    public static String J;
    public static String K;
    public static String L;
    public static String M;

    public a_2(Context context) {
        super(texts(context));
    }

    /** Hands the texts set under the obfuscated names to the real statics that the constructor reads. */
    private static Context texts(Context context) {
        REFRESH_HEADER_PULLING = E;
        REFRESH_HEADER_REFRESHING = F;
        REFRESH_HEADER_LOADING = H;
        REFRESH_HEADER_RELEASE = I;
        REFRESH_HEADER_FINISH = J;
        REFRESH_HEADER_FAILED = K;
        REFRESH_HEADER_UPDATE = L;
        REFRESH_HEADER_SECONDARY = M;
        return context;
    }

    public a_2 b(boolean enable) {
        setEnableLastTime(enable);
        return this;
    }

    public a_2 b(int delay) {
        setFinishDuration(delay);
        return this;
    }
}
