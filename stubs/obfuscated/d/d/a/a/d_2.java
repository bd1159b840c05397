// Stands for com.blankj.utilcode.util.DeviceUtils.
package d.d.a.a;

import com.blankj.utilcode.util.DeviceUtils;

public final class d_2 {

    public static String a() {
        return DeviceUtils.getAndroidID();
    }

    public static String c() {
        return DeviceUtils.getMacAddress();
    }

    public static String h() {
        return DeviceUtils.getManufacturer();
    }

    public static String i() {
        return DeviceUtils.getModel();
    }

    public static String j() {
        return DeviceUtils.getSDKVersionName();
    }
}
