// Stands for com.blankj.utilcode.util.ToastUtils.
package d.d.a.a;

import com.blankj.utilcode.util.ToastUtils;

public final class p {

    public static void a(CharSequence text) {
        ToastUtils.showLong(text);
    }

    public static void b(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
