// Stands for com.blankj.utilcode.util.NetworkUtils.
package d.d.a.a;

import com.blankj.utilcode.util.NetworkUtils;

public final class h_2 {

    public static String a(boolean useIPv4) {
        return NetworkUtils.getIPAddress(useIPv4);
    }
}
