/*
 * Shows a modal two-button dialog whose message, labels and click callbacks are fixed at
 * construction and applied in onCreate. Back and outside touches do not cancel it, so one of the
 * two buttons is the only way out. Each button dismisses the dialog first and then calls its
 * listener if one was given.
 */
package app.core.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prisavan.shiyicheng.R;

import com.blankj.utilcode.util.ScreenUtils;

public class ConfirmDialog extends Dialog {

    /**
     * These are read only in onCreate, so changing them after the dialog has first been shown does
     * not reach the views.
     */
    public String message, leftText, rightText;
    public View.OnClickListener leftListener, rightListener;

    public ConfirmDialog(@NonNull Context context, String message, String leftText, String rightText,
                         View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(context);
        this.message = message;
        this.leftText = leftText;
        this.rightText = rightText;
        this.leftListener = leftListener;
        this.rightListener = rightListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A transparent window background means only the layout's own drawing shows, not the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 75% of the screen width; a 1080 px screen gives 810 px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        TextView messageTv = findViewById(R.id.tv_alert_msg);
        TextView leftBtn = findViewById(R.id.tvBtnL);
        TextView rightBtn = findViewById(R.id.tvBtnR);

        messageTv.setText(message);
        leftBtn.setText(leftText);
        rightBtn.setText(rightText);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener runs while the dialog is
                // already closing; with a null listener the button just closes it.
                dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
    }

}
