/*
 * Shows the user's orders in five tabs, each one an SYCOrderFragment, and opens on the tab given
 * by the intent extra position, which defaults to 0. Tab 0 passes null to setOrderType and tab n
 * passes n, so each tab index doubles as the status value.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.prisavan.shiyicheng.R;

import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;

/**
 * 我的订单: 全部及各状态 (1 已下载, 2 已发布, 3 已完成, 4 已驳回) 各一页, 打开时停在 position 指定的页
 */
public class SYCOrderActivity extends BaseActivity {

    public static final String[] TITLES = {"全部", "已下载", "已发布", "已完成", "已驳回"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_syc_order;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        findViewById(R.id.iv_right).setVisibility(View.GONE);
        findViewById(R.id.iv_left).setOnClickListener(this);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // The offscreen limit equals the page count, so every tab's fragment stays alive once it
        // is created. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible one is resumed.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                SYCOrderFragment fragment = new SYCOrderFragment();
                // 全部: 不传状态
                fragment.setOrderType(position == 0 ? null : position);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        SlidingTabLayout tabs = findViewById(R.id.tabs);
        tabs.setViewPager(viewPager, TITLES);
        // Selecting the tab after setViewPager also moves the pager to that page.
        tabs.setCurrentTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
