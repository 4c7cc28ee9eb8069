/*
 * Shows and saves the order's delivery address. The six inputs are prefilled from the order the
 * repository holds. Saving checks them and sends the trimmed values to the backend; when the
 * backend returns an order, the order is stored and the screen moves on to the summary. The fields
 * list keeps one order throughout, so each index stands for the same line in prefilling,
 * validation and sending.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.StateError
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.extensions.toggleState
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

/** The order's delivery address; saving sends it to the backend and shows the summary. */
class ShippingAddressEditFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shipping_address_edit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val comp = (requireActivity() as InappShopActivity).comp
        val fields = listOf(R.id.name_input, R.id.address_input, R.id.city_input, R.id.state_input, R.id.zipcode_input, R.id.phone_input)
            .map { view.requireViewById<EditText>(it) }
        comp.shopRepository().getOrderData()?.deliveryAddress?.run {
            // Index order matches fields, so the telephone value goes to phone_input at index 5.
            // No order or no address leaves the inputs empty.
            listOf(name, address, city, state, zipcode, telephone).forEachIndexed { i, value -> fields[i].setText(value) }
        }
        comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommerceAddress, AnalyticsManager.Action.pageLoaded)
        val progressBar = view.requireViewById<View>(R.id.progress_bar)
        view.requireViewById<View>(R.id.saveAddressButton).setOnClickListener { button ->
            // Every line but the state is needed.
            val missing = fields.filterIndexed { i, field -> i != 3 && field.text.isBlank() }
            // Index 3 is state_input; if only the state is blank, missing is empty and the save
            // goes on.
            missing.forEach { it.error = getString(R.string.validation_field_required) }
            if (missing.isNotEmpty()) return@setOnClickListener
            comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommerceAddress, AnalyticsManager.Action.buttonSave)
            // Disabling the button keeps a second tap from sending another request while this one
            // runs.
            toggleState(button, false)
            progressBar.visibility = View.VISIBLE
            val lines = fields.map { it.text.toString().trim() }
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // A null response leaves the screen as it is, and any exception becomes an
                    // error message; either way the button and progress bar are restored below.
                    comp.shopRepository().updateDeliveryAddress(lines[0], lines[1], lines[2], lines[3], lines[4], lines[5])?.let {
                        comp.shopRepository().setOrderResponse(it)
                        findNavController().navigate(R.id.action_shippingAddressEditFragment_to_summaryFragment)
                    }
                } catch (e: Exception) {
                    StateError(e.message).displayErrorMessage(requireContext())
                }
                toggleState(button, true)
                progressBar.visibility = View.GONE
            }
        }
    }
}
