/*
 * Runs a keyword search for the keywords activity and uses a flag held by the activity to keep
 * requests from overlapping. A call is dropped if the activity is finished or a search is already
 * marked in progress. Otherwise the method sets the flag, shows loading and subscribes,
 * registering the subscription under a fixed cache key. Either callback ends loading and dismisses
 * the dialog before it shows results or a message.
 */
package app.presenter;

import android.util.Log;

import app.network.api.ToolsService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCKeywordsActivity;
import com.prisavan.shiyicheng.network.entity.KeywordsEntity;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class KeywordsPresenter extends BasePresenter<SYCKeywordsActivity> {
    public final ToolsService keywordsRepository;

    public KeywordsPresenter() {
        this.keywordsRepository = new ToolsService();
    }

    public void searchKeywords(String keyword, int pageIndex) {
        if (ActivityUtils.isActivityFinished(view)) {
            return;
        }
        // The flag is owned by the activity; this method only reads it and sets it to true.
        if (view.isIntercepting()) {
            return;
        }
        view.setIntercepting(true);
        view.showLoading();
        keywordsRepository.searchKeywords(keyword, pageIndex, new Observer<KeywordsEntity>() {
            @Override
            public void onNext(KeywordsEntity keywordsEntity) {
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                // Loading and the dialog are closed for every response code, before the switch.
                view.finishLoading();
                view.dismissDialog();

                switch (keywordsEntity.code) {
                    case 200:
                        view.showKeywords(keywordsEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(keywordsEntity.message);
                        // Navigation starts from the view itself, because here the view is an
                        // activity rather than a fragment.
                        LoginNavigator.navigateToLogin(view);
                        break;
                    case -1:
                        ToastUtils.showLong(keywordsEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(keywordsEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                view.finishLoading();
                view.dismissDialog();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("KEYWORDS_ACTIVITY_GET", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
