// Stand-in for MagicIndicator (hackware1993, not served by any registry):
// net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView, a tab title whose
// text colour moves between the normal and the selected colour as its page is entered or left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ColorTransitionPagerTitleView extends TextView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    protected int mNormalColor;
    protected int mSelectedColor = 0xFF000000;

    public ColorTransitionPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
        mNormalColor = getCurrentTextColor();
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }
}
