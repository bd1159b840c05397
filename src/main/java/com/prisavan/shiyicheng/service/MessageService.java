/*
 * Keeps the app's unread message count in step with the IM SDK and shows a dialog for newly
 * received messages. onCreate registers two SDK observers and does a first count; onDestroy
 * unregisters them. Recent-contact changes do not count directly: they post refreshTask to a
 * main-thread handler, which calls refreshUnreadCount. That method stores the total in the static
 * unreadCount and sends one of two local broadcasts. Incoming message batches go to
 * showUnreadMessages, which reads the application's top activity.
 */
package com.prisavan.shiyicheng.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.prisavan.shiyicheng.application.AppApplication;

import app.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服消息服务: 统计云信未读消息数, 有未读时发送 UNCHECK_MESSAGE_ACTION, 清零时发送 CLEAR_UNCHECK_MESSAGE_ACTION
 * (本地广播, 主界面与我的页面据此显示或隐藏角标); 收到新消息时在当前页面弹出未回复消息提示
 */
public class MessageService extends Service {

    public static final String UNCHECK_MESSAGE_ACTION = "com.demoapp.action.UNCHECK_MESSAGE_ACTION";
    public static final String CLEAR_UNCHECK_MESSAGE_ACTION = "com.demoapp.action.CLEAR_UNCHECK_MESSAGE_ACTION";

    /**
     * Static so other code can read it through getUnreadCount without binding; only
     * refreshUnreadCount writes it, and it stays 0 until this service has been created.
     */
    public static int unreadCount = 0;

    public static int getUnreadCount() {
        return unreadCount;
    }

    public final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            // 同一轮中的多次变化 (如聊天界面中收到即已读) 只统计一次, 以免清零后角标又被显示
            handler.removeCallbacks(refreshTask);
            handler.post(refreshTask);
        }
    };

    /**
     * Bound to the main looper, so refreshTask and the broadcast it sends run on the UI thread
     * whatever thread the SDK observer fires on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshUnreadCount();
        }
    };

    public final Observer<List<IMMessage>> receiveMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            showUnreadMessages(messages);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        // The true flag registers the observer; onDestroy passes false with the same instances,
        // which must stay the same final fields so the SDK can find and remove them.
        observe.observeRecentContact(recentContactObserver, true);
        observe.observeReceiveMessage(receiveMessageObserver, true);
        // Counts once at start so receivers get a state before any recent-contact change arrives.
        refreshUnreadCount();
    }

    @Override
    public void onDestroy() {
        MsgServiceObserve observe = NIMClient.getService(MsgServiceObserve.class);
        observe.observeRecentContact(recentContactObserver, false);
        observe.observeReceiveMessage(receiveMessageObserver, false);
        // Drops a refresh still queued so it cannot run after the service is gone.
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound; a null binder refuses binding.
        return null;
    }

    public final void refreshUnreadCount() {
        unreadCount = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        // The action follows the count: 3 unread sends UNCHECK_MESSAGE_ACTION and 0 sends
        // CLEAR_UNCHECK_MESSAGE_ACTION. LocalBroadcastManager delivers only to receivers
        // registered in this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent(unreadCount > 0 ? UNCHECK_MESSAGE_ACTION : CLEAR_UNCHECK_MESSAGE_ACTION));
    }

    /**
     * 在最上层页面弹出新收到的对方消息 (自己发出的与聊天界面中的不弹)
     */
    public final void showUnreadMessages(List<IMMessage> messages) {
        Activity top = AppApplication.getInstance().getTopActivity();
        // No dialog when there is no live top activity, when the top page is the UIKit session
        // activity, or when the SDK passes a null list.
        if (top == null || top.isFinishing() || top.getClass() == NimUIKit.sessionActivity || messages == null) {
            return;
        }
        List<String> contents = new ArrayList<>();
        for (IMMessage message : messages) {
            // Only messages whose direction is In are collected, so a batch holding only outgoing
            // messages shows nothing.
            if (message.getDirect() == MsgDirectionEnum.In) {
                contents.add(message.getContent());
            }
        }
        if (!contents.isEmpty()) {
            DialogUtils.showUnreadMessagesDialog(top, contents);
        }
    }
}
