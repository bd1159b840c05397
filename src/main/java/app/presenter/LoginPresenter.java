/*
 * Drives two login paths for SYCLoginActivity: a one-key login that exchanges an access token, and
 * a login with a phone number and SMS code. Both call UserApi, register their subscription in
 * DisposableCache under their own key, and on any response first hide the progress UI their path
 * uses. They then branch on the code, and 200 passes the user body to onLoginSuccess. Both check
 * that the activity is still alive before the request and again in each callback, so late
 * responses after the screen closes do nothing.
 */
package app.presenter;

import android.util.Log;

import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCLoginActivity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<SYCLoginActivity> {

    public final UserApi userRepository;

    public LoginPresenter() {
        this.userRepository = new UserApi();
    }

    /**
     * Shows no loading of its own; both callbacks close the login loading held by view.authHelper.
     */
    public void oneKeyLogin(String token) {
        if (ActivityUtils.isActivityFinished(view)) {
            return;
        }
        userRepository.loginByAccessToken(token, new Observer<UserEntity>() {
            @Override
            public void onNext(UserEntity userEntity) {
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                view.authHelper.hideLoginLoading();
                switch (userEntity.code) {
                    case 200:
                        view.onLoginSuccess(userEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(userEntity.message);
                        LoginNavigator.navigateToLogin(view);
                        break;
                    case -1:
                        ToastUtils.showLong(userEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(userEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                view.authHelper.hideLoginLoading();
                ToastUtils.showShort(view.getString(R.string.network_error));
                // The empty-string prefix keeps the log message non-null when the exception
                // carries no message.
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("LOGIN_ACTIVITY_ONE_KEY_LOGIN", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Unlike oneKeyLogin, this path shows its own dialog and closes it through dismissDialog in
     * both callbacks.
     */
    public void login(String phone, String smsCode) {
        if (ActivityUtils.isActivityFinished(view)) {
            return;
        }
        view.showDialog("登录中...");
        userRepository.loginBySms(phone, smsCode, new Observer<UserEntity>() {
            @Override
            public void onNext(UserEntity userEntity) {
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                view.dismissDialog();
                switch (userEntity.code) {
                    case 200:
                        view.onLoginSuccess(userEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(userEntity.message);
                        LoginNavigator.navigateToLogin(view);
                        break;
                    case -1:
                        ToastUtils.showLong(userEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(userEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                view.dismissDialog();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The same key as the LegacyLoginPresenter login and a different one from the
                // one-key path, so the two login paths here can be told apart in the cache.
                DisposableCache.getInstance().add("LOGIN_ACTIVITY_LOGIN", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
