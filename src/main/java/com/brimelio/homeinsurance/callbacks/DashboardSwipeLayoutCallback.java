package com.brimelio.homeinsurance.callbacks;

import mobile.sarproj.com.layout.SwipeLayout;

/**
 * A row of a list was swiped open; id is the row's item id.
 */
public interface DashboardSwipeLayoutCallback {
    void onSwipe(SwipeLayout swipeLayout, String id);
}
