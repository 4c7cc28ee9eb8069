/*
 * Holds the checkout summary state. getOrderSummary copies the repository's current order into
 * address, lines and total LiveData. The two click handlers post navigation keys that
 * SummaryFragment maps to destinations. comp must be set before any call.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary

import androidx.lifecycle.MutableLiveData
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel

class SummaryViewModel : BaseViewModel() {
    lateinit var comp: InappShopContentComponent
    val deliveryAddressInfo = MutableLiveData<CustomerInfoModel>()
    val orderItems = MutableLiveData<List<CartItem>>()
    val totalPrice = MutableLiveData<Double>()

    /** The order as the backend returned it after the delivery address was set. */
    fun getOrderSummary() {
        // When the repository holds no order nothing is set, and the LiveData keep whatever they
        // had.
        comp.shopRepository().getOrderData()?.let { order ->
            order.deliveryAddress.run { deliveryAddressInfo.value = CustomerInfoModel(name, address, city, state, zipcode, telephone) }
            orderItems.value = order.items
            // Stored as the Double that formatCurrency gives for the tenant's base currency
            // factor; SummaryFragment turns it into text.
            totalPrice.value = order.oneOffTotal.formatCurrency(comp.tenantManager().getBaseCurrencyFactor())
        }
    }

    fun onEditClick() {
        uiState.value = UIState.NavigateTo("shippingAddressEditPage")
    }

    fun onContinueToPaymentClick() {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommerceSummary, AnalyticsManager.Action.buttonContinue)
        uiState.value = UIState.NavigateTo("paymentPage")
    }
}
