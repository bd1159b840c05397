/*
 * Fetches the home screen's data (banners, unread notices, an unread message count, category
 * columns and a page of recommended goods) and pushes each result into the home fragment; it can
 * also record a notification as read. Every method hands an RxJava Observer to one of two service
 * objects and registers the subscription in DisposableCache under a fixed key. On a response each
 * method branches on its code: 200 is the success path, 999 shows the message and opens the login
 * screen, -1 shows it as a long toast, and any other code as a short toast. The methods share no
 * state of their own and can be called in any order.
 */
package app.presenter;

import android.util.Log;

import app.network.api.CommonService;
import app.network.api.NotificationService;
import app.mvp.presenter.BasePresenter;
import app.network.ActivityUtils;
import app.network.LoginNavigator;
import app.disposables.DisposableCache;
import app.model.PositionHolder;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.view.SYCHomeFragment;
import com.prisavan.shiyicheng.network.entity.BannerEntity;
import com.prisavan.shiyicheng.network.entity.CommonEntity;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.HomeCategoryEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BasePresenter<SYCHomeFragment> {

    /**
     * Serves the banner, notice, unread-count, category and goods requests; it is created once per
     * presenter in the constructor.
     */
    public final CommonService homeRepository;
    /**
     * Used only to record that a notification was read.
     */
    public final NotificationService messageRepository;

    public HomePresenter() {
        this.homeRepository = new CommonService();
        messageRepository = new NotificationService();
    }

    /**
     * Tells the server that a user read a notification. The position is not sent; it is echoed
     * back on success so that subscribers to PositionHolder can update the item at that index.
     * Example: position 3 with code 200 posts PositionHolder(3). A failure produces no toast and
     * no log.
     */
    public void addReadMessage(int userId, int notificationId, final int position) {
        messageRepository.addNotificationRecord(userId, notificationId, new Observer<StringEntity>() {
            @Override
            public void onNext(StringEntity stringEntity) {
                switch (stringEntity.code) {
                    case 200:
                        // Posted through EventBus rather than through a view call, so no
                        // activity-finished check is needed before it.
                        EventBus.getDefault().post(new PositionHolder(position));
                        break;
                    case 999:
                        ToastUtils.showLong(stringEntity.message);
                        LoginNavigator.navigateToLogin(view.getActivity());
                        break;
                    case -1:
                        ToastUtils.showLong(stringEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(stringEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("MESSAGE_ACTIVITY_ADD_READ", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadBanners() {
        homeRepository.getBanners(new Observer<BannerEntity>() {
            @Override
            public void onNext(BannerEntity bannerEntity) {
                switch (bannerEntity.code) {
                    case 200:
                        // Checked only on success, right before the fragment is touched, so a
                        // response that arrives after the activity finished does not update a dead
                        // view; the other codes only toast or navigate.
                        if (ActivityUtils.isActivityFinished(view)) {
                            return;
                        }
                        view.setBanners(bannerEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(bannerEntity.message);
                        LoginNavigator.navigateToLogin(view.getActivity());
                        break;
                    case -1:
                        ToastUtils.showLong(bannerEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(bannerEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures end here with a generic localized message. The
                // empty-string prefix turns a null exception message into the text "null" rather
                // than passing null to Log.e.
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("HOME_FRAGMENT_GET_BAMMER_LIST", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads unread notices with the same code handling as the banner load; its error path shows a
     * toast but logs nothing.
     */
    public void loadNotices() {
        homeRepository.getUnreadNotices(new Observer<NoticeEntity>() {
            @Override
            public void onNext(NoticeEntity entity) {
                switch (entity.getCode()) {
                    case 200:
                        if (ActivityUtils.isActivityFinished(view)) {
                            return;
                        }
                        view.setNotices(entity.getBody());
                        break;
                    case 999:
                        ToastUtils.showLong(entity.getMessage());
                        LoginNavigator.navigateToLogin(view.getActivity());
                        break;
                    case -1:
                        ToastUtils.showLong(entity.getMessage());
                        break;
                    default:
                        ToastUtils.showShort(entity.getMessage());
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(view.getString(R.string.network_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("HOME_FRAGMENT_GET_NOTICES", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Asks for the operation notifications of the given type for userId and passes the returned
     * body to setMessageCount.
     */
    public void loadUnreadCount(int userId, int type) {
        homeRepository.getOperationNotifications(userId, type, new Observer<CommonEntity>() {
            @Override
            public void onNext(CommonEntity commonEntity) {
                switch (commonEntity.code) {
                    case 200:
                        if (ActivityUtils.isActivityFinished(view)) {
                            return;
                        }
                        view.setMessageCount(commonEntity.getBody());
                        break;
                    case 999:
                        ToastUtils.showLong(commonEntity.message);
                        LoginNavigator.navigateToLogin(view.getActivity());
                        break;
                    case -1:
                        ToastUtils.showLong(commonEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(commonEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(view.getString(R.string.network_error));
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("MESSAGE_ACTIVITY_QUERY_UNREAD", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches the categories for columnType and passes them to setCategories; it handles codes and
     * failures exactly like the banner load, including the log on error.
     */
    public void loadCategories(int columnType) {
        homeRepository.getHomeCategories(columnType, new Observer<HomeCategoryEntity>() {
            @Override
            public void onNext(HomeCategoryEntity homeCategoryEntity) {
                switch (homeCategoryEntity.code) {
                    case 200:
                        if (ActivityUtils.isActivityFinished(view)) {
                            return;
                        }
                        view.setCategories(homeCategoryEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(homeCategoryEntity.message);
                        LoginNavigator.navigateToLogin(view.getActivity());
                        break;
                    case -1:
                        ToastUtils.showLong(homeCategoryEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(homeCategoryEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("HOME_FRAGMENT_GET_CATEGORY", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads one page of recommended goods, filtered by keyWords and columnId, with a page size of
     * 10 passed alongside pageIndex.
     */
    public void loadGoods(int pageIndex, String keyWords, int columnId) {
        homeRepository.getRecommendedGoods(pageIndex, 10, keyWords, columnId, new Observer<GoodsListEntity>() {
            @Override
            public void onNext(GoodsListEntity goodsListEntity) {
                // Unlike the other loads, the finished check comes first here, because
                // finishRefresh must run on every live response, successful or not, to end the
                // fragment's refresh state whatever the code.
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                view.finishRefresh();
                switch (goodsListEntity.code) {
                    case 200:
                        view.setGoods(goodsListEntity.getBody());
                        break;
                    case 999:
                        ToastUtils.showLong(goodsListEntity.message);
                        LoginNavigator.navigateToLogin(view.getActivity());
                        break;
                    case -1:
                        ToastUtils.showLong(goodsListEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(goodsListEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error path also ends the refresh after the same check, so a failed page load
                // does not leave the refresh state running.
                if (ActivityUtils.isActivityFinished(view)) {
                    return;
                }
                view.finishRefresh();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), "" + e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableCache.getInstance().add("HOME_FRAGMENT_GET_GOODS", d);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
