package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.stripe.android.model.Card
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent

class CardDetailsViewModel : BaseViewModel() {
    lateinit var comp: InappShopContentComponent
    lateinit var unknownErrorMessage: String
    var cardId: String? = null

    /**
     * Pays the order with the saved card. A card typed in would first need the payment service to
     * make a payment method of it, which it does not here, so that ends on the error status.
     */
    fun onPayNowClicked(card: Card?) {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommercePayment, AnalyticsManager.Action.buttonPay)
        val orderId = comp.shopRepository().getOrderId()
        val paymentMethod = cardId
        if (orderId == null || paymentMethod == null) return showPaymentStatus(unknownErrorMessage)
        uiState.postValue(UIState.InProgress)
        viewModelScope.launch {
            val error = try {
                comp.shopRepository().createPayment(orderId, paymentMethod)
                null
            } catch (throwable: Throwable) {
                throwable.message ?: unknownErrorMessage
            }
            showPaymentStatus(error)
        }
    }

    private fun showPaymentStatus(paymentError: String?) = uiState.postValue(
        UIState.NavigateTo("goToPaymentStatusPage", Bundle().apply { paymentError?.let { putString("paymentError", it) } })
    )
}
