/*
 * Robolectric tests of messaging: the message tab's conversation list, the notices page with
 * paging and read marks, chat-history paging, the customer-service chat with sending and revoking,
 * and MessageService's unread badge and pop-up dialog. Incoming and own messages are put into the
 * NIM SDK's local store with saveMessageToLocalEx, and the tests then check how the screens and
 * the service react. main prepares a later-launch session and waits until ChatHelper knows the
 * service account. The other helpers build the next started activity from its intent and wait for
 * RecyclerView rows to be laid out before reading them.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.business.view.MainActivity;
import com.prisavan.shiyicheng.business.view.SYCAllMessageActivity;
import com.prisavan.shiyicheng.business.view.SYCMessageActivity;
import com.prisavan.shiyicheng.business.view.SYCWebViewActivity;
import com.prisavan.shiyicheng.service.MessageService;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.network.Prefs;
import common.chat.ChatHelper;
import im.session.P2PMessageActivity;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** A logged-in user on a later launch: SDKs started, MessageService running, main screen shown. */
    private static MainActivity main(String phone) throws Exception {
        TestBackend.login(phone);
        // isFirst false marks a later launch, as it is after consent has been given.
        Prefs.saveBoolean("isFirst", false);
        // The SDKs are started by hand before the service and the screen that use them.
        AppApplication.getInstance().initSdks();
        Robolectric.buildService(MessageService.class).create();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The service account arrives asynchronously, and every chat test sends to or reads from
        // it.
        TestBackend.await(() -> ChatHelper.getServiceAccount() != null);
        return main;
    }

    /** A message from the other side arriving at the given time. */
    private static void receive(String from, String text, long time) {
        // notify is true so observers hear of the message, and time sets its timestamp.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(incoming(from, text), true, time);
    }

    private static IMMessage incoming(String from, String text) {
        IMMessage m = MessageBuilder.createTextMessage(from, SessionTypeEnum.P2P, text);
        // Setting the from account makes the message come from the other side rather than from the
        // logged-in user.
        m.setFromAccount(from);
        return m;
    }

    private static <T extends Activity> T opened(Activity from, Class<T> type) {
        // Consumes the next started intent and fails if it targets another class. It then builds
        // the screen from that same intent, so its extras carry over.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View row(RecyclerView list, int i) throws InterruptedException {
        // Waits until at least i + 1 rows are laid out.
        TestBackend.await(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the shown tab badge, or null. */
    private static String badge(View v) {
        // Only a visible badge counts, because a hidden badge view still exists in the tree.
        if (v.getId() == com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge && v.getVisibility() == View.VISIBLE) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = badge(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    @Test
    public void messageTabListsServiceChatsAndOpensNoticesHistoryAndChat() throws Exception {
        MainActivity main = main("13912380801");
        // A message from kefu001 arrives before the tab opens, so the conversation list starts
        // with one unread row.
        receive("kefu001", "您好，有什么可以帮您？", System.currentTimeMillis());
        // Tab 2 is the message tab.
        main.bottomNavigationBar.selectTab(2);
        TestBackend.await(() -> main.findViewById(R.id.rv_conversations) != null);
        View row = row(main.findViewById(R.id.rv_conversations), 0);
        assertEquals("kefu001", text(row, R.id.tv_user_name));
        assertEquals("您好，有什么可以帮您？", text(row, R.id.tv_msg_content));
        assertEquals("1", text(row, R.id.unread_number));

        main.findViewById(R.id.tv_notices).performClick();
        opened(main, SYCMessageActivity.class);
        main.findViewById(R.id.tv_history).performClick();
        opened(main, SYCAllMessageActivity.class);
        row.performClick();
        // The chat opened from the row shows that account in its title bar.
        assertEquals("kefu001", text(opened(main, P2PMessageActivity.class).findViewById(R.id.action_bar), R.id.tv_title));
    }

    @Test
    public void noticesPageRefreshMarkReadAndClearAll() throws Exception {
        TestBackend.login("13912380802");
        SYCMessageActivity notices = Robolectric.buildActivity(SYCMessageActivity.class).setup().get();
        // At the default page size, all three notices load at once.
        TestBackend.await(() -> notices.notices.size() == 3);
        // Shrinking the page size to 2 makes a refresh load two notices and a load-more fetch the
        // third.
        notices.pageSize = 2;
        notices.refreshLayout.autoRefresh();
        TestBackend.await(() -> notices.notices.size() == 2 && notices.refreshLayout.getState() == RefreshState.None);
        notices.refreshLayout.autoLoadMore();
        TestBackend.await(() -> notices.notices.size() == 3);

        row(notices.swipeTarget, 0).performClick();
        // Tapping a notice marks it read (status 1) and greys its text.
        TestBackend.await(() -> notices.notices.get(0).getStatus() == 1);
        TestBackend.await(() -> ((TextView) notices.swipeTarget.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvContent)).getCurrentTextColor() == Color.parseColor("#DDDDDD"));
        // The tap also opens the notice in a web view titled with the notice's title.
        assertEquals("欢迎使用拾一城", opened(notices, SYCWebViewActivity.class).getIntent().getStringExtra("title"));
        // The other notices stay unread.
        assertEquals(0, notices.notices.get(1).getStatus());

        // The right-hand button marks every notice read.
        notices.tvRight.performClick();
        TestBackend.await(() -> notices.notices.stream().allMatch(n -> n.getStatus() == 1));
        // A new screen reloads from the backend and still finds all three read, so the marks were
        // saved there and not only in memory.
        SYCMessageActivity again = Robolectric.buildActivity(SYCMessageActivity.class).setup().get();
        TestBackend.await(() -> again.notices.size() == 3 && again.notices.stream().allMatch(n -> n.getStatus() == 1));
    }

    @Test
    public void chatHistoryPutsOwnMessagesRightAndPages() throws Exception {
        TestBackend.login("13912380803");
        SYCAllMessageActivity history = Robolectric.buildActivity(SYCAllMessageActivity.class).setup().get();
        // The same paging check: three rows at the default size, two after a refresh with page
        // size 2, three after a load-more.
        TestBackend.await(() -> history.messages.size() == 3);
        history.pageSize = 2;
        history.swipeToLoadLayout.autoRefresh();
        TestBackend.await(() -> history.messages.size() == 2 && history.swipeToLoadLayout.getState() == RefreshState.None);
        history.swipeToLoadLayout.autoLoadMore();
        TestBackend.await(() -> history.messages.size() == 3);

        // Row 0 is the user's own message, placed on the right under the name 我. Row 1, from
        // kefu001, is on the left.
        View own = row(history.swipeTarget, 0), other = row(history.swipeTarget, 1);
        assertEquals(View.VISIBLE, own.findViewById(R.id.llRightContent).getVisibility());
        assertEquals("我", text(own, R.id.tvRightName));
        assertEquals("你好，请问怎么开通橱窗？", text(own, R.id.tvRightContent));
        assertEquals(View.VISIBLE, other.findViewById(R.id.llLeftContent).getVisibility());
        assertEquals("kefu001", text(other, R.id.tvLeftName));
    }

    @Test
    public void customerServiceButtonOpensChatThatSendsAndStartChatSendsText() throws Exception {
        MainActivity main = main("13912380804");
        main.iv_btn_custom_service.performClick();
        P2PMessageActivity chat = opened(main, P2PMessageActivity.class);
        // The chat's account is the service account.
        assertEquals("kefu001", chat.account);
        chat.etMessage.setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        // The sent text appears at once as the first right-hand row.
        assertEquals("你好", text(row(chat.findViewById(R.id.rv_messages), 0), R.id.tvRightContent));

        // startChat with a text opens the chat and sends the text, so the reopened chat holds the
        // earlier message plus this one.
        ChatHelper.startChat(main, true, "我已领取优惠券");
        P2PMessageActivity again = opened(main, P2PMessageActivity.class);
        assertEquals(2, again.messages.size());
        assertEquals("我已领取优惠券", text(row(again.findViewById(R.id.rv_messages), 1), R.id.tvRightContent));
    }

    @Test
    public void ownMessageRevokedWithTipAndPastTheLimitRefused() throws Exception {
        MainActivity main = main("13912380805");
        IMMessage old = MessageBuilder.createTextMessage("kefu001", SessionTypeEnum.P2P, "三分钟前");
        // Saved with no from account, so it counts as the user's own message. It is dated three
        // minutes back, and notify is false.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(old, false, System.currentTimeMillis() - 3 * 60_000);
        // Sends a fresh own message to revoke.
        ChatHelper.startChat(main, true, "发错了");
        P2PMessageActivity chat = opened(main, P2PMessageActivity.class);
        RecyclerView list = chat.findViewById(R.id.rv_messages);

        // Row 1 is the new message, and the first item of its long-press menu revokes it.
        row(list, 1).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The revoked message is replaced in place by a tip, so the count stays at two.
        TestBackend.await(() -> chat.messages.size() == 2 && "你撤回了一条消息".equals(chat.messages.get(1).getContent()));

        // Revoking the three-minute-old message is refused with a toast, and its content is kept.
        row(list, 0).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(chat.getString(R.string.revoke_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("三分钟前", chat.messages.get(0).getContent());
    }

    @Test
    public void unreadBadgeCountsPopsDialogForOthersAndHidesWhenRead() throws Exception {
        MainActivity main = main("13912380806");
        // No badge is shown before any message arrives.
        assertEquals(null, badge(main.bottomNavigationBar));
        receive("kefu001", "在吗？", System.currentTimeMillis());
        receive("kefu001", "您的优惠券已发放", System.currentTimeMillis());
        // Two messages from the service account give a badge of 2.
        TestBackend.await(() -> "2".equals(badge(main.bottomNavigationBar)));
        assertEquals(2, MessageService.getUnreadCount());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the newest message, with 1 in its title while the badge shows 2.
        assertEquals("您有 1 条未回复消息", text(dialog.getWindow().getDecorView(), R.id.tv_msg_title));
        assertEquals("您的优惠券已发放", text(dialog.getWindow().getDecorView(), R.id.tv_msg_content));

        // A message saved without a from account counts as the user's own and must not pop a new
        // dialog, so the latest dialog is still the same object.
        IMMessage own = MessageBuilder.createTextMessage("kefu001", SessionTypeEnum.P2P, "好的");
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(own, true, System.currentTimeMillis());
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Replying opens the chat, after which the badge is hidden, the unread count is 0 and the
        // dialog is closed.
        dialog.findViewById(R.id.tv_msg_reply).performClick();
        opened(main, P2PMessageActivity.class);
        TestBackend.await(() -> badge(main.bottomNavigationBar) == null);
        assertTrue(main.badge.isHidden());
        assertEquals(0, MessageService.getUnreadCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unreadDialogStepsThroughMessagesReceivedTogether() throws Exception {
        main("13912380807");
        // A service instance is built here so its observer can be called directly with a single
        // batch.
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        // Two messages in one event: the dialog title counts both, and the content starts at the
        // first.
        service.receiveMessageObserver.onEvent(Arrays.asList(incoming("kefu001", "第一条"), incoming("kefu001", "第二条")));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog.getWindow().getDecorView();
        assertEquals("您有 2 条未回复消息", text(shown, R.id.tv_msg_title));
        assertEquals("第一条", text(shown, R.id.tv_msg_content));
        // The next button steps to the second message.
        shown.findViewById(R.id.tv_btn_next_msg).performClick();
        assertEquals("第二条", text(shown, R.id.tv_msg_content));
        // Dismissed so the dialog does not stay shown after the test.
        dialog.dismiss();
    }
}
