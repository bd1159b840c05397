/*
 * Redeems a coupon code typed by the user for the current NimUIKit account through the
 * imCoupon/receive/coupon endpoint, without a presenter. When the request succeeds, a CouponDialog
 * is shown for four seconds. Then a chat opens with a message giving the coupon amount and code,
 * CouponReceivedEvent is posted and the screen closes. Any other response code only shows the
 * server message.
 */
package com.prisavan.shiyicheng.business.view;

import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.CouponEntity;
import com.netease.nim.uikit.api.NimUIKit;

import com.blankj.utilcode.util.ToastUtils;
import common.chat.ChatHelper;
import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import app.config.AppConfig;
import app.network.api2.UserApi;
import app.network.RetrofitClient;
import app.model.CouponReceivedEvent;
import app.disposables.DisposableCache;
import app.core.base.widget.dialog.CouponDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SYCCouponActivity extends BaseActivity {
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.edtCoupon)
    public EditText edtCoupon;

    /**
     * No event tags are reported for this screen.
     */
    @Override
    public ArrayList<String> getEventTags() {
        return null;
    }

    /**
     * Both the back icon and the receive button route here and are told apart by view id.
     */
    @OnClick({R.id.iv_left, R.id.btnReceive})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btnReceive:
                // Trimmed before the empty check, so a blank field produces a toast and no
                // request.
                String couponCode = edtCoupon.getText().toString().trim();
                if (TextUtils.isEmpty(couponCode)) {
                    ToastUtils.showLong("请输入优惠券码");
                    return;
                }
                receiveCoupon(couponCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        AndroidBarUtils.setBarDarkMode(this, true);
        actionBar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(Color.BLACK);
        ivLeft.setImageResource(R.mipmap.ic_back_black);
        ivRight.setVisibility(View.GONE);
        tvTitle.setText("优惠券");
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; receiveCoupon talks to UserApi directly.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    public final void receiveCoupon(String imCode) {
        // The account of the current NimUIKit session is sent as the sender along with the code.
        String sender = NimUIKit.getAccount();
        UserApi userApi = RetrofitClient.getInstance().getRetrofit().create(UserApi.class);
        userApi.receiveCoupon(AppConfig.getInstance().baseUrl + "imCoupon/receive/coupon", sender, imCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<CouponEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored under a fixed key so the subscription can be found in DisposableCache
                // later.
                DisposableCache.getInstance().add("COUPON_ACTIVITY_RECEIVE_COUPON", d);
            }

            @Override
            public void onNext(CouponEntity couponEntity) {
                // Only code 200 counts as success. Every other code, including an error code in a
                // normal response, falls through to a toast of the message.
                if (couponEntity.getCode() == 200) {
                    CouponDialog couponDialog = new CouponDialog(SYCCouponActivity.this);
                    couponDialog.show();
                    // The follow-up steps are delayed by 4000 ms, so the dialog stays visible for
                    // four seconds before the chat opens and the screen closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            couponDialog.dismiss();
                            // Example: data with money 20 and encode ABC builds a message carrying
                            // "20" as the amount and "ABC" as the code, which is passed to
                            // ChatHelper.startChat.
                            String message = "老师您好，我已领取" + couponEntity.getData().getMoney() + "元优惠券，优惠券码:" + couponEntity.getData().getEncode();
                            ChatHelper.startChat(SYCCouponActivity.this, true, message);
                            EventBus.getDefault().post(new CouponReceivedEvent());
                            // The screen is finished only after the chat is started and the event
                            // is posted, inside the delayed block.
                            finish();
                        }
                    }, 4000L);
                } else
                    ToastUtils.showLong(couponEntity.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows only the generic network error string and leaves the
                // screen open.
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
