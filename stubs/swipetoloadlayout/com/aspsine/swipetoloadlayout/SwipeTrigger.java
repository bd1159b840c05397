// Stand-in for SwipeToLoadLayout (Aspsine, not served by any registry): com.aspsine.swipetoloadlayout.SwipeTrigger,
// told of each step of a pull by a header or footer that implements it.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
