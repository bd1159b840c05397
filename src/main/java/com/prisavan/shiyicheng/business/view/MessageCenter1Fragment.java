/*
 * Message tab screen: two header entries open the notice page and the full-history page, and a
 * list shows recent one-to-one IM conversations. loadConversations rebuilds that list from the IM
 * recent-contact store. It runs on first layout, each time the fragment is shown again and on
 * every unread change. The adapter and the click handler share the conversations and accounts
 * lists, which are always filled together.
 */
package com.prisavan.shiyicheng.business.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.udesk.AndroidBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.business.bean.MessageModel;

import app.mvp.view.BaseFragment;
import app.network.RelativeTimeFormatter;
import app.presenter.MessageCenterPresenter;
import app.ui.adapter.ChatListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: 通知与聊天记录入口, 以及与客服的会话列表 (云信最近联系人)
 */
public class MessageCenter1Fragment extends BaseFragment<MessageCenterPresenter> implements View.OnClickListener {

    public TextView tvEmpty;
    public ChatListAdapter adapter;
    /**
     * Shared by reference with the adapter, so clearing and refilling this list and then notifying
     * is enough to update the screen.
     */
    public List<MessageModel> conversations = new ArrayList<>();
    /**
     * Parallel to conversations: index i in both lists belongs to the same contact, and the item
     * click relies on that.
     */
    public List<String> accounts = new ArrayList<>();

    public interface OnFragmentInteractionListener {
    }

    public static MessageCenter1Fragment newInstance() {
        return new MessageCenter1Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_center1;
    }

    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter();
    }

    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(context, view.findViewById(R.id.action_bar));
        view.findViewById(R.id.iv_left).setVisibility(View.GONE);
        view.findViewById(R.id.iv_right).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText("消息");
        view.findViewById(R.id.tv_notices).setOnClickListener(this);
        view.findViewById(R.id.tv_history).setOnClickListener(this);
        tvEmpty = view.findViewById(R.id.tv_empty);

        RecyclerView rvConversations = view.findViewById(R.id.rv_conversations);
        adapter = new ChatListAdapter(R.layout.item_chat_list, conversations);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The clicked position indexes accounts directly, so the IM chat opens with that
                // row's contact.
                NimUIKit.startP2PSession(activity, accounts.get(position));
            }
        });
        rvConversations.setAdapter(adapter);
        loadConversations();
    }

    /**
     * 单聊的最近会话: 对方帐号、最后一条消息、时间、未读数
     */
    public final void loadConversations() {
        // The hooks below can fire before initView has built the adapter and the empty view, and
        // returning early avoids touching views that do not exist yet.
        if (adapter == null) {
            return;
        }
        conversations.clear();
        accounts.clear();
        // Results come back directly from the call, so both lists are complete before
        // notifyDataSetChanged runs.
        for (RecentContact contact : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            // Team sessions and other non-P2P sessions are skipped in both lists, which keeps the
            // two lists the same length.
            if (contact.getSessionType() != SessionTypeEnum.P2P) {
                continue;
            }
            MessageModel model = new MessageModel(contact.getContactId(), contact.getContent(), contact.getUnreadCount());
            model.time = RelativeTimeFormatter.formatRelativeTime(contact.getTime());
            conversations.add(model);
            accounts.add(contact.getContactId());
        }
        adapter.notifyDataSetChanged();
        // The empty hint shows only when no P2P conversation is left.
        tvEmpty.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible; hiding it leaves the list as it is.
        if (!hidden) {
            loadConversations();
        }
    }

    /**
     * 未读消息数变化 (MessageService 的广播经主界面转来)
     */
    @Override
    public void onUnreadChanged(boolean hasUnread) {
        super.onUnreadChanged(hasUnread);
        // Reloads whatever the flag says, so unread counts and last messages refresh on every
        // change.
        loadConversations();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_notices:
                startActivity(new Intent(activity, SYCMessageActivity.class));
                break;
            case R.id.tv_history:
                startActivity(new Intent(activity, SYCAllMessageActivity.class));
                break;
        }
    }
}
