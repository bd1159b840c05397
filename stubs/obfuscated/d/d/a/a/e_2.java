// Stands for com.blankj.utilcode.util.EncryptUtils.
package d.d.a.a;

import com.blankj.utilcode.util.EncryptUtils;

public final class e_2 {

    public static String a(String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }
}
