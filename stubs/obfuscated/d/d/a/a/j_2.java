// Stands for com.blankj.utilcode.util.RegexUtils.
package d.d.a.a;

import com.blankj.utilcode.util.RegexUtils;

public final class j_2 {

    public static boolean a(CharSequence input) {
        return RegexUtils.isMobileExact(input);
    }
}
