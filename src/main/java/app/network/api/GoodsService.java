package app.network.api;

import com.prisavan.shiyicheng.network.entity.CategoryEntity;
import com.prisavan.shiyicheng.network.entity.ColorEntity;
import com.prisavan.shiyicheng.network.entity.GoodsCommentEntity;
import com.prisavan.shiyicheng.network.entity.GoodsEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.OrderTypeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import app.network.api2.GoodsApi;

import app.mvp.model.PlainBase;

import app.network.RetrofitClient;

import e.a.s;

import i.c0;
import i.w;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GoodsService extends PlainBase {

    public final GoodsApi api;

    public GoodsService() {
        api = RetrofitClient.getInstance().getRetrofit().create(GoodsApi.class);
    }

    public void getSupplyCategories(int columnType, s<CategoryEntity> observer) {
        api.fetchCategories("https://api.shop.example/api/goodsSupply/category/list", columnType)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getGoodsColors(int id, s<ColorEntity> observer) {
        api.fetchColors("https://api.shop.example/api/home/goodsColor/list", id)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getGoodsDetails(int id, s<GoodsEntity> observer) {
        api.fetchGoodsDetail("https://api.shop.example/api/home/goods/details", id)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getFilterConfigs(int id, s<OrderTypeEntity> observer) {
        api.fetchOrderTypes("https://api.shop.example/api/goodsSupply/filterConfig/list", id)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getSupplyGoods(int pageIndex, int pageSize, int categoryId, String keyWords, int orderType, String fieldValue, s<GoodsListEntity> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("categoryId", categoryId == 0 ? null : categoryId);
        params.put("keyWords", keyWords);
        params.put("orderType", orderType);
        params.put("orderFieldValue", fieldValue);
        c0 body = c0.create(w.b("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.searchGoods("https://api.shop.example/api/goodsSupply/info/list", body)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void getGoodsComments(int goodsId, int pageIndex, int pageSize, s<GoodsCommentEntity> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        c0 body = c0.create(w.b("application/json; charset=utf-8"), new JSONObject(params).toString());
        api.fetchGoodsComments("https://api.shop.example/api/home/goodsComment/list", body)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }

    public void insertOrderInfo(int supple, int id, s<StringEntity> observer){
        api.toggleFavorite("https://api.shop.example//api/dsdOrderInfo/insertOrderInfo", supple, id)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a())
                .subscribe(observer);
    }
}
