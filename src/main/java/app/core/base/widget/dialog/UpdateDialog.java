/*
 * Shows an update prompt with a title, description, update button and close icon, which switches
 * to a progress bar once update is tapped. The caller supplies an UpdateListener to start the
 * download and handle closing, then feeds progress back through setProgress; the class never
 * dismisses itself. Views are looked up in initViews, called from onCreate, so setProgress calls
 * made before the dialog is shown are ignored.
 */
package app.core.base.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prisavan.shiyicheng.R;

import com.blankj.utilcode.util.ScreenUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class UpdateDialog extends AlertDialog {

    public String title, content;
    public ProgressBar progressBar;
    public TextView progressText, titleView, contentView;
    public Button updateButton;
    public ImageView closeView;
    /**
     * Optional: without it the close icon does nothing, though the update button still switches to
     * progress mode.
     */
    public UpdateListener listener;

    public UpdateDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update);
        // initViews must run after setContentView, because it looks up views in that layout.
        initViews();
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    public void initViews() {
        progressText = findViewById(R.id.tvProgress);
        progressBar = findViewById(R.id.progressBar);
        updateButton = findViewById(R.id.btnUpdate);
        closeView = findViewById(R.id.ivClose);
        titleView = findViewById(com.bigkoo.pickerview.R.id.tvTitle);
        contentView = findViewById(R.id.tvContent);

        titleView.setText(title);
        contentView.setText(content);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is left to the listener, since the dialog is non-cancelable and does not
                // dismiss itself here.
                if (listener != null) {
                    listener.cancel();
                }
            }
        });

        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button and close icon before calling the listener leaves no control
                // to start a second update or close the dialog mid-download.
                updateButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressText.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onUpdate();
                }
            }
        });
    }

    /**
     * The text treats progress as a percentage: 45 sets the bar to 45 and shows 45/100 = 0.45
     * formatted as "45%".
     */
    public void setProgress(int progress) {
        // progressBar stays null until onCreate has run, which is the case this check catches.
        if (progressBar != null) {
            progressBar.setProgress(progress);
            DecimalFormat format = new DecimalFormat("0%");
            format.setRoundingMode(RoundingMode.HALF_UP);
            progressText.setText(format.format((float) progress / 100));
        }
    }

    public interface UpdateListener {
        void onUpdate();

        void cancel();
    }

}
