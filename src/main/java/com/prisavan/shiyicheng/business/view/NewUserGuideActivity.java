/*
 * Guide screen shown to new users. It asks UserApi for the guide configuration of type 2, fills
 * two text lines and the button label from the reply, and opens the question page when the button
 * is tapped. While it is alive it stays registered on the default EventBus, and it closes itself
 * when any ApiResponse is posted.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.udesk.AndroidBarUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.QuestionConfigEntity;

import app.model.ApiResponse;
import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;
import app.network.LoginNavigator;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新用户引导页: 显示引导配置 (类型 2), 下一步进入问卷
 */
public class NewUserGuideActivity extends BaseActivity {

    public TextView tv1;
    public TextView tv2;
    public Button btn1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_user_guide;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach the page only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 引导流程结束 (进入登录页), 关闭本页
     */
    @Subscribe
    public void onEvent(ApiResponse response) {
        finish();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        btn1 = findViewById(R.id.btn1);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide page is not finished here; it closes only through the event handler
                // above.
                startActivity(new Intent(NewUserGuideActivity.this, QuestionActivity.class));
            }
        });
        new UserApi().getGuideConfigByType(2, new Observer<QuestionConfigEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(QuestionConfigEntity entity) {
                // Code 200 fills the texts, 999 shows the message and goes to login, -1 shows a
                // short toast, and any other code shows a long one.
                switch (entity.code) {
                    case 200:
                        // A null body keeps the layout's own texts.
                        if (entity.getBody() != null) {
                            // Each backslash-n pair in the server text becomes a real line break,
                            // so a title sent as A\nB shows A and B on two lines.
                            tv1.setText(entity.getBody().getTitleOne().replace("\\n", "\n"));
                            tv2.setText(entity.getBody().getTitleTwo().replace("\\n", "\n"));
                            btn1.setText(entity.getBody().getButtonOne());
                        }
                        break;
                    case 999:
                        ToastUtils.showShort(entity.message);
                        LoginNavigator.navigateToLogin(NewUserGuideActivity.this);
                        break;
                    case -1:
                        ToastUtils.showShort(entity.message);
                        break;
                    default:
                        ToastUtils.showLong(entity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show one generic network-error text instead of a server
                // message.
                ToastUtils.showLong(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
