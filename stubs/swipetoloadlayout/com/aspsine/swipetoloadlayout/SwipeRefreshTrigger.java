// Stand-in for SwipeToLoadLayout (Aspsine): com.aspsine.swipetoloadlayout.SwipeRefreshTrigger, a header told when
// the refresh starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
