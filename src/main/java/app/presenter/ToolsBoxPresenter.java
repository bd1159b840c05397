/*
 * Loads the tool list for SYCToolsBoxActivity through ToolsService and shows a dialog while the
 * request runs. The observer dismisses the dialog on a reply or a failure when the view is still
 * valid. On code 200 it hands bean.Body to showTools. Other codes toast the server message, and
 * 999 also sends the user to login.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCToolsBoxActivity;
import com.prisavan.shiyicheng.network.entity.ToolsEntity;

import app.network.api.ToolsService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ToolsBoxPresenter extends BasePresenter<SYCToolsBoxActivity> {

  public final ToolsService toolsRepository = new ToolsService();

  public void loadTools() {

    // An invalid view stops the call before any dialog or request.
    if (ActivityUtils.isInvalid(view)) {
      return;
    }

    view.showDialog();

    toolsRepository.getTools(new Observer<ToolsEntity>() {
      @Override public void onNext(ToolsEntity bean) {

        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        view.dismissDialog();

        switch (bean.code) {
          case 200:
            // This entity's body field is spelled Body, unlike the lowercase body read from the
            // other entities.
            view.showTools(bean.Body);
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

        // Dismissed before the toast so the dialog does not outlive the failed request.
        view.dismissDialog();

        ToastUtils.showShort(view.getString(R.string.network_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("TOOLS_BOX_ACTIVITY_GET_TOOLS", d);
      }

      @Override public void onComplete() {

      }
    });

  }

}
