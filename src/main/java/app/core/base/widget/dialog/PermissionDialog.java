/*
 * Shows a privacy consent prompt whose message holds two tappable links, built as spans in
 * onCreate. Link taps and the agree button are passed to a PermissionListener set through
 * setListener; with no listener they do nothing. The decline button closes every activity through
 * the application instance rather than just this dialog. Since the dialog cannot be cancelled, the
 * user has to pick one of the two buttons.
 */
package app.core.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.prisavan.shiyicheng.R;
import com.prisavan.shiyicheng.application.AppApplication;

import com.blankj.utilcode.util.ScreenUtils;

public class PermissionDialog extends Dialog {

    public TextView messageView;
    /**
     * Read at tap time, so it may be set before or after the dialog is shown.
     */
    public PermissionListener listener;

    public PermissionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        messageView = findViewById(R.id.tv_message);
        TextView leftBtn = findViewById(R.id.tvBtnL);
        TextView rightBtn = findViewById(R.id.tvBtnR);

        // The message is assembled in order: lead text, first link, joining text, second link,
        // closing text. Each link carries a colour span and a click span over its whole length.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您使用星河，我们依据最新的法律要求更新了隐私政策并向您推送该提示。我们尊重和保护您的个人隐私，一旦您使用本软件，我们会根据您使用的服务功能来收集并使用您的信息。我们不会向任何第三方提供您的信息，同时您也可以在设置中查看、变更并管理您的授权。因此建议您完整的阅读");

        SpannableString serviceStr = new SpannableString("《服务协议》");
        serviceStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorFont)), 0, serviceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        serviceStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Returns quietly when no listener is set, leaving the link inert.
                if (listener == null) {
                    return;
                }
                listener.onUserAgreementClick();
            }
        }, 0, serviceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(serviceStr);

        builder.append("和");

        SpannableString privacyStr = new SpannableString("《隐私政策》");
        privacyStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorFont)), 0, privacyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        privacyStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener == null) {
                    return;
                }
                listener.onPrivacyPolicyClick();
            }
        }, 0, privacyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(privacyStr);
        builder.append("，如您同意，请点击“同意”开始接受我们的服务");

        messageView.setText(builder);
        // A transparent highlight hides the background flash a ClickableSpan would otherwise show
        // when pressed.
        messageView.setHighlightColor(new ColorDrawable(Color.TRANSPARENT).getColor());
        // LinkMovementMethod routes touches to the ClickableSpans; without it the links would not
        // respond.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining leaves the app entirely; this handler does not dismiss the dialog
                // itself.
                AppApplication.getInstance().finishAllActivities();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The dialog is passed in so the listener decides when to dismiss it; agreeing
                // does not close it here.
                listener.onAgree(PermissionDialog.this);
            }
        });
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public interface PermissionListener {
        void onAgree(Dialog dialog);

        void onUserAgreementClick();

        void onPrivacyPolicyClick();
    }

}
