/*
 * Requests course detail entries for a given index through CourseService.getCourseInfos and hands
 * them to the detail activity. It stores the subscription's disposable under a fixed key and
 * routes the reply by code. Code 200 appends the body to the view, 999 shows the message and opens
 * login, and -1 or other codes show a toast. A network failure shows a generic toast and logs the
 * exception message.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCCourseDetailActivity;
import com.prisavan.shiyicheng.network.entity.CourseDetailEntity;

import app.network.api.CourseService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CourseDetailPresenter extends BasePresenter<SYCCourseDetailActivity> {

    public final CourseService courseApi = new CourseService();

    public void loadCourseDetail(final int index) {
        // The index is the only request input and is passed to the service unchanged.
        courseApi.getCourseInfos(index, new Observer<CourseDetailEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each loadCourseDetail call stores its disposable under this same key.
                DisposableCache.getInstance().add("COURSE_FRAGMENT_GET_COURSE_DETAIL", disposable);
            }

            @Override
            public void onNext(CourseDetailEntity entity) {
                // Here the destroyed-view check sits inside the 200 branch, just before the view
                // is used.
                switch (entity.code) {
                    case -1:
                        ToastUtils.showLong(entity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroyed(view)) {
                            return;
                        }
                        // The response body field is passed directly to appendCourses.
                        view.appendCourses(entity.body);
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
