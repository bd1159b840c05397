// Stand-in for SwipeToLoadLayout (Aspsine, not served by any registry): com.aspsine.swipetoloadlayout.OnLoadMoreListener.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
