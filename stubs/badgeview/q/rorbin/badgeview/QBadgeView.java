// Stand-in for QBadgeView (qstumn, not served by any registry): q.rorbin.badgeview.QBadgeView. bindTarget puts the
// target and this view into one container in the target's place; the badge (text in a circle or rounded box, a dot
// for empty text, nothing for null) is drawn over the target's corner given by the gravity and offset.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class QBadgeView extends View implements Badge {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badgeText;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX = dp(1);
    private float offsetY = dp(1);
    private final float padding = dp(5);

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // A target with no parent ends in a NullPointerException further down, whereas QBadgeView
        // checks for this and throws IllegalStateException.
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent instanceof BadgeContainer) {
            parent.addView(this);
            return this;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        BadgeContainer container = new BadgeContainer(getContext());
        if (parent instanceof RelativeLayout) {
            container.setId(target.getId());
        }
        parent.addView(container, index, params);
        container.addView(target);
        container.addView(this);
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        badgeText = text;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        setBadgeText(null);
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offset, boolean isDpValue) {
        offsetX = offsetY = isDpValue ? dp(offset) : offset;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeText == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = badgeText.isEmpty() ? padding * 2 : textHeight + padding;
        float width = badgeText.length() <= 1 ? height : textPaint.measureText(badgeText) + padding * 2;
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        float left = (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT ? offsetX
                : (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? getWidth() - offsetX - width
                : (getWidth() - width) / 2;
        float top = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? offsetY
                : (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? getHeight() - offsetY - height
                : (getHeight() - height) / 2;
        RectF box = new RectF(left, top, left + width, top + height);
        canvas.drawRoundRect(box, height / 2, height / 2, backgroundPaint);
        if (!badgeText.isEmpty()) {
            canvas.drawText(badgeText, box.centerX(), box.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The target and its badge, both the target's size. */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View target = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (!(getChildAt(i) instanceof Badge)) {
                    target = getChildAt(i);
                }
            }
            if (target == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            target.measure(widthMeasureSpec, heightMeasureSpec);
            int width = target.getMeasuredWidth();
            int height = target.getMeasuredHeight();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof Badge) {
                    getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                }
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
