/*
 * Tool-box screen: shows the tools loaded by ToolsBoxPresenter in a pull-to-refresh list, with
 * load-more turned off. initView sets up the title bar and then initRecyclerView, which makes the
 * first request. The presenter returns data through showTools, which refills the list the adapter
 * holds. Tapping any tool shows the same customer-service dialog.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.ToolsEntity;
import com.prisavan.shiyicheng.view.footer.LoadMoreFooterView;
import com.prisavan.shiyicheng.view.header.RefreshHeaderView;

import app.mvp.view.BaseActivity;
import app.ui.adapter.ToolsAdapter;
import app.ui.dialog.DialogUtils;
import app.presenter.ToolsBoxPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：工具箱
 */
public class SYCToolsBoxActivity extends BaseActivity<ToolsBoxPresenter> {

    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipe_refresh_header)
    public RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_load_more_footer)
    public LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;

    //adapter
    public List<ToolsEntity.ToolsBean> toolsList;
    /**
     * Built around toolsList, so the list must be changed in place and not reassigned, or the
     * adapter keeps the old one.
     */
    public ToolsAdapter toolsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools_box;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("TOOLS_BOX_ACTIVITY_GET_TOOLS");//获取工具
        return strings;
    }

    /**
     * 列表
     */
    public final void initRecyclerView() {
        //adapter
        toolsList = new ArrayList<>();
        toolsAdapter = new ToolsAdapter(R.layout.item_tools, toolsList);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToolsEntity.ToolsBean toolsBean = (ToolsEntity.ToolsBean) adapter.getItem(position);
                // The dialog is the same for every item; the item that was read is not used.
                DialogUtils.showCustomServiceDialog(SYCToolsBoxActivity.this, "您目前的权限无法使用此工具，联系客服开通。");
            }
        });
        //bind
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh repeats the full load.
                presenter.loadTools();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Left empty because load-more is disabled below.
            @Override
            public void onLoadMore() {

            }
        });

        swipeToLoadLayout.setLoadMoreEnabled(false);

        // The first load, started once the adapter and listeners are in place.
        presenter.loadTools();
    }

    @Override
    public void initView() {
        tvTitle.setText("工具箱");
        ivLeft.setImageResource(R.mipmap.ic_back);
        ivRight.setVisibility(View.GONE);
        initRecyclerView();
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        // Only the back icon is bound, so any tap here closes the screen.
        finish();
    }

    @Override
    public ToolsBoxPresenter createPresenter() {
        return new ToolsBoxPresenter();
    }

    public void showTools(List<ToolsEntity.ToolsBean> toolsList) {
        // Cleared first, so a null or empty result leaves an empty list on screen.
        this.toolsList.clear();
        if (toolsList != null && toolsList.size() > 0) {
            this.toolsList.addAll(toolsList);
        }
        toolsAdapter.notifyDataSetChanged();
    }
}
