/*
 * Loads one page of messages for the message-list activity and sends the result to it.
 * loadMessages passes its filter and paging values to NotificationService, then stores the
 * subscription's disposable under a fixed key. onNext or onError then end the view's loading state
 * and either show the data or show a toast. Both callbacks return first if the view is destroyed,
 * so no UI is touched after the screen is gone.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCAllMessageActivity;
import com.prisavan.shiyicheng.network.entity.MessageEntity;

import app.network.api.NotificationService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AllMessagePresenter extends BasePresenter<SYCAllMessageActivity> {

    public final NotificationService messageApi = new NotificationService();

    public void loadMessages(int itemType, int userId, String content, int pageIndex, int pageSize) {

        messageApi.getCustomerMessages(itemType, userId, content, pageIndex, pageSize, new Observer<MessageEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Every call to loadMessages stores its disposable under this same key.
                DisposableCache.getInstance().add("ALL_MESSAGE_ACTIVITY_GET", disposable);
            }

            @Override
            public void onNext(MessageEntity entity) {
                if (ActivityUtils.isDestroyed(view)) {
                    return;
                }
                view.finishLoading();
                // Only code 200 shows data; -1 and every other code show the server message as a
                // long toast, so the -1 case acts like the default.
                switch (entity.getCode()) {
                    case 200:
                        view.showMessages(entity.getData());
                        break;
                    case -1:
                        ToastUtils.showLong(entity.getMessage());
                        break;
                    default:
                        ToastUtils.showLong(entity.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroyed(view)) {
                    return;
                }
                // finishLoading also runs on error, so the loading state ends whether the request
                // succeeds or fails.
                view.finishLoading();
                ToastUtils.showShort(view.getString(R.string.network_error));
                // Prefixing an empty string turns a null exception message into the text "null".
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
