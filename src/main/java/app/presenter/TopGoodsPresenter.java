/*
 * Loads pages of recommended goods through CommonService, ten per page, filtered by keywords and a
 * column ID. A progress dialog is shown before the request; when a response or error arrives while
 * the view is still active, the dialog is hidden and the list's loading indicator stopped before
 * the result code is handled.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCGoodsTopActivity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;

import app.network.api.CommonService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TopGoodsPresenter extends BasePresenter<SYCGoodsTopActivity> {
    public final CommonService topGoodsService = new CommonService();

    public void loadTopGoods(int pageIndex, String keyWords, int columnId) {
        // Returns before showing the dialog if the view has already finished, so no request is
        // sent.
        if(ActivityUtils.isFinished(view))
            return;
        view.showDialog();
        // pageIndex, keywords and columnId pass through unchanged; the page size argument is fixed
        // at 10.
        topGoodsService.getRecommendedGoods(pageIndex,10, keyWords, columnId, new Observer<GoodsListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("GOODS_TOP_ACTIVITY_GET_GOODS", d);
            }

            @Override
            public void onNext(GoodsListEntity goodsListEntity) {
                if(ActivityUtils.isFinished(view))
                    return;
                view.dismissDialog();
                // stopLoading runs for every response code, so the loading indicator ends on -1,
                // 999 and unlisted codes as well as on 200.
                view.stopLoading();
                switch (goodsListEntity.code) {
                    case 200:
                        view.showGoodsList(goodsListEntity.getBody());
                        break;
                    case -1:
                        ToastUtils.showLong(goodsListEntity.message);
                        break;
                    case 999: // login required
                        ToastUtils.showLong(goodsListEntity.message);
                        LoginNavigator.toLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(goodsListEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure both indicators are cleared before a generic network-error toast;
                // appending an empty string makes a null message log as "null".
                if(ActivityUtils.isFinished(view))
                    return;
                view.dismissDialog();
                view.stopLoading();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage()+"");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
