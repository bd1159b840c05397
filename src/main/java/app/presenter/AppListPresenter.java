/*
 * Fetches the app list through AppService and turns the response code into a UI action. Code 200
 * passes the body to the activity, 999 shows the message and opens login, and -1 or any other code
 * shows the message as a toast. The subscription's disposable is kept under a fixed key, and
 * network errors produce a short generic toast plus a log line.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCAppListActivity;
import com.prisavan.shiyicheng.network.entity.AppEntity;

import app.network.api.AppService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AppListPresenter extends BasePresenter<SYCAppListActivity> {

    public final AppService appApi = new AppService();

    public void loadApps() {
        appApi.getAppList(new Observer<AppEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Each loadApps call stores its disposable under this same key.
                DisposableCache.getInstance().add("APP_LIST_ACTIVITY_GET", disposable);
            }

            @Override
            public void onNext(AppEntity entity) {
                // The -1 and 999 codes show a long toast, while unlisted codes get a short one.
                switch (entity.code) {
                    case -1:
                        ToastUtils.showLong(entity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroyed(view)) {
                            return;
                        }
                        view.showApps(entity.getBody());
                        break;
                    case 999:
                        ToastUtils.showLong(entity.message);
                        // The activity itself is passed to LoginNavigator, since this presenter's
                        // view is an activity.
                        LoginNavigator.navigateToLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(entity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path reads a string resource through the view, so it returns first if
                // the view is destroyed.
                if (ActivityUtils.isDestroyed(view)) {
                    return;
                }
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
