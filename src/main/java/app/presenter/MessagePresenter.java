/*
 * Drives the message screen: each method starts one request through a service, and an anonymous
 * RxJava Observer routes the server's result code to the view, to toasts or to the login screen.
 * markAsRead and clearUnread report success by posting a PositionHolder with the caller's list
 * position on the default EventBus, so a subscriber elsewhere can update that row. loadNotices
 * instead hands the notice body straight to the view and ends its loading state. As each
 * subscription starts, it is added to the DisposableCache instance under a fixed per-request key.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCMessageActivity;
import com.prisavan.shiyicheng.network.entity.CommonEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import app.network.api.CommonService;
import app.network.api.NotificationService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.model.PositionHolder;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class MessagePresenter extends BasePresenter<SYCMessageActivity> {

  /**
   * Service for the notice list and for read records, used by markAsRead and loadNotices.
   */
  public final NotificationService noticeRepository = new NotificationService();

  /**
   * Service whose getOperationNotifications call backs clearUnread.
   */
  public final CommonService unreadRepository = new CommonService();

  /**
   * 标记消息为已读，成功后发送位置事件
   */
  public void markAsRead(int userId, int notificationId, int position) {
    noticeRepository.addNotificationRecord(userId, notificationId, new Observer<StringEntity>() {
      @Override public void onNext(StringEntity bean) {
        // Code 200 posts the position, 999 shows the message and opens login, -1 gets a long toast
        // and any other code a short one.
        switch (bean.code) {
          case 200:
            EventBus.getDefault().post(new PositionHolder(position));
            break;
          case 999:
            ToastUtils.showLong(bean.message);
            LoginNavigator.navigateToLogin(view);
            break;
          case -1:
            ToastUtils.showLong(bean.message);
            break;
          default:
            ToastUtils.showShort(bean.message);
            break;
        }
      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("MESSAGE_ACTIVITY_ADD_READ", d);
      }

      @Override public void onComplete() {

      }
    });
  }

  /**
   * 清除消息，成功后发送位置事件
   */
  public void clearUnread(int userId, int type, int position) {
    // Unlike markAsRead, a 200 here also shows a "cleared successfully" toast before posting; the
    // position is taken from the argument, so clearing row 3 posts PositionHolder(3).
    unreadRepository.getOperationNotifications(userId, type, new Observer<CommonEntity>() {
      @Override public void onError(Throwable e) {
        ToastUtils.showShort(view.getString(R.string.network_error));
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("MESSAGE_ACTIVITY_QUERY_UNREAD", d);
      }

      @Override public void onComplete() {

      }

      @Override public void onNext(CommonEntity bean) {
        switch (bean.code) {
          case 200:
            ToastUtils.showLong("清除成功");
            EventBus.getDefault().post(new PositionHolder(position));
            break;
          case 999:
            ToastUtils.showLong(bean.message);
            LoginNavigator.navigateToLogin(view);
            break;
          case -1:
            ToastUtils.showLong(bean.message);
            break;
          default:
            ToastUtils.showShort(bean.message);
            break;
        }
      }
    });
  }

  public void loadNotices(int userId, int pageIndex, int pageSize) {
    noticeRepository.getNotifications(userId, pageIndex, pageSize, new Observer<NoticeEntity>() {
      @Override public void onError(Throwable e) {

        // Checked first so finishLoading and getString are not called on a view that ActivityUtils
        // reports invalid.
        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        view.finishLoading();
        ToastUtils.showShort(view.getString(R.string.network_error));
        // Appending "" turns a null exception message into the text "null" before it reaches
        // Log.e.
        Log.e(getClass().toString(), e.getMessage() + "");
      }

      @Override public void onSubscribe(Disposable d) {
        DisposableCache.getInstance().add("MESSAGE_ACTIVITY_GET", d);
      }

      @Override public void onComplete() {

      }

      @Override public void onNext(NoticeEntity bean) {

        if (ActivityUtils.isInvalid(view)) {
          return;
        }

        // Loading is ended before the code is examined, so it stops for every result code.
        view.finishLoading();

        // Only 200 passes the body to setNotices; with no -1 branch here, -1 falls into the
        // long-toast default.
        switch (bean.getCode()) {
          case 200:
            view.setNotices(bean.getBody());
            break;
          case 999:
            ToastUtils.showLong(bean.getMessage());
            LoginNavigator.navigateToLogin(view);
            break;
          default:
            ToastUtils.showLong(bean.getMessage());
            break;
        }
      }
    });
  }
}
