/*
 * Screen that asks a returning user for a registered phone number and fills its texts from server
 * configuration. initView attaches the button handler and starts loadQuestionConfig, whose
 * successful reply passes through applyConfig into bindConfigViews. A button press trims the input
 * and goes through checkPhone into requestPhoneCheck, which opens SYCLoginActivity on a "true"
 * answer. Both requests share the apiService field and handle reply codes the same way: 200
 * carries the body, 999 toasts and calls LoginNavigator.toLogin, and -1 or any other code only
 * toasts the message.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.QuestionConfigEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import com.blankj.utilcode.util.ToastUtils;
import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import app.module.api.UserApi;
import app.network.LoginNavigator;
import app.model.ApiResponse;

import app.disposables.DisposableCache;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OldUserGuideActivity  extends BaseActivity {

    @BindView(R.id.btn2)
    public Button btn2 ;
    @BindView(R.id.edtPhone)
    public EditText edtPhone ;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;

    public UserApi apiService ;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getPermissionList() {
        // The single tag is the same string that requestPhoneCheck uses as its DisposableCache
        // key.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("OLD_USER_GUIDE_ACTIVITY_CHECK_PHONE");
        return tags;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_old_user;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setting apiService here gives requestPhoneCheck a client, even though loadQuestionConfig
        // later replaces it with a new instance.
        apiService = new UserApi();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes input of only spaces count as empty: "  " becomes "", the toast
                // asking for the registered number appears, and no request is sent.
                String phone = edtPhone.getText().toString().trim() ;
                if(phone.length() == 0){
                    ToastUtils.showLong("请输入你注册的手机号");
                    return;
                }
                checkPhone(OldUserGuideActivity.this,phone);
            }
        });

        loadQuestionConfig();
    }

    public final void loadQuestionConfig(){
        apiService = new UserApi();
        // onSubscribe keeps nothing, so unlike the phone check this subscription is not stored in
        // DisposableCache.
        apiService.d(4, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QuestionConfigEntity entity) {
                if(entity.code == -1){
                    ToastUtils.showLong(entity.message);
                }else if(entity.code == 200){
                    applyConfig(OldUserGuideActivity.this,entity.getBody());
                }else if(entity.code == 999){
                    ToastUtils.showLong(entity.message);
                    LoginNavigator.toLogin(OldUserGuideActivity.this);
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


    /**
     * Static forwarder from the observer to bindConfigViews; checkPhone and the static helpers in
     * the other two screens forward to an instance method in the same way.
     */
    public static void applyConfig(OldUserGuideActivity activity, QuestionConfigEntity.QuestionConfigBodyEntity entity) {
        activity.bindConfigViews(entity);
    }


    public final void requestPhoneCheck(String phone) {

        // The dialog is dismissed in both onNext and onError, so every reply path removes it,
        // including a 200 whose body is not "true".
        showLoadingDialog();
        apiService.getOldUserFlag(phone, new Observer<StringEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stores the subscription in DisposableCache under the tag that getPermissionList
                // returns.
                DisposableCache.getInstance().add("OLD_USER_GUIDE_ACTIVITY_CHECK_PHONE", d);
            }

            @Override
            public void onNext(StringEntity entity) {
                dismissDialog();
                if(entity.code == -1){
                    ToastUtils.showLong(entity.message);
                }else if(entity.code == 200){
                    // Only the exact string "true" advances; any other 200 body, such as "false"
                    // or null, leaves the user on this screen with no message.
                    if (TextUtils.equals(entity.getBody(),"true")) {
                        startActivity(new Intent(OldUserGuideActivity.this, SYCLoginActivity.class));
                        // QuestionActivity finishes itself on this event, so that screen closes
                        // along with this one.
                        EventBus.getDefault().post(new ApiResponse());
                        finish();
                    }
                }else if(entity.code == 999){
                    ToastUtils.showLong(entity.message);
                    LoginNavigator.toLogin(OldUserGuideActivity.this);
                }else{
                    ToastUtils.showShort(entity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(getString(R.string.network_error));
                dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });



    }

    public static void checkPhone(OldUserGuideActivity activity, String phone) {
        activity.requestPhoneCheck(phone);
    }



    /**
     * Server text marks line breaks with a literal backslash followed by n, and each replace turns
     * that pair into a real newline, so a title sent as A\nB shows on two lines.
     */
    public final void bindConfigViews(QuestionConfigEntity.QuestionConfigBodyEntity entity) {
        tv1.setText(entity.getTitleOne().replace("\\n","\n"));
        tv2.setText(entity.getTitleTwo().replace("\\n","\n"));
        tv3.setText(entity.getContent().replace("\\n","\n"));
        btn2.setText(entity.getButtonOne());
    }

}
