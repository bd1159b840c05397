/*
 * Snapshot of device and network details for an event report, all filled in the constructor from
 * blankj utilities and the stored IP. desc renders it as one key = value pair per line.
 */
package com.prisavan.shiyicheng.business.bean;

import app.network.Prefs;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Calendar;

public class RegStatisticsBean {
    public int userId;
    public String manufacturer;//手机厂商
    public String model;//手机型号
    public String androidVersion;//Android版本号
    public String androidid;//获取手机设备号 android id
    public String imei;//请求手机 IMEI 码
    public String mac;//获取手机 MAC 地址
    public String ip;//获取移动设备 IP 地址
    public String timestamp;//获取当前时间戳 时间戳（单位：秒）
    public String event_type;//事件类型

    public RegStatisticsBean(String imei, int userId, String event_type) {
        this.userId = userId;
        this.manufacturer = DeviceUtils.getManufacturer();
        this.model = DeviceUtils.getModel();
        this.androidVersion = DeviceUtils.getSDKVersionName();
        // The Android ID is MD5-hashed and lowercased, so only a 32-character hex digest is kept.
        this.androidid = EncryptUtils.encryptMD5ToString(DeviceUtils.getAndroidID()).toLowerCase();
        this.imei = imei;
        // Colons are stripped and letters uppercased before hashing, so one address gives one
        // digest whatever its letter case.
        this.mac = EncryptUtils.encryptMD5ToString(DeviceUtils.getMacAddress().replace(":", "").toUpperCase()).toLowerCase();
        // The stored USER_IP wins, and the device's IPv4 address is used only when none is stored.
        this.ip = Prefs.getString("USER_IP", NetworkUtils.getIPAddress(true));
        this.timestamp = getTimestamp();
        this.event_type = event_type;
    }

    public String desc() {

        StringBuilder builder = new StringBuilder();
        builder.append("userId = " + userId + "\n");
        builder.append("imei = " + imei + "\n");
        builder.append("androidid = " + androidid + "\n");
        builder.append("mac = " + mac + "\n");
        builder.append("ip = " + ip + "\n");
        builder.append("timestamp = " + timestamp + "\n");
        builder.append("event_type = " + event_type + "\n");
        builder.append("manufacturer = " + manufacturer + "\n");
        builder.append("model = " + model + "\n");
        builder.append("androidVersion = " + androidVersion);
        return builder.toString();
    }

    /**
     * 时间戳（单位：秒） 时间格式为秒的时间戳
     */

    public String getTimestamp() {
        // Integer division truncates milliseconds to seconds: 12345999 ms gives "12345".
        long now = Calendar.getInstance().getTimeInMillis();
        long second = now / 1000;
        return String.valueOf(second);
    }
}
