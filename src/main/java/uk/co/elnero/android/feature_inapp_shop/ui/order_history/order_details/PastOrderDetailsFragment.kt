/*
 * Shows one past order taken from the activity-scoped OrderHistoryViewModel, so it depends on the
 * order history list having loaded first. It fills the header and total from the order and lists
 * the order's lines. Tapping a line rebuilds a ShopItemModel from it and opens product details in
 * preview mode.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.order_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.R
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.OrderHistoryViewModel
import uk.co.elnero.android.feature_inapp_shop.viewHolder.OrderItemsAdapter

/** One past order: reference, date, lines and total; a line opens its device in preview. */
class PastOrderDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_past_order_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val factor = (requireActivity() as InappShopActivity).comp.tenantManager().getBaseCurrencyFactor()
        // Returns with the layout unfilled when the orders are not loaded or no order has the
        // orderId argument.
        val order = ViewModelProvider(requireActivity())[OrderHistoryViewModel::class.java].getOrder(arguments?.getString("orderId")) ?: return
        view.requireViewById<TextView>(R.id.order_id).text = getString(R.string.e_commerce_order_history_order_id, order.orderRef)
        // Keeps the first ten characters, so a value shaped YYYY-MM-DDThh:mm gives YYYY-MM-DD; a
        // null date shows the default label.
        view.requireViewById<TextView>(R.id.order_date).text = order.createdAt?.take(10) ?: getString(R.string.e_commerce_order_history_default_date_label)
        // Uses the same two-step conversion as the checkout summary: formatCurrency with the base
        // currency factor, then formatToPrice.
        view.requireViewById<TextView>(R.id.total_price).text =
            getString(R.string.e_commerce_only_price_pattern, order.oneOffTotal.formatCurrency(factor).formatToPrice())
        view.requireViewById<RecyclerView>(R.id.items_rv).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OrderItemsAdapter(requireContext(), factor) {
                // Built from the tapped line, with amount passed in its String form.
                val device = ShopItemModel(it.planId, it.name, false, it.imageUrl, it.amount.toString(), null, it.techSpec, it.quantity)
                // The destination must read these two keys; from this screen the preview flag is
                // always true.
                findNavController().navigate(
                    R.id.action_pastOrderDetailsFragment_to_productDetailsFragmentDestination,
                    Bundle().apply { putParcelable("deviceDetails", device); putBoolean("detailsPagePreviewMode", true) }
                )
            }.apply { items = order.items }
        }
    }
}
