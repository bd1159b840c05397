/*
 * Presenter that renames the user for the user-info screen. It shows a loading dialog, sends the
 * new name through the repository, then dismisses the dialog and acts on the response code. Every
 * callback that touches the screen first checks that the attached view is still usable, so a
 * closed screen is not touched.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCUserInfoActivity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.network.api.ToolsService;
import app.module.api.UserApi;
import app.disposables.DisposableCache;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 个人信息展示
 */
public class UserInfoPresenter extends BasePresenter<SYCUserInfoActivity> {
    /**
     * Repository that performs the rename request and reports back through the Observer given to
     * it.
     */
    public final UserApi repository = new UserApi();
    private final ToolsService service = new ToolsService();

    public void updateUserName(String nickName) {
        // With no usable view there is nowhere to show progress or results, so no request is made.
        if (ActivityUtils.isActivityUnavailable(view)) return;
        view.showLoadingDialog();
        repository.updateUserInfo(nickName, new Observer<UserEntity>() {
            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isActivityUnavailable(view)) return;
                view.dismissDialog();
                ToastUtils.showShort(view.getString(R.string.network_error));
                // Concatenating an empty string turns a null exception message into the text
                // "null" for the log call.
                Log.e(this.getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the subscription in the shared cache under a fixed key, so code that
                // knows the key can dispose of it later.
                DisposableCache.getInstance().add("USER_INFO_ACTIVITY_UPDATE_USER_NAME", d);
            }

            @Override
            public void onNext(UserEntity entity) {
                if (ActivityUtils.isActivityUnavailable(view)) return;
                view.dismissDialog();
                // 200 applies the returned name. 999 shows the message and sends the user to the
                // login screen. Any other code only shows the message, as a long toast for -1 and
                // a short one otherwise.
                switch (entity.code) {
                    case 200:
                        view.updateUserName(entity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(entity.message);
                        LoginNavigator.navigateToLogin(view);
                        break;
                    case -1:
                        ToastUtils.showLong(entity.message);
                        break;
                    default:
                        ToastUtils.showShort(entity.message);
                        break;
                }
            }
        });
    }
}
