/*
 * Scales a pager title in step with the indicator's enter and leave progress, on top of the base
 * class's colour transition, so the selected title grows to maxScale.
 */
package app.core.base.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaledItemView extends ColorTransitionPagerTitleView {

    public float maxScale = 1.2f;

    public ScaledItemView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows from 1.0 toward maxScale; with 1.2 and enterPercent 0.5 the scale is 0.2*0.5+1 =
        // 1.1.
        setScaleX((maxScale - 1) * enterPercent + 1.0f);
        setScaleY((maxScale - 1) * enterPercent + 1.0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The mirror of onEnter: leavePercent 1 brings the scale back to exactly 1.0.
        setScaleX(maxScale - (maxScale - 1) * leavePercent);
        setScaleY(maxScale - (maxScale - 1) * leavePercent);
    }

}
