package app.network.api;

import com.prisavan.shiyicheng.network.entity.AppEntity;

import app.network.api2.AppApi;

import app.mvp.model.PlainBase;

import app.config.AppConfig;
import app.network.RetrofitClient;

import io.reactivex.Observer;

public class AppService extends PlainBase {

    public final AppApi api;

    public AppService() {
        api = RetrofitClient.getInstance().getRetrofit().create(AppApi.class);
    }

    public void getAppList(Observer<AppEntity> observer) {
        api.fetchApp(AppConfig.getInstance().baseUrl + "api/application/query/list")
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }
}
