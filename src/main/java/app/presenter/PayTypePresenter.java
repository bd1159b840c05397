/*
 * Loads the payment-method links shown by SYCPayTypeActivity by requesting tool list type 2 from
 * UserApi. A dialog opens before the request. Both onNext and onError dismiss it after confirming
 * that the view is still valid. Code 200 passes the body to loadPayLinks, 999 toasts and redirects
 * to login, and other codes only toast.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCPayTypeActivity;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;

import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PayTypePresenter extends BasePresenter<SYCPayTypeActivity> {

  public final UserApi menuRepository = new UserApi();

  /**
   * 获取我的页面菜单列表-支付方式管理
   */
  public void loadPayMenus() {

    // Returning here means that no dialog is shown and no request is sent.
    if (ActivityUtils.isInvalid(view)) {
      return;
    }

    view.showDialog();

    menuRepository.getToolList(2, new Observer<MyMenusEntity>() {
      @Override public void onNext(MyMenusEntity bean) {

        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        // Dismissed before the code switch so the dialog closes for every result code.
        view.dismissDialog();

        switch (bean.code) {
          case 200:
            view.loadPayLinks(bean.body);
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

      @Override public void onError(Throwable e) {

        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        view.dismissDialog();

        ToastUtils.showShort(view.getString(R.string.network_error));
        // Appending "" keeps a null exception message from reaching Log.e as null.
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("MY_FRAGMENT_GET_MENUS", d);
      }

      @Override public void onComplete() {

      }
    });
  }

}
