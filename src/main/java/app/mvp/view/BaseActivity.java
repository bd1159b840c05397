/*
 * Base activity for the MVP screens. onCreate inflates the subclass layout, binds its views,
 * creates and attaches the presenter, then calls initView; onDestroy undoes this by removing
 * listed DisposableCache keys, detaching the presenter and dismissing the loading dialog. The
 * activity also registers itself with AppApplication on create and removes itself from that
 * application's activityStack on destroy. Shared helpers show one lazily created loading dialog,
 * fetch the app config into Prefs for other code such as the goods adapters to read, open the
 * agreement page, and pass permission results to EasyPermissions.
 */
package app.mvp.view;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.business.view.SYCPrivacyPolicyActivity;
import com.prisavan.shiyicheng.network.entity.ConfigEntity;

import app.config.AppConfig;
import app.core.base.widget.dialog.LoadingDialog;
import app.mvp.presenter.BasePresenter;
import app.network.Prefs;
import app.network.RetrofitClient;
import app.network.api2.UserApi;
import app.disposables.DisposableCache;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements MvpView, View.OnClickListener {

    /**
     * Created once in onCreate by createPresenter and may be null, so every use is null-checked.
     */
    public P presenter;
    /**
     * Created on the first showDialog call and reused after that; it stays null if no dialog was
     * ever shown.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set; onDestroy removes this same instance from
        // activityStack.
        AppApplication.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the bound views only exist once the layout
        // is inflated.
        ButterKnife.bind(this);
        // The presenter is created after binding and attached before initView, so initView can use
        // both the bound views and the presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each of the five key lists goes to DisposableCache.remove; all five getters return null
        // by default, and removeTags skips a null list.
        removeTags(getRequestTags());
        removeTags(getEventTags());
        removeTags(getRequestKeys());
        removeTags(getAreaTags());
        removeTags(getPermissionList());
        if (presenter != null) {
            presenter.detachView();
        }
        dismissDialog();
        AppApplication.getInstance().activityStack.remove(this);
    }

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public void initView() {
    }

    /**
     * 页面销毁时取消的请求 (DisposableCache 的 key); 子类也以 getEventTags / getRequestKeys / getAreaTags / getPermissionList 返回
     */
    public ArrayList<String> getRequestTags() {
        return null;
    }

    public ArrayList<String> getEventTags() {
        return null;
    }

    public ArrayList<String> getRequestKeys() {
        return null;
    }

    public ArrayList<String> getAreaTags() {
        return null;
    }

    public ArrayList<String> getPermissionList() {
        return null;
    }

    /**
     * A null list is allowed and ignored; every key in a non-null list, duplicates included, is
     * removed from the shared DisposableCache.
     */
    public void removeTags(ArrayList<String> tags) {
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            DisposableCache.getInstance().remove(tag);
        }
    }

    public void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Showing is skipped when the dialog is already up, so repeated calls don't stack, and
        // when the activity is finishing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * The message is ignored; this overload and the other loading overloads all end in
     * showDialog().
     */
    public void showDialog(String msg) {
        showDialog();
    }

    public void showLoadingDialog() {
        showDialog();
    }

    public void showLoadingDialog(String msg) {
        showDialog();
    }

    public void showLoading() {
        showDialog();
    }

    public void dismissDialog() {
        // Does nothing when no dialog was created or it is already hidden, which lets onDestroy
        // call it without checks.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 加载应用配置, 存为 CONFIG_INFO
     */
    public void loadConfig() {
        // The request URL is a plain concatenation of AppConfig's baseUrl and the config path.
        String url = AppConfig.getInstance().baseUrl + "api/general/config/info";
        // The request runs on the IO scheduler and both callbacks run on the main thread, so the
        // success handler can touch the activity directly.
        RetrofitClient.getInstance().getRetrofit().create(UserApi.class).fetchConfig(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConfigEntity>() {
                    @Override
                    public void accept(ConfigEntity entity) {
                        // Only a 200 code with a non-null body is stored; any other response is
                        // dropped silently and onConfigLoaded is not called.
                        if (entity.code == 200 && entity.body != null) {
                            // The body is stored as JSON under CONFIG_INFO; GoodsAdapter and
                            // GoodsListAdapter parse it back with Gson.
                            Prefs.saveString("CONFIG_INFO", new Gson().toJson(entity.body));
                            // The config is still saved if the activity was destroyed in the
                            // meantime; only the callback is skipped.
                            if (!isDestroyed()) {
                                onConfigLoaded();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Failures are only logged, tagged with the runtime subclass name;
                        // concatenating with "" turns a null message into the text "null".
                        Log.e(getClass().toString(), "" + e.getMessage());
                    }
                });
    }

    /**
     * Hook called on the main thread after a successful loadConfig; empty by default.
     */
    public void onConfigLoaded() {
    }

    /**
     * 打开协议页面: 1 用户协议, 2 隐私政策
     */
    public void openAgreement(int type) {
        // The type number is passed as the "type" extra for the agreement page to read.
        startActivity(new Intent(this, SYCPrivacyPolicyActivity.class).putExtra("type", type));
    }

    /**
     * Alias that forwards the same type to openAgreement.
     */
    public void openActivity(int type) {
        openAgreement(type);
    }

    /**
     * 页面自己的权限申请结果交给 EasyPermissions, 由实现其回调的页面接收;
     * 片段的申请经 ActivityResultRegistry 以 0x10000 起的请求码发出, 结果归片段自己
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (this instanceof EasyPermissions.PermissionCallbacks && requestCode < 0x10000) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    /**
     * Empty default, so a subclass can register this activity as a click listener and override it
     * only when needed.
     */
    @Override
    public void onClick(View view) {
    }
}
