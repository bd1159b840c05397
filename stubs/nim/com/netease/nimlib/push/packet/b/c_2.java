// Stand-in for the NetEase NIM SDK's keyed property pack (push.packet.b.c): int keys to values, as sent to the server.
package com.netease.nimlib.push.packet.b;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final Map<Integer, String> values = new HashMap<>();

    public void a(int key, String value) {
        values.put(key, value);
    }

    public void a(int key, int value) {
        values.put(key, String.valueOf(value));
    }

    public void a(int key, long value) {
        values.put(key, String.valueOf(value));
    }

    public boolean f(int key) {
        return values.containsKey(key);
    }

    public String c(int key) {
        return values.get(key);
    }

    public long e(int key) {
        String v = values.get(key);
        return v == null ? 0 : Long.parseLong(v);
    }
}
