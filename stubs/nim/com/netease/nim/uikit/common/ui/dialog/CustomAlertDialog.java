// Stand-in for the NetEase NIM UIKit's item menu dialog: the item click listener that the app implements.
package com.netease.nim.uikit.common.ui.dialog;

public class CustomAlertDialog {
    public interface onSeparateItemClickListener {
        void onClick();
    }
}
