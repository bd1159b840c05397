/*
 * Drives the settings screen: it shows the cache size and app version, and routes each row tap to
 * going back, user info, clearing the cache, a version check, the two agreement pages or account
 * cancellation. The version check runs on an OkHttp callback and parses a VersionEntity. When the
 * server reports a higher versionCode, it stores downloadUrl on the UI thread and then either
 * downloads at once or asks first in a dialog. Downloads go through checkPermissionAndDownload,
 * which asks for storage permission when it is missing; onPermissionsGranted then resumes with the
 * same stored downloadUrl. Account cancellation reads the saved user JSON and sends its telephone
 * to UserApi.
 */
package com.prisavan.shiyicheng.business.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.prisavan.shiyicheng.network.entity.VersionEntity;
import com.prisavan.shiyicheng.service.UpdateService;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;

import app.mvp.view.BaseActivity;
import app.mvp.presenter.BasePresenter;
import app.module.api.UserApi;
import app.network.LoginNavigator;
import app.network.Prefs;
import app.network.SmsApi;
import app.image.CacheManager;
import app.disposables.DisposableCache;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SYCSettingsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.action_bar)
    public View actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_cache)
    public TextView tvCache;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    /**
     * Shared between the version-check callback that sets it and the permission callback that
     * reads it. It stays null until a check finds a newer build, and downloadApk then only shows a
     * toast.
     */
    public String downloadUrl;
    /**
     * Needed because the APK is written under the external storage root, as getApkDownloadDir
     * shows.
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // The tag listed here is the same key the cancellation request files its Disposable under
        // in onSubscribe.
        ArrayList<String> strings = new ArrayList<>();
        strings.add("SETTING_ACTIVITY_CANCELLATION");//注销
        return strings;
    }

    /**
     * 注销
     */
    public final void requestCancelAccount() {
        // When nothing is stored under USER_INFO the method returns, and no request is sent.
        String userInfoJson = Prefs.getString("USER_INFO", "");
        if (TextUtils.isEmpty(userInfoJson)) return;
        Gson gson=new Gson();
        // Only the telephone of the parsed UserBean is used to identify the account to cancel.
        UserEntity.UserBean userBean = gson.fromJson(userInfoJson,UserEntity.UserBean.class);
        new UserApi().cancelAccount(userBean.getTelephone(),new Observer<StringEntity>(){

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is stored under the tag returned by getRequestTags.
                DisposableCache.getInstance().add("SETTING_ACTIVITY_CANCELLATION",d);
            }

            @Override
            public void onNext(StringEntity entity) {
                // Code 200 shows a success toast and calls logout with the extra true flag. Code
                // -1 only shows the server message. Code 999 shows the message and logs out
                // without the flag. Any other code shows the message as a short toast.
                switch (entity.code){
                    case 200://成功
                        ToastUtils.showLong("注销成功！");
                        LoginNavigator.logout(SYCSettingsActivity.this, true);
                        break;
                    case -1:
                        ToastUtils.showLong(entity.message);
                        break;
                    case 999:
                        ToastUtils.showLong(entity.message);
                        LoginNavigator.logout(SYCSettingsActivity.this);
                        break;
                    default:
                        ToastUtils.showShort(entity.message);
                        break;
                }

            }

            @Override
            public void onError(Throwable e) {
                // Every failure, whatever its cause, shows the same generic network error string.
                ToastUtils.showShort(getString(R.string.network_error));
            }

            @Override
            public void onComplete() {


            }
        });
    }

    /**
     * 检查权限，有则后台下载，无则请求权限
     */
    public final void checkPermissionAndDownload() {
        // The check uses the application context. The request code 10010 is not examined in the
        // callbacks, so any grant leads to downloadApk.
        if (!EasyPermissions.hasPermissions(AppApplication.getInstance(), storagePermissions)) {
            EasyPermissions.requestPermissions(this, "需要授权保存安装包！", 10010, storagePermissions);
        } else {
            downloadApk(downloadUrl);
        }
    }


    @Override
    public void initView() {
        // The bar is made translucent first, and then the action bar gets top padding and the
        // colorFont background.
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("设置");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);

        // Both labels are filled once here. Clearing the cache later overwrites tvCache directly,
        // without measuring again.
        tvCache.setText(CacheManager.getInstance().getCacheSize(this));
        tvVersion.setText(AppUtils.getAppVersionName());
    }

    /**
     * 检查版本
     */
    public final void checkVersion() {
        // The dialog is dismissed in both callbacks. OkHttp calls them off the main thread, so
        // each dismissal is posted through runOnUiThread.
        showLoadingDialog("版本检查中...");
        SmsApi.checkVersion(getResources().getString(R.string.app_name), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                ToastUtils.showLong("未检测到新的版本");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                });
                // The body can only be read once. Empty text counts as no update.
                String json = response.body().string();
                if (TextUtils.isEmpty(json)) {
                    ToastUtils.showLong("未检测到新的版本");
                    return;
                }
                try {
                    //数据解析
                    VersionEntity entity = new Gson().fromJson(json, VersionEntity.class);
                    // An update is offered only if all of these hold: code 200, a body, a
                    // versionCode above 0, a non-empty versionName, an installed versionCode below
                    // the remote one, and a non-empty download URL. For example, installed 12 and
                    // remote 13 offers the update, while remote 12 gives the "no new version"
                    // toast.
                    if (entity.code == 200 && entity.body != null && entity.body.getVersionCode() > 0 && !TextUtils.isEmpty(entity.body.getVersionName()) && AppUtils.getAppVersionCode() < entity.body.getVersionCode() && !TextUtils.isEmpty(entity.body.getDownloadUrl())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Set before either branch, because both
                                // checkPermissionAndDownload and the later permission callback
                                // read this field.
                                downloadUrl = entity.body.getDownloadUrl();
                                // updateInstall equal to 1 starts the download without asking. Any
                                // other value shows the confirmation dialog.
                                if (entity.body.getUpdateInstall() == 1) {
                                    ToastUtils.showLong(String.format("检查到新的版本%s，开始下载更新", entity.body.getVersionName()));
                                    checkPermissionAndDownload();
                                } else {
                                    showUpdateDialog(entity.body.getVersionName());
                                }
                            }
                        });
                    } else {
                        ToastUtils.showLong("未检测到新的版本");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showLong("未检测到新的版本");
                }
            }
        });
    }

    /**
     * 获取APK下载路径，并清空其中已有的文件
     */
    public final String getApkDownloadDir() {
        // The folder is fixed under the external storage root and created if absent.
        String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/QuickStores/APK";//QuickStores/APK
        File downloadFile = new File(downloadDir);
        if (!downloadFile.exists()) {
            downloadFile.mkdirs();
        }
        // Removes each entry directly inside the folder. Every download therefore starts from an
        // emptied folder.
        if (downloadFile.listFiles() != null && downloadFile.listFiles().length > 0) {
            File[] deleteFiles = downloadFile.listFiles();
            for (File file : deleteFiles) {
                file.delete();
            }
        }
        return downloadDir;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10011 is the code used to open SYCUserInfoActivity. Its result code is passed on as
            // this activity's own result.
            case 10011:
                setResult(resultCode);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.iv_left, R.id.rl_user_info, R.id.rl_clear_cache, R.id.rl_check_version, R.id.rl_privacy_policy, R.id.rl_user_protocol
            ,R.id.rl_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_user_info:
                startActivityForResult(new Intent(this, SYCUserInfoActivity.class), 10011);
                break;
            case R.id.rl_clear_cache:
                CacheManager.getInstance().clearCache(this);
                // Set to a fixed zero label right after clearing, instead of asking CacheManager
                // again.
                tvCache.setText("0Byte");
                ToastUtils.showLong("缓存已清理");
                break;
            case R.id.rl_check_version:
                checkVersion();
                break;
            case R.id.rl_privacy_policy:
                // The privacy policy row passes 2 to openAgreement, and the user protocol row
                // passes 1.
                openAgreement(2);
                break;
            case R.id.rl_user_protocol:
                openAgreement(1);
                break;
            case R.id.rl_cancellation://注销
                // The cancel request is sent only from the OK action. The cancel button does
                // nothing.
                EasyAlertDialogHelper.createOkCancelDiolag(this, "账号注销",
                        "确认要注销账号吗？注销后将不会保留你的任何信息，" +
                                "所有账户信息将全部清除，请慎重考虑。",
                        "注销账号", "暂不注销", false, new EasyAlertDialogHelper.OnDialogActionListener() {
                            @Override
                            public void doCancelAction() {

                            }

                            @Override
                            public void doOkAction() {
                                requestCancelAccount();
                            }
                        }).show();
                break;
        }
    }

    /**
     * 更新提示
     */
    public final void showUpdateDialog(String versionName) {
        // The dialog cannot be dismissed by back or an outside tap. Only the confirm button goes
        // on to the permission check; cancel just closes it.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("检查更新")
                .setMessage(String.format("检查到新的版本%s，是否立即更新？", versionName))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        checkPermissionAndDownload();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /**
     * 后台下载应用包
     */
    public final void downloadApk(String downloadUrl) {
        if(TextUtils.isEmpty(downloadUrl)) {
            ToastUtils.showLong("请检查下载链接是否存在");
            return;
        }
        // Called before the service starts, so any earlier file in the folder is deleted first.
        String apkDownloadDir = getApkDownloadDir();
        //后台下载
        UpdateService.Builder builder = UpdateService.Builder.create(downloadUrl);
        builder.setSavePath(apkDownloadDir);
        builder.setNotificationIcon(R.mipmap.ic_launcher);
        builder.setNotificationSmallIcon(R.mipmap.ic_launcher);
        // Opaque white ARGB for both the notification title and the progress.
        builder.setTitleColor(0xFFFFFFFF);
        builder.setProgressColor(0xFFFFFFFF);
        // Started with the application context rather than the activity.
        builder.start(AppApplication.getInstance());
        ToastUtils.showLong("正在后台下载");
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Downloads from the URL that checkVersion stored. The request code and the granted list
        // are ignored.
        downloadApk(downloadUrl);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The app settings dialog appears only when a permission is permanently denied. Otherwise
        // nothing happens, and the user can tap again to be asked again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter; all its work is done in the activity.
        return null;
    }


}
