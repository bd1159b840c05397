/*
 * A text-only footer for SwipeToLoadLayout's pull-up load: the library calls these trigger methods
 * and each one sets a prompt. onMove switches between pull and release prompts by how far the
 * footer has been pulled compared with its own height.
 */
package com.prisavan.shiyicheng.view.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

/**
 * SwipeToLoadLayout 的上拉加载尾: 以文字提示上拉、释放、加载中与完成
 */
public class LoadMoreFooterView extends AppCompatTextView implements SwipeLoadMoreTrigger, SwipeTrigger {

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // 20 dp of top and bottom padding in pixels, which also sets the height onMove compares
        // against.
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    @Override
    public void onLoadMore() {
        setText("正在加载...");
    }

    @Override
    public void onPrepare() {
        setText("上拉加载更多");
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // During completion the "done" text from onComplete is left as it is.
        if (!isComplete) {
            // 上拉时 y 为负
            setText(-y >= getHeight() ? "释放立即加载" : "上拉加载更多");
        }
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        setText("加载完成");
    }

    @Override
    public void onReset() {
        // Empty text while the footer is reset.
        setText("");
    }
}
