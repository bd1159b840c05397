/*
 * Phone registration screen. Tapping the code button validates the phone and asks the presenter
 * whether it is already registered. onPhoneUnregistered then requests an SMS code, and on success
 * it starts the countdown that a one-second ticker drives. register validates the phone, code and
 * password before passing them to the presenter. saveUserAndEnterMain stores the returned user,
 * logs in to the IM SDK and opens the main screen.
 */
package com.prisavan.shiyicheng.business.view;

import com.netease.nim.uikit.api.NimUIKit;
import com.prisavan.shiyicheng.application.AppApplication;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import app.mvp.view.BaseActivity;
import app.network.Prefs;
import app.network.SmsApi;
import app.presenter.RegisterPresenter;
import im.preference.LoginPreferences;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 注册: 手机号未注册时发送验证码, 填写验证码与密码注册, 注册成功后进入主界面
 */
@Deprecated
public class RegisterActivity extends BaseActivity<RegisterPresenter> {

    public EditText etPhone;
    public EditText etCode;
    public EditText etPassword;
    public TextView tvBtnCode;

    // 验证码倒计时相关
    public int countdownSeconds = 60;
    /**
     * Set only by a successful SMS reply; while it is false the ticker does nothing.
     */
    public boolean counting = false;
    /**
     * Created in initView and disposed in onDestroy.
     */
    public Disposable ticker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("REGISTER_ACTIVITY_IS_PHONE_REGIST");
        tags.add("REGISTER_ACTIVITY_REGISTER");
        return tags;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("注册");
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        tvBtnCode = findViewById(R.id.tv_btn_code);
        findViewById(R.id.iv_left).setOnClickListener(this);
        tvBtnCode.setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);

        // Ticks every second on the main thread. Once counting starts, the disabled button shows
        // 60 down to 1 over 60 ticks. On the next tick countdownSeconds is 0, so the ticker resets
        // the text, re-enables the button and restores 60 for the next round.
        ticker = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    if (counting) {
                        if (countdownSeconds > 0) {
                            tvBtnCode.setText(String.format("%d秒后重新获取", countdownSeconds));
                            tvBtnCode.setEnabled(false);
                            countdownSeconds--;
                        } else {
                            counting = false;
                            tvBtnCode.setText("获取验证码");
                            tvBtnCode.setEnabled(true);
                            countdownSeconds = 60;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the interval so its callbacks no longer touch views after the screen is gone.
        ticker.dispose();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_btn_code:
                String phone = checkedPhone();
                if (phone != null) {
                    // 先确认手机号未注册, 再发验证码 (onPhoneUnregistered)
                    presenter.checkPhoneRegistered(phone);
                }
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    /**
     * 输入的手机号, 为空或格式不对时提示并返回 null
     */
    public final String checkedPhone() {
        // Leading and trailing spaces are dropped before the empty check and the mobile-format
        // check, and each failure shows its own toast.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号码");
            return null;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return null;
        }
        return phone;
    }

    /**
     * 手机号可以注册: 发送验证码 (与登录同为类型 2)
     */
    public void onPhoneUnregistered() {
        // The phone is read from the field again and sent with SMS type 2.
        SmsApi.sendSmsCode(etPhone.getText().toString().trim(), 2, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShort("获取验证码失败，" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed as a StringEntity. Only code 200 starts the countdown, while
                // the server message is shown in every case.
                StringEntity entity = new Gson().fromJson(response.body().string(), StringEntity.class);
                if (entity.code == 200) {
                    counting = true;
                }
                ToastUtils.showShort(entity.message);
            }
        });
    }

    public final void register() {
        String phone = checkedPhone();
        if (phone == null) {
            return;
        }
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        String password = etPassword.getText().toString().trim();
        // Length is measured after trimming: anything under 6 characters is rejected, so exactly 6
        // passes.
        if (password.length() < 6) {
            ToastUtils.showShort("密码必须大于6位");
            return;
        }
        // Arguments are passed in the order phone, password, code.
        presenter.register(phone, password, code);
    }

    /**
     * 注册成功: 保存用户与云信登录信息, 进入主界面
     */
    public void saveUserAndEnterMain(UserEntity.UserBean userBean) {
        // The token, user id, phone and the whole user as JSON are stored under fixed preference
        // keys before the IM login starts.
        Prefs.saveString("TOKEN", userBean.getToken());
        Prefs.saveInt("USER_ID", userBean.getId());
        Prefs.saveString("USER_PHONE", userBean.getTelephone());
        Prefs.saveString("USER_INFO", new Gson().toJson(userBean));
        // The telephone number doubles as the saved IM account, paired with the same token.
        LoginPreferences.saveAccount(userBean.getTelephone());
        LoginPreferences.saveToken(userBean.getToken());
        // Passing null means the login result is not observed here.
        NimUIKit.login(AppApplication.getLoginInfo(), null);
        ToastUtils.showShort("注册成功！");
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the screen keeps back navigation from returning to registration.
        finish();
    }
}
