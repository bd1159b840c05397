/*
 * Shows a paged list of notices, lets the user open one in SYCWebViewActivity, and keeps read
 * status in step with the presenter. initView sets up the bar and list, then requests page 1.
 * Pull-to-refresh and load-more change pageNum before each request, and setNotices uses pageNum to
 * choose between replacing and appending. Read changes arrive as PositionHolder events on the main
 * thread, which is why the activity registers with EventBus for its whole lifetime.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.os.Bundle;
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
import com.prisavan.shiyicheng.network.entity.NoticeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.mvp.view.BaseActivity;
import app.ui.adapter.NoticeAdapter;
import app.presenter.MessagePresenter;
import app.network.Prefs;
import app.model.PositionHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SYCMessageActivity extends BaseActivity<MessagePresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public NoticeAdapter adapter = null;
    /**
     * The adapter is built on this same list, so any change made here shows up after a notify
     * call.
     */
    public List<NoticeEntity.NoticeListEntity> notices = new ArrayList<>();
    /**
     * One-based page counter. setNotices clears the list only when this is 1.
     */
    public int pageNum = 1;
    public int pageSize = 10;

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // A missing stored user id gives 0, and that 0 is still sent to the presenter.
                int userId = Prefs.getInt("USER_ID", 0);
                // Position -1 is the same value onEvent treats as covering every notice in the
                // list.
                presenter.clearUnread(userId, 1, -1);
                break;
        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    public final void requestNotices() {
        int userId = Prefs.getInt("USER_ID", 0);
        presenter.loadNotices(userId, pageNum, pageSize);
    }

    public void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));

        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("清除未读");

        ivLeft.setImageResource(R.mipmap.ic_back);
        tvTitle.setText("通知");

        // The adapter gets the same notices instance, so notices must never be replaced by a new
        // list, only changed in place.
        adapter = new NoticeAdapter(R.layout.item_message, notices);
        swipeTarget.setLayoutManager(new LinearLayoutManager(SYCMessageActivity.this));
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            int userId = Prefs.getInt("USER_ID", 0);
            // The index into notices is taken from the click, so it matches the list as currently
            // shown.
            NoticeEntity.NoticeListEntity entity = notices.get(position);
            // 将该消息标为已读
            presenter.markAsRead(userId, entity.getId(), position);
            Intent intent = new Intent(SYCMessageActivity.this, SYCWebViewActivity.class);

            intent.putExtra("url", "");
            intent.putExtra("content", entity.getContent());
            intent.putExtra("title", entity.getTitle());
            startActivity(intent);
        });

        // The first request runs before the listeners are attached, with pageNum still at its
        // initial value of 1.
        requestNotices();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the next setNotices clear the list instead of appending.
                pageNum = 1;
                requestNotices();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, after two load-more pulls pageNum is 3; setNotices then appends the
                // returned items to those already shown.
                pageNum++;
                requestNotices();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy means events arrive only while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionHolder holder) {
        int position = holder.getPosition();
        // -1 means every notice: all of them are set to status 1 and the whole list is redrawn.
        if (position == -1) {
            for (NoticeEntity.NoticeListEntity entity :
                    notices) {
                entity.setStatus(1);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Any other position must be a valid index into notices, or get throws
            // IndexOutOfBoundsException.
            notices.get(position).setStatus(1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("MESSAGE_ACTIVITY_GET");
        tags.add("MESSAGE_ACTIVITY_ADD_READ");
        return tags;
    }

    public void setNotices(List<NoticeEntity.NoticeListEntity> notices) {
        // This relies on pageNum still holding the value used for the request that returned these
        // items.
        if (pageNum == 1) {
            this.notices.clear();
        }
        this.notices.addAll(notices);
        adapter.notifyDataSetChanged();
    }
}
