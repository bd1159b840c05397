/*
 * Shows the goods of one category as a paged list with pull to refresh and load more; the category
 * id and title come from the intent extras CATEGORY_ID and title. initView wires the list and the
 * refresh listener and asks TopGoodsPresenter for page 1. page is the shared state: refresh resets
 * it to 1, load more raises it before requesting, and showGoodsList replaces the list on page 1
 * and appends otherwise. stopLoading ends whichever refresh or load-more indicator is running.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.GoodsBean;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.mvp.view.BaseActivity;
import app.presenter.TopGoodsPresenter;
import app.ui.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类的推荐商品 (CATEGORY_ID, title), 下拉刷新, 上拉加载更多
 */
public class SYCGoodsTopActivity extends BaseActivity<TopGoodsPresenter> {

    public SmartRefreshLayout refreshLayout;
    public List<GoodsBean> goods = new ArrayList<>();
    public GoodsAdapter adapter;
    /**
     * 0 when the intent carries no CATEGORY_ID, because that is the getIntExtra default used
     * below.
     */
    public int categoryId;
    /**
     * 1-based number of the page last requested; showGoodsList compares it with 1 to decide
     * between replacing and appending.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_goods_top;
    }

    @Override
    public TopGoodsPresenter createPresenter() {
        return new TopGoodsPresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("GOODS_TOP_ACTIVITY_GET_GOODS");
        return tags;
    }

    @Override
    public void initView() {
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_left).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);

        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        adapter = new GoodsAdapter(R.layout.item_goods, goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes into goods, the same list the adapter displays, so the position matches
                // the tapped row.
                startActivity(new Intent(SYCGoodsTopActivity.this, SYCGoodsDetailActivity.class).putExtra("GOODS_ID", goods.get(position).getId()));
            }
        });
        rvGoods.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                // Clears the no-more-data state that an earlier empty page set, so load more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                presenter.loadTopGoods(page, null, categoryId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Raised before the request so the next page is asked for: after page 2, a load
                // more requests page 3.
                page++;
                presenter.loadTopGoods(page, null, categoryId);
            }
        });
        presenter.loadTopGoods(page, null, categoryId);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    /**
     * On page 1 the old items are cleared first. A null body, null list or empty list marks the
     * end of the data: for example, an empty page 3 keeps the items of pages 1 and 2 and stops
     * further load more, while an empty page 1 leaves the list empty.
     */
    public void showGoodsList(GoodsListEntity.GoodsListBean body) {
        if (page == 1) {
            goods.clear();
        }
        if (body == null || body.getList() == null || body.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            goods.addAll(body.getList());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ends both indicators, because either a refresh or a load more may be in progress.
     */
    public void stopLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
