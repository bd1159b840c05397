/*
 * Backs SYCMyFragment with three requests on one UserApi: claiming a coupon, loading tool list
 * type 1 as the page's menus, and loading the user profile. The menu and profile observers first
 * check that the fragment is still valid, then call finishRefresh on both the success and error
 * paths before branching on the server code. Login redirects pass view.getActivity() because the
 * view is a fragment. Each subscription is added to DisposableCache under its own key.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCMyFragment;
import com.prisavan.shiyicheng.network.entity.CouponEntity;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import app.module.api.UserApi;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyFragmentPresenter extends BasePresenter<SYCMyFragment> {

  /**
   * Used by all three methods; PayTypePresenter makes the same getToolList call with type 2.
   */
  public final UserApi mineRepository = new UserApi();

  /**
   * 领取优惠券
   */
  public void receiveCoupon(String couponId, String account) {
    // The API receives account first and then couponId, the reverse of this method's parameter
    // order.
    mineRepository.receiveCoupon(account, couponId, new Observer<CouponEntity>() {
      @Override public void onError(Throwable e) {

      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("COUPON_ACTIVITY_RECEIVE_COUPON", d);
      }

      @Override public void onComplete() {

      }

      @Override public void onNext(CouponEntity bean) {
        // Only code 200 reaches the view, through showCoupon; any other code is ignored.
        if (bean.getCode() == 200) {
          view.showCoupon(bean.getData());
        }
      }
    });
  }

  /**
   * 获取我的页面菜单列表
   */
  public void loadMenus() {
    // Requests tool list type 1, whereas PayTypePresenter asks for type 2.
    mineRepository.getToolList(1, new Observer<MyMenusEntity>() {

      @Override public void onNext(MyMenusEntity bean) {

        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        // Refresh is finished before the switch so it stops whatever code comes back.
        view.finishRefresh();

        switch (bean.code) {
          case -1:
            ToastUtils.showLong(bean.message);
            break;
          case 200:
            if (ActivityUtils.isInvalid(view)) {
              return;
            }
            view.updateMenus(bean.body);
            break;
          case 999:
            ToastUtils.showLong(bean.message);
            // A fragment is not itself an activity, so login navigation goes through the host from
            // getActivity().
            LoginNavigator.navigateToLogin(view.getActivity());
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

        view.finishRefresh();

        ToastUtils.showShort(view.getString(R.string.network_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("MY_FRAGMENT_GET_MENUS", d);
      }

      @Override public void onComplete() {

      }
    });
  }

  public void loadUserInfo() {
    // Same flow as loadMenus, except that success hands bean.body to updateUser.
    mineRepository.getUserInfo(new Observer<UserEntity>() {
      @Override public void onNext(UserEntity bean) {

        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        view.finishRefresh();

        switch (bean.code) {
          case -1:
            ToastUtils.showLong(bean.message);
            break;
          case 200:
            view.updateUser(bean.body);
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

      @Override public void onError(Throwable e) {

        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        view.finishRefresh();

        ToastUtils.showShort(view.getString(R.string.network_error));
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("MY_FRAGMENT_GET_USER_INFO", d);
      }

      @Override public void onComplete() {

      }
    });
  }
}
