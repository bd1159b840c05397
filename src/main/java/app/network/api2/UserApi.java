/*
 * Retrofit endpoints for account work: login, registration, profile, orders, coupons, payment,
 * withdrawal, distribution signup and app configuration. Every method takes its full URL through
 * @Url and returns an RxJava Observable of a response entity. Three request styles are mixed: GET
 * with query parameters, @FormUrlEncoded POST with @Field or @FieldMap values, and POST of a
 * caller-built RequestBody. The annotations fix the style of each method, so a caller cannot
 * switch it per call.
 */
package app.network.api2;

import com.prisavan.shiyicheng.network.entity.BaseEntity;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;
import com.prisavan.shiyicheng.network.entity.CouponEntity;
import com.prisavan.shiyicheng.network.entity.DistributeEntity;
import com.prisavan.shiyicheng.network.entity.IdentityEntity;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;
import com.prisavan.shiyicheng.network.entity.OrderEntity;
import com.prisavan.shiyicheng.network.entity.PayEntity;
import com.prisavan.shiyicheng.network.entity.QuestionConfigEntity;
import com.prisavan.shiyicheng.network.entity.QuestionEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 用户相关接口
 */

public interface UserApi {
    /**
     * Plain GET with no parameters, so anything the server needs must already be in the URL.
     */
    @GET
    Observable<QuestionEntity> fetchQuestions(@Url String url);

    /**
     * type is appended as a query parameter.
     */
    @GET
    Observable<QuestionConfigEntity> fetchQuestionConfig(@Url String url,@Query("type") int type);

    @FormUrlEncoded
    @POST
    Observable<BaseEntity> updatePassword(@Url String url,@FieldMap Map<String, String> fields);

    /**
     * The couponId argument is sent under the form field name encode, next to imAccid; the server
     * sees the field names, not the Java parameter names.
     */
    @FormUrlEncoded
    @POST
    Observable<CouponEntity> receiveCoupon(@Url String url, @Field("imAccid") String imAccid, @Field("encode") String couponId);

    /**
     * 获取我的页面的菜单项
     */
    @GET
    Observable<MyMenusEntity> fetchMenus(@Url String url,@Query("type") int type);


    /**
     * 获取订单列表
     *
     * @param accountId 用户id
     * @param pageIndex 页码
     * @param pageSize 每页展示的数据条数
     */
    @FormUrlEncoded
    @POST
    Observable<OrderEntity> fetchOrders(@Url String url,@Field("status") Integer status, @Field("accountId") int accountId, @Field("pageIndex") int pageIndex, @Field("pageSize") int pageSize);


    /**
     * 获取角色
     */
    @POST
    Observable<IdentityEntity> fetchIdentity(@Url String url);


    /**
     * GET with no parameters; the StringEntity reply is interpreted by the caller.
     */
    @GET
    Observable<StringEntity> checkStatus(@Url String url);

    /**
     * The traceNo argument is posted under the form field name telephone.
     */
    @FormUrlEncoded
    @POST
    Observable<PayEntity> fetchPayInfo(@Url String url,@Field("telephone") String traceNo);


    /**
     * Settings and agreement are both plain GETs that return a StringEntity and differ only in the
     * URL passed.
     */
    @GET
    Observable<StringEntity> fetchSettings(@Url String url);

    @GET
    Observable<StringEntity> fetchAgreement(@Url String url);


    /**
     * orderId is a String while accountId is an int; both are sent as form fields.
     */
    @FormUrlEncoded
    @POST
    Observable<StringEntity> confirmOrder(@Url String url,@Field("accountId") int accountId, @Field("orderId") String orderId);

    /**
     * 绑定抖音号
     */
    @FormUrlEncoded
    @POST
    Observable<StringEntity> bindTiktok(@Url String url,@Field("tiktok") String douyinNo, @Field("accountId") int accountId);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST
    Observable<StringEntity> withdraw(@Url String url,@Field("accountId") int accountId, @Field("price") String price, @Field("alipayAccount") String picUrl);


    /**
     * 提成
     */

    @FormUrlEncoded
    @POST
    Observable<DistributeEntity> applyDistribute(@Url String url,@Field("appUserId") int accountId, @Field("name") String name, @Field("mobile") String mobile, @Field("isDeal") int hasOpened, @Field("userSource") String userSource);
    /**
     * 提成
     */
    @FormUrlEncoded
    @POST
    Observable<DistributeEntity> registerDistribute(@Url String url,@Field("appUserId") int accountId, @Field("name") String name, @Field("mobile") String mobile,
                                                    @Field("isDeal") int hasOpened, @Field("manufacturer") String manufacturer, @Field("model") String mobileModel,
                                                    @Field("androidVersion") String mobileVer, @Field("ip") String ipAddress, @Field("registerTime") long registerTime,
                                                    @Field("cid") String thirdUid, @Field("userSource") String userSource, @Field("platformSource") String source, @Field("address") String address);

    /**
     * Posts the caller's body unchanged; no form encoding applies to this request.
     */
    @POST
    Observable<StringEntity> cancelAccount(@Url String url,@Body RequestBody param);
    /**
     * 获取用户信息
     */
    @GET
    Observable<UserEntity> getUserInfo(@Url String url);

    /**
     * 手机号是否已注册
     */
    @FormUrlEncoded
    @POST
    Observable<UserEntity> isPhoneRegistered(@Url String url,@Field("telephone") String telephone);

    /**
     * Registration fields come only from the map, so the caller picks every field name and value.
     */
    @FormUrlEncoded
    @POST
    Observable<UserEntity> register(@Url String url,@FieldMap Map<String, String> fields);
    /**
     * 一键登录接口
     */
    @POST
    Observable<UserEntity> loginByAccessToken(@Url String url,@Body RequestBody body);

    /**
     * 短信验证码登录接口
     */
    @POST
    Observable<UserEntity> loginBySms(@Url String url,@Body RequestBody param);

    /**
     * 根据手机号检验是否存在
     */
    @GET
    Observable<StringEntity> checkPhone(@Url String url,@Query("phone") String phone);


    /**
     * Only userName is posted; the request itself carries no user id field.
     */
    @FormUrlEncoded
    @POST
    Observable<UserEntity> updateUserNameRequest(@Url String url, @Field("userName") String userName);

    /**
     * 获取应用配置
     */
    @GET
    Observable<ConfigEntity> fetchConfig(@Url String url);

}
