/*
 * A NestedScrollView that forwards each scroll-position change, with the new and old x and y, to
 * one optional listener set through setScrollViewListener.
 */
package com.prisavan.shiyicheng.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动位置的滚动视图
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * A single listener: each set replaces the last, and null stops the callbacks.
     */
    public ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The super call runs first so the view has done its own scroll handling before the
        // listener is told.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}
