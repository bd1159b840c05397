// Stand-in for LabelsView (donkingliang, not served by any registry): com.donkingliang.labels.LabelsView.
// Lays out one TextView label per datum, wrapping into lines; a tap selects that label alone (single selection,
// what this app's colour choice needs) and reports the change.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Styles every label in code with fixed colours, padding, corner radius and 14sp text, and the
 * attribute set given to the constructor goes only to ViewGroup, so XML attributes change nothing
 * here, whereas the library reads label colours, sizes, backgrounds and selection type from its
 * attributes.
 */
public class LabelsView extends ViewGroup {

    private static final int SELECTED_COLOR = 0xFFFF3366;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final List<Object> labels = new ArrayList<>();
    private OnLabelSelectChangeListener selectChangeListener;
    /**
     * Gaps are fixed at 8dp here; the library also lets word and line margins be changed through
     * attributes and setters.
     */
    private final int wordMargin = dp(8);
    private final int lineMargin = dp(8);

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        removeAllViews();
        this.labels.clear();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            this.labels.add(data);
            final TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(10), dp(5), dp(10), dp(5));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{SELECTED_COLOR, NORMAL_COLOR}));
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, frame(SELECTED_COLOR));
            background.addState(new int[]{}, frame(0xFFCCCCCC));
            label.setBackground(background);
            label.setText(provider.getLabelText(label, i, data));
            label.setTag(data);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(label);
                }
            });
            addView(label);
        }
    }

    private void select(TextView label) {
        if (label.isSelected()) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            TextView other = (TextView) getChildAt(i);
            if (other.isSelected()) {
                other.setSelected(false);
                notifyChange(other, false, i);
            }
        }
        label.setSelected(true);
        notifyChange(label, true, indexOfChild(label));
    }

    private void notifyChange(TextView label, boolean isSelect, int position) {
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, label.getTag(), isSelect, position);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add((T) labels.get(i));
            }
        }
        return list;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && bounded && lineWidth + wordMargin + w > maxWidth) {
                height += lineHeight + lineMargin;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? wordMargin : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + wordMargin;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    private GradientDrawable frame(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(4));
        drawable.setStroke(dp(1), color);
        return drawable;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
