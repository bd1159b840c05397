/*
 * Builds the home tab: a banner, the first notice's title with an unread count badge, a
 * five-column category grid, and a paged recommended goods list with pull to refresh and load
 * more. initView wires the views and calls loadData, which resets paging and asks HomePresenter
 * for banners, notices, unread count, categories and page 1 of goods. The public setters and
 * finishRefresh bring those results into the views. The fragment is registered with EventBus from
 * onCreate to onDestroy, and a PositionHolder event reloads only the unread data. page is shared
 * between load more and setGoods, which appends unless page is 1.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.AndroidBarUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.BannerEntity;
import com.prisavan.shiyicheng.network.entity.GoodsBean;
import com.prisavan.shiyicheng.network.entity.GoodsListEntity;
import com.prisavan.shiyicheng.network.entity.HomeCategoryEntity;
import com.prisavan.shiyicheng.network.entity.NoticeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.config.AppConfig;
import app.model.PositionHolder;
import app.mvp.view.BaseFragment;
import app.network.Prefs;
import app.presenter.HomePresenter;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.GoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页: 轮播图、未读通知与未读数、分类、推荐商品 (下拉刷新, 上拉加载更多)
 */
public class SYCHomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener {

    public TextView tvMessageCount;
    public TextView tvNotice;
    public Banner banner;
    public SmartRefreshLayout refreshLayout;

    /**
     * The same list object is given to the banner adapter and later to setDatas, so setBanners
     * refills it in place.
     */
    public List<String> bannerUrls = new ArrayList<>();
    /**
     * Filled by setCategories, which always adds the "更多分类" entry last.
     */
    public List<HomeCategoryEntity.HomeCategoryBean> categories = new ArrayList<>();
    public List<GoodsBean> goods = new ArrayList<>();
    public CategoryAdapter categoryAdapter;
    public GoodsAdapter goodsAdapter;
    /**
     * 1-based goods page last requested; loadData resets it and load more raises it.
     */
    public int page = 1;

    public interface OnFragmentInteractionListener {
    }

    public static SYCHomeFragment newInstance() {
        return new SYCHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_syc_home;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("HOME_FRAGMENT_GET_BAMMER_LIST");  //轮播图
        tags.add("HOME_FRAGMENT_GET_CATEGORY");  //分类
        tags.add("HOME_FRAGMENT_GET_GOODS");  //推荐商品
        tags.add("HOME_FRAGMENT_GET_NOTICES");  //未读通知
        tags.add("MESSAGE_ACTIVITY_QUERY_UNREAD");  //未读数
        return tags;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, which can span times when no view is
        // attached, so onEvent checks the presenter and its view before reloading.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(context, view.findViewById(R.id.action_bar));
        tvMessageCount = view.findViewById(R.id.tv_message_count);
        tvNotice = view.findViewById(R.id.tv_notice);
        banner = view.findViewById(R.id.banner);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        view.findViewById(R.id.tv_search).setOnClickListener(this);
        view.findViewById(R.id.fl_notice).setOnClickListener(this);
        tvNotice.setOnClickListener(this);

        // Glide shows ic_empty both while an image loads and when it fails.
        banner.setAdapter(new BannerImageAdapter<String>(bannerUrls) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Glide.with(holder.itemView).load(data).placeholder(R.mipmap.ic_empty).error(R.mipmap.ic_empty).into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this);

        RecyclerView rvCategories = view.findViewById(R.id.rv_categories);
        // Categories are laid out five per row. Nested scrolling is turned off for both lists.
        rvCategories.setLayoutManager(new GridLayoutManager(activity, 5));
        rvCategories.setNestedScrollingEnabled(false);
        categoryAdapter = new CategoryAdapter(R.layout.item_my_category, categories);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                HomeCategoryEntity.HomeCategoryBean category = categories.get(position);
                // A category with id 0 is treated as the more entry, which switches MainActivity
                // to tab 1 instead of opening a category list.
                if (category.getId() == 0) {
                    // 更多分类: 切换到货源页
                    ((MainActivity) activity).selectTab(1);
                } else {
                    // CATEGORY_ID and title are the extras that SYCGoodsTopActivity.initView
                    // reads.
                    startActivity(new Intent(activity, SYCGoodsTopActivity.class)
                            .putExtra("CATEGORY_ID", category.getId())
                            .putExtra("title", category.getCategoryName()));
                }
            }
        });
        rvCategories.setAdapter(categoryAdapter);

        RecyclerView rvGoods = view.findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(activity));
        rvGoods.setNestedScrollingEnabled(false);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, goods);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                startActivity(new Intent(activity, SYCGoodsDetailActivity.class).putExtra("GOODS_ID", goods.get(position).getId()));
            }
        });
        rvGoods.setAdapter(goodsAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // A refresh reloads every section, not only the goods.
                loadData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                // Load more fetches only the next goods page, with category 0, and leaves banners,
                // notices and categories as they are.
                presenter.loadGoods(page, null, 0);
            }
        });
        loadData();
    }

    /**
     * page is reset and no-more-data is cleared before the requests go out, so the page 1 result
     * replaces the list and load more is enabled again.
     */
    public final void loadData() {
        page = 1;
        refreshLayout.setNoMoreData(false);
        presenter.loadBanners();
        loadUnread();
        presenter.loadCategories(1);
        presenter.loadGoods(page, null, 0);
    }

    /**
     * 未读通知与未读数
     */
    public final void loadUnread() {
        presenter.loadNotices();
        // The user id comes from Prefs under USER_ID, and is 0 if nothing has been stored there.
        presenter.loadUnreadCount(Prefs.getInt("USER_ID", 0), 0);
    }

    @Override
    public void onClick(View v) {
        // Both the notice frame and the notice text open the message page.
        switch (v.getId()) {
            case R.id.tv_search:
                startActivity(new Intent(activity, SYCKeywordsActivity.class));
                break;
            case R.id.fl_notice:
            case R.id.tv_notice:
                startActivity(new Intent(activity, SYCMessageActivity.class));
                break;
        }
    }

    /**
     * 通知已读状态变化 (通知页标记已读或清除未读)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionHolder holder) {
        // Reloads only the notice and the unread count, not banners, categories or goods.
        if (presenter != null && presenter.view != null) {
            loadUnread();
        }
    }

    /**
     * Each URL is AppConfig's baseUrl followed by the bean's imgUrl; with imgUrl "img/1.png" the
     * URL is baseUrl + "img/1.png". A null list leaves the banner with no items.
     */
    public void setBanners(List<BannerEntity.BannerBean> banners) {
        bannerUrls.clear();
        if (banners != null) {
            for (BannerEntity.BannerBean bean : banners) {
                bannerUrls.add(AppConfig.getInstance().baseUrl + bean.getImgUrl());
            }
        }
        banner.setDatas(bannerUrls);
    }

    /**
     * Shows only the title of the first notice; a null or empty list shows the "暂无未读通知" text
     * instead.
     */
    public void setNotices(List<NoticeEntity.NoticeListEntity> notices) {
        if (notices == null || notices.isEmpty()) {
            tvNotice.setText("暂无未读通知");
        } else {
            tvNotice.setText(notices.get(0).getTitle());
        }
    }

    /**
     * A count of 0 or less hides the badge, but the text is updated either way.
     */
    public void setMessageCount(int count) {
        tvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvMessageCount.setText(String.valueOf(count));
    }

    /**
     * Replaces the grid's contents and always appends a new more entry, even for a null list, so
     * the grid has at least one item. For example, 9 categories plus the more entry fill two rows
     * of five.
     */
    public void setCategories(List<HomeCategoryEntity.HomeCategoryBean> categories) {
        this.categories.clear();
        if (categories != null) {
            this.categories.addAll(categories);
        }
        HomeCategoryEntity.HomeCategoryBean more = new HomeCategoryEntity.HomeCategoryBean();
        more.setCategoryName("更多分类");
        this.categories.add(more);
        categoryAdapter.notifyDataSetChanged();
    }

    /**
     * Same rule as the top goods list: replace on page 1, append otherwise, and a null or empty
     * page stops further load more.
     */
    public void setGoods(GoodsListEntity.GoodsListBean body) {
        if (page == 1) {
            goods.clear();
        }
        if (body == null || body.getList() == null || body.getList().isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            goods.addAll(body.getList());
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * Ends both indicators, because either a refresh or a load more may be running.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
