/*
 * Goods-source tab: loads the category tree through SourceFragmentPresenter and shows it in a
 * linked two-pane list, where each top-level category becomes a header followed by its
 * sub-categories. Loading starts in initView and runs again from lazyLoad while dataLoaded is
 * still false. showCategories sets dataLoaded once a non-null list arrives. Tapping search opens
 * SYCGoodsActivity. The hosting context must implement OnFragmentInteractionListener.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.bean.ElemeGroupedItem;
import com.prisavan.shiyicheng.network.entity.CategoryEntity;
import com.kunminx.linkage.LinkageRecyclerView;

import app.mvp.view.BaseFragment;
import app.ui.adapter.LeftMenuProvider;
import app.ui.adapter.RightItemProvider;
import app.presenter.SourceFragmentPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：货源
 */
public class SYCSourceFragment extends BaseFragment<SourceFragmentPresenter> {

    @BindView(R.id.action_bar)
    public LinearLayout actionBar;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.linkage)
    public LinkageRecyclerView linkage;

    /**
     * An empty marker interface; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {}

    public static SYCSourceFragment newInstance() {
        return new SYCSourceFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_source;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("SOURCE_FRAGMENT_GET_CATEGORY");//获取分类
        return strings;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Skips a reload once showCategories has received data. A null result leaves the flag
        // false, so the next lazyLoad tries again.
        if(!dataLoaded) {
            presenter.loadCategories(0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that is not an OnFragmentInteractionListener makes attaching throw a
        // RuntimeException that names the context.
        if (context instanceof OnFragmentInteractionListener) {
            OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 搜索
     */
    @OnClick({R.id.tvSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSearch://搜索
                // Opens the goods screen, where the search is done.
                startActivity(new Intent(context, SYCGoodsActivity.class));
                break;
        }
    }

    @Override
    public SourceFragmentPresenter createPresenter() {
        return new SourceFragmentPresenter();
    }

    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(context, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorFont));
        // 设置点击事件
        initListeners();
        // Requests categories with argument 0 as soon as the views exist, without waiting for
        // lazyLoad.
        presenter.loadCategories(0);
        onHiddenChanged(false);
    }

    public final void initListeners() {

    }

    public void showCategories(List<CategoryEntity.CategoryBean> categoryBeans) {
        // A null list changes nothing: the list is not rebuilt and dataLoaded stays false.
        if(categoryBeans != null) {
            dataLoaded = true;
            List list = new ArrayList<>();
            for (CategoryEntity.CategoryBean categoryBean : categoryBeans) {
                // One header item per parent. For example, a parent with two children adds three
                // items: the header, then two child items.
                list.add(new ElemeGroupedItem(true, categoryBean.getCategoryName()));
                for (CategoryEntity.CategoryBean sonBean : categoryBean.sonList) {
                    // Each child item carries its own name, its parent's name as the group key,
                    // its image URL and its id.
                    list.add(new ElemeGroupedItem(new ElemeGroupedItem.ItemInfo(
                            sonBean.getCategoryName(),
                            categoryBean.getCategoryName(),
                            sonBean.getCategoryImgUrl(),
                            sonBean.getId()
                    )));
                }
            }
            // The whole flat list is passed in one call, and the grid mode is applied after it.
            linkage.init(list, new LeftMenuProvider(), new RightItemProvider());
            linkage.setGridMode(true);
        }
    }


}
