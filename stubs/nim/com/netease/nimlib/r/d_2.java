// Stand-in for the NetEase NIM SDK's user-info cache (r.d): infos come from the server, which is absent, so none is cached.
package com.netease.nimlib.r;

import com.netease.nimlib.d.e_2;
import com.netease.nimlib.sdk.RequestCallbackWrapper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class d_2 {
    /** Accounts whose info has arrived. */
    public static final Set<String> cache = new HashSet<>();

    /** Whether the account's info must be fetched. */
    public static synchronized boolean c(String account) {
        return !cache.contains(account);
    }

    /** Fetches the infos from the server: without one the callback gets NO_SERVER. */
    public static void a(List<String> accounts, RequestCallbackWrapper callback) {
        com.netease.nimlib.k.b_2.s("no NIM server: user infos of " + accounts + " answered " + e_2.NO_SERVER);
        callback.onFailed(e_2.NO_SERVER);
    }
}
