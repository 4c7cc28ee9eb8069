package uk.co.elnero.android.core_android.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second tap arriving within MIN_INTERVAL ms of the last one.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) return;
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
