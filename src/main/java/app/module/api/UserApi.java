/*
 * Wraps the app's account, guide-configuration, distribution, payment and coupon HTTP calls in one
 * class. Each method builds an absolute URL from AppConfig's baseUrl plus a fixed path and hands
 * it to the Retrofit-generated service interface. Parameters travel in one of three ways,
 * depending on the endpoint: as a UTF-8 JSON RequestBody built from a string map, as a plain map,
 * or as separate arguments passed straight to the service method. Every request is subscribed on
 * the RxJava IO scheduler and delivered on the Android main thread, so callers' Observers may
 * update views directly. The distribution calls also read a stored phone, user record and device
 * values from Prefs.
 */
package app.module.api;

import com.prisavan.shiyicheng.network.entity.BaseEntity;
import com.prisavan.shiyicheng.network.entity.CouponEntity;
import com.prisavan.shiyicheng.network.entity.DistributeEntity;
import com.prisavan.shiyicheng.network.entity.IdentityEntity;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;
import com.prisavan.shiyicheng.network.entity.PayEntity;
import com.prisavan.shiyicheng.network.entity.QuestionConfigEntity;
import com.prisavan.shiyicheng.network.entity.QuestionEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.google.gson.Gson;

import app.config.AppConfig;
import app.config.ConfigKeys;
import app.mvp.model.BaseModel;
import app.network.Prefs;
import app.network.RetrofitClient;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserApi extends BaseModel {

    /**
     * Retrofit proxy for the request interface in app.network.api2 that shares this class's simple
     * name, which is why it is written fully qualified; every public method here ends in a call on
     * it.
     */
    public final app.network.api2.UserApi service;

    public UserApi() {
        // Built from the Retrofit returned by RetrofitClient.getInstance(), and a new proxy is
        // created for each UserApi instance, so each presenter that constructs one gets its own.
        this.service = RetrofitClient.getInstance().getRetrofit().create(app.network.api2.UserApi.class);
    }

    public void loginByAccessToken(final String accessToken, Observer<UserEntity> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", accessToken);
        JSONObject jsonObject = new JSONObject(params);
        // The map is turned into a JSON object string and sent with an explicit UTF-8 JSON media
        // type, whereas register and updatePassword hand a raw map to the service interface.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        String url = AppConfig.getInstance().baseUrl + "/api/access/numberAuthentication/login";
        service.loginByAccessToken(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same JSON-body pattern as loginByAccessToken, but with telephone, smsCode and a
     * timeStamp field.
     */
    public void loginBySms(final String phone, final String smsCode, Observer<UserEntity> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("smsCode", smsCode);
        // The timestamp is the client clock in milliseconds, converted to a decimal string because
        // the map holds only strings; for example, 1234567 becomes "1234567".
        params.put("timeStamp",String.valueOf(System.currentTimeMillis()));
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        String url = AppConfig.getInstance().baseUrl + "/api/access/user/login";
        service.loginBySms(url, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getUserInfo(Observer<UserEntity> observer) {
        // No user identifier is passed here; only the URL reaches the service.
        String url = AppConfig.getInstance().baseUrl + "/api/mine/user/info";
        service.getUserInfo(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void updateUserInfo(String userName, Observer<UserEntity> observer) {
        String url = AppConfig.getInstance().baseUrl + "/api/mine/userInfo/update";
        // Only the new name is sent, and the reply is parsed as a UserEntity, the same type the
        // login calls return.
        service.updateUserNameRequest(url, userName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void isPhoneRegistered(final String phone, Observer<UserEntity> observer) {
        // The /Api/User/ paths use a capitalised prefix, unlike the lowercase /api/ paths, and
        // they are sent exactly as written, so changing the case changes the URL requested.
        String url = AppConfig.getInstance().baseUrl + "/Api/User/IsPhoneRegist";
        service.isPhoneRegistered(url, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void register(final String phone, final String password, final String smsCode, Observer<UserEntity> observer) {
        // The phone, password and SMS code go to the service as a string map rather than a JSON
        // body; updatePassword uses the same three keys.
        Map<String, String> params = new HashMap<>();
        params.put("telephone", phone);
        params.put("password", password);
        params.put("smsCode", smsCode);
        String url = AppConfig.getInstance().baseUrl + "/Api/User/Regist";
        service.register(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getPayPageSwitch(Observer<StringEntity> observer) {
        String url = AppConfig.getInstance().baseUrl + "/api/guideConfig/findByPayPageSwitch";
        // The pay-page-switch path goes through the service's fetchAgreement method, and the reply
        // is a StringEntity; the alias d(Observer) forwards here.
        service.fetchAgreement(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }


    public void getGuideConfigByType(int type, Observer<QuestionConfigEntity> observer) {
        String url = AppConfig.getInstance().baseUrl + "/api/guideConfig/findByType";
        // The type is passed as a separate int argument alongside the URL; the alias d(int,
        // Observer) forwards here.
        service.fetchQuestionConfig(url, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getGuidePageSwitch(Observer<StringEntity> observer) {
        String url = AppConfig.getInstance().baseUrl + "/api/guideConfig/findByGuidePageSwitch";

        service.checkStatus(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getPayPageAmount(Observer<StringEntity> observer) {
        String url = AppConfig.getInstance().baseUrl + "/api/guideConfig/findByPayPageAmount";
        // The alias a(Observer) forwards here; the reply is a StringEntity, like the two switch
        // queries.
        service.fetchSettings(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void getToolList(int type, Observer<MyMenusEntity> observer) {
        String url = AppConfig.getInstance().baseUrl + "/api/mine/tool/list";
        service.fetchMenus(url, type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void listAllQuestionnaires(Observer<QuestionEntity> observer) {
        String url = AppConfig.getInstance().baseUrl + "/api/questionnaireConfig/listAll";
        service.fetchQuestions(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 上传分销信息
     */
    public void distribute(int type, String code, Observer<DistributeEntity> observer) {
        // The phone falls back to an empty string when none is stored, and the same value is
        // passed twice in the argument list below.
        String phone = Prefs.getString("USER_PHONE", "");
        String manufacturer = DeviceUtils.getManufacturer();
        String model = DeviceUtils.getModel();
        String androidVersion = DeviceUtils.getSDKVersionName();
        // A stored IP takes precedence, and NetworkUtils' current address is only the fallback; it
        // is still looked up on every call, because Java evaluates the default argument before
        // getString runs.
        String ip = Prefs.getString("USER_IP", NetworkUtils.getIPAddress(true));
        String channel = Prefs.getString(ConfigKeys.KEY_CHANNEL, "");
        long timeStamp = System.currentTimeMillis();
        String cid = Prefs.getString("CID", "");
        Gson gson = new Gson();
        // When no USER_INFO is stored, Gson receives null and returns null, and the argument list
        // below turns that into an isApprove of 0.
        String userJson = Prefs.getString("USER_INFO", null);
        UserEntity.UserBean user = gson.fromJson(userJson, UserEntity.UserBean.class);
        String url =  AppConfig.getInstance().baseUrl+"Im/distribute";
        // The arguments are positional: type, phone twice, approval flag, manufacturer, model,
        // Android version name, IP, timestamp as a long (not a string as in the JSON calls), cid,
        // the fixed "syc" tag, the caller's code and the channel. Their order must match the
        // service method's parameters.
        service.registerDistribute(url,
                type, phone, phone, user == null ? 0 : user.getIsApprove(),
                manufacturer,
                model, androidVersion,
                ip, timeStamp, cid, "syc", code, channel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 售后上传分销
     */
    public void afterSalesDistribute(int type, Observer<DistributeEntity> observer) {
        // Reads the phone and stored user the same way distribute does, but sends no device,
        // network, channel or code values.
        String phone = Prefs.getString("USER_PHONE", "");

        Gson gson = new Gson();
        String userJson = Prefs.getString("USER_INFO", null);
        UserEntity.UserBean user = gson.fromJson(userJson, UserEntity.UserBean.class);
        String url =  AppConfig.getInstance().baseUrl+"AfterSalesIm/distribute";
        // Takes the same leading arguments as distribute's call (type, phone twice, approval flag
        // defaulting to 0), then the fixed "syc" tag.
        service.applyDistribute(url,
                type, phone, phone, user == null ? 0 : user.getIsApprove(),
                "syc"
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void unifiedOrder(final String entity, Observer<PayEntity> observer) {
        String url =  AppConfig.getInstance().baseUrl + "/api/wxPay/unifiedOrder";
        // The order string is passed to the service unchanged; d(String, Observer) forwards here
        // under the parameter name orderNo.
        service.fetchPayInfo(url, entity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
    /**
     * 领取优惠券
     */
    public void receiveCoupon(String account, String couponId, Observer<CouponEntity> observer) {
        String url = AppConfig.getInstance().baseUrl+"imCoupon/receive/coupon";
        // The account and coupon id are both passed to the service as plain arguments, not as a
        // body.
        service.receiveCoupon(url, account,couponId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 注销用户
     */
    public void cancelAccount(String telephone, Observer<StringEntity> observer) {
        //{telephone、timeStamp}
        Map<String, String> params = new HashMap<>();
        // Follows the loginBySms body pattern: the telephone plus a millisecond timestamp string,
        // serialised as UTF-8 JSON.
        params.put("telephone", telephone);
        params.put("timeStamp",String.valueOf(System.currentTimeMillis()));
        JSONObject jsonObject = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        String url = AppConfig.getInstance().baseUrl + "/api/access/user/cancellation";
        service.cancelAccount(url, body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 修改密码
     */
    public void updatePassword(String telephone, String password, String smsCode, Observer<BaseEntity> observer) {
        // Uses the same three map keys as register, and the reply is parsed only as a BaseEntity,
        // with no typed payload.
        Map<String, String> params = new HashMap<>();
        params.put("telephone", telephone);
        params.put("password", password);
        params.put("smsCode", smsCode);
        String url = AppConfig.getInstance().baseUrl + "/Api/User/UpdatePwd";
        service.updatePassword(url, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getOldUserFlag(String telephone, Observer<StringEntity> observer) {
        String url =  AppConfig.getInstance().baseUrl + "/api/guideConfig/oldUserFlag";
        // The telephone is passed as a plain argument through the service's checkPhone method.
        service.checkPhone(url, telephone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void getIdentity(int userId, Observer<IdentityEntity> observer) {
        String phone = Prefs.getString("USER_PHONE", "");
        Gson gson = new Gson();
        String userJson = Prefs.getString("USER_INFO", null);
        UserEntity.UserBean user = gson.fromJson(userJson, UserEntity.UserBean.class);
        String url = AppConfig.getInstance().baseUrl + "Im/getIdentity";
        service.fetchIdentity(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    // 调用方使用的其他名称
    public void a(Observer<StringEntity> observer) {
        // The one-letter methods only forward to the named ones; the d overloads are told apart by
        // their leading parameter: none, an int or a String.
        getPayPageAmount(observer);
    }

    public void d(Observer<StringEntity> observer) {
        getPayPageSwitch(observer);
    }

    public void d(int type, Observer<QuestionConfigEntity> observer) {
        getGuideConfigByType(type, observer);
    }

    public void d(String orderNo, Observer<PayEntity> observer) {
        unifiedOrder(orderNo, observer);
    }
}
