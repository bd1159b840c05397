/*
 * Chooses the first screen. On first launch, while "isFirst" is unset, a PermissionDialog asks for
 * consent. onAgree clears the flag, runs initSdks and only then calls next, so the SDKs start only
 * after agreement. next opens MainActivity when a token is stored; otherwise it asks the server
 * whether to show the guide and opens GuideActivity or SYCLoginActivity. open starts the chosen
 * screen and finishes the splash.
 */
package com.prisavan.shiyicheng.business.view;

import android.app.Dialog;
import android.content.Intent;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import app.core.base.widget.dialog.PermissionDialog;
import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;
import app.network.Prefs;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 启动页: 首次启动先征得隐私政策同意, 然后进入主页、引导页或登录页
 */
public class SplashActivity extends BaseActivity<BasePresenter> implements PermissionDialog.PermissionListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Defaults to true, so a fresh install shows the dialog; the flag is saved as false only
        // in onAgree.
        if (Prefs.getBoolean("isFirst", true)) {
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.setListener(this);
            dialog.show();
        } else {
            next();
        }
    }

    @Override
    public void onAgree(Dialog dialog) {
        Prefs.saveBoolean("isFirst", false);
        AppApplication.getInstance().initSdks();
        dialog.dismiss();
        next();
    }

    @Override
    public void onUserAgreementClick() {
        openAgreement(1);
    }

    @Override
    public void onPrivacyPolicyClick() {
        openAgreement(2);
    }

    public void next() {
        if (Prefs.hasToken()) {
            open(MainActivity.class);
            return;
        }
        new UserApi().getGuidePageSwitch(new Observer<StringEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(StringEntity entity) {
                // The guide opens only when code is 200 and the body is exactly "1". Any other
                // reply, and any error below, goes to login.
                open(entity.code == 200 && "1".equals(entity.getBody()) ? GuideActivity.class : SYCLoginActivity.class);
            }

            @Override
            public void onError(Throwable e) {
                open(SYCLoginActivity.class);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void open(Class<?> screen) {
        // finish removes the splash, so pressing back on the next screen does not return here.
        startActivity(new Intent(this, screen));
        finish();
    }
}
