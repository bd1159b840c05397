/*
 * Serves the goods screens: supply categories, colours, detail, filter options, paged supply
 * search, paged comments and order creation, all through one Retrofit GoodsApi proxy. Simple
 * lookups pass their ids straight to GoodsApi, while the two paged queries first build a JSON
 * request body from a map. Every call runs on the IO scheduler and reports to the caller's
 * Observer on the Android main thread. Requests started from the same instance may therefore
 * complete in any order.
 */
package app.network.api;

import com.prisavan.shiyicheng.network.entity.CategoryEntity;
import com.prisavan.shiyicheng.network.entity.ColorEntity;
import com.prisavan.shiyicheng.network.entity.GoodsCommentEntity;
import com.prisavan.shiyicheng.network.entity.GoodsEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.OrderTypeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import app.network.api2.GoodsApi;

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

public class GoodsService extends BaseModel {

    public final GoodsApi api;

    public GoodsService() {
        api = RetrofitClient.getInstance().getRetrofit().create(GoodsApi.class);
    }

    public void getSupplyCategories(int columnType, Observer<CategoryEntity> observer) {
        api.fetchCategories(AppConfig.getInstance().baseUrl + "api/goodsSupply/category/list", columnType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getGoodsColors(int id, Observer<ColorEntity> observer) {
        api.fetchColors(AppConfig.getInstance().baseUrl + "api/home/goodsColor/list", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getGoodsDetails(int id, Observer<GoodsEntity> observer) {
        api.fetchGoodsDetail(AppConfig.getInstance().baseUrl + "api/home/goods/details", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getFilterConfigs(int id, Observer<OrderTypeEntity> observer) {
        api.fetchOrderTypes(AppConfig.getInstance().baseUrl + "api/goodsSupply/filterConfig/list", id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * pageIndex and pageSize page the results, and orderType and fieldValue carry the chosen sort,
     * sent as orderType and orderFieldValue.
     */
    public void getSupplyGoods(int pageIndex, int pageSize, int categoryId, String keyWords, int orderType, String fieldValue, Observer<GoodsListEntity> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // A categoryId of 0 is replaced by null, so the body never carries categoryId 0. For
        // categoryId 0 the request holds no category number, while categoryId 7 is sent as 7.
        params.put("categoryId", categoryId == 0 ? null : categoryId);
        params.put("keyWords", keyWords);
        params.put("orderType", orderType);
        params.put("orderFieldValue", fieldValue);
        // The map is serialised with org.json and posted as UTF-8 JSON, and the map keys become
        // the JSON field names exactly as written.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.searchGoods(AppConfig.getInstance().baseUrl + "api/goodsSupply/info/list", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getGoodsComments(int goodsId, int pageIndex, int pageSize, Observer<GoodsCommentEntity> observer){
        // Comments are paged per goods item: goodsId, pageIndex and pageSize all go into the JSON
        // body rather than the URL.
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.fetchGoodsComments(AppConfig.getInstance().baseUrl + "api/home/goodsComment/list", body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void insertOrderInfo(int goodsId, int accountId, Observer<StringEntity> observer){
        // goodsId and accountId are passed to GoodsApi as separate arguments, and the server's
        // reply comes back as a StringEntity.
        api.insertOrderInfo(AppConfig.getInstance().baseUrl + "/api/dsdOrderInfo/insertOrderInfo", goodsId, accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
