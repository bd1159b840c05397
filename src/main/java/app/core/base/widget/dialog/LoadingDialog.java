/*
 * Shows a non-cancelable, undimmed dialog with an animated loading GIF, centred at 80% of the
 * screen width; the caller must dismiss it when the work ends.
 */
package app.core.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.prisavan.shiyicheng.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

public class LoadingDialog extends Dialog {

    public ImageView image;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_open_store);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // A zero dim amount keeps the screen behind fully visible.
        window.setDimAmount(0f);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        image = findViewById(R.id.iv);

        Glide
                .with(getContext())
                .asGif()
                .load(R.mipmap.icon_loading)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .into(image);
    }

}
