/*
 * Builds the "my" tab: a profile header, store and version status, balance, a coupon entry, a
 * complaint phone line and a 4-column grid of tool menus. The header is rendered from JSON cached
 * in Prefs under "USER_INFO" and "CONFIG_INFO", and the presenter fetches fresh menus, user info
 * and coupons. Results come back through updateMenus, updateUser, showCoupon and finishRefresh.
 * updateUser writes the user to Prefs first and then re-renders by reading Prefs back. EventBus is
 * registered in onCreate and unregistered in onDestroy; pull-to-refresh and its events re-run the
 * presenter loads.
 */
package com.prisavan.shiyicheng.business.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.preview.PreviewActivity;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;
import com.prisavan.shiyicheng.network.entity.CouponEntity;
import com.prisavan.shiyicheng.network.entity.MyMenusEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.prisavan.shiyicheng.service.MessageService;
import com.prisavan.shiyicheng.view.ObservableScrollView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.bumptech.glide.Glide;
import app.config.AppConfig;
import app.mvp.view.BaseFragment;
import app.ui.adapter.MenuAdapter;
import app.presenter.MyFragmentPresenter;
import app.ui.dialog.DialogUtils;
import app.network.LogoutHelper;
import app.network.Prefs;
import app.model.CouponReceivedEvent;
import app.model.UserInfoChangedEvent;
import common.chat.ChatHelper;
import app.core.base.widget.SectionDecoration;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements PermissionCallbacks so EasyPermissions can report the CALL_PHONE request result,
 * which it only does because onRequestPermissionsResult forwards to it.
 */
public class SYCMyFragment extends BaseFragment<MyFragmentPresenter> implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.riv_avatar)
    RoundedImageView rivAvatar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_store_status)
    TextView tvStoreStatus;
    @BindView(R.id.tv_version_type)
    TextView tvVersionType;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_menus)
    RecyclerView rvMenus;
    @BindView(R.id.tv_complaint_phone)
    TextView tvComplaintPhone;
    @BindView(R.id.ll_upgrade)
    LinearLayout llUpgrade;
    @BindView(R.id.cl_earnings)
    ConstraintLayout clEarnings;
    @BindView(R.id.llCoupon)
    ConstraintLayout clayoutCoupon;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.ll_tool)
    LinearLayout llTool;

    /**
     * Created in initMenus and handed to MenuAdapter as its backing list, so updateMenus must
     * change this same instance in place for the adapter to see the new items.
     */
    private List<MyMenusEntity.MyMenusBean> menus;
    private MenuAdapter menuAdapter;
    /**
     * Null until a non-empty "USER_INFO" string is parsed; the avatar preview, withdraw and
     * menu-click paths check it before use.
     */
    private UserEntity.UserBean user;
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Parsed from "CONFIG_INFO" by loadConfig; stays null when nothing is cached, and
     * callComplaintPhone then dials nothing.
     */
    private ConfigEntity.ConfigListBean config;
    /**
     * Assigned in initView; onUnreadChanged and onHiddenChanged dereference it, so they need
     * initView to have run first.
     */
    private Badge messageBadge;
    /**
     * 100dp converted to pixels: the scroll distance over which the nav background fades from
     * transparent to opaque.
     */
    private float scrollThreshold;

    @BindView(R.id.nav_bg)
    View navBg;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout swipeToLoadLayout;

    @Override
    public ArrayList<String> getLoadTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("MY_FRAGMENT_GET_MENUS");
        tags.add("MY_FRAGMENT_GET_USER_INFO");
        return tags;
    }

    @BindView(R.id.swipe_target)
    ObservableScrollView swipe_target;

    /**
     * A pull re-runs the menu, user-info and coupon loads; the spinner keeps going until
     * finishRefresh is called. Load-more is turned off because this screen has no paging.
     */
    private void initRefresh() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadMenus();
                presenter.loadUserInfo();
                refreshCoupon();
            }
        });
        swipeToLoadLayout.setEnableLoadMore(false);//是否启用上拉加载功能
    }

    public SYCMyFragment() {
        // Required empty public constructor
    }

    public static SYCMyFragment newInstance() {
        return new SYCMyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public MyFragmentPresenter createPresenter() {
        return new MyFragmentPresenter();
    }

    @Override
    public void initView(View view) {
        // The title is hidden; the left icon opens chat, the right icon opens settings, and the
        // extra right icon scrolls to the top and refreshes.
        tvTitle.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_notice);
        ivRight.setImageResource(R.mipmap.ic_settings);
        ivRight1.setVisibility(View.VISIBLE);
        ivRight1.setImageResource(R.mipmap.icon_refresh);
        // initMenus must run before any menu result arrives, because it creates the list and
        // adapter that updateMenus uses. It also starts the first menu load itself.
        initRefresh();
        initMenus();
        loadConfig();
        // Starts the presenter's network load. The private loadUserInfo below only re-renders from
        // Prefs.
        presenter.loadUserInfo();
        refreshCoupon();
        QBadgeView badgeView = new QBadgeView(activity);
        // Binds the badge to the notice icon, so unread counts appear on the same button that
        // opens chat.
        badgeView.bindTarget(ivLeft);

        badgeView.setBadgeGravity(Gravity.START | Gravity.TOP);
        badgeView.setBadgeBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        badgeView.setBadgeTextColor(ContextCompat.getColor(activity, R.color.red));
        badgeView.setGravityOffset(5f, true);
        messageBadge = badgeView;

        // 初始化消息数量
        onHiddenChanged(false);

        scrollThreshold = ConvertUtils.dp2px(100f);

        swipe_target.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Alpha is y divided by the threshold, clamped at 1. With a 300px threshold: y=0
                // gives 0, y=150 gives 0.5, and any y above 300 gives 1.
                if (y > scrollThreshold) {

                    navBg.setAlpha(1);

                } else if (y <= scrollThreshold) {


                    navBg.setAlpha(y / scrollThreshold);

                }
            }
        });
    }

    /**
     * Ends the spinner started by a pull or by autoRefresh.
     */
    public void finishRefresh() {
        swipeToLoadLayout.finishRefresh();
    }

    //判断链接是否指向可下载的文件
    private boolean isDownloadableUrl(String linkUrl) {
        // Plain substring check, so an extension anywhere in the link counts, including in a query
        // string such as "page?f=a.mp4".
        return linkUrl.contains(".apk") || linkUrl.contains(".mp4") || linkUrl.contains(".mp3") || linkUrl.contains(".png") || linkUrl.contains(".jpg");
    }

    //加载配置
    private void loadConfig() {
        String json = Prefs.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            config = new Gson().fromJson(json, ConfigEntity.ConfigListBean.class);
            if (config != null) {
                if (config.getComplainPhone() != null && !TextUtils.isEmpty(config.getComplainPhone().getDictionaryValue())) {
                    tvComplaintPhone.setText(config.getComplainPhone().getDictionaryValue());
                } else {
                    tvComplaintPhone.setText("");
                }
                if (config.getShowUpgrade() !=null){
                    String showUpgrade= config.getShowUpgrade().getDictionaryValue();
                    llUpgrade.setVisibility("1".equals(showUpgrade) ? View.VISIBLE :View.GONE);
                }
                if (config.getIsCheck() != null) {
                    if ("1".equals(config.getIsCheck().getDictionaryValue())) {
                        clEarnings.setVisibility(View.GONE);
                    } else {
                        clEarnings.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    //加载用户信息
    private void loadUserInfo() {
        // Always re-reads Prefs rather than the field, so whatever updateUser saved is what gets
        // drawn. It also replaces the user field with the newly parsed object.
        String json = Prefs.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            user = new Gson().fromJson(json, UserEntity.UserBean.class);
            if (user == null) {
                return;
            }
            // The time-based signature gives Glide a new cache key on every call, so a new avatar
            // saved under the same path is fetched again rather than served from cache.
            Glide.with(this).load(AppConfig.getInstance().baseUrl + user.getAvatar())
                    .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar)
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .centerCrop().into(rivAvatar);

            String phone = user.getTelephone();
            if (TextUtils.isEmpty(phone)) {
                phone = "***********";
            }
            tvPhone.setText(phone);

            // Open status 0 means not open and is drawn grey; any other value counts as open.
            tvStoreStatus.setText(user.getOpenStatus() == 0 ? "未开店" : "已开店");
            tvStoreStatus.setTextColor(user.getOpenStatus() == 0 ? ContextCompat.getColor(activity, R.color.colorGray) : ContextCompat.getColor(activity, R.color.colorFont));

            // Version codes 0 to 3 map to the four edition labels; any other code shows "---".
            // Only code 0 is drawn grey.
            String version = user.getVersionStatus() == 0 ? "体验版" : user.getVersionStatus() == 1 ? "创业版" : user.getVersionStatus() == 2 ? "精英版" : user.getVersionStatus() == 3 ? "旗舰版" : "---";

            ((MainActivity)getActivity()).onUserInfoLoaded();
            tvVersionType.setText(version);
            tvVersionType.setTextColor(user.getVersionStatus() == 0 ? ContextCompat.getColor(activity, R.color.colorGray) : ContextCompat.getColor(activity, R.color.colorFont));

            // An empty balance shows as "0元"; otherwise the raw string gets the "元" suffix without
            // formatting.
            tvBalance.setText(TextUtils.isEmpty(user.getBalance()) ? "0元" : (user.getBalance() + "元"));
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tvCoupon, R.id.riv_avatar, R.id.tv_phone, R.id.ll_complaint, R.id.ll_upgrade, R.id.imgWithdraw, R.id.tvAll, R.id.tvPublish, R.id.tvDownload, R.id.tvOverrule, R.id.tvFinish, R.id.ll_about_us, R.id.tv_btn_logout, R.id.tv_btn_contact_us,R.id.ll_tools_box,R.id.ll_bind,R.id.iv_right1,R.id.llCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the coupon text and its container open the coupon screen.
            case R.id.tvCoupon:
            case R.id.llCoupon:
                startActivity(new Intent(getContext(), SYCCouponActivity.class));
                break;
            case R.id.iv_right1:
                swipe_target.scrollTo(0,0);
                // autoRefresh fires the same listener as a manual pull, so menus, user info and
                // the coupon all reload.
                swipeToLoadLayout.autoRefresh();
                break;
            case R.id.ll_complaint:
                callComplaintPhone();
                break;
            // The notice icon and the contact button both open the same chat.
            case R.id.iv_left:
                ChatHelper.openChat(activity);
                break;
            case R.id.riv_avatar:
                if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    intent.putExtra("IMAGE_PREVIEW", AppConfig.getInstance().baseUrl + user.getAvatar());
                    startActivity(intent);
                }
                break;
            case R.id.tv_phone:
                // User info and settings share request code 10012; onActivityResult re-renders
                // from Prefs when either returns RESULT_OK.
                startActivityForResult(new Intent(activity, SYCUserInfoActivity.class), 10012);
                break;
            case R.id.iv_right:
                startActivityForResult(new Intent(activity, SYCSettingsActivity.class), 10012);
                break;
            case R.id.ll_upgrade:
                startActivity(new Intent(activity, SYCPayTypeActivity.class));
                break;
            case R.id.imgWithdraw:
                // Without a parsed user there is no balance to pass, so the withdraw screen is not
                // opened.
                if (user == null) {
                    break;
                }
                startActivity(new Intent(getContext(), SYCWithdrawActivity.class)
                        .putExtra("balance", user.getBalance())
                        .putExtra("withdrawalAmount",user.getWithdrawalAmount())
                );
                break;
            case R.id.tvAll:
                // Order tabs: "all" passes no position, download 1, publish 2, finish 3, overrule
                // 4.
                startActivity(new Intent(getContext(), SYCOrderActivity.class));
                break;
            case R.id.tvPublish:
                startActivity(new Intent(getContext(), SYCOrderActivity.class).putExtra("position", 2));
                break;
            case R.id.tvDownload:
                startActivity(new Intent(getContext(), SYCOrderActivity.class).putExtra("position", 1));
                break;
            case R.id.tvOverrule:
                startActivity(new Intent(getContext(), SYCOrderActivity.class).putExtra("position", 4));
                break;
            case R.id.tvFinish:
                startActivity(new Intent(getContext(), SYCOrderActivity.class).putExtra("position", 3));
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(activity, SYCAboutUsActivity.class));
                break;
            case R.id.tv_btn_logout:
                LogoutHelper.logout(getActivity());
                break;
            case R.id.tv_btn_contact_us:
                ChatHelper.openChat(activity);
                break;
            case R.id.ll_tools_box:
                startActivity(new Intent(activity, SYCAppListActivity.class));
                break;
            case R.id.ll_bind:
                //绑定抖音号
                startActivity(new Intent(activity, SYCBindTiktokActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Request code passed to EasyPermissions for the CALL_PHONE prompt.
     */
    private static final int REQUEST_CODE_CALL_PHONE = 10000;

    @SuppressLint("MissingPermission")
    public void callComplaintPhone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(activity, callPermissions)) {
                if (config != null && config.getComplainPhone() != null && !TextUtils.isEmpty(config.getComplainPhone().getDictionaryValue())) {
                    PhoneUtils.call(config.getComplainPhone().getDictionaryValue());
                }
            } else {
                EasyPermissions.requestPermissions(this,
                        "需要授权拨号功能，以便拨打投诉电话！",
                        REQUEST_CODE_CALL_PHONE
                        , callPermissions
                );
            }
        } else {
            if (config != null && config.getComplainPhone() != null && !TextUtils.isEmpty(config.getComplainPhone().getDictionaryValue())) {
                PhoneUtils.call(config.getComplainPhone().getDictionaryValue());
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only shows a toast; the pending call is not retried.
        ToastUtils.showLong("已授权拨打电话");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the app-settings dialog; an ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the marker interface; otherwise attaching throws at once.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. Both subscribers run on the main thread
        // because they touch views and the presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10012 with RESULT_OK triggers a re-render. It reads Prefs and does not
        // call the network.
        if (requestCode == 10012 && resultCode == Activity.RESULT_OK) {
            loadUserInfo();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Clears and refills the shared list instead of replacing it. A null or empty result leaves
     * the grid empty and hides the whole tool section.
     */
    public void updateMenus(List<MyMenusEntity.MyMenusBean> menus) {
        this.menus.clear();
        if (menus != null) {
            this.menus.addAll(menus);
        }
        menuAdapter.notifyDataSetChanged();
        if (menus == null || menus.size() == 0) {
            llTool.setVisibility(View.GONE);
        } else {
            llTool.setVisibility(View.VISIBLE);
        }
    }

    public void updateUser(UserEntity.UserBean user) {
        // A null result keeps the current user and screen unchanged.
        if (user == null) {
            return;
        }
        this.user = user;
        // Saved before loadUserInfo because that method renders from Prefs, not from this object.
        Prefs.saveString("USER_INFO", new Gson().toJson(this.user));
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserInfoChangedEvent event) {
        // Another screen's change triggers a fresh network load, not just a re-read of Prefs.
        presenter.loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CouponReceivedEvent event) {
        refreshCoupon();
    }

    private void refreshCoupon() {
        // With no chat account (null or empty), the coupon row is hidden and no request is made.
        // Otherwise the account is sent with an empty first argument.
        if (NimUIKit.getAccount() == null || NimUIKit.getAccount().length() == 0) {
            clayoutCoupon.setVisibility(View.GONE);
            return;
        }
        presenter.receiveCoupon("", NimUIKit.getAccount());
    }

    public void showCoupon(CouponEntity.CouponDataEntity entity) {
        // A null coupon hides the row; otherwise the amount is shown with "元".
        if (entity == null) {
            clayoutCoupon.setVisibility(View.GONE);
            return;
        }
        clayoutCoupon.setVisibility(View.VISIBLE);
        tvCoupon.setText(entity.getMoney() + "元");
    }

    @Override
    public void onUnreadChanged(boolean hasUnread) {
        super.onUnreadChanged(hasUnread);
        if (hasUnread) {
            messageBadge.setBadgeText("" + MessageService.getUnreadCount());
        } else {
            messageBadge.hide(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (MessageService.getUnreadCount() > 0) {
                messageBadge.setBadgeText("" + MessageService.getUnreadCount());
            } else {
                messageBadge.hide(false);
            }
        }
    }

    /**
     * Has no methods; onAttach checks only that the host implements it.
     */
    public interface OnFragmentInteractionListener {

    }

    private void initMenus() {
        menus = new ArrayList<>();
        // Four columns. The same manager's span count drives the row grouping in the decoration
        // below.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        rvMenus.setLayoutManager(layoutManager);

        // Nested scrolling is off so the grid moves with the outer scroll view instead of
        // scrolling on its own.
        rvMenus.setNestedScrollingEnabled(false);

        rvMenus.addItemDecoration(new SectionDecoration() {
            @Override
            public Section getSection(int index) {
                Section section = new ColorSection();
                // Index over span count gives the row: items 0 to 3 are row 0 with no top gap, and
                // item 4 is row 1 and gets dp_20. So every row after the first is spaced.
                int group = index / layoutManager.getSpanCount();
                if (group != 0) {
                    section.top = getContext().getResources().getDimensionPixelSize(R.dimen.dp_20);
                }
                return section;
            }
        });
        menuAdapter = new MenuAdapter(R.layout.item_my_category, menus);
        menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyMenusEntity.MyMenusBean item = (MyMenusEntity.MyMenusBean) adapter.getItem(position);
                    // An unapproved user (isApprove 0) gets the config alert instead of the tool.
                    // A null user passes through.
                    if (user != null && user.getIsApprove() == 0) {
                        DialogUtils.showConfigAlertDialog(activity, 1, true);
                        return;
                    }
                    // Downloadable links go to an external app through ACTION_VIEW. All other
                    // links open in the in-app web view with the tool title.
                    if (isDownloadableUrl(item.getLinkUrl())) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(item.getLinkUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, SYCWebViewActivity.class);
                        intent.putExtra("url", item.getLinkUrl());
                        intent.putExtra("title", item.getToolTitle());
                        startActivity(intent);
                    }
            }
        });
        rvMenus.setAdapter(menuAdapter);

        // Runs after the adapter is attached, so a quick result already has a list and adapter to
        // fill.
        presenter.loadMenus();
    }
}
