package com.prisavan.shiyicheng.business.bean;

import app.network.Prefs;
import d.d.a.a.d_2;
import d.d.a.a.e_2;
import d.d.a.a.h_2;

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
        this.manufacturer = d_2.h();
        this.model = d_2.i();
        this.androidVersion = d_2.j();
        this.androidid = e_2.a(d_2.a()).toLowerCase();
        this.imei = imei;
        this.mac = e_2.a(d_2.c().replace(":", "").toUpperCase()).toLowerCase();
        this.ip = Prefs.getString2("USER_IP", h_2.a(true));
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
        long now = Calendar.getInstance().getTimeInMillis();
        long second = now / 1000;
        return String.valueOf(second);
    }
}
