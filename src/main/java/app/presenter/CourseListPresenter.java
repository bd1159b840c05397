/*
 * Loads the course list through CourseService.getCourseTypes and shows it in the course fragment.
 * The subscription's disposable is stored under a fixed key. onNext checks once, before the code
 * switch, whether the view is destroyed, so none of the branches run after it is gone. Code 200
 * shows the body, 999 shows the message and opens login from the fragment's host activity, and
 * other codes show a toast.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCCourseFragment;
import com.prisavan.shiyicheng.network.entity.CourseEntity;

import app.network.api.CourseService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CourseListPresenter extends BasePresenter<SYCCourseFragment> {

    public final CourseService courseApi = new CourseService();

    public void loadCourses() {
        courseApi.getCourseTypes(new Observer<CourseEntity>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Each loadCourses call stores its disposable under this same key.
                DisposableCache.getInstance().add("COURSE_FRAGMENT_GET_COURSE", disposable);
            }

            @Override
            public void onNext(CourseEntity entity) {
                // Checking before the switch covers every code branch at once, including the
                // toast-only ones.
                if (ActivityUtils.isDestroyed(view)) {
                    return;
                }
                switch (entity.code) {
                    case -1:
                        ToastUtils.showLong(entity.message);
                        break;
                    case 200:
                        view.showCourses(entity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(entity.message);
                        // Unlike the activity presenters, which pass the view itself, this passes
                        // view.getActivity(), the view's host activity.
                        LoginNavigator.navigateToLogin(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(entity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path needs the view to read the network-error string, so it returns
                // first if the view is destroyed.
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
