/*
 * Holds one server base address, read from the app.baseUrl system property and ending in "/", and
 * copies it into all five URL fields; getInstance builds it lazily once and getConfig returns the
 * same object.
 */
package app.config;

/**
 * 服务器地址: 全部取自设置 app.baseUrl (系统属性), 默认 https://api.example/
 */
public class AppConfig {

    public static AppConfig instance;

    public final String baseUrl;
    public final String imageBaseUrl;
    public final String historyMsgUrl;
    public final String API_HOST;
    public final String API_HOST2;

    public AppConfig(String baseUrl) {
        // A base of "a/b" is stored as "a/b/", while one already ending in "/" is kept unchanged.
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        this.imageBaseUrl = this.baseUrl;
        this.historyMsgUrl = this.baseUrl;
        this.API_HOST = this.baseUrl;
        this.API_HOST2 = this.baseUrl;
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(System.getProperty("app.baseUrl", "https://api.example/"));
        }
        return instance;
    }

    public static AppConfig getConfig() {
        return getInstance();
    }
}
