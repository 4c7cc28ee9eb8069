/*
 * Groups shop items for a devices screen and keeps their counts in step with the basket.
 * getShopDevicesList fetches items from the repository held by comp, and prepareFinalDevicesList
 * splits them into a devices group and a packages group, posted through shopDevicesList.
 * onChangeAmount sends a changed count to the repository, and the basket LiveData registered by
 * initBasketItemsObserver writes amounts back into the listed items. comp and the label texts must
 * be set before fetching, and initBasketItemsObserver must run before onCleared, since both read
 * lateinit properties.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop

import android.os.Bundle
import android.widget.ImageView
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
import uk.co.elnero.android.feature_inapp_shop.model.ShopDeviceGroupModel
import uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction

class ShopDevicesViewModel : BaseViewModel() {

    /**
     * Supplies the shop repository and analytics manager used by this view model.
     */
    lateinit var comp: InappShopContentComponent
    lateinit var devicesLabelText: String
    lateinit var packagesLabelText: String
    lateinit var devicesSubtitleText: String

    val shopDevicesList = MutableLiveData<List<ShopDeviceGroupModel>>()
    val infoDialogData: MutableLiveData<String> = MutableLiveData()

    private lateinit var basketManagerItemsObserver: Observer<List<BasketItemModel>>

    fun getShopDevicesList() {
        getUiState().postValue(UIState.InProgress)
        viewModelScope.launch(getExceptionHandler()) {
            // If the repository returns null, no list is posted and the progress just ends.
            comp.shopRepository().getAllDevicesList()?.let { prepareFinalDevicesList(it) } ?: getUiState().postValue(UIState.NotInProgress)
        }
    }

    private fun prepareFinalDevicesList(devicesList: List<ShopItemModel>) {
        viewModelScope.launch(getExceptionHandler()) {
            val finalList = ArrayList<ShopDeviceGroupModel>()
            // Index 0 holds ordinary devices with the subtitle and index 1 holds base packages
            // without one; the loop below depends on this order.
            finalList.add(ShopDeviceGroupModel(devicesLabelText, devicesSubtitleText, ArrayList()))
            finalList.add(ShopDeviceGroupModel(packagesLabelText, null, ArrayList()))
            devicesList.forEach { deviceItem ->
                when (deviceItem.isBasePackage()) {
                    true ->  finalList[1].devices.add(deviceItem)
                    else -> finalList[0].devices.add(deviceItem)
                }
            }
            shopDevicesList.postValue(finalList)
            getUiState().postValue(UIState.OnResults)
        }
    }

   fun itemOnClick(item: ShopItemModel, view: ImageView) {
       // The item is handed to the details page as a Parcelable under "deviceDetails".
       val bundle = Bundle().apply { putParcelable("deviceDetails", item) }
       viewModelScope.launch(getExceptionHandler()) {
           getUiState().postValue(
               UIState.NavigateTo("detailsPage", bundle)
           )
       }

   }

    fun onChangeAmount(actionType: ChangeDeviceAmountAction, shopItemModel: ShopItemModel) {
        getUiState().postValue(UIState.InProgress)
        // Each group is searched by id, so an item present in both groups would send two updates.
        shopDevicesList.value?.forEach { itemRow ->
            itemRow.devices.firstOrNull { it.id == shopItemModel.id }?.let { expectedItem ->
                viewModelScope.launch(getExceptionHandler()) {
                    try {
                        // The local counter is not changed here; it only changes once the basket
                        // LiveData reports the new amount to updateItemsList.
                        comp.shopRepository().addOrUpdateItem(
                                BasketItemModel(
                                        expectedItem.id,
                                        if (actionType == ChangeDeviceAmountAction.ADD) {
                                            // Example: ADD on a counter of 2 sends amount 3, any
                                            // other action sends 1.
                                            expectedItem.counter + 1
                                        } else {
                                            expectedItem.counter - 1
                                        }
                                )
                        )
                    } catch (ex: Throwable) {
                        // A failed update shows its message in the info dialog, or an empty string
                        // when the exception has none; progress still ends below.
                        infoDialogData.postValue(ex.message ?: "")
                    }
                    getUiState().postValue(UIState.NotInProgress)
                }
            }
        }

    }

    fun onBasketButtonClick() {
        getUiState().postValue(UIState.NavigateTo("basketPage"))
    }

    fun onShoppingForSecondHomeClick() {
        comp.analyticsManager().sendEvent(AnalyticsManager.Page.eCommerceShopMain, AnalyticsManager.Action.eCommerceSecondHomeInfoButton)
        val bundle = Bundle().apply { putBoolean("primaryUserInfoSectionVisibility", true) }
        getUiState().postValue(UIState.NavigateTo("shoppingForSecondHomeInfoPage", bundle))
    }

    fun initBasketItemsObserver() {
        // Kept in a field so onCleared can remove this same instance, since observeForever has no
        // lifecycle owner to remove it.
        basketManagerItemsObserver = Observer { items -> updateItemsList(items) }
        comp.shopRepository().getItemsLiveData().observeForever(basketManagerItemsObserver)
    }

    private fun updateItemsList(items: List<BasketItemModel>) {
        shopDevicesList.value?.let { devicesGroup ->
            devicesGroup.forEach { group ->  group.devices.forEach { device -> items.firstOrNull { device.id == it.deviceId }?.let { device.counter = it.deviceAmount } }}
            // The same list is reposted after being changed in place so observers are notified.
            shopDevicesList.postValue(devicesGroup)
        }
    }

    override fun onCleared() {
        comp.shopRepository().getItemsLiveData().apply { removeObserver(basketManagerItemsObserver) }
        super.onCleared()
    }
}
