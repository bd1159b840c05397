// Stand-in for the NetEase NIM SDK's map-to-JSON helper (p.i).
package com.netease.nimlib.p;

import org.json.JSONObject;

import java.util.Map;

public class i_2 {
    public static String a(Map<String, Object> map) {
        return map == null ? null : new JSONObject(map).toString();
    }
}
