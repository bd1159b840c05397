/*
 * Shows a three-column grid of tool entries loaded by AppListPresenter and opens the chosen entry
 * in SYCWebViewActivity. On a tap, the user stored as JSON in preferences is parsed and its
 * versionStatus is compared with the item's. A lower level shows an alert. Otherwise a URL is
 * built from the item URL, the stored token and the status bar height. showApps replaces the
 * shared apps list that the adapter and the click handler both read by position.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.AppEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.mvp.view.BaseActivity;
import app.ui.adapter.AppAdapter;
import app.ui.dialog.DialogUtils;
import app.presenter.AppListPresenter;
import app.network.Prefs;
import app.core.base.widget.SectionDecoration;

import java.util.ArrayList;
import java.util.List;

public class SYCAppListActivity extends BaseActivity<AppListPresenter> {
    @BindView(R.id.rvApp)
    public RecyclerView rvApp;
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    /**
     * The adapter and the click handler share this list, so a position from a click indexes the
     * same rows that are on screen.
     */
    public List<AppEntity.AppEntityBody.AppEntityBodyList> apps = new ArrayList<>();
    public AppAdapter adapter = null;

    @Override
    public ArrayList<String> getEventTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("APP_LIST_ACTIVITY_GET");
        return tags;
    }


    @OnClick({R.id.iv_left})
    public void btnClick(View view) {
        // Only the back icon is bound to this handler. The default branch does nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        AndroidBarUtils.setBarDarkMode(this, true);
        actionBar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(Color.BLACK);
        ivLeft.setImageResource(R.mipmap.ic_back_black);
        tvTitle.setText("工具箱");
        ivRight.setVisibility(View.GONE);

        // Three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(SYCAppListActivity.this, 3);
        rvApp.setLayoutManager(layoutManager);
        rvApp.addItemDecoration(new SectionDecoration() {
            @Override
            public Section getSection(int position) {
                // A new section is built for every position. Each item gets the same 10dp top and
                // 5dp side spacing from the dimension resources.
                ColorSection section = new ColorSection();
                section.top = getResources().getDimensionPixelSize(R.dimen.dp_10);
                section.left = getResources().getDimensionPixelSize(R.dimen.dp_5);
                section.right = getResources().getDimensionPixelSize(R.dimen.dp_5);
                return section;
            }
        });
        adapter = new AppAdapter(R.layout.item_app_list, apps);
        rvApp.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String userInfo = Prefs.getString("USER_INFO", "");
                // With no stored user JSON the tap is silently ignored.
                if (!TextUtils.isEmpty(userInfo)) {
                    Gson gson = new Gson();
                    UserEntity.UserBean userBean = gson.fromJson(userInfo, UserEntity.UserBean.class);
                    AppEntity.AppEntityBody.AppEntityBodyList appEntityBodyList = apps.get(position);
                    // Example: an item with versionStatus 2 tapped by a user with 1 shows the
                    // alert and stops. Equal values, or a user with a higher value, go on to open
                    // the page.
                    if (appEntityBodyList.getVersionStatus() > userBean.getVersionStatus()) {
                        String alertMessage = "该功能仅限" + appEntityBodyList.getVerStaName() + "使用";
                        String buttonTitle = "联系客服";
                        DialogUtils.showAlertDialog(SYCAppListActivity.this, alertMessage, buttonTitle);
                        return;
                    }
                    String token = Prefs.getString("TOKEN", "");
                    Intent intent = new Intent(SYCAppListActivity.this, SYCWebViewActivity.class);
                    // URLs that already carry "?type=" only get the height added, with no token;
                    // for example, "/tool?type=1" becomes "/tool?type=1&height=H".
                    if (appEntityBodyList.getUrl() != null && appEntityBodyList.getUrl().contains("?type=")) {
                        intent.putExtra("url", appEntityBodyList.getUrl() + "&height=" + AndroidBarUtils.getStatusBarHeight(SYCAppListActivity.this));
                    } else {
                        // Any other "?" joins the token with "&", so "/page?id=3" becomes
                        // "/page?id=3&token=T&height=H", while "/page" becomes
                        // "/page?token=T&height=H".
                        intent.putExtra("url", appEntityBodyList.getUrl() + (appEntityBodyList.getUrl() != null && appEntityBodyList.getUrl().contains("?") ? "&token=" : "?token=") + token + "&height=" + AndroidBarUtils.getStatusBarHeight(SYCAppListActivity.this));
                    }
                    intent.putExtra("title", appEntityBodyList.getApplicationName());
                    intent.putExtra("hasNav", false);
                    // The extra flag is added only when the item memo equals this exact label. For
                    // other items the flag is simply absent.
                    if ("体验开店".equals(appEntityBodyList.getMemo()))
                        intent.putExtra("openStore", true);
                    startActivity(intent);
                }
            }
        });
        // Requested after the adapter exists, because showApps notifies it.
        presenter.loadApps();
    }

    @Override
    public AppListPresenter createPresenter() {
        return new AppListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    public void showApps(AppEntity.AppEntityBody data) {
        // Replaces the whole list rather than appending; this screen has no paging.
        apps.clear();
        apps.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }
}
