/*
 * Backs the product details screen: itemData holds the shown device, uiState carries progress and
 * navigation keys, and infoDialogData carries error messages. Amount changes go to the shop
 * repository. The device's counter is updated only by a forever-observer on the repository's
 * basket items, which onCleared removes.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.product_details

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.elnero.android.core_android.base.BaseViewModel
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.basket.BasketItemModel
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.di.InappShopContentComponent
import uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction

class ProductDetailsViewModel : BaseViewModel() {
    lateinit var comp: InappShopContentComponent
    val itemData = MutableLiveData<ShopItemModel>()
    val infoDialogData = MutableLiveData<String?>()
    private val previewMode = MutableLiveData(false)
    private var basketObserver: Observer<List<BasketItemModel>>? = null

    /** In preview (from a past order) the item can only be looked at, not bought. */
    fun isInPreviewMode() = previewMode

    /** Keeps the shown counter in step with the cart; started once per view model. */
    fun initBasketManagerObserver() {
        // Guards against a second registration, which would add a duplicate forever-observer.
        if (basketObserver != null) return
        // Does nothing until itemData has a value, and a device missing from the basket keeps its
        // old counter. Re-setting the same mutated object is what notifies itemData's observers of
        // the new counter.
        basketObserver = Observer<List<BasketItemModel>> { items ->
            itemData.value?.let { item ->
                items.firstOrNull { it.deviceId == item.id }?.let { item.counter = it.deviceAmount; itemData.value = item }
            }
        }.also { comp.shopRepository().getItemsLiveData().observeForever(it) }
    }

    fun onContinueShoppingClick() {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommerceItemDetails, AnalyticsManager.Action.eCommerceContinueShoppingButton)
        uiState.postValue(UIState.NavigateTo("mainShopPage"))
    }

    fun onTechSpecsClick() {
        uiState.postValue(UIState.NavigateTo("techSpecsPage", Bundle().apply { putParcelable("deviceDetails", itemData.value) }))
    }

    fun onChangeAmount(action: ChangeDeviceAmountAction) {
        val item = itemData.value ?: return
        uiState.postValue(UIState.InProgress)
        viewModelScope.launch(exceptionHandler) {
            try {
                // Sends the amount one above or below the current counter: a counter of 2 sends 3
                // for ADD and 1 for REMOVE. The counter itself is not changed here.
                comp.shopRepository().addOrUpdateItem(
                    BasketItemModel(item.id, if (action == ChangeDeviceAmountAction.ADD) item.counter + 1 else item.counter - 1)
                )
            } catch (ex: Throwable) {
                // A failure shows as an info dialog message, which is empty when the exception has
                // none.
                infoDialogData.postValue(ex.message ?: "")
            }
            // Posted after both success and failure, so the progress state ends either way.
            uiState.postValue(UIState.NotInProgress)
        }
    }

    fun onBasketClick() {
        comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommerceItemDetails, AnalyticsManager.Action.eCommerceGoToBasketButton)
        uiState.postValue(UIState.NavigateTo("basketPage"))
    }

    override fun onCleared() {
        // Removes the forever-observer, which would otherwise keep this view model referenced by
        // the repository's LiveData.
        basketObserver?.let { comp.shopRepository().getItemsLiveData().removeObserver(it) }
        super.onCleared()
    }
}
