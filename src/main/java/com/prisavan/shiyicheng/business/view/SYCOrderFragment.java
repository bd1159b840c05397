/*
 * Shows a paged list of orders of one type, fetched from the server and reloaded by
 * pull-to-refresh, by load-more, or when an OrdersChangedEvent arrives. orderType is read by
 * getRequestTags and by every loadOrders call, so it must be set through setOrderType before
 * setupViews runs. setupViews builds the adapter over the shared orders list and starts an auto
 * refresh. That refresh enters onRefresh, and loadOrders then fetches the current page, which
 * showOrders merges into orders before closing the refresh or load-more state. Item child clicks
 * copy the product link, download the order's video after a storage permission check, or release
 * the order, which posts an OrdersChangedEvent so registered fragments reload.
 */
package com.prisavan.shiyicheng.business.view;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.OrderEntity;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.mvp.view.BaseFragment;
import app.ui.adapter.OrderAdapter;
import app.ui.dialog.DialogUtils;
import app.network.api2.UserApi;
import app.network.LoginNavigator;
import app.network.Prefs;
import app.network.RetrofitClient;
import app.network.DownloadHelper;
import app.model.OrdersChangedEvent;
import app.disposables.DisposableCache;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * Refresh and load-more callbacks from the layout, child clicks from the adapter and permission
 * results from EasyPermissions all come back to this fragment.
 */
public class SYCOrderFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rvOrder)
    public RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    /**
     * Stays null until setupViews builds it over orders.
     */
    public OrderAdapter adapter = null;
    /**
     * Sent as a request parameter and appended to the request tag, so fragments showing different
     * order types keep separate tags.
     */
    public Integer orderType;
    /**
     * showOrders clears and fills this list in place and then notifies the adapter that was built
     * over it.
     */
    public List<OrderEntity.OrderBodyEntity.OrderDataEntity> orders = new ArrayList<>();
    /**
     * 1-based page number; while it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Index of the last clicked item, -1 before any click; downloadVideo reads it later because
     * the permission callback carries no position.
     */
    public int position = -1;

    // 检查存储权限
    public String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // The tag matches the key under which loadOrders stores its disposable in DisposableCache.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("ORDER_FRAGMENT_GET_ORDERS" + orderType);
        return tags;
    }

    @Override
    public void setupViews() {
        adapter = new OrderAdapter(orders);
        adapter.setOnItemChildClickListener(this);
        rvOrder.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh reaches onRefresh through the listener set just above, so the listener must
        // be registered first for the first page to load.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; onError steps it back so that a failed
        // load-more can ask for the same page again.
        page++;
        loadOrders();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes showOrders clear the old list before adding the new results.
        page = 1;
        loadOrders();
    }

    public final void loadOrders() {
        // Falls back to 0 when no user id is stored.
        int userId = Prefs.getInt("USER_ID", 0);
        UserApi userApi = RetrofitClient.getInstance().getRetrofit().create(UserApi.class);
        // The request runs on the io scheduler and results are delivered on the main thread,
        // because the handlers touch views.
        userApi.fetchOrders(app.config.AppConfig.getInstance().baseUrl + "/api/dsdOrderInfo/orderInfoList", orderType, userId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OrderEntity>() {
                    @Override
                    public void onNext(OrderEntity orderEntity) {
                        // showOrders, which stops the indicators on success, is skipped for
                        // non-200 codes, so they are stopped here instead.
                        if (orderEntity.code != 200) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        switch (orderEntity.code) {
                            case -1:
                                ToastUtils.showLong(orderEntity.message);
                                break;
                            case 200:
                                showOrders(orderEntity);
                                break;
                            // Code 999 shows the message and then opens the login screen through
                            // LoginNavigator.
                            case 999:
                                ToastUtils.showLong(orderEntity.message);
                                LoginNavigator.goToLogin(getActivity());
                                break;
                            default:
                                ToastUtils.showShort(orderEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(getString(R.string.network_error));
                        // Only a load-more is undone. For example, if loading page 3 fails, page
                        // drops back to 2 and the next load-more asks for page 3 again; a failed
                        // refresh leaves page at 1.
                        if (page > 1) page--;
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored under the same tag that getRequestTags reports.
                        DisposableCache.getInstance().add("ORDER_FRAGMENT_GET_ORDERS" + orderType, disposable);
                    }
                });
    }

    public final void showOrders(OrderEntity orderEntity) {
        // The first page replaces the list and later pages append to it.
        if (page == 1) orders.clear();
        // A null list adds nothing but still goes through the empty check and the indicator
        // handling below.
        if (orderEntity.getBody().getList() != null) {
            orders.addAll(orderEntity.getBody().getList());
        }
        // The empty view depends on the merged list, not on the page alone, so an empty page 3
        // after 20 items keeps the list visible.
        if (orders.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        // Only an empty or null page ends paging; a short page still allows load-more. With pages
        // of 10, 4 and 0 items, only the third response calls finishLoadMoreWithNoMoreData.
        if (orderEntity.getBody().getList() != null && orderEntity.getBody().getList().size() != 0) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved so that downloadVideo can find the item after an asynchronous permission grant.
        this.position = position;
        // 判断是否为认证的用户
        String userInfoDto = Prefs.getString("USER_INFO", "");
        // Without stored user info the approval check is skipped; stored info with isApprove 0
        // shows the dialog and blocks every child action.
        if (!TextUtils.isEmpty(userInfoDto)) {
            UserEntity.UserBean userBean = new Gson().fromJson(userInfoDto, UserEntity.UserBean.class);

            if (userBean.getIsApprove() == 0) {
                DialogUtils.showConfigAlertDialog(getContext(), 1, true);
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tvLink:
                // An empty or null link shows a toast and returns before anything is copied to the
                // clipboard.
                if (TextUtils.isEmpty(orders.get(position).getProductLink())) {
                    ToastUtils.showLong("商品链接为空");
                    return;
                }
                // 复制到剪切板
                ClipboardUtil.clipboardCopyText(getContext(), orders.get(position).getProductLink());
                ToastUtils.showLong("复制成功");
                break;
            case R.id.tvDownload:
                // The download starts at once when both storage permissions are held; otherwise
                // request code 10000 is used, and onPermissionsGranted resumes the download.
                if (EasyPermissions.hasPermissions(getContext(), permissions)) {
                    downloadVideo();

                } else {
                    EasyPermissions.requestPermissions(SYCOrderFragment.this, "请打开手机读写权限", 10000, permissions);
                }

                break;
            case R.id.tvPublish:
                // The order's id is passed as orderNo to the release request.
                releaseOrder(orders.get(position).getId());
                break;
            default:
                break;
        }
    }

    /**
     * 下载视频文件
     */
    public final void downloadVideo() {
        // Guards against a download being started before any item has been clicked.
        if (position == -1) {
            return;
        }
        new DownloadHelper(getContext(), orders.get(position).getVideoAddress()).startDownload();
    }

    /**
     * 发布任务
     */
    public final void releaseOrder(String orderNo) {
        int userId = Prefs.getInt("USER_ID", 0);
        UserApi userApi = RetrofitClient.getInstance().getRetrofit().create(UserApi.class);
        // This call does not change the page; on success it only toasts and posts the event that
        // triggers a reload.
        userApi.confirmOrder(app.config.AppConfig.getInstance().baseUrl + "/api/dsdOrderInfo/release", userId, orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<StringEntity>() {
                    @Override
                    public void onNext(StringEntity stringEntity) {
                        switch (stringEntity.code) {
                            case 200:
                                ToastUtils.showLong(stringEntity.message);
                                // Registered fragments, this one included, receive this in
                                // onRefreshEvent and start an auto refresh.
                                EventBus.getDefault().post(new OrdersChangedEvent());
                                break;
                            case 999:
                                ToastUtils.showLong(stringEntity.message);
                                LoginNavigator.goToLogin(getActivity());
                                break;
                            default:
                                ToastUtils.showLong(stringEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(getString(R.string.network_error));
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

    /**
     * Must be called before the view is set up, because both the tag and the request read this
     * value.
     */
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    @Override
    public void onViewBound(View view) {
        // Registration is tied to view binding, while unregistration happens only in onDestroy;
        // the isRegistered check there limits unregistering to fragments that did register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册event
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(OrdersChangedEvent event) {
        // refreshLayout is null when the bindings have been cleared, so an event arriving then is
        // ignored.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the settings dialog; after an ordinary denial nothing
        // happens, and tapping download asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // 如果永久拒绝权限，需要打开设置页面开启权限
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked; the download resumes for the position saved at click
        // time.
        downloadVideo();
    }
}
