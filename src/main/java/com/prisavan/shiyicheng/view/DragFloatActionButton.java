/*
 * An image view that can be dragged around its parent and snaps to the nearer side edge when
 * released. onTouchEvent consumes the whole gesture. A move beyond the touch slop turns on
 * dragging, and each move shifts the view by the change since the last event, kept inside the
 * parent. On release a drag animates to an edge, while a touch that never passed the slop becomes
 * performClick().
 */
package com.prisavan.shiyicheng.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮: 拖动后松手贴靠到左右最近的一边, 未拖动时按普通点击处理
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Raw screen coordinates of the last handled event, reset on every drag step, so each move
     * applies only the newest change.
     */
    public float downX, downY;
    public boolean dragging;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewGroup parent = (ViewGroup) getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Until the finger has moved past the system touch slop, the gesture still counts
                // as a tap.
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                // Kept inside the parent: with parent width 1080 and button width 150, x stays
                // between 0 and 930.
                setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
                setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
                downX = event.getRawX();
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    // 贴边
                    float edge = getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
                    animate().x(edge).setDuration(200).start();
                } else {
                    // Taps go through performClick so the click listener and accessibility click
                    // handling both run.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        // Other actions, such as extra pointers, go to the default handling.
        return super.onTouchEvent(event);
    }

    /**
     * 悬浮按钮的点击 (由 setOnClickListener 传入)
     */
    public interface OnFloatClickListener extends View.OnClickListener {
    }
}
