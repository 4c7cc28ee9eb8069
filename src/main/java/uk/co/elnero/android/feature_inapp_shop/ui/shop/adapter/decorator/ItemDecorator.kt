/*
 * Adds the same dp-based margin on each side of every list item, the first and last included.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing around each item, in dp. */
data class DirectionsValue(val top: Int = 0, val bottom: Int = 0, val left: Int = 0, val right: Int = 0)

class ItemDecorator(private val directions: DirectionsValue) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converted to pixels and truncated, so 5 dp at density 1.5 gives 7 px.
        val density = view.resources.displayMetrics.density
        directions.run { outRect.set((left * density).toInt(), (top * density).toInt(), (right * density).toInt(), (bottom * density).toInt()) }
    }
}
