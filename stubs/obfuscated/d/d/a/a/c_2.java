// Stands for com.blankj.utilcode.util.ConvertUtils.
package d.d.a.a;

import com.blankj.utilcode.util.ConvertUtils;

public final class c_2 {

    public static int a(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }

    public static int b(float pxValue) {
        return ConvertUtils.px2dp(pxValue);
    }
}
