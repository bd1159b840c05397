/*
 * About screen: shows the app version, closes on the back icon, and opens an agreement from the
 * user-protocol row or the privacy row.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.prisavan.shiyicheng.R;

import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;

/**
 * 关于我们: 应用名称与版本, 用户协议与隐私政策
 */
public class SYCAboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_about_us;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + AppUtils.getAppVersionName());
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.rl_user_protocol).setOnClickListener(this);
        findViewById(R.id.rl_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks on any view not listed here are ignored.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_user_protocol:
                // Type 1 is used for the user-protocol row and type 2 for the privacy-policy row.
                openAgreement(1);
                break;
            case R.id.rl_privacy_policy:
                openAgreement(2);
                break;
        }
    }
}
