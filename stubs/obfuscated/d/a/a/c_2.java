// Stands for com.ashokvarma.bottomnavigation.BottomNavigationItem.
package d.a.a;

import android.graphics.drawable.Drawable;

import com.ashokvarma.bottomnavigation.BottomNavigationItem;

public class c_2 extends BottomNavigationItem {

    public c_2(int iconResource, String title) {
        super(iconResource, title);
    }

    public c_2 a(Drawable inactiveIcon) {
        setInactiveIcon(inactiveIcon);
        return this;
    }

    public c_2 a(h_2 badgeItem) {
        setBadgeItem(badgeItem);
        return this;
    }
}
