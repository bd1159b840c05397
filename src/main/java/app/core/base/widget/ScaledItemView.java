package app.core.base.widget;

import android.content.Context;

public class ScaledItemView extends h.a.a.a.e.c.e.a_2 {

    public float maxScale = 1.2f;

    public ScaledItemView(Context context) {
        super(context);
    }

    @Override
    public void a(int depositPosition, int offsetPixels, float offsetPercent, boolean isVisibleAtPosition) {
        super.a(depositPosition, offsetPixels, offsetPercent, isVisibleAtPosition);
        setScaleX((maxScale - 1) * offsetPercent + 1.0f);
        setScaleY((maxScale - 1) * offsetPercent + 1.0f);
    }

    @Override
    public void b(int depositPosition, int offsetPixels, float offsetPercent, boolean isVisibleAtPosition) {
        super.b(depositPosition, offsetPixels, offsetPercent, isVisibleAtPosition);
        setScaleX(maxScale - (maxScale - 1) * offsetPercent);
        setScaleY(maxScale - (maxScale - 1) * offsetPercent);
    }

}
