// Stand-in for the NetEase NIM UIKit's state holder.
package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

public class NimUIKitImpl {
    public static CustomPushContentProvider customPushContentProvider;
    public static OnlineStateContentProvider onlineStateContentProvider;

    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }
}
