package app.core.base.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaledItemView extends ColorTransitionPagerTitleView {

    public float maxScale = 1.2f;

    public ScaledItemView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int depositPosition, int offsetPixels, float offsetPercent, boolean isVisibleAtPosition) {
        super.onEnter(depositPosition, offsetPixels, offsetPercent, isVisibleAtPosition);
        setScaleX((maxScale - 1) * offsetPercent + 1.0f);
        setScaleY((maxScale - 1) * offsetPercent + 1.0f);
    }

    @Override
    public void onLeave(int depositPosition, int offsetPixels, float offsetPercent, boolean isVisibleAtPosition) {
        super.onLeave(depositPosition, offsetPixels, offsetPercent, isVisibleAtPosition);
        setScaleX(maxScale - (maxScale - 1) * offsetPercent);
        setScaleY(maxScale - (maxScale - 1) * offsetPercent);
    }

}
