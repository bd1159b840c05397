// Stands for com.ashokvarma.bottomnavigation.TextBadgeItem.
package d.a.a;

import com.ashokvarma.bottomnavigation.TextBadgeItem;

public class h_2 extends TextBadgeItem {

    public h_2 a(int gravity) {
        setGravity(gravity);
        return this;
    }

    public h_2 a(String text) {
        setText(text);
        return this;
    }

    public h_2 a(boolean animate) {
        hide(animate);
        return this;
    }

    public h_2 b(int colorResource) {
        setBackgroundColorResource(colorResource);
        return this;
    }

    public h_2 b(boolean hideOnSelect) {
        setHideOnSelect(hideOnSelect);
        return this;
    }

    public h_2 c(int colorResource) {
        setTextColorResource(colorResource);
        return this;
    }

    public h_2 c(boolean animate) {
        show(animate);
        return this;
    }

    public h_2 d(boolean animate) {
        toggle(animate);
        return this;
    }
}
