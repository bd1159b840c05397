/*
 * Retrofit endpoints for goods, categories, order types, colors and comments, each returning an
 * RxJava Observable of a response entity. Every method takes its full target URL through @Url. GET
 * calls add int query parameters, the search and comment calls post a RequestBody the caller
 * builds, and the order insert sends form fields.
 */
package app.network.api2;

import com.prisavan.shiyicheng.network.entity.CategoryEntity;
import com.prisavan.shiyicheng.network.entity.ColorEntity;
import com.prisavan.shiyicheng.network.entity.GoodsCommentEntity;
import com.prisavan.shiyicheng.network.entity.GoodsEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.OrderTypeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 商品相关接口
 */

public interface GoodsApi {
    @FormUrlEncoded
    @POST
    Observable<StringEntity> insertOrderInfo(@Url String url, @Field("goodsId") int goodsId, @Field("accountId") int accountId);

    @GET
    Observable<GoodsEntity> fetchGoodsDetail(@Url String url,@Query("id") int goodsId);

    /**
     * The body is sent exactly as built, so the caller sets its media type and JSON or other
     * format.
     */
    @POST
    Observable<GoodsListEntity> searchGoods(@Url String url,@Body RequestBody param);


    @GET
    Observable<CategoryEntity> fetchCategories(@Url String url,@Query("parentId") int id);

    @GET
    Observable<OrderTypeEntity> fetchOrderTypes(@Url String url,@Query("orderType") int id);

    /**
     * Like searchGoods, paging or filter data for comments must already be inside the posted body.
     */
    @POST()
    Observable<GoodsCommentEntity> fetchGoodsComments(@Url String url,@Body RequestBody param);

    @GET
    Observable<ColorEntity> fetchColors(@Url String url,@Query("id") int id);
}
