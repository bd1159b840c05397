/*
 * A text-only header for SwipeToLoadLayout's pull-down refresh: the library calls these trigger
 * methods and each one sets a prompt. onMove shows the release prompt once the pull distance
 * reaches the header's own height.
 */
package com.prisavan.shiyicheng.view.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * SwipeToLoadLayout 的下拉刷新头: 以文字提示下拉、释放、刷新中与完成
 */
public class RefreshHeaderView extends AppCompatTextView implements SwipeRefreshTrigger, SwipeTrigger {

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 20 dp of top and bottom padding in pixels, which also sets the height used as the
        // release threshold.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public void onRefresh() {
        setText("正在刷新...");
    }

    @Override
    public void onPrepare() {
        setText("下拉刷新");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // With a height of 60, y of 80 shows the release prompt and y of 40 the pull prompt;
            // once complete, the "done" text is left alone.
            setText(y >= getHeight() ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("刷新完成");
    }

    @Override
    public void onReset() {
        // Empty text while the header is reset.
        setText("");
    }
}
