/*
 * Fills one order-history row from a past order and sends taps on the row to the view model. Each
 * text is formatted from the order's nullable details, so a missing value turns into null inside
 * the string argument rather than failing.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter.view_holder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryOrderItemBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.adapter.view_holder.PastOrderViewHolderInterface
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.OrderHistoryViewModel

class PastOrderViewHolder(
    private val context: Context,
    private val binding: OrderHistoryOrderItemBinding,
    private val orderHistoryViewModel: OrderHistoryViewModel
) : RecyclerView.ViewHolder(binding.root), PastOrderViewHolderInterface {

    override fun bind(item: PastOrderModel) {
        // The one-off total is scaled by the tenant's base currency factor and then
        // price-formatted. If the details or total are null, the whole safe-call chain yields
        // null, and that null is what the string pattern receives.
        binding.price.text = context.getString(
            R.string.e_commerce_only_price_pattern,
            item.orderDetails?.oneOffTotal?.formatCurrency(orderHistoryViewModel.comp.tenantManager().getBaseCurrencyFactor())?.formatToPrice()
        )

        // The shown number is the sum of all item quantities minus one. For example, quantities 2
        // and 3 give 5, shown as "4". Null details or items make the argument the text "null".
        binding.itemsQuantity.text = context.getString(
            R.string.e_commerce_order_history_items_quantity,
            item.orderDetails?.items?.map { orderItem -> orderItem.quantity }?.sum()?.minus(1).toString()
        )

        binding.orderId.text = context.getString(
            R.string.e_commerce_order_history_order_id,
            item.orderDetails?.orderRef.toString()
        )
        // The order id may be null here and is passed on unchanged.
        binding.pastOrder.setOnClickListener {
            orderHistoryViewModel.onOrderClicked(item.orderDetails?.orderId)
        }
    }
}
