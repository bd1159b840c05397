/*
 * Legacy phone-and-password login screen driven by LegacyLoginPresenter. The login button
 * validates the trimmed inputs in attemptLogin and passes them to presenter.login. The result
 * comes back through handleLoginResult. On success it stores the token, id, phone and user JSON,
 * saves the account for LoginPreferences, logs in to NimUIKit and opens MainActivity. Register
 * replaces this screen, while forgot-password opens on top of it.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;
import cn.udesk.StatusBarUtils;

import app.presenter.LegacyLoginPresenter;
import com.netease.nim.uikit.api.NimUIKit;
import com.prisavan.shiyicheng.application.AppApplication;
import im.preference.LoginPreferences;
import app.mvp.view.BaseActivity;
import app.network.Prefs;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.google.gson.Gson;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;

@Deprecated
public class Login1Activity extends BaseActivity<LegacyLoginPresenter> {

    @BindView(R.id.action_bar)
    public View actionBar;
    @BindView(R.id.tv_btn_register)
    public TextView tvBtnRegister;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.btn_login)
    public Button btnLogin;

    @Override
    public ArrayList<String> getEventTags() {
        ArrayList<String> list = new ArrayList<>();
        list.add("LOGIN_ACTIVITY_LOGIN");
        return list;
    }

    @OnClick({R.id.tv_btn_register, R.id.btn_login, R.id.tv_btn_forget})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_btn_register:
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            // The keyboard is hidden whether or not validation passed.
            case R.id.btn_login:
                attemptLogin();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_btn_forget:
                intent.setClass(this, SYCForgetPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public LegacyLoginPresenter createPresenter() {
        return new LegacyLoginPresenter();
    }


    /**
     * A null bean means the login failed: nothing is saved and the screen stays open.
     */
    public void handleLoginResult(UserEntity.UserBean userBean) {

        if (userBean != null) {
            //登录成功
            Prefs.saveString("TOKEN", userBean.getToken());
            Prefs.saveInt("USER_ID", userBean.getId());//记录当前id
            Prefs.saveString("USER_PHONE", userBean.getTelephone());
            // 保存用户信息
            Prefs.saveString("USER_INFO", (new Gson()).toJson(userBean));
            LoginPreferences.saveAccount(userBean.getTelephone());
            LoginPreferences.saveToken(userBean.getToken());
            // A null callback is passed, so the result of the IM login is not observed here.
            NimUIKit.login(AppApplication.getLoginInfo(), null);

            //普通成功直接跳回主界面
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

            ToastUtils.showLong("登录成功！");
            // Finishing after startActivity removes the login screen from the back stack.
            finish();
        } else {
            ToastUtils.showLong("登录失败！");
        }
    }

    /**
     * 登录验证
     */
    public final void attemptLogin() {
        // Checks run in order and stop at the first failure: empty phone, a phone rejected by
        // RegexUtils.isMobileExact, then an empty password. Each failure shows its own toast. Both
        // inputs are trimmed first, so a password of only spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLong("请输入密码");
            return;
        }

        //通过p层验证
        presenter.login(phone, password);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login1;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarDarkMode(this, true);
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
    }
}
