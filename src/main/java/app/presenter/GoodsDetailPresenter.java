/*
 * Drives the goods-detail screen through one GoodsService, issuing four requests: the goods
 * detail, its colors, a page of its comments, and an order insert for a goods and a user. Each
 * request gets an anonymous RxJava Observer that registers its Disposable in the shared
 * DisposableCache under a fixed string key, then branches on the response code: 200 hands the body
 * to a view method, -1 and unlisted codes toast the server message, and 999 also opens login. Only
 * the detail request shows and dismisses a progress dialog; the other three update the view
 * without one.
 */
package app.presenter;

import android.util.Log;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCGoodsDetailActivity;
import com.prisavan.shiyicheng.network.entity.ColorEntity;
import com.prisavan.shiyicheng.network.entity.GoodsCommentEntity;
import com.prisavan.shiyicheng.network.entity.GoodsEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;

import app.network.api.GoodsService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class GoodsDetailPresenter extends BasePresenter<SYCGoodsDetailActivity> {
    /**
     * One service instance per presenter, shared by all four request methods below.
     */
    public final GoodsService goodsService = new GoodsService();

    public void loadGoodsDetail(int goodsId) {
        // Returning before showDialog means no request is sent and no dialog is opened when the
        // view has already finished.
        if(ActivityUtils.isFinished(view))
            return;
        // Paired with dismissDialog in onNext and onError; onComplete does nothing, so those two
        // callbacks are the only places that close it.
        view.showDialog();
        goodsService.getGoodsDetails(goodsId, new Observer<GoodsEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The key is a constant, so every call to this method registers its Disposable
                // under the same key.
                DisposableCache.getInstance().add("GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL", d);
            }

            @Override
            public void onNext(GoodsEntity goodsEntity) {
                // Checked again on response because the activity may finish while the request is
                // in flight; returning here also skips dismissDialog and every toast.
                if(ActivityUtils.isFinished(view))
                    return;
                view.dismissDialog();
                switch (goodsEntity.code) {
                    case 200:
                        view.showGoodsDetail(goodsEntity.body);
                        break;
                    case -1:
                        // -1 uses a long toast, while codes not listed fall through to the short
                        // toast in default.
                        ToastUtils.showLong(goodsEntity.message);
                        break;
                    case 999: // login required
                        ToastUtils.showLong(goodsEntity.message);
                        LoginNavigator.toLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(goodsEntity.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Same finished-view guard as onNext; appending an empty string turns a null
                // message into the text "null" rather than passing null to Log.e.
                if(ActivityUtils.isFinished(view))
                    return;
                view.dismissDialog();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage()+"");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadGoodsColors(int goodsId) {
        goodsService.getGoodsColors(goodsId, new Observer<ColorEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COLORS", d);
            }

            @Override
            public void onNext(ColorEntity colorEntity) {
                // Here the finished-view check sits only inside the 200 branch, so toasts for
                // other codes still appear after the view has gone, and no dialog is involved.
                switch (colorEntity.code) {
                    case 200:
                        if(ActivityUtils.isFinished(view))
                            return;
                        view.showColors(colorEntity.body);
                        break;
                    case -1:
                        ToastUtils.showLong(colorEntity.message);
                        break;
                    case 999: // login required
                        ToastUtils.showLong(colorEntity.message);
                        LoginNavigator.toLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(colorEntity.message);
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

    public void loadGoodsComments(int goodsId, int page, int pageSize) {
        // page and pageSize are passed through unchanged; no default or range check is applied
        // here.
        goodsService.getGoodsComments(goodsId, page, pageSize, new Observer<GoodsCommentEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COMMENTS", d);
            }

            @Override
            public void onNext(GoodsCommentEntity goodsCommentEntity) {
                switch (goodsCommentEntity.code) {
                    case 200:
                        if(ActivityUtils.isFinished(view))
                            return;
                        // A null body yields a total of 0 without calling getTotalRecords; a body
                        // reporting 37 records passes the body and 37.
                        view.showLatestComment(goodsCommentEntity.body, goodsCommentEntity.body == null ? 0 : goodsCommentEntity.body.getTotalRecords());
                        break;
                    case -1:
                        ToastUtils.showLong(goodsCommentEntity.message);
                        break;
                    case 999: // login required
                        ToastUtils.showLong(goodsCommentEntity.message);
                        LoginNavigator.toLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(goodsCommentEntity.message);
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

    public void insertOrderInfo(int goodsId, int userId) {
        goodsService.insertOrderInfo(goodsId, userId, new Observer<StringEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableCache.getInstance().add("GOODS_DETAIL_ACTIVITY_INSERT_ORDER", disposable);
            }

            @Override
            public void onNext(StringEntity stringEntity) {
                switch (stringEntity.code){
                    case 200:
                        // 200 hands the string body to showReceiveResult; this request shows no
                        // dialog.
                        view.showReceiveResult(stringEntity.getBody());
                        break;
                    case -1:
                        ToastUtils.showLong(stringEntity.message);
                        break;
                    case 999: // login required
                        ToastUtils.showLong(stringEntity.message);
                        LoginNavigator.toLogin(view);
                        break;
                    default:
                        ToastUtils.showShort(stringEntity.message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.showShort(view.getString(R.string.network_error));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
