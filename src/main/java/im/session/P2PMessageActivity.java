/*
 * A one-to-one chat screen for the account passed in the intent. initView builds an adapter over
 * the messages list, registers receiveObserver and loads once. loadMessages clears the session's
 * unread count and queries up to 100 messages. Its callback refills messages in place and
 * refreshes the adapter. Incoming messages, sends and revokes all trigger that same reload, and
 * onDestroy unregisters the observer registered in initView.
 */
package im.session;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.prisavan.shiyicheng.R;

import app.mvp.presenter.BasePresenter;
import app.mvp.view.BaseActivity;
import app.network.RelativeTimeFormatter;
import app.ui.dialog.MessageActions;

import java.util.ArrayList;
import java.util.List;

/**
 * 单聊界面 (NimUIKit.startP2PSession 打开): 与一个客服帐号的消息, 发送文字, 长按自己的消息撤回; 打开即已读
 */
public class P2PMessageActivity extends BaseActivity<BasePresenter> implements MessageActions.OnRevokedListener {

    public String account;
    /**
     * The adapter holds this same list, so loadMessages must change it in place rather than
     * replace it.
     */
    public List<IMMessage> messages = new ArrayList<>();
    public BaseQuickAdapter<IMMessage, BaseViewHolder> adapter;
    public MessageActions actions;
    public EditText etMessage;

    /**
     * Reloads for any received batch, including messages from other sessions.
     */
    public final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            loadMessages();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_p2p_message;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initView() {
        // The account comes from the UIKit extra and is used as the title, the query target and
        // the recipient.
        account = getIntent().getStringExtra(NimUIKit.EXTRA_ACCOUNT);
        ((TextView) findViewById(R.id.tv_title)).setText(account);
        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        etMessage = findViewById(R.id.et_message);
        // MessageActions calls back onRevoked, which reloads the list.
        actions = new MessageActions(this, this);
        adapter = new BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_activity_all_message, messages) {
            @Override
            protected void convert(BaseViewHolder helper, final IMMessage item) {
                // Each row has both layouts: the right one shows outgoing messages and the left
                // one incoming, and only one is visible.
                boolean mine = item.getDirect() == MsgDirectionEnum.Out;
                helper.setGone(R.id.llRightContent, mine);
                helper.setGone(R.id.llLeftContent, !mine);
                helper.setText(mine ? R.id.tvRightName : R.id.tvLeftName, mine ? "我" : item.getFromAccount());
                helper.setText(mine ? R.id.tvRightTime : R.id.tvLeftTime, RelativeTimeFormatter.formatRelativeTime(item.getTime()));
                helper.setText(mine ? R.id.tvRightContent : R.id.tvLeftContent, item.getContent());
                // The listener is set again each time a row is bound, so it always holds the row's
                // current item.
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        actions.showMenu(item);
                        return true;
                    }
                });
            }
        };
        ((RecyclerView) findViewById(R.id.rv_messages)).setAdapter(adapter);
        // Paired with the false registration in onDestroy, using the same observer instance.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        loadMessages();
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, false);
        super.onDestroy();
    }

    /**
     * 读出会话的全部消息 (按时间), 并清除其未读数
     */
    public final void loadMessages() {
        MsgService service = NIMClient.getService(MsgService.class);
        // Opening or reloading marks the session as read.
        service.clearUnreadCount(account, SessionTypeEnum.P2P);
        // An empty anchor at Long.MAX_VALUE time makes the QUERY_OLD query start from the newest
        // message. It returns up to 100, and the final true asks for them in ascending time order.
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, Long.MAX_VALUE);
        service.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, 100, true).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> result, Throwable exception) {
                // Cleared only when the result arrives; a null result leaves an empty list.
                messages.clear();
                if (result != null) {
                    messages.addAll(result);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRevoked(IMMessage message) {
        loadMessages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_send:
                // Trimmed text; a blank entry sends nothing and leaves the field as it is.
                String text = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text), false);
                etMessage.setText("");
                // Clears the field and reloads the conversation right after sending.
                loadMessages();
                break;
        }
    }
}
