/*
 * Retrofit endpoints for home-screen data: tab categories, banners, goods lists, notices and a
 * form-posted user action. URLs come from the caller. fetchGoodsList forwards a caller-built body,
 * while fetchNotices posts with no body at all.
 */
package app.network.api2;

import com.prisavan.shiyicheng.network.entity.BannerEntity;
import com.prisavan.shiyicheng.network.entity.CommonEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.HomeCategoryEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;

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
 * 首页数据接口
 */

public interface HomeApi {
    /**
     * 获取首页上部tab列表
     */
    @GET
    Observable<HomeCategoryEntity> fetchHomeCategories(@Url String url, @Query("top") int top);

    /**
     * 获取首页banner
     */
    @GET
    Observable<BannerEntity> fetchBanners(@Url String url);

    /**
     * 获取首页全部详情列表
     */
    @POST
    Observable<GoodsListEntity> fetchGoodsList(@Url String url, @Body RequestBody param);

    /**
     * 获取公告消息
     */
    @POST
    Observable<NoticeEntity> fetchNotices(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<CommonEntity> submitCommonAction(@Url String url, @Field("userId") int userId, @Field("type") int type);
}
