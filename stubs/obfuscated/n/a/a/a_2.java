// Stands for q.rorbin.badgeview.Badge (QBadgeView): a(String) = setBadgeText, a(boolean) = hide.
package n.a.a;

import q.rorbin.badgeview.Badge;

public interface a_2 extends Badge {
    a_2 a(String badgeText);

    void a(boolean animate);
}
