/*
 * Login screen offering SMS-code login and one-tap login through PhoneNumberAuthHelper; both paths
 * end in the presenter, which reports back through onLoginSuccess. The SMS path disables the code
 * button and sends the request through SmsApi; a 200 reply sets counting, so the one-second ticker
 * started in initView runs the 30-second countdown and then re-enables the button. The one-tap
 * path builds a helper with a token listener, sets up its page from the stored CONFIG_INFO JSON
 * and asks for a login token, and a success code passes that token to presenter.oneKeyLogin.
 * onLoginSuccess stores the user in Prefs, reports new registrations and opens MainActivity.
 */
package com.prisavan.shiyicheng.business.view;

import im.preference.LoginPreferences;
import com.netease.nim.uikit.api.NimUIKit;
import com.prisavan.shiyicheng.application.AppApplication;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.AndroidBarUtils;
import cn.udesk.StatusBarUtils;

import com.alibaba.fastjson.JSON;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.bean.RegStatisticsBean;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;
import com.prisavan.shiyicheng.network.entity.DeviceEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import app.mvp.view.BaseActivity;
import app.presenter.LoginPresenter;
import app.network.FastClickGuard;
import app.network.Prefs;
import app.network.SmsApi;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zzhoujay.richtext.RichText;

import app.disposables.DisposableCache;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class SYCLoginActivity extends BaseActivity<LoginPresenter> {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.cbAgree)
    public CheckBox cbAgree;
    @BindView(R.id.tvOneKeyLogin)
    public TextView tvOneKeyLogin;
    @BindView(R.id.tv_btn_code)
    public TextView tvBtnCode;
    @BindView(R.id.tv_btn_user_protocol)
    public TextView tvBtnUserProtocol;
    @BindView(R.id.tv_btn_privacy)
    public TextView tvBtnPrivacy;

    /**
     * Seconds left on the code button: shown and then decremented on each tick, and reset to 30
     * once it reaches 0.
     */
    public int countdown = 30;
    /**
     * Set to true on the OkHttp callback thread after a code is sent, and read by the ticker on
     * the main thread; onDestroy and the exit path clear it to stop the countdown.
     */
    public boolean counting = false;
    /**
     * True for 2 seconds after the first back press; a second back press inside that window exits
     * the process.
     */
    public boolean exitPending = false;

    public PhoneNumberAuthHelper authHelper;

    public String token;
    /**
     * Marks a one-tap attempt started by a user tap, so the 600008 failure message appears only
     * for those and not for the automatic attempt from initView.
     */
    public boolean oneKeyLoginClicked = false;
    /**
     * Read from the isJump extra and true when the extra is absent; when true, initView starts
     * one-tap login right away.
     */
    public boolean autoLoginOnStart;
    public TokenResultListener tokenListener;

    /**
     * Passed to setAuthSDKInfo before every token request in startOneKeyLogin.
     */
    public String authSdkInfo = "yRBWm2o9VWaha9JEfjKJkzHr8/sr1ihBeIKjrPm4B0vobM9uWyxV5o81V2FpBqmJ7qq6+pm1v8NUwlpLTup8i9DsVAARInz8+YxDo4w7byt9daG8yU0zLG6Kageyy0un+mm0b022jbv9sdsTxgllM56CoMqG7eYPv1t3zLhJVsdAbHFCI6xMmNmRuR65ARh4Ozn60TtU9axaam7Lzf8kRr3pJqoU2WVZugxjRQWAFZk3Ea3kzYnRQfSj2gTiCQsw+ryjIiT4OTuRXIycw5TVKOGcjhgj/9dgkleVcbmWx8QXuY945OGRK1Z+DMsKrS4T";

    @OnClick({R.id.btn_login, R.id.tv_btn_code, R.id.tvOneKeyLogin, R.id.tv_btn_user_protocol, R.id.tv_btn_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // A fast repeat click returns before the KeyboardUtils.hideSoftInput(this) call at the end is reached;
                // every other click, handled or not, ends with that call.
                if (FastClickGuard.isFastClick()) return;

                loginWithCode();
                break;
            case R.id.tvOneKeyLogin:
                // Set before starting, so onTokenFailed knows this attempt came from a tap.
                oneKeyLoginClicked = true;
                startOneKeyLogin();
                break;
            case R.id.tv_btn_code:
                requestSmsCode();
                break;
            case R.id.tv_btn_user_protocol:
                openActivity(1);
                break;
            case R.id.tv_btn_privacy:
                openActivity(2);
                break;
            default:
                break;
        }

        KeyboardUtils.hideSoftInput(this);
    }

    public final void requestSmsCode() {
        // The checks run in order and the first failure returns with its message before the button
        // is touched, so a rejected number leaves the button enabled.
        if (DoubleUtils.isFastDoubleClick()) return;

        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码后再获取验证码");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }

        // The button stays disabled from here until a failure callback re-enables it or, after a
        // success, the countdown finishes.
        tvBtnCode.setEnabled(false);
        tvBtnCode.setTextColor(getResources().getColor(R.color.colorGray));
        SmsApi.sendSmsCode(phone, 2, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back off the main thread, so the view changes are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvBtnCode.setEnabled(true);
                        tvBtnCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                });
                ToastUtils.showLong("获取验证码失败，" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; a 200 code only sets counting and leaves the
                // button disabled for the ticker to restore.
                String responseContent = response.body().string();
                StringEntity entity = SmsApi.parseReply(responseContent);
                if (entity == null) {
                    onFailure(call, new IOException(getString(R.string.network_error)));
                    return;
                }

                if (entity.code == 200) {
                    // 请求验证码计时
                    counting = true;

                    ToastUtils.showLong(entity.message);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvBtnCode.setEnabled(true);
                            tvBtnCode.setTextColor(getResources().getColor(R.color.colorPrimary));

                            ToastUtils.showLong(entity.message);
                        }
                    });
                }
            }
        });
    }

    public final void loginWithCode() {
        // Returns at the first failing check: empty phone, phone rejected by RegexUtils.isMobileExact, empty code, or
        // the agreement box unticked; only when all pass does presenter.login receive the phone
        // and code.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }

        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请输入短信验证码");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtils.showLong("请先同意《用户使用协议》和《隐私政策》");
            return;
        }

        presenter.login(phone, code);
    }

    @Override
    @SuppressLint({"CheckResult", "DefaultLocale"})
    public void initView() {
        autoLoginOnStart = getIntent().getBooleanExtra("isJump", true);

        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarDarkMode(this, true);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white), 0);

        // 验证码倒计时，每秒刷新一次
        DisposableCache.getInstance().add("LOGIN_ACTIVITY_COUNTDOWN", Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            // Worked example: after a successful send, ticks show 30s down to 1s over 30 seconds;
            // the 31st tick sees 0, ends counting, restores the button and resets countdown to 30
            // for the next request.
            if (counting) {
                if (countdown > 0) {
                    tvBtnCode.setText(String.format("重新获取(%ds)", countdown));
                    --countdown;
                } else {
                    counting = false;
                    tvBtnCode.setText("重新获取");
                    tvBtnCode.setEnabled(true);
                    tvBtnCode.setTextColor(getResources().getColor(R.color.colorPrimary));
                    countdown = 30;
                }
            }
        }));
        tvBtnUserProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvBtnPrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Config is fetched only when none is stored; configAuthUi reads the same key to find the
        // privacy URL.
        String configStr = Prefs.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configStr)) {
            loadConfig();
        }

        // oneKeyLoginClicked is still false here, so a 600008 failure during this automatic
        // attempt shows no message.
        if (autoLoginOnStart) {
            startOneKeyLogin();
        }
    }

    public final void startOneKeyLogin() {
        // Each call builds a new helper with a new listener kept in tokenListener; both callbacks
        // switch to the main thread before touching views or authHelper.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("LoginActivity", "onTokenFailed:" + ret);
                        TokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(ret, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The message appears once per tap, because the flag is cleared when it is
                        // shown.
                        if (tokenRet != null && "600008".equals(tokenRet.getCode())
                                && oneKeyLoginClicked) {
                            oneKeyLoginClicked = false;
                            ToastUtils.showLong("一键登录失败,需要打开数据流量");
                        }

                        authHelper.hideLoginLoading();
                    }
                });
            }

            @Override
            public void onTokenSuccess(String ret) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("LoginActivity", "onTokenSuccess:" + ret);
                        // The one-tap button is made visible on any success callback before the
                        // code is checked; only a parsed result with code 600000 sends the token
                        // to the presenter.
                        tvOneKeyLogin.setVisibility(View.VISIBLE);

                        TokenRet tokenRet = null;
                        try {
                            tokenRet = JSON.parseObject(ret, TokenRet.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                            token = tokenRet.getToken();

                            presenter.oneKeyLogin(token);
                        }
                    }
                });
            }
        });

        // configAuthUi calls authHelper, so it has to run after the helper is assigned above and
        // before the token request.
        configAuthUi();

        authHelper.setAuthSDKInfo(authSdkInfo);
        authHelper.checkEnvAvailable(2);
        authHelper.getLoginToken(this, 3000);
    }

    public final void configAuthUi() {
        // With no stored config, or one that parses to null, the privacy link gets an empty URL; a
        // null URL value is also replaced with an empty string when the config is built.
        String configStr = Prefs.getString("CONFIG_INFO", "");
        String privatePolicyUrl = "";

        ConfigEntity.ConfigListBean configListBean;
        if (!TextUtils.isEmpty(configStr)) {
            Gson gson = new Gson();
            configListBean = gson.fromJson(configStr, ConfigEntity.ConfigListBean.class);
            if (configListBean != null) {
                privatePolicyUrl = configListBean.getPrivatePolicyUrl().getDictionaryValue();
            }
        }

        AuthUIConfig config = new AuthUIConfig.Builder()
                .setStatusBarColor(Color.WHITE)
                .setLightColor(true)
                .setNavColor(Color.WHITE)
                .setNavText("一键登录")
                .setNavTextColor(Color.BLACK)
                .setNavTextSize(20)
                .setNavReturnImgPath("ic_back_black")
                .setLogoImgPath("ic_launcher")
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setWebNavReturnImgPath("ic_back_black")
                .setWebNavTextSize(20)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setPrivacyState(false)
                .setAppPrivacyOne("隐私政策", privatePolicyUrl == null ? "" : privatePolicyUrl)
                .create();
        authHelper.setAuthUIConfig(config);
    }

    @Override
    public void onDestroy() {
        // Clearing counting stops the ticker from updating tvBtnCode once the screen is being torn
        // down.
        counting = false;
        RichText.recycle();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns false from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }

        return false;
    }

    public final void handleBackPress() {
        // Worked example: presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s only re-arm,
        // because the Timer thread has already reset exitPending at 2 s.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showShort("再按一次退出程序");

            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            counting = false;
            RichText.recycle();
            finish();
            // System.exit ends the whole process, not just this activity, right after finish is
            // requested.
            System.exit(0);
        }
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("LOGIN_ACTIVITY_LOGIN");
        tags.add("LOGIN_ACTIVITY_COUNTDOWN");

        return tags;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Called with the presenter's result, where null means failure; the token, id, phone and the
     * full user as JSON are stored before the push alias is set and MainActivity opens.
     */
    public void onLoginSuccess(UserEntity.UserBean userBean) {
        if (userBean != null) {
            // 保存用户信息
            Prefs.saveString("TOKEN", userBean.getToken());
            Prefs.saveInt("USER_ID", userBean.getId());
            Prefs.saveString("USER_PHONE", userBean.getTelephone());
            Prefs.saveString("USER_INFO", new Gson().toJson(userBean));
            LoginPreferences.saveAccount(userBean.getTelephone());
            LoginPreferences.saveToken(userBean.getToken());
            NimUIKit.login(AppApplication.getLoginInfo(), null);

            // The push alias is the user's phone number, with 0 passed as the sequence value.
            JPushInterface.setAlias(this, 0, userBean.getTelephone());

            // getIsOldUser() equal to 0 is treated as a new registration, which is reported before
            // the success message.
            if (userBean.getIsOldUser() == 0) {
                reportRegStatistics(userBean);

                ToastUtils.showLong("注册成功！");
            } else {
                ToastUtils.showLong("登录成功！");
            }

            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            ToastUtils.showLong("登录失败！");
        }
    }

    public final void reportRegStatistics(UserEntity.UserBean userBean) {
        // 上报新用户注册统计信息
        RegStatisticsBean bean = new RegStatisticsBean("", userBean.getId(), "1");
        // The same bean is sent twice, for platform 0 and then platform 1, and the two requests run
        // independently.
        sendRegStatistics(0, bean);
        sendRegStatistics(1, bean);
    }

    public final void sendRegStatistics(int platform, RegStatisticsBean bean) {
        SmsApi.reportRegStatistics(platform, bean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a 200 reply with a non-empty cid writes CID, and failures are only printed;
                // if both reports return a cid, whichever response arrives last is the one kept.
                if (response != null && response.body() != null) {
                    String content = response.body().string();
                    DeviceEntity entity = new Gson().fromJson(content, DeviceEntity.class);
                    if (entity != null && entity.code == 200) {
                        DeviceEntity.DeviceBean body = entity.body;
                        if (body != null && !TextUtils.isEmpty(body.getCid())) {
                            Prefs.saveString("CID", entity.body.getCid());
                        }
                    }
                }
            }
        });
    }
}
