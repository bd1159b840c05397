/*
 * Submits a password reset through UserApi.updatePassword and manages the screen's progress dialog
 * around the request. changePassword returns without sending anything if the view is already
 * destroyed. Otherwise it shows the dialog, and both onNext and onError dismiss it before any
 * other UI work. Code 200 calls onResetSuccess on the view, 999 shows the message and opens login,
 * and -1 or any other code shows the message as a toast.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCForgetPasswordActivity;
import com.prisavan.shiyicheng.network.entity.BaseEntity;

import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ForgetPasswordPresenter extends BasePresenter<SYCForgetPasswordActivity> {

    public final UserApi userApi;

    public ForgetPasswordPresenter() {
        // Each presenter creates its own UserApi, and with it its own Retrofit service proxy.
        userApi = new UserApi();
    }

    public void changePassword(String phone, String password, String smsCode) {
        // Checking here, before the dialog is shown, means no request is sent for a destroyed
        // view.
        if (ActivityUtils.isDestroyed(view)) {
            return;
        }
        view.showDialog("提交中...");
        userApi.updatePassword(phone, password, smsCode, new Observer<BaseEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Repeated submissions store their disposables under this same key.
                DisposableCache.getInstance().add("FORGET_PASSWORD_ACTIVITY_CHANGE_PASSWORD", disposable);
            }

            @Override
            public void onNext(BaseEntity entity) {
                if (ActivityUtils.isDestroyed(view)) {
                    return;
                }
                // The dialog is dismissed before the switch, so it closes whatever code comes
                // back.
                view.dismissDialog();
                switch (entity.code) {
                    case -1:
                        ToastUtils.showLong(entity.message);
                        break;
                    case 200:
                        view.onResetSuccess();
                        break;
                    case 999:
                        ToastUtils.showLong(entity.message);
                        LoginNavigator.navigateToLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(entity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroyed(view)) {
                    return;
                }
                // The dialog is also dismissed on network failure, so the screen is not left
                // blocked by it.
                view.dismissDialog();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
