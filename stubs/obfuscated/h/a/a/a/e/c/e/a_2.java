// Stands for net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView (MagicIndicator): a = onEnter, b = onLeave.
package h.a.a.a.e.c.e;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class a_2 extends ColorTransitionPagerTitleView {

    public a_2(Context context) {
        super(context);
    }

    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
    }

    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        a(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        b(index, totalCount, leavePercent, leftToRight);
    }
}
