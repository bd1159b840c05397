/*
 * Wraps the home-screen endpoints of HomeApi: notifications, banners, categories and recommended
 * goods. Each method builds a full URL from the configured baseUrl, runs the call on the IO
 * scheduler and delivers the typed entity or error to the caller's Observer on the Android main
 * thread. Nothing is returned, so the Observer's onSubscribe is the only place to get a Disposable
 * for cancelling a request.
 */
package app.network.api;

import com.prisavan.shiyicheng.network.entity.BannerEntity;
import com.prisavan.shiyicheng.network.entity.CommonEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.HomeCategoryEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;

import app.network.api2.HomeApi;

import app.mvp.model.BaseModel;

import app.config.AppConfig;
import app.network.RetrofitClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonService extends BaseModel {

    public final HomeApi api;

    public CommonService() {
        // Retrofit generates the HomeApi implementation once per service instance, and every
        // method below reuses it.
        api = RetrofitClient.getInstance().getRetrofit().create(HomeApi.class);
    }

    public void getOperationNotifications(int userId, int type, Observer<CommonEntity> observer) {
        // userId and type are passed to HomeApi as separate arguments, and that interface decides
        // how they are encoded into the request.
        api.submitCommonAction(AppConfig.getInstance().baseUrl + "api/notification/query/operation", userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getUnreadNotices(Observer<NoticeEntity> observer){
        api.fetchNotices(AppConfig.getInstance().baseUrl + "api/notification/query/unRead")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getBanners(Observer<BannerEntity> observer){
        api.fetchBanners(AppConfig.getInstance().baseUrl + "/api/home/banner/list")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getHomeCategories(int columnType, Observer<HomeCategoryEntity> observer){
        api.fetchHomeCategories(AppConfig.getInstance().baseUrl + "/api/home/goodsCategory/list", columnType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getRecommendedGoods(int pageIndex, int pageSize, String keyWords, int columnId, Observer<GoodsListEntity> observer){
        // The filters go in a JSON body rather than in separate arguments, and columnId is sent
        // under the key "type".
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("keyWords", keyWords);
        params.put("type", columnId);
        // For example, pageIndex 1, pageSize 20, keyWords "" and columnId 3 produce a JSON object
        // with pageIndex 1, pageSize 20, keyWords "" and type 3. It is posted as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.fetchGoodsList(AppConfig.getInstance().baseUrl + "/api/home/goodsRecommend/list", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
