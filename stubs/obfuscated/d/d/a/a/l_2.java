// Stands for com.blankj.utilcode.util.ScreenUtils.
package d.d.a.a;

import com.blankj.utilcode.util.ScreenUtils;

public final class l_2 {

    public static int a() {
        return ScreenUtils.getScreenWidth();
    }
}
