// Stand-in for the NetEase NIM UIKit's simple alert dialog.
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class EasyAlertDialog extends AlertDialog {
    public EasyAlertDialog(Context context) {
        super(context);
    }
}
