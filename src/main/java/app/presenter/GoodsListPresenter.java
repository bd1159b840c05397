/*
 * Loads one page of goods for a category listing and the sort options for a category, both through
 * a single GoodsService. loadGoodsList shows a progress dialog, requests ten items for the given
 * page, class, keywords and sort settings, and on a response or error closes both the dialog and
 * the pull-to-refresh indicator before acting on the result. loadOrderTypes fetches sort options
 * for a class and hands the class ID back to the view together with them.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCGoodsActivity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.OrderTypeEntity;

import app.network.api.GoodsService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GoodsListPresenter extends BasePresenter<SYCGoodsActivity> {
    public final GoodsService goodsService = new GoodsService();

    public void loadGoodsList(int page, int classID, String keyWords, int orderType, String orderFieldValue) {
        // No dialog is shown and no request sent when the view has already finished.
        if(ActivityUtils.isFinished(view))
            return;
        view.showDialog();
        // Page size is fixed at 10; the page, class, keywords and sort arguments pass through
        // unchanged.
        goodsService.getSupplyGoods(page, 10, classID, keyWords, orderType, orderFieldValue, new Observer<GoodsListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Fixed key, shared by every list request from this presenter.
                DisposableCache.getInstance().add("GOODS_ACTIVITY_GET_GOODS", d);
            }

            @Override
            public void onNext(GoodsListEntity goodsListEntity) {
                if(ActivityUtils.isFinished(view))
                    return;
                view.dismissDialog();
                // Refresh is finished for every response code, not only 200, so the indicator
                // stops even when the server reports a failure.
                view.finishRefresh();
                switch (goodsListEntity.code) {
                    case 200:
                        view.showGoods(goodsListEntity.body);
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
                // Same guard as onNext; a network failure also closes both the dialog and the
                // refresh indicator.
                if(ActivityUtils.isFinished(view))
                    return;
                view.dismissDialog();
                view.finishRefresh();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage()+"");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadOrderTypes(int classID) {
        goodsService.getFilterConfigs(classID, new Observer<OrderTypeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // classID is appended to the key, so each class gets its own key: classID 5 gives
                // GOODS_ACTIVITY_GET_GOODS_ORDER_TYPES5, and a repeat call for 5 reuses it.
                DisposableCache.getInstance().add("GOODS_ACTIVITY_GET_GOODS_ORDER_TYPES"+classID, d);
            }

            @Override
            public void onNext(OrderTypeEntity orderTypeEntity) {
                switch (orderTypeEntity.code) {
                    case 200:
                        // The finished-view check applies only to the 200 branch; this request
                        // shows no dialog.
                        if(ActivityUtils.isFinished(view))
                            return;
                        // classID is captured from the method argument, so the view receives the
                        // class this particular request was made for even if a later request for
                        // another class is in flight.
                        view.showOrderTypes(classID,orderTypeEntity.body);
                        break;
                    case -1:
                        ToastUtils.showLong(orderTypeEntity.message);
                        break;
                    case 999: // login required
                        ToastUtils.showLong(orderTypeEntity.message);
                        LoginNavigator.toLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(orderTypeEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage()+"");
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
