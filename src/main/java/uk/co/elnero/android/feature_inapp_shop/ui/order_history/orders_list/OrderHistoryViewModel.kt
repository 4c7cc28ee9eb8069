/*
 * Loads past orders into pastOrders and mirrors the load in uiState. It also turns a row click
 * into navigation and lets the details screen look an order up by id.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.order_history.orders_list

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.model.PastOrderModel

class OrderHistoryViewModel : BaseViewModel() {
    lateinit var comp: InappShopContentComponent
    val pastOrders = MutableLiveData<List<PastOrderModel>>()

    fun getPastOrders() {
        uiState.postValue(UIState.InProgress)
        viewModelScope.launch(exceptionHandler) {
            // A null list counts as empty and ends in NoResults.
            val orders = comp.shopRepository().getPastOrders().orEmpty().map { PastOrderModel(it) }
            pastOrders.postValue(orders)
            uiState.postValue(if (orders.isEmpty()) UIState.NoResults else UIState.OnResults)
        }
    }

    fun onOrderClicked(orderId: String?) {
        orderId ?: return
        uiState.postValue(UIState.NavigateTo("pastOrderDetailsPage", Bundle().apply { putString("orderId", orderId) }))
    }

    /**
     * Searches the current list, so it returns null before loading; with repeated ids the first
     * match wins.
     */
    fun getOrder(orderId: String?) = pastOrders.value?.firstOrNull { it.orderDetails?.orderId == orderId }?.orderDetails
}
