/*
 * Drives a shop basket screen: it loads the cart, changes item quantities, empties the cart and
 * starts checkout, exposing results through LiveData fields and the shared uiState. Every cart
 * change the repository returns goes through processBasketResponse. That method turns the cart
 * lines into ShopItemModel rows, splits off a shipping line into ShippingInfoModel totals, and
 * posts the list, the empty flag and OnResults. All updates use postValue, so they can be issued
 * from coroutines off the main thread. comp must be assigned before any method runs, because every
 * action reaches the repository, analytics or backend through it.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.basket

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.extension.round
import uk.co.elnero.android.core_android.model.StateError
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.CartResponse
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.model.ShippingInfoModel
import uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction

class BasketViewModel : BaseViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the owner
     * has to set it first.
     */
    lateinit var comp: InappShopContentComponent
    val basketItemsData = MutableLiveData<List<ShopItemModel>>()
    val isBasketEmpty = MutableLiveData(false)
    val showDeleteConfirmationDialog = MutableLiveData(false)
    val shippingInfoMutableLiveData = MutableLiveData<ShippingInfoModel>()
    /**
     * Carries the message of a failed quantity change so it can be shown in a dialog; a throwable
     * with no message posts an empty string.
     */
    val infoDialogData = MutableLiveData<String>()
    fun getBasketItems() {
        viewModelScope.launch(getExceptionHandler()) {
            uiState.postValue(UIState.InProgress)
            // Without a cart yet the basket is empty.
            comp.shopRepository().getBasketData()?.let { processBasketResponse(it) } ?: isBasketEmpty.postValue(true).also { uiState.postValue(UIState.OnResults) }
        }
    }

    /**
     * Sends the new absolute quantity rather than a delta. For example, counter 2 with ADD sends
     * 3, and with any other action sends 1. Failures are caught here, so they reach the info
     * dialog and not the coroutine exception handler.
     */
    fun onAmountChange(actionType: ChangeDeviceAmountAction, shopItemModel: ShopItemModel) {
        viewModelScope.launch(getExceptionHandler()) {
            uiState.postValue(UIState.InProgress)
            try {
                comp.shopRepository().addOrUpdateItem(
                    BasketItemModel(shopItemModel.id,
                        if (actionType == ChangeDeviceAmountAction.ADD) shopItemModel.counter + 1 else shopItemModel.counter - 1)
                )?.let { processBasketResponse(it) }
            } catch (throwable: Throwable) {
                infoDialogData.postValue(throwable.message ?: "")
                uiState.postValue(UIState.NotInProgress)
            }
        }
    }

    /**
     * A non-null cart from the repository is rendered through processBasketResponse like any other
     * cart change.
     */
    fun removeAllDevices() {
        viewModelScope.launch(getExceptionHandler()) {
            uiState.postValue(UIState.InProgress)
            comp.shopRepository().removeAllDevices()?.let { processBasketResponse(it) }

        }
    }

    /**
     * Builds rows from cart lines with the line amount converted to text as the price and false as
     * the third argument.
     */
    private fun processBasketResponse(response: CartResponse) {
        viewModelScope.launch {
            val fullList = response.cartItems.map {
                ShopItemModel(
                    it.planId, it.name, false, it.imageUrl,
                    it.amount.toString(), null, it.techSpec, it.quantity
                )
            }

            // Extract Shipping Info
            fullList.firstOrNull { it.itemName.lowercase().contains("shipping") }?.let {
                val baseCurrencyFactor = comp.tenantManager().getBaseCurrencyFactor()
                val shipping = formatCurrency(it.price.toDouble(), baseCurrencyFactor)
                val total = formatCurrency(response.oneOffTotal, baseCurrencyFactor)
                // The subtotal is derived rather than read from the response. For example, a total
                // of 25.0 and shipping of 5.0 give 20.0, and rounding to 2 places trims
                // floating-point remainders. With no shipping line nothing is posted, so the
                // previous shipping info stays.
                val subtotal = total - shipping
                shippingInfoMutableLiveData.postValue(
                    ShippingInfoModel(
                        round(subtotal, 2),
                        shipping,
                        total
                    )
                )
            }

            // Remove shipping from the list of items and send to UI
            val filteredItems = fullList.toMutableList()
            // Uses the same case-insensitive "shipping" match as above and removes only the first
            // matching line.
            val shippingIndex =
                filteredItems.indexOfFirst { it.itemName.lowercase().contains("shipping") }
            if (shippingIndex != -1) {
                filteredItems.removeAt(shippingIndex)
            }

            // Emptiness is judged after shipping is removed, so a cart holding only shipping
            // counts as empty.
            isBasketEmpty.postValue(filteredItems.isEmpty())
            basketItemsData.postValue(filteredItems)

            uiState.postValue(UIState.OnResults)
        }
    }

    fun continueShoppingOnClick() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShoppingCart,
            AnalyticsManager.Action.buttonContinue
        )
        uiState.postValue(UIState.NavigateTo("mainShopPage"))
    }

    /**
     * The cart id is checked synchronously before any coroutine starts. Only the order creation
     * call runs inside viewModelScope.
     */
    fun checkoutAndPayOnClick() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShoppingCart,
            AnalyticsManager.Action.buttonCheckout
        )
        uiState.postValue(UIState.InProgress)
        comp.shopRepository().getCartId()?.let {
            viewModelScope.launch(getExceptionHandler()) {
                // The order id is stored before navigation is posted. Without a cart id the
                // progress just ends; an order the backend refuses shows the general error.
                comp.contentInterface().createOrder(it)?.body()?.let { orderResponseBody ->
                    comp.shopRepository().setOrderId(
                        orderResponseBody.orderId
                    )
                    // The bundle flag tells the destination to hide its primary user info section.
                    uiState.postValue(
                        UIState.NavigateTo(
                            key = "shoppingForSecondHomeInfoPage",
                            bundle = Bundle().apply { putBoolean("primaryUserInfoSectionVisibility", false) })
                    )
                } ?: uiState.postValue(UIState.Error(StateError()))
            }
        } ?: uiState.postValue(UIState.NotInProgress)
    }

    /**
     * Only asks the UI for confirmation; the basket itself is left unchanged here.
     */
    fun onClearBasketClick() {
        comp.analyticsManager().logEvent(
            AnalyticsManager.Page.eCommerceShoppingCart,
            AnalyticsManager.Action.buttonX
        )
        showDeleteConfirmationDialog.postValue(true)
    }

}
