/*
 * Lists an order's CartItems with SummaryDeviceViewHolder rows. It is open so screens can subclass
 * it, as the payment status adapter does.
 */
package uk.co.elnero.android.feature_inapp_shop.viewHolder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.feature_inapp_shop.R

/** An order's lines as SummaryDeviceViewHolder rows; a tap on a row goes to onItemClick when one is given. */
open class OrderItemsAdapter(
    private val context: Context,
    private val baseCurrencyFactor: Int,
    private val onItemClick: ((CartItem) -> Unit)? = null
) : RecyclerView.Adapter<SummaryDeviceViewHolder>() {

    var items: List<CartItem> = emptyList()
        set(value) {
            field = value
            // Any new list redraws every row.
            notifyDataSetChanged()
        }

    /**
     * The adapter's own context and currency factor are passed to every holder, not the parent's
     * context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SummaryDeviceViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_device_info, parent, false),
        context, baseCurrencyFactor
    )

    override fun onBindViewHolder(holder: SummaryDeviceViewHolder, position: Int) {
        val item = items[position]
        // Wraps the callback with this row's item; with no callback the holder gets null.
        holder.bind(item, onItemClick?.let { { it(item) } })
    }

    override fun getItemCount() = items.size
}
