/*
 * Shows the shop catalogue. A custom factory builds ShopDevicesViewModel with the component and
 * section labels, then starts its basket observer and list load. The fragment then connects the
 * list adapter, the basket button and its counter, and info dialogs. A uiState observer drives the
 * progress bar, errors and navigation to details, basket or second-home info.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.extensions.showErrorInfoDialog
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.DevicesAdapter
import uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent

/** The catalogue: single devices and base packages from the backend, with + and − and the basket button. */
class ShopDevicesFragment : Fragment() {

    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var viewModel: ShopDevicesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shop_devices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as InappShopActivity
        // The list loads and the basket observer starts once per view model, not on each new view.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // The cast holds because this factory is only asked for ShopDevicesViewModel below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ShopDevicesViewModel().apply {
                comp = activity.comp
                // The labels are read from resources once, when the view model is created, and
                // kept for its lifetime.
                devicesLabelText = getString(R.string.e_commerce_shop_devices_normal_devices_label)
                packagesLabelText = getString(R.string.e_commerce_shop_devices_packages_label)
                devicesSubtitleText = getString(R.string.e_commerce_shop_devices_normal_devices_subtitle)
                initBasketItemsObserver()
                getShopDevicesList()
                // Logged here, so the page-loaded event fires once per view model rather than on
                // every view.
                comp.analyticsManager().logEvent(AnalyticsManager.Page.eCommerceShopMain, AnalyticsManager.Action.pageLoaded)
            } as T
        })[ShopDevicesViewModel::class.java]

        view.requireViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DevicesAdapter(viewModel, this@ShopDevicesFragment)
        }
        val basketButton = view.requireViewById<BasketButtonComponent>(R.id.basket_container)
        basketButton.onClick { viewModel.onBasketButtonClick() }
        // The badge reads the repository's counter directly, not through the view model.
        viewModel.comp.shopRepository().getItemCounterLiveData().observe(viewLifecycleOwner) { basketButton.setBasketItemCounter(it) }
        // Each message is shown once and then cleared, and the null that clearing posts is
        // skipped.
        viewModel.infoDialogData.observe(viewLifecycleOwner) { message ->
            message?.let { showErrorInfoDialog(it); viewModel.infoDialogData.value = null }
        }
        val progressBar = view.requireViewById<View>(R.id.progress_bar)
        // States not listed, such as NoResults, leave the progress bar as it is.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.InProgress -> progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress, is UIState.OnResults -> progressBar.visibility = View.GONE
                is UIState.Error -> {
                    progressBar.visibility = View.GONE
                    it.stateError.displayErrorMessage(requireContext())
                    // Cleared so the same error is not shown again when the view is recreated.
                    viewModel.uiState.value = null
                }
                is UIState.NavigateTo -> {
                    // Cleared first, so coming back to this screen does not navigate again.
                    viewModel.uiState.value = null
                    // An unknown key only clears the state. The basket route takes no arguments,
                    // while the other two pass the state's bundle.
                    when (it.key) {
                        "detailsPage" -> findNavController().navigate(R.id.action_shopDevicesFragment_to_productDetailsFragment, it.bundle)
                        "basketPage" -> findNavController().navigate(R.id.action_global_basketFragmentDestination)
                        "shoppingForSecondHomeInfoPage" -> findNavController().navigate(R.id.action_shopDevicesFragmentDestination_to_shoppingForSecondHomeInfo, it.bundle)
                    }
                }
                else -> {}
            }
        }
    }
}
