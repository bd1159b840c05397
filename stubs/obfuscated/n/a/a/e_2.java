// Stands for q.rorbin.badgeview.QBadgeView: a(View) = bindTarget, b(int) = setBadgeGravity, a(int) = setBadgeBackgroundColor,
// c(int) = setBadgeTextColor, a(float, boolean) = setGravityOffset, a(String) = setBadgeText, a(boolean) = hide.
package n.a.a;

import android.content.Context;
import android.view.View;

import q.rorbin.badgeview.QBadgeView;

public class e_2 extends QBadgeView implements a_2 {

    public e_2(Context context) {
        super(context);
    }

    public e_2 a(View target) {
        bindTarget(target);
        return this;
    }

    public e_2 b(int gravity) {
        setBadgeGravity(gravity);
        return this;
    }

    public e_2 a(int color) {
        setBadgeBackgroundColor(color);
        return this;
    }

    public e_2 c(int color) {
        setBadgeTextColor(color);
        return this;
    }

    public e_2 a(float offset, boolean isDpValue) {
        setGravityOffset(offset, isDpValue);
        return this;
    }

    @Override
    public e_2 a(String badgeText) {
        setBadgeText(badgeText);
        return this;
    }

    @Override
    public void a(boolean animate) {
        hide(animate);
    }
}
