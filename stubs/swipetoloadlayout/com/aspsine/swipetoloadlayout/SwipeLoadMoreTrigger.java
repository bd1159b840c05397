// Stand-in for SwipeToLoadLayout (Aspsine): com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger, a footer told when
// the load-more starts.
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
