/*
 * Shows the user's past orders by binding an activity-scoped OrderHistoryViewModel to a list. Its
 * uiState drives the progress bar, the empty text and error messages. A navigation state opens the
 * order details screen with that state's bundle. Orders are requested again on each view creation.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list.adapter.view_holder.PastOrderViewHolder

/** The user's past orders from the backend; a tap opens the order. */
class OrderHistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so the order details screen reads the same orders.
        val viewModel = ViewModelProvider(requireActivity())[OrderHistoryViewModel::class.java]
        // Must run before getPastOrders, which reads the lateinit comp.
        viewModel.comp = (requireActivity() as InappShopActivity).comp
        val adapter = PastOrdersAdapter(viewModel)
        view.requireViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        viewModel.pastOrders.observe(viewLifecycleOwner) { adapter.orders = it }
        val progressBar = view.requireViewById<View>(R.id.progress_bar)
        val emptyText = view.requireViewById<View>(R.id.emptyOrdersText)
        viewModel.uiState.observe(viewLifecycleOwner) {
            // A null state, set after errors and navigation below, hides both the progress bar and
            // the empty text.
            progressBar.visibility = if (it is UIState.InProgress) View.VISIBLE else View.GONE
            emptyText.visibility = if (it is UIState.NoResults) View.VISIBLE else View.GONE
            when (it) {
                is UIState.Error -> {
                    it.stateError.displayErrorMessage(requireContext())
                    // Cleared after showing, so a new observer of this view does not show the same
                    // error again.
                    viewModel.uiState.value = null
                }
                is UIState.NavigateTo -> {
                    // Cleared before navigating, so the last value is not replayed into another
                    // navigation on return.
                    viewModel.uiState.value = null
                    findNavController().navigate(R.id.action_orderHistoryFragment_to_pastOrderDetailsFragment, it.bundle)
                }
                else -> {}
            }
        }
        // Called on each view creation, so returning from order details reloads the list and shows
        // progress again.
        viewModel.getPastOrders()
    }

    private class PastOrdersAdapter(private val viewModel: OrderHistoryViewModel) : RecyclerView.Adapter<PastOrderViewHolder>() {
        var orders: List<PastOrderModel> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows; there is no item-level diffing.
                notifyDataSetChanged()
            }

        /**
         * Each holder gets the row's context, a data-bound order item layout and the shared view
         * model.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PastOrderViewHolder(
            parent.context, DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.order_history_order_item, parent, false), viewModel
        )

        override fun onBindViewHolder(holder: PastOrderViewHolder, position: Int) = holder.bind(orders[position])

        override fun getItemCount() = orders.size
    }
}
