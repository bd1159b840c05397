package app.network.api;

import com.prisavan.shiyicheng.network.entity.BannerEntity;
import com.prisavan.shiyicheng.network.entity.CommonEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.HomeCategoryEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;

import app.network.api2.HomeApi;

import app.mvp.model.PlainBase;

import app.config.AppConfig;
import app.network.RetrofitClient;

import io.reactivex.Observer;

import i.c0;
import i.w;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CommonService extends PlainBase {

    public final HomeApi api;

    public CommonService() {
        api = RetrofitClient.getInstance().getRetrofit().create(HomeApi.class);
    }

    public void getOperationNotifications(int pageIndex, int pageSize, Observer<CommonEntity> observer) {
        api.submitCommonAction(AppConfig.getInstance().baseUrl + "api/notification/query/operation", pageIndex, pageSize)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getUnreadNotices(Observer<NoticeEntity> observer){
        api.fetchNotices(AppConfig.getInstance().baseUrl + "api/notification/query/unRead")
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getBanners(Observer<BannerEntity> observer){
        api.fetchBanners(AppConfig.getInstance().baseUrl + "/api/home/banner/list")
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getHomeCategories(int columnType, Observer<HomeCategoryEntity> observer){
        api.fetchHomeCategories(AppConfig.getInstance().baseUrl + "/api/home/goodsCategory/list", columnType)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getRecommendedGoods(int pageIndex, int pageSize, String keyWords, int columnId, Observer<GoodsListEntity> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("keyWords", keyWords);
        params.put("type", columnId);
        c0 body = c0.create(w.b("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.fetchGoodsList(AppConfig.getInstance().baseUrl + "/api/home/goodsRecommend/list", body)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }
}
