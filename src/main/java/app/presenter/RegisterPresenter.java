/*
 * Presenter for RegisterActivity, marked deprecated, with two UserApi calls: a check of whether a
 * phone number is already registered and the registration itself. Both observers switch on the
 * server code. They call into the view on 200, redirect to login on 999 and otherwise toast the
 * message. register shows a "registering..." dialog before its request. The dialog is closed in
 * both onNext and onError once the view is confirmed valid.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.RegisterActivity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

@Deprecated
public class RegisterPresenter extends BasePresenter<RegisterActivity> {

  /**
   * Single UserApi instance shared by the phone check and the registration.
   */
  public final UserApi userRepository = new UserApi();

  /**
   * 验证手机号是否已经注册
   */
  public void checkPhoneRegistered(String phone) {
    userRepository.isPhoneRegistered(phone, new Observer<UserEntity>() {
      @Override public void onError(Throwable e) {
        ToastUtils.showShort(view.getString(R.string.network_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("REGISTER_ACTIVITY_IS_PHONE_REGIST", d);
      }

      @Override public void onComplete() {

      }

      // Code 200 is taken as the number being available, so onPhoneUnregistered is called; the
      // view-validity check guards only that branch.
      @Override public void onNext(UserEntity bean) {
        switch (bean.code) {
          case 200:

            if (ActivityUtils.isInvalid(view)) {
              return;
            }

            view.onPhoneUnregistered();
            break;
          case -1:
            ToastUtils.showLong(bean.message);
            break;
          case 999:
            ToastUtils.showLong(bean.message);
            LoginNavigator.navigateToLogin(view);
            break;
          default:
            ToastUtils.showShort(bean.message);
            break;
        }
      }
    });
  }

  /**
   * 注册用户
   */
  public void register(String phone, String password, String code) {

    // Returning before showDialog means that an invalid view gets neither a dialog nor a request.
    if (ActivityUtils.isInvalid(view)) {
      return;
    }

    view.showDialog("注册中...");

    userRepository.register(phone, password, code, new Observer<UserEntity>() {
      @Override public void onError(Throwable e) {
        if (ActivityUtils.isInvalid(view)) {
          return;
        }
        // Dialog is closed before the error toast so it does not stay over the failure message.
        view.dismissDialog();
        ToastUtils.showShort(view.getString(R.string.network_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("REGISTER_ACTIVITY_REGISTER", d);
      }

      @Override public void onComplete() {

      }

      @Override public void onNext(UserEntity bean) {
        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        view.dismissDialog();

        switch (bean.code) {
          case 200:
            // On success the returned user body goes to saveUserAndEnterMain.
            view.saveUserAndEnterMain(bean.body);
            break;
          case -1:
            ToastUtils.showLong(bean.message);
            break;
          case 999:
            ToastUtils.showLong(bean.message);
            LoginNavigator.navigateToLogin(view);
            break;
          default:
            ToastUtils.showShort(bean.message);
            break;
        }
      }
    });
  }
}
