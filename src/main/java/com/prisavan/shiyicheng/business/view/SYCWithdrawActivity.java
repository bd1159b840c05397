/*
 * Collects a withdrawal amount and an account, checks them against the withdrawable amount passed
 * in the intent, and posts the request through UserApi with RxJava. initView fills the balance
 * labels from the "balance" and "withdrawalAmount" extras and prefills the account from the stored
 * user JSON. withdraw validates in a fixed order: a positive amount, then an amount within
 * withdrawalAmount, then a non-empty account. Replies are handled on the main thread: code 200
 * posts UserInfoChangedEvent and closes, code 999 opens login, and any other code only shows the
 * message.
 */
package com.prisavan.shiyicheng.business.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import app.config.AppConfig;
import app.model.UserInfoChangedEvent;
import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;
import app.network.LoginNavigator;
import app.network.Prefs;
import app.network.RetrofitClient;
import app.network.api2.UserApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 提现: 显示余额与可提现金额 (balance, withdrawalAmount), 填写金额与支付宝账号后提交提现申请
 */
public class SYCWithdrawActivity extends BaseActivity {

    public EditText etAmount;
    public EditText etAlipayAccount;
    /**
     * Kept as the raw extra string and parsed when the user submits; null or empty counts as zero.
     */
    public String withdrawalAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_withdraw;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        etAmount = findViewById(R.id.et_amount);
        etAlipayAccount = findViewById(R.id.et_alipay_account);

        String balance = getIntent().getStringExtra("balance");
        withdrawalAmount = getIntent().getStringExtra("withdrawalAmount");
        ((TextView) findViewById(R.id.tv_balance)).setText("余额：" + (TextUtils.isEmpty(balance) ? "0" : balance) + "元");
        ((TextView) findViewById(R.id.tv_withdrawal_amount)).setText("可提现：" + (TextUtils.isEmpty(withdrawalAmount) ? "0" : withdrawalAmount) + "元");
        // Gson yields null for an empty string, so the account field stays blank when no user is
        // stored.
        UserEntity.UserBean user = new Gson().fromJson(Prefs.getString("USER_INFO", ""), UserEntity.UserBean.class);
        if (user != null) {
            etAlipayAccount.setText(user.getAlipayAccount());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_withdraw:
                withdraw();
                break;
        }
    }

    public final void withdraw() {
        String amount = etAmount.getText().toString().trim();
        // A lone "." cannot be parsed, so it and empty input become 0 and lead to the prompt to
        // enter an amount.
        double price = TextUtils.isEmpty(amount) || ".".equals(amount) ? 0 : Double.parseDouble(amount);
        if (price <= 0) {
            ToastUtils.showShort("请输入提现金额");
            return;
        }
        // Example: input "12.5" against withdrawalAmount "10" gives 12.5 > 10 and stops with the
        // insufficient message. Input "10" passes because the check is strictly greater.
        if (price > (TextUtils.isEmpty(withdrawalAmount) ? 0 : Double.parseDouble(withdrawalAmount))) {
            ToastUtils.showShort("可提现金额不足");
            return;
        }
        String account = etAlipayAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入支付宝账号");
            return;
        }
        showLoadingDialog();
        UserApi userApi = RetrofitClient.getInstance().getRetrofit().create(UserApi.class);
        // The trimmed text is sent as typed, not the parsed double, so "10.50" goes out unchanged.
        // The user id falls back to 0 when none is stored.
        userApi.withdraw(AppConfig.getInstance().baseUrl + "api/mine/withdraw/apply", Prefs.getInt("USER_ID", 0), amount, account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(StringEntity entity) {
                        // The dialog closes before the code is checked, so every reply path hides
                        // it.
                        dismissDialog();
                        switch (entity.code) {
                            case 200:
                                ToastUtils.showShort(entity.message);
                                // 我的页面重新加载余额
                                EventBus.getDefault().post(new UserInfoChangedEvent());
                                finish();
                                break;
                            // The message shows and login opens while this screen stays open.
                            case 999:
                                ToastUtils.showShort(entity.message);
                                LoginNavigator.goToLogin(SYCWithdrawActivity.this);
                                break;
                            default:
                                ToastUtils.showShort(entity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing errors end here with a longer toast.
                        dismissDialog();
                        ToastUtils.showLong(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
