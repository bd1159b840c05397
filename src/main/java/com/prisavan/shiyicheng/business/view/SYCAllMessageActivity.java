/*
 * Shows a paged list of message entries for the stored user, with pull-to-refresh and load-more.
 * initView styles the bar, attaches the adapter to the shared messages list, requests the first
 * page and hooks up the refresh layout. Each request goes through AllMessagePresenter.
 * showMessages merges a page into the list and finishLoading stops both indicators. The page field
 * ties these together: refresh resets it to 1, load-more raises it, and page 1 replaces the list
 * while later pages append.
 */
package com.prisavan.shiyicheng.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.network.entity.MessageEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.mvp.view.BaseActivity;
import app.ui.adapter.MessageAdapter;
import app.presenter.AllMessagePresenter;
import app.network.Prefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SYCAllMessageActivity extends BaseActivity<AllMessagePresenter> {
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    /**
     * The adapter receives this same list, so it is changed in place and never reassigned;
     * otherwise the adapter would keep showing the old list.
     */
    public List<MessageEntity.MessageDataBean.MessageDataChildBean> messages = new ArrayList<>();
    public MessageAdapter adapter = null;
    /**
     * A 1-based page number read by loadMessages. showMessages also reads it to decide whether to
     * clear the list first.
     */
    public int page = 1;
    public int pageSize = 10;

    @OnClick({R.id.iv_left})
    public void back() {
        finish();
    }


    @Override
    public ArrayList<String> getEventTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("ALL_MESSAGE_ACTIVITY_GET");
        return tags;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivRight.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_back);
        tvTitle.setText("聊天记录");

        adapter = new MessageAdapter(R.layout.item_activity_all_message, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(SYCAllMessageActivity.this);
        swipeTarget.setLayoutManager(layoutManager);
        swipeTarget.setAdapter(adapter);
        // The first page is requested before the listeners are attached, using the initial value
        // of 1.
        loadMessages();
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadMessages();
            }
        });
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so successive load-more gestures ask for pages 2, 3
                // and so on.
                page++;
                loadMessages();
            }
        });
    }

    /**
     * 加载消息
     */
    public void loadMessages() {
        // Falls back to 0 when no user id is stored. The first argument is always 0 and the third
        // always null from this screen.
        int userId = Prefs.getInt("USER_ID", 0);
        presenter.loadMessages(0, userId, null, page, pageSize);
    }

    @Override
    public AllMessagePresenter createPresenter() {
        return new AllMessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_all_message;
    }

    public void showMessages(MessageEntity.MessageDataBean messages) {
        // Example: after a refresh, page is 1, so the old rows are dropped before the new ones go
        // in. On page 3 the rows are appended after those already shown.
        if (page == 1)
            this.messages.clear();
        // A null result or a null data list still redraws. On page 1 this leaves the list empty.
        if (messages != null && messages.getData() != null) {
            this.messages.addAll(messages.getData());
        }
        adapter.notifyDataSetChanged();
    }

    public void finishLoading() {
        // Both are stopped because one method ends either kind of load.
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }
}
