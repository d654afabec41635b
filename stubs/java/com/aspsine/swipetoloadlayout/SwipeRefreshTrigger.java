// Stand-in for the SwipeToLoadLayout library (members the project calls).
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
