// Stand-in for QBadgeView (qstumn, not served by any registry): q.rorbin.badgeview.Badge, a badge bound to a view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    Badge setBadgeText(String badgeText);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setGravityOffset(float offset, boolean isDpValue);

    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View view);

    void hide(boolean animate);
}
