/*
 * Fetches the supply category list for the given id through GoodsService and shows it in
 * SYCSourceFragment. Code 200 passes the body to showCategories after checking that the fragment
 * is still valid. Code 999 toasts and redirects to login through the fragment's activity, and
 * other codes only toast.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCSourceFragment;
import com.prisavan.shiyicheng.network.entity.CategoryEntity;

import app.network.api.GoodsService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SourceFragmentPresenter extends BasePresenter<SYCSourceFragment> {

  public final GoodsService categoryRepository = new GoodsService();

  /**
   * 获取货源分类列表
   */
  public void loadCategories(int id) {
    categoryRepository.getSupplyCategories(id, new Observer<CategoryEntity>() {
      @Override public void onNext(CategoryEntity bean) {
        switch (bean.code) {
          case 200:

            // The validity check covers only the success branch, where the view is called
            // directly.
            if (ActivityUtils.isInvalid(view)) {
              return;
            }

            view.showCategories(bean.body);
            break;
          case -1:
            ToastUtils.showLong(bean.message);
            break;
          case 999:
            ToastUtils.showLong(bean.message);
            LoginNavigator.navigateToLogin(view.getActivity());
            break;
          default:
            ToastUtils.showShort(bean.message);
            break;
        }
      }

      // A failure shows the shared network_error string and logs the message; appending "" keeps a
      // null message from reaching Log.e as null.
      @Override public void onError(Throwable e) {
        ToastUtils.showShort(view.getString(R.string.network_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("SOURCE_FRAGMENT_GET_CATEGORY", d);
      }

      @Override public void onComplete() {

      }
    });
  }

}
