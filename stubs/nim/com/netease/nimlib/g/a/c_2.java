// Stand-in for the NetEase NIM SDK's SQL literal escaping (g.a.c).
package com.netease.nimlib.g.a;

public class c_2 {
    public static String a(String value) {
        return value == null ? "" : value.replace("'", "''");
    }
}
