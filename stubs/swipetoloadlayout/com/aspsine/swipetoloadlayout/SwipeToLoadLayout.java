// Stand-in for SwipeToLoadLayout (Aspsine, not served by any registry): com.aspsine.swipetoloadlayout.SwipeToLoadLayout.
// Holds the children with the library's ids swipe_refresh_header, swipe_target and swipe_load_more_footer: pulling the
// target down at its top shows the header and, released past the header's height, calls onRefresh; pulling up at its
// end (when load-more is enabled) does the same with the footer and onLoadMore. A header or footer that is a
// SwipeTrigger follows each step. The app never ends a refresh itself, so the target springs back at once.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Unlike the library, which keeps a refreshing or loading state until the app calls
 * setRefreshing(false) or setLoadingMore(false) and scrolls the target back with an animation,
 * this stub has no such state or calls: on release it resets offset to 0 and lays out again at
 * once, and calls the trigger's onRelease, the listener, onComplete and onReset in one pass.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final float DRAG_RATE = 0.5f;

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private final int touchSlop;
    private float downY;
    private int offset;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = child("swipe_refresh_header");
        target = child("swipe_target");
        footer = child("swipe_load_more_footer");
    }

    private View child(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (View edge : new View[]{header, footer}) {
            if (edge != null) {
                measureChild(edge, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + offset;
        if (target != null) {
            target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (footer != null) {
            int bottom = top + (target == null ? 0 : target.getMeasuredHeight());
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
        }
    }

    private boolean canPullDown() {
        return refreshListener != null && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return loadMoreEnabled && loadMoreListener != null && target != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                int moved = (int) ((ev.getY() - downY) * DRAG_RATE);
                moved = moved > 0 ? (canPullDown() ? moved : 0) : (canPullUp() ? moved : 0);
                View edge = moved > 0 ? header : footer;
                if (offset == 0 && moved != 0 && edge instanceof SwipeTrigger) {
                    ((SwipeTrigger) edge).onPrepare();
                }
                offset = moved;
                if (moved != 0 && edge instanceof SwipeTrigger) {
                    ((SwipeTrigger) edge).onMove(moved, false, false);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int released = offset;
                View pulled = released > 0 ? header : footer;
                offset = 0;
                requestLayout();
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && released > 0 && released >= edgeHeight(header)) {
                    released(pulled);
                    if (header instanceof SwipeRefreshTrigger) {
                        ((SwipeRefreshTrigger) header).onRefresh();
                    }
                    refreshListener.onRefresh();
                    completed(pulled);
                } else if (up && released < 0 && -released >= edgeHeight(footer)) {
                    released(pulled);
                    if (footer instanceof SwipeLoadMoreTrigger) {
                        ((SwipeLoadMoreTrigger) footer).onLoadMore();
                    }
                    loadMoreListener.onLoadMore();
                    completed(pulled);
                }
                if (released != 0 && pulled instanceof SwipeTrigger) {
                    ((SwipeTrigger) pulled).onReset();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private static void released(View edge) {
        if (edge instanceof SwipeTrigger) {
            ((SwipeTrigger) edge).onRelease();
        }
    }

    private static void completed(View edge) {
        if (edge instanceof SwipeTrigger) {
            ((SwipeTrigger) edge).onComplete();
        }
    }

    private int edgeHeight(View edge) {
        return edge == null || edge.getMeasuredHeight() == 0 ? touchSlop : edge.getMeasuredHeight();
    }
}
