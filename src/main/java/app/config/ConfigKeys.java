package app.config;

public class ConfigKeys {

    /** Prefs: IP 查询结果 */
    public static final String IP_INFO = "IP_INFO";

    /** Prefs: 渠道号 */
    public static final String KEY_CHANNEL = "KEY_CHANNEL";

    /** 微信 AppID (设置 app.wechatAppId) */
    public static final String appId = System.getProperty("app.wechatAppId", "wx_app_id");
}
