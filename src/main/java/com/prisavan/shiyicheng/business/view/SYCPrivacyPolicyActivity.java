/*
 * Shows a static text screen: by default the privacy policy title and the layout's text, or, when
 * the intent extra "type" is 1, the user agreement title and text. The back icon closes the
 * screen.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavan.shiyicheng.R;

import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;

import java.util.ArrayList;

/**
 * 说明: 隐私政策
 */
public class SYCPrivacyPolicyActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getEventTags() {
        return null;
    }

    @Override
    public void initView() {
        tvTitle.setText("悦享隐私政策");
        // A missing extra reads as 2, so any value other than 1 keeps the privacy policy title and
        // the layout's own text.
        if (getIntent().getIntExtra("type", 2) == 1) {
            tvTitle.setText("用户协议");
            ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_agreement);
        }
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
    }

    /**
     * The only bound click is the back icon, so the view argument is not checked.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

}
