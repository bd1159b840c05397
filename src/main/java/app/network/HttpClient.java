/*
 * Static OkHttp wrapper that sends requests asynchronously. A single lazily built client adds
 * "token" and "os" headers to every request through an interceptor. The get, JSON post, form post
 * and multipart upload helpers each build a request, create a call on that shared client and
 * enqueue it. Results reach only the caller's Callback.
 */
package app.network;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.Map;

public class HttpClient {


    /**
     * Set as the body type for uploads in uploadFile.
     */
    public static final MediaType MULTIPART_TYPE = MediaType.parse("multipart/form-data");

    //默认JSON类型参数
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static OkHttpClient client;


    /**
     * Builds the client once; later calls return the same instance, so the proxy and header
     * settings apply to every helper below.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // NO_PROXY makes requests ignore the system proxy setting.
            builder.proxy(Proxy.NO_PROXY); //关闭抓包
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read from Prefs on every request rather than when the client is
                    // built, so a token saved or cleared later applies from the next call;
                    // header() replaces any existing value with the same name.
                    Request newRequest = chain.request().newBuilder()
                            .header("token", Prefs.getString("TOKEN", ""))   //设置header数据
                            .header("os", "0")
                            .build();
                    return chain.proceed(newRequest);
                }
            });
            client = builder.build();
        }
        return client;
    }

    public static void get(String url, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(callback);
    }

    public static void post(String url, Object json, Callback callback) {
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        // The body is the object's toString() result; a null argument becomes the text "null".
        builder.post(RequestBody.create(JSON, String.valueOf(json)));
        // The original object rides along as the request tag, reachable from the call's request
        // inside the callback.
        builder.tag(json);
        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(callback);
    }

    public static void postForm(String url, Map<String, String> bodyParams, Callback callback) {
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (bodyParams != null) {
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                // Null values are sent as empty strings instead of being dropped.
                formBodyBuilder.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        RequestBody requestBody = formBodyBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(requestBody);
        Request request = builder.build();
        Call call = getClient().newCall(request);
        call.enqueue(callback);
    }

    public static void uploadFile(String url, Map<String, String> bodyParams, String filePartName,
                                  File attach, String fileName, Callback callback) {
        Call call;
        // The file's bytes are read when the request body is written, not at this point.
        RequestBody attachmentRequest = RequestBody.create(MediaType.parse("application/octet-stream"), attach);
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
        if (bodyParams != null) {
            for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
                bodyBuilder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // This replaces the builder's default multipart/mixed type; the plain fields come before
        // the file part, in the map's iteration order.
        bodyBuilder.setType(MULTIPART_TYPE);
        bodyBuilder.addFormDataPart(filePartName, fileName, attachmentRequest);
        RequestBody requestBody = bodyBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.post(requestBody);
        Request request = builder.build();
        call = getClient().newCall(request);
        call.enqueue(callback);
    }
}
