/*
 * Guide screen whose two titles and two button labels come from a server configuration fetched in
 * initView. loadConfig requests type 1 through UserApi and handles the response by code: 200 fills
 * the views, 999 sends the user to login, and other codes show the message. The two buttons open
 * the new-user and old-user guide screens. The activity registers on the default EventBus in
 * onCreate, closes itself when any ApiResponse is posted, and unregisters in onDestroy.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.udesk.AndroidBarUtils;

import app.module.api.UserApi;
import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import app.network.LoginNavigator;
import app.model.ApiResponse;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.QuestionConfigEntity;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 引导页，加载动态配置界面
 */
public class GuideActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @BindView(R.id.btn2)
    public Button btn2;
    @BindView(R.id.btn1)
    public Button btn1;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.tv2)
    public TextView tv2;

    /**
     * A new UserApi is created and stored here on every loadConfig call.
     */
    public UserApi questionRequest;

    /**
     * Static bridge that lets the anonymous Observer reach fillViews on the given activity.
     */
    public static void showConfig(GuideActivity activity, QuestionConfigEntity.QuestionConfigBodyEntity body) {
        activity.fillViews(body);
    }


    public final void loadConfig() {
        questionRequest = new UserApi();
        questionRequest.getGuideConfigByType(1, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(QuestionConfigEntity value) {
                // The switch reads the code carried in the response entity. Code -1 and unlisted
                // codes differ only in how long the toast stays.
                switch (value.code) {
                    case 200://获取成功
                        GuideActivity.showConfig(GuideActivity.this, value.getBody());
                        break;
                    case 999://未登录跳转到登问界面
                        ToastUtils.showLong(value.message);
                        LoginNavigator.navigateToLogin(GuideActivity.this);
                        break;
                    case -1://直接显示错误信息
                        ToastUtils.showLong(value.message);
                        break;
                    default://其他让错误处理函数处理，显示message
                        ToastUtils.showShort(value.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request or parsing failures land here; the views keep their layout text.
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, NewUserGuideActivity.class));
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, OldUserGuideActivity.class));
            }
        });
        // Called after the click listeners are set, so the buttons work with their layout labels
        // until the configuration arrives.
        loadConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onEvent only receives posts while registered, which is from here until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ApiResponse response) {
        finish();
    }

    /**
     * 将内容填充到界面上
     */
    public final void fillViews(QuestionConfigEntity.QuestionConfigBodyEntity body) {
        // Turns the two-character sequence backslash-n in the configuration text into a real line
        // break, so a title can span several lines.
        tv1.setText(body.getTitleOne().replace("\\n", "\n"));
        tv2.setText(body.getTitleTwo().replace("\\n", "\n"));
        btn1.setText(body.getButtonOne());
        btn2.setText(body.getButtonTwo());
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public ArrayList<String> getEventTags() {
        return null;
    }

}
