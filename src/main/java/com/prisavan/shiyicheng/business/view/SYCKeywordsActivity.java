/*
 * Shows a paged list of keyword results for the text in etKeywords, and copies a tapped keyword's
 * name to the clipboard. Every search goes through presenter.searchKeywords(text, page). Results
 * come back through showKeywords, which appends them to the list the adapter shows and advances
 * page. page is the shared state: the search button, the Enter key, pull-to-refresh and the first
 * load in initView all reset it to 1, while the load-more callback sends its current value.
 * finishLoading clears the intercepting flag that the list's touch listener reads.
 */
package com.prisavan.shiyicheng.business.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.KeywordsEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.mvp.view.BaseActivity;
import app.ui.adapter.KeywordAdapter;
import app.presenter.KeywordsPresenter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SYCKeywordsActivity extends BaseActivity<KeywordsPresenter> {
    @BindView(R.id.action_bar)
    public LinearLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.et_keywords)
    public EditText etKeywords;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    public KeywordAdapter adapter;
    /**
     * This is the same list instance handed to KeywordAdapter in initView, so showKeywords changes
     * it in place and then notifies the adapter; assigning a new list here would leave the adapter
     * showing the old one.
     */
    public List<KeywordsEntity.KeywordsListBean.KeywordsBean> keywords;

    /**
     * Next page to request, starting at 1; only showKeywords raises it, so it points one past the
     * last page that returned items.
     */
    public int page = 1;
    /**
     * While true, the RecyclerView touch listener consumes every touch, so the list cannot be
     * scrolled or tapped; finishLoading sets it back to false.
     */
    public boolean intercepting;

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void OnClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Clicks that DoubleUtils reports as a fast double click are dropped; otherwise
                // the search restarts from page 1, so showKeywords clears the old results.
                if (DoubleUtils.isFastDoubleClick()) return;

                page = 1;
                // Unlike the Enter key path, the trimmed text is sent here even when it is empty.
                String keywords = etKeywords.getText().toString().trim();
                presenter.searchKeywords(keywords, page);
                break;
        }
    }

    public boolean isIntercepting() {
        return intercepting;
    }

    public void finishLoading() {
        setIntercepting(false);
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        etKeywords.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key release makes one Enter press search once, and blank text is
                // ignored; returning false still lets the EditText handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String keywords = etKeywords.getText().toString().trim();
                    if (!"".equals(keywords)) {
                        page = 1;
                        presenter.searchKeywords(keywords, page);
                        KeyboardUtils.hideSoftInput(SYCKeywordsActivity.this);
                    }
                }
                return false;
            }
        });

        // The list must exist before the adapter is built on it and before the first search, since
        // showKeywords writes into it.
        keywords = new ArrayList<>();
        adapter = new KeywordAdapter(R.layout.item_keywords, keywords);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback given to adapter.setOnItemChildClickListener receives an adapter position; the item at that
                // position has its name copied, and the text shown depends on copyToClipboard's
                // return value.
                KeywordsEntity.KeywordsListBean.KeywordsBean item = (KeywordsEntity.KeywordsListBean.KeywordsBean) adapter.getItem(position);

                boolean isCopy = copyToClipboard(item.getName());
                ToastUtils.showLong(isCopy ? "复制成功" : "复制失败");
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, while the load-more callback below keeps page as it
                // is, so with pages 1 and 2 loaded it asks for page 3.
                page = 1;

                String keywords = etKeywords.getText().toString().trim();
                presenter.searchKeywords(keywords, page);
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                String keywords = etKeywords.getText().toString().trim();
                presenter.searchKeywords(keywords, page);
            }
        });
        swipeTarget.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks the touch as handled by this listener, so the RecyclerView
                // does not process it.
                return isIntercepting();
            }
        });

        // The first load runs once all listeners are set, using whatever text etKeywords holds at
        // this point.
        page = 1;

        String keywords = etKeywords.getText().toString().trim();
        presenter.searchKeywords(keywords, page);
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("KEYWORDS_ACTIVITY_GET");

        return tags;
    }

    /**
     * Any exception from the service lookup or from setPrimaryClip is caught and turned into
     * false, which the item callback shows as the failure text.
     */
    public final boolean copyToClipboard(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void setIntercepting(boolean intercepting) {
        this.intercepting = intercepting;
    }

    public void showKeywords(KeywordsEntity.KeywordsListBean keywordsListBean) {
        // A page-1 response always empties the backing list, and the adapter is always notified, so
        // a page 1 without items shows the empty list. page advances only when the response has
        // items, so a null or empty page leaves page unchanged and the next load-more asks for the
        // same page again.
        if (page == 1) keywords.clear();

        if (keywordsListBean != null && keywordsListBean.getList() != null && keywordsListBean.getList().size() > 0) {
            keywords.addAll(keywordsListBean.getList());
            // setKeyword is given the current trimmed text before the adapter is notified.
            adapter.setKeyword(etKeywords.getText().toString().trim());
            page += 1;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public KeywordsPresenter createPresenter() {
        return new KeywordsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_keywords;
    }
}
