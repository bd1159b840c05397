// Stands for com.blankj.utilcode.util.AppUtils.
package d.d.a.a;

import com.blankj.utilcode.util.AppUtils;

public final class b_2 {

    public static int a() {
        return AppUtils.getAppVersionCode();
    }

    public static String b() {
        return AppUtils.getAppVersionName();
    }
}
