/*
 * Builds one OkHttpClient when the class loads and puts a lazily created Retrofit instance on top
 * of it. Each request first passes through an interceptor that adds the stored token and an os
 * header, then through a logging interceptor. Retrofit uses that client with the configured base
 * URL, Gson conversion and RxJava2 call adapters.
 */
package app.network;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public static final okhttp3.OkHttpClient httpClient;

    public static RetrofitClient instance;
    public Retrofit retrofit;

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read from Prefs on every request, so a changed token takes effect
                // without rebuilding the client. When no token is stored, the header is sent with
                // an empty value.
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                //设置消息请求头
                builder.addHeader("token", Prefs.getString("TOKEN", ""));
                builder.addHeader("os", "0");
                request = builder.build();
                return chain.proceed(request);
            }
        });

        // NO_PROXY makes connections go direct and ignore any system proxy setting.
        builder.proxy(Proxy.NO_PROXY);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // At BODY level the log includes headers and full request and response bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY); //设置打印数据的级别
        //请求日志拦截器
        builder.addNetworkInterceptor(logging);
        //超时处理
        builder.connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(15 * 1000L, TimeUnit.MILLISECONDS);
        httpClient = builder.build();
    }

    public RetrofitClient() {
        initRetrofit();
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public final void initRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder().client(httpClient);
        // The base URL is read once here, so a later change in AppConfig applies only after
        // initRetrofit runs again.
        builder.baseUrl(AppConfig.getInstance().baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
    }
}
