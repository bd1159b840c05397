/*
 * Goods list screen. Filters come from the CATEGORY_ID extra, the search field and an optional
 * sort label, and every query passes the page, category, keywords, order id and order name to the
 * presenter. reload restarts at page 1 and load-more moves to the next page. The presenter's
 * replies arrive through showGoods, finishRefresh and showOrderTypes, which replace or extend the
 * shared goods list and rebuild the sort labels.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.AndroidBarUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.GoodsBean;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.OrderTypeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.mvp.view.BaseActivity;
import app.presenter.GoodsListPresenter;
import app.ui.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表: 按分类 (CATEGORY_ID, 货源分类进入时) 、关键词与排序方式查询, 下拉刷新, 上拉加载更多
 */
public class SYCGoodsActivity extends BaseActivity<GoodsListPresenter> {

    public EditText etKeywords;
    public LinearLayout llOrderTypes;
    public SmartRefreshLayout refreshLayout;

    /**
     * Shared by reference with the adapter and the item click handler, so adapter positions match
     * this list.
     */
    public List<GoodsBean> goods = new ArrayList<>();
    public GoodsAdapter adapter;
    /**
     * Stays 0 when the screen is opened without CATEGORY_ID.
     */
    public int categoryId;
    /**
     * Counts from 1; a value of 1 means the next reply replaces the list rather than extending it.
     */
    public int page = 1;
    public String keyWords;
    /**
     * A value of 0 together with a null orderFieldValue means no sort label is selected.
     */
    public int orderType;
    public String orderFieldValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_goods;
    }

    @Override
    public GoodsListPresenter createPresenter() {
        return new GoodsListPresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("GOODS_ACTIVITY_GET_GOODS");  //商品
        // The category id is appended to the tag, so category 12 gives
        // "GOODS_ACTIVITY_GET_GOODS_ORDER_TYPES12".
        tags.add("GOODS_ACTIVITY_GET_GOODS_ORDER_TYPES" + categoryId);  //排序方式
        return tags;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, findViewById(R.id.action_bar));
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        etKeywords = findViewById(R.id.et_keywords);
        llOrderTypes = findViewById(R.id.ll_order_types);
        refreshLayout = findViewById(R.id.refreshLayout);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        etKeywords.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard search action and a hardware Enter key; event can be
                // null for editor actions, which is why it is checked first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    search();
                    return true;
                }
                return false;
            }
        });

        RecyclerView rvGoods = findViewById(R.id.rv_goods);
        adapter = new GoodsAdapter(R.layout.item_goods, goods);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(SYCGoodsActivity.this, SYCGoodsDetailActivity.class).putExtra("GOODS_ID", goods.get(position).getId()));
            }
        });
        rvGoods.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                reload();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // The page is advanced before loading, so the request asks for the next page.
                page++;
                loadGoods();
            }
        });

        // The sort labels and the first page are requested together at start-up.
        presenter.loadOrderTypes(categoryId);
        reload();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                search();
                break;
        }
    }

    public final void search() {
        // A blank field leaves an empty keyword string, not null.
        keyWords = etKeywords.getText().toString().trim();
        KeyboardUtils.hideSoftInput(this);
        reload();
    }

    public final void reload() {
        page = 1;
        // Clears the no-more-data state left by an earlier empty page, so load-more works again
        // after a refresh or a new search.
        refreshLayout.setNoMoreData(false);
        loadGoods();
    }

    public final void loadGoods() {
        presenter.loadGoodsList(page, categoryId, keyWords, orderType, orderFieldValue);
    }

    public void showGoods(GoodsListEntity.GoodsListBean body) {
        // For example, after reload the page-1 reply replaces the list, while on page 3 an empty
        // reply keeps the existing items and marks that there is no more data.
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

    public void finishRefresh() {
        // Ends both the refresh indicator and the load-more indicator, whichever of the two
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 排序方式: 每项一个标签, 选中后按其 id (orderType) 与名称 (orderFieldValue) 重新查询, 再次点选则取消
     */
    public void showOrderTypes(int classID, List<OrderTypeEntity.OrderTypeBean> orderTypes) {
        // Old labels are removed first, and a null list leaves the row empty.
        llOrderTypes.removeAllViews();
        if (orderTypes == null) {
            return;
        }
        for (final OrderTypeEntity.OrderTypeBean bean : orderTypes) {
            TextView label = new TextView(this);
            label.setText(bean.getName());
            label.setGravity(Gravity.CENTER);
            label.setTextColor(ContextCompat.getColor(this, R.color.black_6));
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, tapping an unselected label selects only that label. Tapping
                    // the selected label makes selected false, so every label is cleared and the
                    // sort is reset.
                    boolean selected = !v.isSelected();
                    for (int i = 0; i < llOrderTypes.getChildCount(); i++) {
                        TextView child = (TextView) llOrderTypes.getChildAt(i);
                        child.setSelected(selected && child == v);
                        child.setTextColor(ContextCompat.getColor(SYCGoodsActivity.this, child.isSelected() ? R.color.colorFont : R.color.black_6));
                    }
                    // Falls back to 0 and null when the label is deselected, the same values that
                    // mean no sort.
                    orderType = selected ? bean.getId() : 0;
                    orderFieldValue = selected ? bean.getName() : null;
                    reload();
                }
            });
            // A width of 0 with weight 1 gives each label an equal share of the row.
            llOrderTypes.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
