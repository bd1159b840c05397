/*
 * Payment prompt that shows a price loaded from the server and starts a WeChat payment. initView
 * registers wxApi, wires the button and calls loadPayConfig. Its 200 body, the raw amount, travels
 * through fetchQuestionConfig and requestQuestionConfig to applyQuestionConfig, which writes the
 * price into the texts. A button press runs startPay, requestPay fetches payment data for a fresh
 * order number, and launchWxPay hands that data to sendWxPayRequest. Every request treats reply
 * codes alike: 200 carries the body, 999 toasts and calls LoginNavigator.toLogin, and any other
 * code toasts the message.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.PayEntity;
import com.prisavan.shiyicheng.network.entity.QuestionConfigEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.blankj.utilcode.util.ToastUtils;
import app.config.ConfigKeys;
import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import app.module.api.UserApi;
import app.network.LoginNavigator;
import com.app.core.utils.PayUtils;
import app.model.ApiError;
import app.model.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayGuideActivity  extends BaseActivity {

    @BindView(R.id.btn2)
    public Button btn2 ;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;

    public UserApi apiService ;

    /**
     * Created and registered in initView; sendWxPayRequest depends on that having run.
     */
    public IWXAPI wxApi ;



    public static void startPay(PayGuideActivity a) {
        a.requestPay();
    }

    public final void loadPayConfig() {

        // requestPay reuses this instance. initView sets the click listener and calls this method
        // in the same pass, so a press cannot be handled before apiService exists.
        apiService = new UserApi();

        apiService.a(new Observer<StringEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StringEntity entity) {
                if(entity.code == -1){
                    ToastUtils.showLong(entity.message);
                }else if(entity.code == 200){//获取金额
                    // The body string is passed along unparsed as the amount that
                    // applyQuestionConfig later divides by 100.
                    fetchQuestionConfig(PayGuideActivity.this,entity.getBody());
                }else if(entity.code == 999){
                    ToastUtils.showLong(entity.message);
                    LoginNavigator.toLogin(PayGuideActivity.this);
                }else{
                    ToastUtils.showShort(entity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });

    }
    public static void fetchQuestionConfig(PayGuideActivity a, String body) {
        a.requestQuestionConfig(body);
    }

    public final void requestPay(){

        // Each press asks PayUtils for a new order number, so repeated taps each send their own
        // request.
        String orderNo = PayUtils.createOrderNo(this);

        apiService.d(orderNo, new Observer<PayEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PayEntity entity) {

                if(entity.code == -1){
                    ToastUtils.showLong(entity.message);
                }else if(entity.code == 200){
                    launchWxPay(PayGuideActivity.this,entity.getBody());
                }else if(entity.code == 999){
                    ToastUtils.showLong(entity.message);
                    LoginNavigator.toLogin(PayGuideActivity.this);
                }else{
                    ToastUtils.showShort(entity.message);
                }

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getPermissionList() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_guide;
    }

    @Override
    public void initView() {

        // The null second argument gives no app id at creation; registerApp then registers
        // ConfigKeys.appId with the WeChat SDK.
        wxApi = WXAPIFactory.createWXAPI(this,null);
        wxApi.registerApp(ConfigKeys.appId);

        AndroidBarUtils.setBarTranslucent(this);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPay(PayGuideActivity.this);
            }
        });

        loadPayConfig();

    }



    @Override
    public void onCreate(Bundle paramBundle){
        super.onCreate(paramBundle);
        // Registration is paired with unregister in onDestroy; without that pairing the bus would
        // keep a reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs when an ApiError is posted on the default bus while this screen is registered. It opens
     * SYCLoginActivity, posts ApiResponse so that QuestionActivity finishes, and then finishes
     * itself.
     */
    @Subscribe
    public void onEvent(ApiError event) {
        startActivity(new Intent(this, SYCLoginActivity.class));
        EventBus.getDefault().post(new ApiResponse());
        finish();
    }

    public static void launchWxPay(PayGuideActivity a, PayEntity.PayDataEntity body) {
        a.sendWxPayRequest(body);
    }

    public final void requestQuestionConfig(String body) {
        apiService = new UserApi();
        // The captured body is the amount from loadPayConfig; it is read only if this second
        // request succeeds.
        apiService.d(3, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QuestionConfigEntity entity) {
                if(entity.code == -1){
                    ToastUtils.showLong(entity.message);
                }else if(entity.code == 200){
                    showQuestionConfig(PayGuideActivity.this,entity.getBody(),body);
                }else if(entity.code == 999){
                    ToastUtils.showLong(entity.message);
                    LoginNavigator.toLogin(PayGuideActivity.this);
                }else{
                    ToastUtils.showShort(entity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }
    public static void showQuestionConfig(PayGuideActivity a, QuestionConfigEntity.QuestionConfigBodyEntity body, String amount) {
        a.applyQuestionConfig(body,amount);
    }

    public final void applyQuestionConfig(QuestionConfigEntity.QuestionConfigBodyEntity entity,String amount) {
        // Each '#' in the template becomes the amount divided by 100, written as a float string:
        // "990" gives "9.9" and "1000" gives "10.0". A non-numeric amount makes parseFloat throw
        // NumberFormatException inside onNext.
        tv1.setText(entity.getTitleOne().replace("#", (Float.parseFloat(amount) / 100f) + "").replace("\\n","\n"));
        tv2.setText(entity.getTitleTwo().replace("\\n","\n"));
        // The button label gets the same price substitution but no line-break conversion.
        btn2.setText(entity.getButtonOne().replace("#", (Float.parseFloat(amount) / 100f) + ""));

    }



    public final void sendWxPayRequest(PayEntity.PayDataEntity body) {

        // Without WeChat installed, the request is dropped after a toast saying WeChat is not
        // installed.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showLong("未安装微信");
            return;
        }

        // Every PayReq field is copied directly from the server's payment body; none is computed
        // on the device.
        PayReq req = new PayReq();
        req.appId = body.getAppid();
        req.partnerId = body.getPartnerid();
        req.prepayId = body.getPrepayid();
        req.nonceStr = body.getNoncestr();
        req.timeStamp = body.getTimestamp();
        req.packageValue = body.getPackageValue();
        req.sign = body.getSign();

        wxApi.sendReq(req);

    }


}
