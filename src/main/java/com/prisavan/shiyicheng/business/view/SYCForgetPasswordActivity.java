/*
 * Drives a password-reset screen. Taps on the back icon, the code button and the submit button all
 * reach onViewClicked, which either closes the screen, requests an SMS code, or checks the form
 * and passes phone, new password and code to the presenter. A one-second timer, started in
 * initView, ticks for as long as it is subscribed but acts only while counting is true. A send
 * reply with code 200 sets that flag, which turns the code button into a 60-step countdown.
 * onResetSuccess shows a toast and finishes the activity.
 */
package com.prisavan.shiyicheng.business.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavan.shiyicheng.R;
import app.network.SmsApi;
import app.mvp.view.BaseActivity;
import app.presenter.ForgetPasswordPresenter;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.luck.picture.lib.tools.DoubleUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.disposables.DisposableCache;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class SYCForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter> {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_btn_code)
    public TextView tvBtnCode;
    @BindView(R.id.et_new_pwd)
    public EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    public EditText etConfirmPwd;

    // 验证码倒计时相关
    public int countdownSeconds = 60;
    /**
     * Only a send reply with code 200 sets this true, and only the timer sets it false once
     * countdownSeconds reaches 0. While it is false, ticks do nothing.
     */
    public boolean counting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ArrayList<String> getEventTags() {
        ArrayList<String> list = new ArrayList<>();
        list.add("FORGET_PASSWORD_ACTIVITY_CHANGE_PASSWORD");
        list.add("FORGET_PASSWORD_ACTIVITY_COUNTDOWN");
        return list;
    }

    @SuppressLint({"CheckResult", "DefaultLocale"})
    @Override
    public void initView() {

        tvTitle.setText("忘记密码");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);

        // 初始化倒计时
        DisposableCache.getInstance().add("FORGET_PASSWORD_ACTIVITY_COUNTDOWN", Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The interval keeps ticking even when idle, so a countdown starts on the
                    // first tick after counting turns true. With 60 left, the button shows 60 and
                    // is disabled, then 59 and so on down to 1, which is 60 ticks of text. On the
                    // 61st tick the value is 0, so the button is enabled again with its default
                    // label and the count is reset for the next send.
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
                }));
    }

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    /**
     * 密码重置成功
     */
    public void onResetSuccess() {
        ToastUtils.showLong("密码修改成功");
        finish();
    }

    @OnClick({R.id.iv_left, R.id.tv_btn_code, R.id.tv_btn_forget})
    public void onViewClicked(View view) {
        // The ids here are the three bound by the @OnClick annotation above, so every tap lands in
        // one of these cases.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_btn_code:
                // 发送验证码
                sendVerifyCode();
                // The keyboard is hidden after the action starts, whether or not its checks
                // passed.
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_btn_forget:
                // 提交重置密码
                resetPassword();
                KeyboardUtils.hideSoftInput(this);
                break;
        }
    }

    /**
     * 发送验证码
     */
    public final void sendVerifyCode() {
        // Drops a tap that comes too soon after the previous one, before any check or request
        // runs.
        if (DoubleUtils.isFastDoubleClick()) return;
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码后再获取验证码");
            return;
        }
        // Empty and malformed numbers get separate toasts. Only a number that passes the exact
        // mobile regex reaches the SMS request.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }

        // 直接调用 SmsApi
        SmsApi.sendSmsCode(phone, 1, new Callback() {
            // Both transport failures and unparseable replies end here. The toast shows the
            // exception message after a fixed prefix.
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLong("获取验证码失败，" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as text and then parsed. A null parse result is treated as
                // a network error by passing it to onFailure with the network_error string.
                String responseString = response.body().string();
                StringEntity stringEntity = SmsApi.parseReply(responseString);
                if (stringEntity == null) {
                    onFailure(call, new IOException(getString(R.string.network_error)));
                    return;
                }
                // Only code 200 starts the countdown. The server message is shown whatever the
                // code, so a rejected request still shows its reason and the button stays enabled.
                if (stringEntity.code == 200) {
                    counting = true;
                }
                ToastUtils.showLong(stringEntity.message);
            }
        });
    }

    /**
     * 重置密码
     */
    public final void resetPassword() {
        // Checks run in form order and stop at the first failure with its own toast, so the
        // presenter is called only when every field passes.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }

        String phoneCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showLong("请输入验证码");
            return;
        }

        String newPwd = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showLong("请输入新密码");
            return;
        }
        // Length is counted after trimming. For example, "12345" is rejected and "123456" is
        // accepted.
        if (newPwd.length() < 6) {
            ToastUtils.showLong("密码必须大于6位");
            return;
        }

        String confirmPwd = etConfirmPwd.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showLong("请输入确认密码");
            return;
        }
        // Both fields are compared after trimming, so entries that differ only in leading or
        // trailing spaces count as equal.
        if (!confirmPwd.equals(newPwd)) {
            ToastUtils.showLong("两次输入的密码不一致");
            return;
        }

        // 交给 Presenter 重置密码
        presenter.changePassword(phone, newPwd, phoneCode);
    }
}
