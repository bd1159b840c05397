/*
 * Lets the user choose a payment method whose links come from a menu list. initView asks the
 * presenter to load menus. loadPayLinks fills wxPayUrl and aliPayUrl from a menu list.
 * onViewClicked opens SYCWebViewActivity with the matching url and title, or shows a toast while
 * that url is still empty.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;

import com.blankj.utilcode.util.ToastUtils;
import app.mvp.view.BaseActivity;
import app.presenter.PayTypePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明: 选择支付方式
 */
public class SYCPayTypeActivity extends BaseActivity<PayTypePresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    /**
     * Both urls stay null until loadPayLinks finds a menu for them; a click before then only shows
     * the toast.
     */
    public String wxPayUrl;
    public String aliPayUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_type;
    }

    @Override
    public PayTypePresenter createPresenter() {
        return new PayTypePresenter();
    }

    @Override
    public ArrayList<String> getEventTags() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("MY_FRAGMENT_GET_MENUS");
        return strings;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择支付方式");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        presenter.loadPayMenus();
    }

    @OnClick({R.id.iv_btn_wxpay, R.id.iv_btn_alipay, R.id.iv_left})
    public void onViewClicked(View view) {
        // The intent is built on every click but started only for the pay buttons.
        Intent intent = new Intent(this, SYCWebViewActivity.class);
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_btn_wxpay:
                //微信支付
                if (!TextUtils.isEmpty(wxPayUrl)) {
                    intent.putExtra("url", wxPayUrl);
                    intent.putExtra("title", "微信支付");
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("未获取到支付连接");
                }
                break;
            case R.id.iv_btn_alipay:
                //支付宝支付
                if (!TextUtils.isEmpty(aliPayUrl)) {
                    intent.putExtra("url", aliPayUrl);
                    intent.putExtra("title", "支付宝支付");
                    startActivity(intent);
                } else {
                    ToastUtils.showLong("未获取到支付连接");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Menus with ext "0" supply the WeChat url and those with ext "1" the Alipay url; other values
     * are ignored. A later match overwrites an earlier one, so for ext values "1", "0", "1" the
     * Alipay url comes from the third menu. A null or empty list leaves both urls unchanged.
     */
    public void loadPayLinks(List<MyMenusEntity.MyMenusBean> menus) {
        if (menus != null && menus.size() > 0) {
            for (int i = 0; i < menus.size(); i++) {
                MyMenusEntity.MyMenusBean menu = menus.get(i);
                if (menu.getExt().equals("0")) {
                    wxPayUrl = menu.getLinkUrl();
                } else if (menu.getExt().equals("1")) {
                    aliPayUrl = menu.getLinkUrl();
                }
            }
        }
    }

}
