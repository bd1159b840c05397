package com.prisavan.shiyicheng.business.view;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.AndroidBarUtils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.prisavan.shiyicheng.service.MessageService;
import com.prisavan.shiyicheng.view.DragFloatActionButton;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialog;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;

import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import app.presenter.MainPresenter;
import app.network.Prefs;
import app.config.AppConfig;
import app.mvp.view.BaseActivity;
import app.mvp.view.BaseFragment;
import app.core.base.widget.dialog.ConfirmDialog;
import common.chat.ChatHelper;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<MainPresenter> implements SYCHomeFragment.OnFragmentInteractionListener,
        SYCSourceFragment.OnFragmentInteractionListener, MessageCenter1Fragment.OnFragmentInteractionListener,
        SYCCourseFragment.OnFragmentInteractionListener, SYCMyFragment.OnFragmentInteractionListener, EasyPermissions.PermissionCallbacks, DragFloatActionButton.OnFloatClickListener {

    @BindView(R.id.bottom_navigation_bar)
    public BottomNavigationBar bottomNavigationBar;

    public SYCHomeFragment homeFragment;          // 首页
    public SYCSourceFragment sourceFragment;      // 货源
    public MessageCenter1Fragment messageFragment; // 消息
    public SYCCourseFragment courseFragment;      // 工具
    public SYCMyFragment myFragment;              // 我的

    public int currentIndex;                      // 当前页
    public List<BaseFragment> fragmentList;
    public BaseFragment currentFragment;
    public TextBadgeItem badge;

    @BindView(R.id.iv_btn_custom_service)
    public DragFloatActionButton iv_btn_custom_service; // 客服按钮
    @BindView(R.id.ivComplaint)
    public DragFloatActionButton ivComplaint;// 优惠券按钮
    public Intent serviceIntent; // 消息服务

    public ConfirmDialog couponDialog = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public ArrayList<String> getAreaTags() {
        ArrayList<String> tagList = new ArrayList<String>();
        tagList.add("MAIN_ACTIVITY_GET_AREA");
        return tagList;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        initBottomNavigation();
        selectTab(0);

        serviceIntent = new Intent(this, MessageService.class);
        startService(serviceIntent);

        messageReceiver = new MessageStatusReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("com.demoapp.action.UNCHECK_MESSAGE_ACTION"));
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver,
                new IntentFilter("com.demoapp.action.CLEAR_UNCHECK_MESSAGE_ACTION"));
        presenter.initIdentityAndSession(this);

        ivComplaint.setOnClickListener(this);
        iv_btn_custom_service.setOnClickListener(this);

        PasswordResetApi.init(this);

        String config = Prefs.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(config))
            loadConfig();
        updateServiceButtons();

        if (JPushInterface.isNotificationEnabled(this) != 1) {
            EasyAlertDialog dialog = EasyAlertDialogHelper.createOkCancelDiolag(this, "",
                    "开启通知，第一时间收到最新推送", "立即开启", "暂不开启", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {

                        }

                        @Override
                        public void doOkAction() {
                            JPushInterface.goToAppNotificationSettings(MainActivity.this);
                        }
                    });
            dialog.show();
        }
    }

    public void updateServiceButtons() {
        String userInfo = Prefs.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(userInfo)) {
            UserEntity.UserBean userBean = new Gson().fromJson(userInfo, UserEntity.UserBean.class);
            if (userBean.getVersionStatus() != 0) {
                ivComplaint.setVisibility(View.GONE);
                iv_btn_custom_service.setVisibility(View.GONE);
            } else {
                ivComplaint.setVisibility(View.VISIBLE);
                iv_btn_custom_service.setVisibility(View.VISIBLE);
                initConfig();
            }
        }
    }

    public void onUserInfoLoaded() {
        updateServiceButtons();
    }

    @Override
    public void onConfigLoaded() {
        updateServiceButtons();
    }

    public final void initBottomNavigation() {
        fragmentList = new ArrayList<>();
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);

        TextBadgeItem badgeItem = new TextBadgeItem();
        badgeItem.setTextColorResource(R.color.white);
        badgeItem.setBackgroundColorResource(R.color.red);

        badge = badgeItem.setGravity(Gravity.TOP | Gravity.END).setHideOnSelect(false).toggle(false);

        BottomNavigationItem homeItem = new BottomNavigationItem(R.mipmap.ic_nav_home, "首页");
        homeItem.setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_home_normal));
        bottomNavigationBar.addItem(homeItem);
        BottomNavigationItem goodsItem = new BottomNavigationItem(R.mipmap.ic_nav_goods, "货源");
        goodsItem.setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_goods_normal));
        bottomNavigationBar.addItem(goodsItem);
        BottomNavigationItem messageItem = new BottomNavigationItem(R.mipmap.ic_nav_msg, "消息");
        messageItem.setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_msg_normal));
        messageItem.setBadgeItem(badge);
        bottomNavigationBar.addItem(messageItem);
        BottomNavigationItem courseItem = new BottomNavigationItem(R.mipmap.ic_nav_course, "工具");
        courseItem.setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_course_normal));
        bottomNavigationBar.addItem(courseItem);
        BottomNavigationItem myItem = new BottomNavigationItem(R.mipmap.ic_nav_my, "我的");
        myItem.setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.ic_nav_my_normal));
        bottomNavigationBar.addItem(myItem);
        bottomNavigationBar.setFirstSelectedPosition(0);
        bottomNavigationBar.initialise();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();
        // 清空已有的 Fragment
        supportFragmentManager.getFragments().clear();
        fragmentList.clear();
        ft.commit();
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (homeFragment != null) ft.hide(homeFragment);
                if (sourceFragment != null) ft.hide(sourceFragment);
                if (messageFragment != null) ft.hide(messageFragment);
                if (courseFragment != null) ft.hide(courseFragment);
                if (myFragment != null) ft.hide(myFragment);

                switch (position) {
                    case 0:
                        if (homeFragment == null) {
                            homeFragment = SYCHomeFragment.newInstance();
                            ft.add(R.id.fl_container, homeFragment);
                            fragmentList.add(homeFragment);
                        } else {
                            ft.show(homeFragment);
                            currentFragment = homeFragment;
                        }
                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;
                    case 1:
                        if (sourceFragment == null) {
                            sourceFragment = SYCSourceFragment.newInstance();
                            ft.add(R.id.fl_container, sourceFragment);
                            fragmentList.add(sourceFragment);
                        } else {
                            ft.show(sourceFragment);
                            currentFragment = sourceFragment;
                            sourceFragment.lazyLoad();
                        }
                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;
                    case 2:
                        if (messageFragment == null) {
                            messageFragment = MessageCenter1Fragment.newInstance();
                            ft.add(R.id.fl_container, messageFragment);
                            fragmentList.add(messageFragment);
                        } else {
                            ft.show(messageFragment);
                            currentFragment = messageFragment;
                        }
                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;
                    case 3:
                        if (courseFragment == null) {
                            courseFragment = SYCCourseFragment.newInstance();
                            ft.add(R.id.fl_container, courseFragment);
                            fragmentList.add(courseFragment);
                        } else {
                            ft.show(courseFragment);
                            currentFragment = courseFragment;
                        }
                        AndroidBarUtils.setBarDarkMode(MainActivity.this, true);
                        break;
                    case 4:
                        if (myFragment == null) {
                            myFragment = SYCMyFragment.newInstance();
                            ft.add(R.id.fl_container, myFragment);
                            fragmentList.add(myFragment);
                        } else {
                            ft.show(myFragment);
                            currentFragment = myFragment;
                        }

                        AndroidBarUtils.setBarDarkMode(MainActivity.this, false);
                        break;
                }

                currentIndex = position;
                ft.commit();
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    public void selectTab(int position) {
        bottomNavigationBar.selectTab(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    public boolean exitPending = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
        }
        return false;
    }

    // 消息接收
    public MessageStatusReceiver messageReceiver;

    /**
     * 处理返回键
     */
    public final void handleBackPress() {
        if (!exitPending) {
            exitPending = true;
            // 弹出再按一次退出程序
            ToastUtils.showShort("再按一次退出程序");

            Timer timer = new Timer();
            // 2秒后重置退出标识
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // 完全退出
            RichText.recycle();
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (messageReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);

        if (serviceIntent != null)
            stopService(serviceIntent);
    }

    public final void initConfig() {
        String configInfo = Prefs.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(configInfo)) {
            ConfigEntity.ConfigListBean config = new Gson().fromJson(configInfo, ConfigEntity.ConfigListBean.class);

            Glide.with(this)
                    .load(config == null || config.getCouponEntrance() == null ?
                            R.mipmap.coupon : AppConfig.getInstance().baseUrl + config.getCouponEntrance().getIconUrl()).into(ivComplaint);

            Glide.with(this)
                    .load(config == null || config.getServiceEntrance() == null ?
                            R.mipmap.ic_custom_service : AppConfig.getInstance().baseUrl + config.getServiceEntrance().getIconUrl()).
                    into(iv_btn_custom_service);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_custom_service:
                ChatHelper.openCustomerService(this);
                break;
            case R.id.ivComplaint:
                if (couponDialog == null) {
                    couponDialog = new ConfirmDialog(MainActivity.this, "请联系客服领取优惠券码",
                            "联系客服", "立即领取", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 联系客服
                            ChatHelper.openCustomerService(MainActivity.this);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 优惠券
                            startActivity(new Intent(MainActivity.this, SYCCouponActivity.class));
                        }
                    });
                }
                couponDialog.show();
                break;
        }
    }

    @SuppressLint("MissingPermission")
    public final void callCustomerService() {
        String configInfo = Prefs.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configInfo)) {
            ToastUtils.showLong("未找到客服电话");
            return;
        }

        ConfigEntity.ConfigListBean config = new Gson().fromJson(configInfo, ConfigEntity.ConfigListBean.class);
        if (config.getServePhoneOne() != null && !TextUtils.isEmpty(config.getServePhoneOne().getDictionaryValue())) {
            PhoneUtils.call(config.getServePhoneOne().getDictionaryValue());
        } else if (config.getServePhoneTwo() != null && !TextUtils.isEmpty(config.getServePhoneTwo().getDictionaryValue())) {
            PhoneUtils.call(config.getServePhoneTwo().getDictionaryValue());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        callCustomerService();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //当权限拒绝之后,我们可以弹出一个dialog引导用户去设置页面自己打开
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    public class MessageStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = Objects.requireNonNull(intent.getAction());

            boolean hasUnread = false;
            switch (action) {
                case "com.demoapp.action.UNCHECK_MESSAGE_ACTION":
                    hasUnread = true;

                    // 加Badge
                    bottomNavigationBar.post(new Runnable() {
                        @Override
                        public void run() {
                            badge.setText(MessageService.getUnreadCount() + "");
                            badge.show(false);
                        }
                    });
                    break;
                case "com.demoapp.action.CLEAR_UNCHECK_MESSAGE_ACTION":
                    // 隐藏Badge
                    badge.hide(false);
                    break;
            }

            for (BaseFragment baseFragment : fragmentList) {
                baseFragment.onUnreadChanged(hasUnread);
            }
        }
    }
}
