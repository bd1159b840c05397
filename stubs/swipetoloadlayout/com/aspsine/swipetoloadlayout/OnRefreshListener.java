// Stand-in for SwipeToLoadLayout (Aspsine, not served by any registry): com.aspsine.swipetoloadlayout.OnRefreshListener.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
