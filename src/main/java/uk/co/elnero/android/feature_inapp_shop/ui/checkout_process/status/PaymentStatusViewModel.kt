/*
 * Holds the data for the payment status screen. It loads the order from the shop repository,
 * removes the shipping line from the item list and exposes the items, delivery address and user
 * email. It also turns the fragment's formatted messages into partly bold text. Navigation
 * requests go out as UIState.NavigateTo keys, which PaymentStatusFragment handles.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status

import android.graphics.drawable.Drawable
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.setBoldSpan
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartItem
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.DeliveryAddress
import uk.co.elnero.android.core_data.backend.models.inapp_shop.order.OrderResponse
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel

class PaymentStatusViewModel : BaseViewModel() {

    /**
     * Must be set by the fragment before getOrderDetails, onBackToHomeClick or any analytics call.
     */
    lateinit var comp: InappShopContentComponent
    val deliveryAddressInfo = MutableLiveData<CustomerInfoModel>()
    val devicesMutableLiveData = MutableLiveData<List<CartItem>>()
    /**
     * Starts as false, so back press after a success works even before the fragment posts the real
     * value.
     */
    val isPaymentError = MutableLiveData(false)
    val paymentStatusImage = MutableLiveData<Drawable>()
    val paymentStatusTitle = MutableLiveData<String>()
    val paymentStatusDescription = MutableLiveData<SpannableString>()


    /**
     * Assigned only when the order response is non-null.
     */
    lateinit var userEmail : String

    fun getOrderDetails() {
        // The repository result is used at once, so items, address and email are set before this
        // call returns, apart from the posted LiveData.
        comp.shopRepository().getOrderData().also {
            processOrderResponse(it)
        }
    }

    private fun processOrderResponse(statusResponse : OrderResponse?) {
        statusResponse?.let {
            // The cast does not copy, so the removal below changes the response's own item list;
            // only the first item whose name contains "shipping" is removed.
            val devices = it.items as ArrayList<CartItem>
            // Filter delivery fee item
            devices.find { it.name.lowercase().contains("shipping") }?.let { delivery ->
                devices.remove(delivery)
            }
            devicesMutableLiveData.postValue(devices)

            prepareDeliveryAddressInfo(it.deliveryAddress)
            userEmail = it.user.email
        }
    }

    private fun prepareDeliveryAddressInfo(deliveryAddress: DeliveryAddress) {
        deliveryAddress.run {
            deliveryAddressInfo.postValue(
                CustomerInfoModel(name, address, city, state, zipcode, telephone)
            )
        }
    }

    fun onBackToPaymentClick() {
        uiState.postValue(UIState.NavigateTo("paymentPage"))
    }

    fun onBackToHomeClick() {
        comp.shopRepository().clearData()
        uiState.postValue(UIState.NavigateTo("mainShopPage"))
    }

    fun prepareAndSetSuccessfulMessage(fullMessage: String) {
        generateAndSetBoldMessage("address:", "Contact",fullMessage)
    }

    fun prepareAndSetFailureMessage(fullMessage: String) {
        generateAndSetBoldMessage("received:", "Check", fullMessage)
    }

    /**
     * This method to get index of substring to set it as a SpannableString,
     * then post result to @paymentStatusDescription value
     */
    private fun generateAndSetBoldMessage(leftMessagePlaceHolder : String, rightMessagePlaceHolder : String, fullMessage: String) {
        // The +1 skips the space after the left placeholder, and the -1 drops the space before the
        // right one.
        paymentStatusDescription.postValue(
            SpannableString(fullMessage).apply {
                setBoldSpan(
                    this,
                    fullMessage.indexOf(leftMessagePlaceHolder)+ (leftMessagePlaceHolder.length + 1),
                    fullMessage.indexOf(rightMessagePlaceHolder) - 1
                )
            }
        )
    }
}
