/*
 * Lets the user enter a TikTok account and send it with their stored user id to the
 * updateUserTiktok endpoint. There is no presenter: initView wires the buttons and prefills the
 * field from the stored user JSON, and bindTiktok makes the Retrofit call on the io scheduler and
 * handles the reply on the main thread. The response code picks the outcome. A success posts
 * UserInfoChangedEvent and closes the screen, code 999 goes to login, and any other code only
 * shows the server message.
 */
package com.prisavan.shiyicheng.business.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.google.gson.Gson;

import com.blankj.utilcode.util.ToastUtils;
import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import app.network.api2.UserApi;
import app.network.LoginNavigator;
import app.network.Prefs;
import app.network.RetrofitClient;
import app.model.UserInfoChangedEvent;
import app.disposables.DisposableCache;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SYCBindTiktokActivity extends BaseActivity {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.edtAccount)
    public EditText edtAccount;
    @BindView(R.id.btnOk)
    public Button btnOk;

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("绑定抖音");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        // The back and OK handlers are set here in code, not through bound click annotations.
        ivLeft.setOnClickListener(view -> finish());
        btnOk.setOnClickListener(view -> bindTiktok());
        // Prefills the field only when user JSON is stored and its tiktok value is non-empty, so
        // an existing binding appears ready to edit.
        String userInfo = Prefs.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            Gson gson = new Gson();
            UserEntity.UserBean userBean = gson.fromJson(userInfo, UserEntity.UserBean.class);
            if (!TextUtils.isEmpty(userBean.getTiktok()))
                edtAccount.setText(userBean.getTiktok());
        }
    }

    @Override
    public ArrayList<String> getEventTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("BIND_TIKTOK_ACTIVITY_BIND");
        return tags;
    }

    /**
     * No presenter is created; the network call is made directly in bindTiktok.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_tiktok;
    }

    public final void bindTiktok() {
        // Surrounding whitespace is trimmed, so input made only of spaces counts as empty and is
        // rejected before any request.
        String account = edtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showLong("请输入抖音账号");
            return;
        }
        // Falls back to 0 when no user id is stored.
        int userId = Prefs.getInt("USER_ID", 0);
        UserApi userApi = RetrofitClient.getInstance().getRetrofit().create(UserApi.class);
        // The endpoint path is appended to the configured baseUrl; the trimmed account and the
        // user id are the request arguments.
        userApi.bindTiktok(app.config.AppConfig.getInstance().baseUrl + "/api/access/updateUserTiktok", account, userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<StringEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered under the same string that getEventTags returns for this screen.
                DisposableCache.getInstance().add("BIND_TIKTOK_ACTIVITY_BIND", d);
            }

            @Override
            public void onNext(StringEntity stringEntity) {
                switch (stringEntity.code) {
                    case 200:
                        ToastUtils.showLong(stringEntity.message);
                        // Other screens can listen for this event to reload the user data that now
                        // includes the new account.
                        EventBus.getDefault().post(new UserInfoChangedEvent());
                        finish();
                        break;
                    case 999:
                        ToastUtils.showLong(stringEntity.message);
                        // The server message is shown before navigating, so the user sees why they
                        // were sent to login.
                        LoginNavigator.goToLogin(SYCBindTiktokActivity.this);
                        break;
                    default:
                        ToastUtils.showLong(stringEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport or parsing failure shows only the generic network error string.
                // The screen stays open for a retry.
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {
            }

        });
    }
}
