// Stands for com.blankj.utilcode.util.PhoneUtils.
package d.d.a.a;

import com.blankj.utilcode.util.PhoneUtils;

public final class i_2 {

    public static void a(String phoneNumber) {
        PhoneUtils.call(phoneNumber);
    }
}
