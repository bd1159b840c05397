package app.network.api2;

import com.prisavan.shiyicheng.network.entity.CategoryEntity;
import com.prisavan.shiyicheng.network.entity.ColorEntity;
import com.prisavan.shiyicheng.network.entity.GoodsCommentEntity;
import com.prisavan.shiyicheng.network.entity.GoodsEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.OrderTypeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import e.a.l_2;

import i.c0;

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
    l_2<StringEntity> toggleFavorite(@Url String url, @Field("goodsId") int goodsId, @Field("accountId") int accountId);

    @GET
    l_2<GoodsEntity> fetchGoodsDetail(@Url String url,@Query("id") int goodsId);

    @POST
    l_2<GoodsListEntity> searchGoods(@Url String url,@Body c0 param);


    @GET
    l_2<CategoryEntity> fetchCategories(@Url String url,@Query("parentId") int id);

    @GET
    l_2<OrderTypeEntity> fetchOrderTypes(@Url String url,@Query("orderType") int id);

    @POST()
    l_2<GoodsCommentEntity> fetchGoodsComments(@Url String url,@Body c0 param);

    @GET
    l_2<ColorEntity> fetchColors(@Url String url,@Query("id") int id);
}
