/*
 * Loads the application list through a Retrofit proxy of AppApi and hands the AppEntity result to
 * a caller-supplied Observer.
 */
package app.network.api;

import com.prisavan.shiyicheng.network.entity.AppEntity;

import app.network.api2.AppApi;

import app.mvp.model.BaseModel;

import app.config.AppConfig;
import app.network.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AppService extends BaseModel {

    public final AppApi api;

    public AppService() {
        api = RetrofitClient.getInstance().getRetrofit().create(AppApi.class);
    }

    public void getAppList(Observer<AppEntity> observer) {
        // The request runs on the IO scheduler and the Observer's callbacks arrive on the Android
        // main thread, so they may update views directly.
        api.fetchApp(AppConfig.getInstance().baseUrl + "api/application/query/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
