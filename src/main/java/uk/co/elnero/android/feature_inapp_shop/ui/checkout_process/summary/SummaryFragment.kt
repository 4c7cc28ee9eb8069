/*
 * Shows the order summary before payment. The fragment wires a data-bound layout to
 * SummaryViewModel and feeds its order lines and total into views. It turns the view model's
 * navigation states into moves to address editing or payment. The view model must get the
 * activity's component before anything reads it, and the order is reloaded each time the view is
 * created.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentSummaryBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.viewHolder.OrderItemsAdapter

/** The order before payment: its lines, total and delivery address, which can be edited. */
class SummaryFragment : Fragment() {

    lateinit var binding: FragmentSummaryBinding
    lateinit var viewModel: SummaryViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[SummaryViewModel::class.java]
        // Set before the adapter and getOrderSummary, which both read comp; the view model's
        // lateinit property throws if it is read first.
        viewModel.comp = (requireActivity() as InappShopActivity).comp
        binding.viewModel = viewModel
        // Lets LiveData bound in the layout update while this view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = OrderItemsAdapter(requireContext(), viewModel.comp.tenantManager().getBaseCurrencyFactor())
        binding.itemsRv.layoutManager = LinearLayoutManager(context)
        binding.itemsRv.adapter = adapter
        viewModel.orderItems.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.totalPrice.observe(viewLifecycleOwner) {
            view.requireViewById<TextView>(R.id.total_price).text = getString(R.string.e_commerce_only_price_pattern, it.formatToPrice())
        }
        viewModel.uiState.observe(viewLifecycleOwner) {
            if (it is UIState.NavigateTo) {
                // Cleared before navigating, since LiveData hands its last value to the next
                // observer and returning here would navigate again.
                viewModel.uiState.value = null
                when (it.key) {
                    "shippingAddressEditPage" -> findNavController().navigate(R.id.action_summaryFragment_to_shippingAddressEditFragment)
                    "paymentPage" -> findNavController().navigate(R.id.action_summaryFragment_to_paymentFragment)
                }
            }
        }
        // Runs on every view creation, so coming back from address editing shows the order as the
        // repository now holds it.
        viewModel.getOrderSummary()
    }
}
