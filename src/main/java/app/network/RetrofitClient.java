package app.network;

import i.b0;
import i.d0;
import i.v;
import i.y;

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
        y.b_2 builder = new y.b_2();
        builder.a(new v() {
            @Override
            public d0 intercept(a_2 chain) throws IOException {
                b0 request = chain.request();
                b0.a_2 builder = request.f();
                //设置消息请求头
                builder.a("token", Prefs.getString2("TOKEN", ""));
                builder.a("os", "0");
                request = builder.a();
                return chain.proceed(request);
            }
        });

        builder.a(Proxy.NO_PROXY);
        i.j0.a_2 logging = new i.j0.a_2();
        logging.a(i.j0.a_2.a_3.BODY); //设置打印数据的级别
        //请求日志拦截器
        builder.b(logging);
        //超时处理
        builder.a(15 * 1000L, TimeUnit.MILLISECONDS);
        builder.b(15 * 1000L, TimeUnit.MILLISECONDS);
        httpClient = builder.a();
    }

    public RetrofitClient() {
        initRetrofit();
    }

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
        builder.baseUrl(AppConfig.getInstance().baseUrl);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();
    }
}
