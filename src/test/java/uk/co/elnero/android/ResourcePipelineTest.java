/*
 * Checks that ids from the core_android and swipe-layout R classes agree with the app's R. A
 * core_android layout inflates under AppTheme and finds its thumb view, and the swipe-layout
 * attributes match the app's.
 */
package uk.co.elnero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

    @Test
    public void pinnedIdsOfTheHandKeptRFilesFindTheirViewsUnderTheAppTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(uk.co.elnero.android.core_android.R$layout.range_seekbar_layout, null);

        assertNotNull(root.findViewById(uk.co.elnero.android.core_android.R$id.thumbLow));
        assertEquals(R.id.thumbHigh, uk.co.elnero.android.core_android.R$id.thumbHigh);
        // The styleable array holds attribute ids, and the entry at the swipeDirection index must
        // equal the app's attribute id.
        assertEquals(R.attr.swipeDirection, mobile.sarproj.com.layout.R$styleable.SwipeLayout[mobile.sarproj.com.layout.R$styleable.SwipeLayout_swipeDirection]);
    }
}
