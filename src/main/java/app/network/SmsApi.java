/*
 * Builds endpoint URLs from the AppConfig hosts and sends the app's SMS-code, version-check,
 * avatar-upload and registration-statistics requests through HttpClient, handing each response to
 * the caller's Callback. parseReply decodes a reply body into a StringEntity with Gson.
 */
package app.network;

import android.util.Log;

import com.prisavan.shiyicheng.business.bean.RegStatisticsBean;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import app.config.AppConfig;
import okhttp3.Callback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SmsApi {

    /**
     * These URLs are read once during class initialization. Some paths are appended with a leading
     * slash and others without one, so each URL depends on whether the configured host ends in a
     * slash.
     */
    private static final String API_URL_HOST = AppConfig.getConfig().API_HOST + "/Api/AliService";
    private static final String SMS_API_URL_HOST = AppConfig.getConfig().API_HOST2 + "/api/access/sms/sendSms";
    private static final String CHECK_VERSION_HOST = AppConfig.getConfig().API_HOST2 + "/api/general/version/info";
    private static final String USER_AVATAR_UPLOAD = AppConfig.getConfig().API_HOST + "api/mine/userAvatar/upload";

    /**
     * 提交注册统计 --快手
     */
    private static final String pushKuaiShouRegStatistics = AppConfig.getConfig().API_HOST + "Api/kuaishou/AndroidcheckMethod";

    private static final String pushTouTiaoRegStatistics = AppConfig.getConfig().API_HOST + "Api/toutiao/AndroidcheckMethod";
    /**
     * 发送手机验证码
     */
    public static void sendSmsCode(String phone, int smsType, Callback callback){
        // The phone number is inserted through %s by String.format without URL encoding; smsType
        // and the millisecond timestamp are concatenated directly.
        String format = SMS_API_URL_HOST + "?telephone=%s&smsType="+ smsType +"&timeStamp=" + System.currentTimeMillis();
        String url = String.format(format, phone);
        HttpClient.get(url, callback);
    }

    /**
     * 解析验证码接口的应答; 空或非 JSON 的应答为 null
     */
    public static StringEntity parseReply(String json) {
        try {
            // Gson returns null for empty input, so both that case and the caught syntax error
            // yield null.
            return new Gson().fromJson(json, StringEntity.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    public static void checkVersion(String appId, Callback callback) {
        // appId is appended without encoding.
        String url = CHECK_VERSION_HOST + "?appId=" + appId;
        HttpClient.get(url, callback);
    }

    public static void uploadAvatar(int userId, File file, Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("timestamp", System.currentTimeMillis() + "");
        // The multipart body carries a millisecond "timestamp" field plus the file under part name
        // "file", using the file's own name.
        HttpClient.uploadFile(USER_AVATAR_UPLOAD, params, "file", file, file.getName(), callback);
    }

    /**
     * 提交注册统计
     */
    public static void reportRegStatistics(int platform, RegStatisticsBean bean, Callback callback) {
        // The bean is logged before the timestamp conversion below, so the log shows the original
        // value.
        Log.e("regStatistics",new Gson().toJson(bean));
        if (platform == 1) {
            // 平台1的时间戳由秒转为毫秒
            bean.timestamp = String.valueOf(Integer.parseInt(bean.timestamp)*1000L);
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", bean.userId + "");
        params.put("imei", bean.imei);
        params.put("androidid", bean.androidid);
        params.put("mac", bean.mac);
        params.put("ip", bean.ip);
        params.put("timestamp", bean.timestamp);
        params.put("event_type", bean.event_type);
        params.put("manufacturer", bean.manufacturer);
        params.put("model", bean.model);
        params.put("androidVersion", bean.androidVersion);
        // Platforms 0 and 1 select different endpoints; any other value builds the map but sends
        // nothing, and the callback is never invoked.
        if(platform == 0){
            HttpClient.postForm(pushTouTiaoRegStatistics, params, callback);
        }else if(platform == 1){
            HttpClient.postForm(pushKuaiShouRegStatistics, params, callback);
        }
    }
}
