/*
 * Lists the ordered devices on the payment status screen by feeding the view model's device list
 * into the shared order-lines adapter.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter

import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusFragment
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel
import uk.co.elnero.android.feature_inapp_shop.viewHolder.OrderItemsAdapter

/** The ordered devices on the payment status screen. */
class PaymentStatusItemAdapter(viewModel: PaymentStatusViewModel, fragment: PaymentStatusFragment) :
    OrderItemsAdapter(fragment.requireContext(), viewModel.comp.tenantManager().getBaseCurrencyFactor()) {
    init {
        // The fragment's view must exist at construction, as viewLifecycleOwner throws otherwise;
        // each new list replaces items and redraws every row.
        viewModel.devicesMutableLiveData.observe(fragment.viewLifecycleOwner) { items = it }
    }
}
