/*
 * Application object that sets pull-to-refresh defaults when it is constructed, then in onCreate
 * prepares WebView storage, applies reflection tweaks, sets the rich-text cache and an RxJava
 * error sink. It starts the IP lookup, JPush and NIM through initSdks only when false is stored
 * under isFirst. It also keeps a static reference to itself and a stack of activities that screens
 * register through addActivity, so they can be finished one at a time or all at once. NIM's UI
 * kit, push handler and notification state are set up only in the main process.
 */
package com.prisavan.shiyicheng.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshInitializer;

import app.network.IpLookupTask;
import app.network.Prefs;
import app.network.DeviceInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.zzhoujay.richtext.RichText;
import im.ImCache;
import im.ImInitManager;
import im.NimSdkConfig;
import im.mixpush.AppMixPushMessageHandler;
import im.mixpush.AppPushContentProvider;
import im.online.AppOnlineStateContentProvider;
import im.preference.LoginPreferences;
import im.preference.UserPreferences;
import im.session.SessionSetup;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Stack;

public class AppApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null before the framework has called onCreate.
     */
    public static AppApplication instance;

    /**
     * Runs before onCreate, so the static labels and default factories are in place before any
     * SmartRefreshLayout is inflated.
     */
    public AppApplication() {
        ClassicsFooter.REFRESH_FOOTER_PULLING = "上拉加载";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放加载";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "加载中...";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "刷新中...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "-----------我也是有底线的-----------";
        ClassicsHeader.REFRESH_HEADER_PULLING = "下拉刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "刷新中...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "加载中...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_UPDATE = null;
        ClassicsHeader.REFRESH_HEADER_SECONDARY = null;
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {//顶部刷新
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                // Hides the last-refresh-time line, and a finish duration of 0 ends the finished
                // state without a pause.
                header.setEnableLastTime(false);
                header.setFinishDuration(0);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                // Content stays touchable during refresh and load-more, and load-more starts on
                // its own when the list reaches the bottom.
                layout.setDisableContentWhenLoading(false);
                layout.setEnableAutoLoadMore(true);
                layout.setDisableContentWhenRefresh(false);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(13.0F);
                footer.setFinishDuration(0);
                return footer;
            }
        });
    }

    /**
     * Null until the first addActivity call; its last element is treated as the top activity.
     */
    public Stack<Activity> activityStack;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so it follows super, and it must run before
        // classes from secondary dex files are loaded.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * The first block makes a hidden PackageParser$Package constructor accessible. The second gets
     * the current ActivityThread and sets its mHiddenApiWarningShown flag to true, so the
     * hidden-API warning counts as already shown. Each block catches its own exception, so a
     * failure in one does not skip the other.
     */
    public final void disableHiddenApiWarning() {
        try {
            Class<?> sPackageParserPackage = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> sConstructor = sPackageParserPackage.getDeclaredConstructor(String.class);
            sConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method declaredMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field declaredField = activityThreadClass.getDeclaredField("mHiddenApiWarningShown");
            declaredField.setAccessible(true);
            declaredField.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * From API 28, processes of one app cannot share a WebView data directory. Any process whose
     * name differs from the package name gets a suffix, and the main process keeps the default.
     * This must run before WebView is first used, which is why onCreate calls it first.
     */
    public void setWebViewDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = DeviceInfo.getCurrentProcessName(this);
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setWebViewDataDirectorySuffix();
        // Must be set before getInstance is passed to RichText below.
        instance = this;
        disableHiddenApiWarning();
        RichText.initCacheDir(getInstance());
        // Takes errors RxJava cannot deliver to a subscriber and prints them instead of letting
        // the default handler rethrow them.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        // With no stored value, as on a fresh install, the default true applies and the SDKs are
        // not started here.
        boolean isFirst = Prefs.getBoolean("isFirst", true);
        if (!isFirst) {
            initSdks();
        }
    }

    /**
     * Creates the stack lazily and does not check for duplicates, so adding one activity twice
     * stores it twice.
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Finishes each non-null entry from bottom to top, then clears the stack; a null stack means
     * nothing was ever added.
     */
    public void finishAllActivities() {
        if (activityStack == null) {
            return;
        }
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public Activity getTopActivity() {
        return activityStack != null && !activityStack.isEmpty() ? activityStack.lastElement() : null;
    }


    public void initSdks() {
        requestUserIp();
        Utils.init(this);
        initJPush();
        initNim(this);
    }

    public final void initJPush() {
        // Debug logging is turned on in every build.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    /**
     * A null or empty stored USER_IP triggers the lookup; a non-empty one skips it.
     */
    public final void requestUserIp() {
        String ip = Prefs.getString("USER_IP", null);
        if (TextUtils.isEmpty(ip)) {
            AsyncTask<String, Void, String> asyncTask = new IpLookupTask();
            // Uses the shared thread pool so the task does not queue behind other AsyncTasks; the
            // three strings become its doInBackground parameters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "jsonp", "",
                        "YOUR_IP_API_KEY");
            } else {
                asyncTask.execute("jsonp", "", "YOUR_IP_API_KEY");
            }
        }


    }

    /**
     * ImCache gets the context before NIMClient.init. The saved login info lets the SDK log in on
     * its own, and null starts it logged out.
     */
    public final void initNim(Application application) {
        ImCache.setContext(application);
        NIMClient.init(this, getLoginInfo(), NimSdkConfig.getSdkOptions(this));
        // NIMClient.init runs in every process, but the steps below run only in the main process.
        if (NIMUtil.isMainProcess(this)) {
            NIMPushClient.registerMixPushMessageHandler(new AppMixPushMessageHandler());
            PinYin.init(this);
            PinYin.validate();
            initNimUIKit();
            NIMClient.toggleNotification(UserPreferences.isNotificationEnabled());

            ImInitManager.getInstance().init(true);
        }
    }

    public final void initNimUIKit() {
        NimUIKit.init(this, buildUIKitOptions());
        SessionSetup.init();
        NimUIKit.setCustomPushContentProvider(new AppPushContentProvider());
        NimUIKit.setOnlineStateContentProvider(new AppOnlineStateContentProvider());
    }

    public final UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        String appCacheDir = NimSdkConfig.getAppCacheDir(this);
        // The UI kit cache is an app subfolder of the IM cache directory: a directory x/nim gives
        // x/nim/app.
        options.appCacheDir = appCacheDir + "/app";
        return options;
    }

    /**
     * Returns login info only when both the saved account and token are non-empty, otherwise null.
     * The account is cached lowercased but passed unchanged, so "Ab" is cached as "ab" while login
     * uses "Ab".
     */
    public static LoginInfo getLoginInfo() {
        String account = LoginPreferences.getAccount();
        String token = LoginPreferences.getToken();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            ImCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }
}
