/*
 * Starts the main screen's session: it fetches the current user's identity data and, without
 * waiting for that reply, logs into the NIM UIKit chat session. On success the identity data is
 * saved as JSON in Prefs and broadcast on EventBus; failures only toast and log. Unlike the other
 * presenters, it does not register its subscription in DisposableCache, and it reports errors
 * through the passed Context rather than through the view.
 */
package app.presenter;

import android.content.Context;
import android.util.Log;

import app.network.api.ToolsService;
import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.network.Prefs;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.business.view.MainActivity;
import com.prisavan.shiyicheng.network.entity.IdentityEntity;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<MainActivity> {
    public final UserApi userRepository;

    public MainPresenter() {
        // created but never kept
        new ToolsService();
        this.userRepository = new UserApi();
    }

    public void initIdentityAndSession(Context context) {
        // A missing USER_ID reads as 0, and the request is still sent with that value.
        final int userId = Prefs.getInt("USER_ID", 0);
        userRepository.getIdentity(userId, new Observer<IdentityEntity>() {
            @Override
            public void onNext(IdentityEntity identityEntity) {
                Log.d("dev", "onNext() called with: s = [" + identityEntity + "]");
                if (identityEntity.code == 200) {
                    IdentityEntity.DataInfo data = identityEntity.data;
                    // Stored as a JSON string under CONFIG_INFO_KEFU so that it can be read back
                    // with Gson.
                    Prefs.saveString("CONFIG_INFO_KEFU", new Gson().toJson(data));

                    EventBus eventBus = EventBus.getDefault();
                    // Posting is skipped when nothing subscribes to DataInfo, so EventBus raises
                    // no NoSubscriberEvent; the saved JSON still holds the data.
                    if (eventBus.hasSubscriberForEvent(IdentityEntity.DataInfo.class)) {
                        eventBus.post(data);
                    }
                } else {
                    ToastUtils.showLong(identityEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("dev", "onError: ", e);
                ToastUtils.showShort(context.getString(R.string.network_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                Log.d("dev", "onSubscribe: ");
            }

            @Override
            public void onComplete() {
                Log.d("dev", "onComplete: ");
            }

        });
        LoginInfo loginInfo = AppApplication.getLoginInfo();
        // Runs right after the identity request is subscribed, not after its reply; the result
        // callback ignores every outcome.
        NimUIKit.login(loginInfo, new RequestCallbackWrapper<LoginInfo>() {
            @Override
            public void onResult(int code, LoginInfo result, Throwable exception) {
            }
        });
    }
}
