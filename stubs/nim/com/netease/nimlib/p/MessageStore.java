// Stand-in for the NetEase NIM SDK's message service and observers: an in-memory conversation store of this process, no server.
package com.netease.nimlib.p;

import android.text.TextUtils;

import com.netease.nimlib.c_2;
import com.netease.nimlib.j.j_2;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageStore implements MsgService, MsgServiceObserve {
    /** How long after sending an own message may be revoked; later the answer is 508. */
    public static final long REVOKE_LIMIT = 2 * 60 * 1000L;
    private static MessageStore store = new MessageStore();
    private final List<a_2> messages = new ArrayList<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receive = new ArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revoke = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recent = new ArrayList<>();
    private long serverIds;

    public static synchronized MessageStore get() {
        return store;
    }

    /**
     * Replacing the store drops every message, unread count and observer, and nothing is written
     * to disk. The SDK, unlike this stub, keeps message history in its local database.
     */
    public static synchronized void reset() {
        store = new MessageStore();
    }

    /** Forgets the conversations (logout, another account); observers stay. */
    public synchronized void clear() {
        messages.clear();
        unread.clear();
    }

    private static String key(String sessionId, SessionTypeEnum sessionType) {
        return sessionType + "/" + sessionId;
    }

    /** Stores a message once; one from another account counts as unread. */
    synchronized void save(a_2 m) {
        if (messages.contains(m)) return;
        // Server ids here come from this store's own counter. They start at 1 and start over after
        // reset, whereas in the SDK the NIM server assigns them.
        m.serverId = ++serverIds;
        messages.add(m);
        if (!TextUtils.equals(m.getFromAccount(), c_2.k())) unread.merge(key(m.getSessionId(), m.getSessionType()), 1, Integer::sum);
        tell(recent, queryRecentContactsBlock());
    }

    private static <T> void tell(List<Observer<T>> observers, T event) {
        for (Observer<T> o : new ArrayList<>(observers)) o.onEvent(event);
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> o, boolean register) {
        observers.remove(o);
        if (register) observers.add(o);
    }

    private static j_2 done(j_2 t) {
        t.b();
        return t;
    }

    @Override
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        j_2 t = new j_2();
        f_2.a((a_2) message, resend, t, null);
        return t;
    }

    @Override
    public synchronized InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        ((a_2) message).time = time;
        save((a_2) message);
        if (notify) tell(receive, Collections.singletonList(message));
        return done(new j_2());
    }

    @Override
    public synchronized InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> l = new ArrayList<>();
        for (a_2 m : messages) {
            if (m.getSessionId().equals(anchor.getSessionId()) && m.getSessionType() == anchor.getSessionType() && m != anchor
                    && (old ? m.time <= anchor.getTime() : m.time >= anchor.getTime())) l.add(m);
        }
        l.sort(Comparator.comparingLong(IMMessage::getTime));
        int n = Math.min(limit, l.size());
        l = new ArrayList<>(old ? l.subList(l.size() - n, l.size()) : l.subList(0, n));
        if (!asc) Collections.reverse(l);
        return done(new j_2().a(l));
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        Map<String, a_2> last = new LinkedHashMap<>();
        for (a_2 m : messages) {
            a_2 before = last.get(key(m.getSessionId(), m.getSessionType()));
            if (before == null || before.time <= m.time) last.put(key(m.getSessionId(), m.getSessionType()), m);
        }
        List<RecentContact> l = new ArrayList<>();
        for (a_2 m : last.values()) l.add(new Contact(m, unread.getOrDefault(key(m.getSessionId(), m.getSessionType()), 0)));
        l.sort((x, y) -> Long.compare(y.getTime(), x.getTime()));
        return l;
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (int u : unread.values()) n += u;
        return n;
    }

    @Override
    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        if (unread.remove(key(account, sessionType)) != null) tell(recent, queryRecentContactsBlock());
    }

    /** Own messages only, within REVOKE_LIMIT; the revoke observers are told of every revoke. */
    @Override
    public synchronized InvocationFuture<Void> revokeMessageEx(IMMessage message, String postscript, Map<String, Object> pushPayload) {
        j_2 t = new j_2();
        String self = c_2.k();
        if (!messages.contains(message)) {
            t.a(ResponseCode.RES_ENONEXIST);
        } else if (!TextUtils.equals(message.getFromAccount(), self)) {
            t.a(ResponseCode.RES_EPARAM);
        } else if (System.currentTimeMillis() - message.getTime() > REVOKE_LIMIT) {
            t.a(ResponseCode.RES_OVERDUE);
        } else {
            messages.remove(message);
            tell(revoke, new RevokeMsgNotification(message, self));
            tell(recent, queryRecentContactsBlock());
        }
        return done(t);
    }

    @Override
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receive, observer, register);
    }

    @Override
    public synchronized void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        observe(revoke, observer, register);
    }

    @Override
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recent, observer, register);
    }

    private static class Contact implements RecentContact {
        private final a_2 last;
        private final int unreadCount;

        Contact(a_2 last, int unreadCount) {
            this.last = last;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return last.getSessionId();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public long getTime() {
            return last.time;
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
