/*
 * Wires the basket screen to BasketViewModel: the list, the cost lines and the buttons are filled
 * from the view model's live data. One-off values (the confirmation request, an error message, an
 * error or navigation state) are reset once handled, so each gives a single dialog or move.
 * Observers are attached before getBasketItems is called, so the first results already reach them.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.basket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.extension.showConfirmationDialog
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.extensions.showErrorInfoDialog
import uk.co.elnero.android.feature_inapp_shop.extensions.toggleState
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.basket.adapter.BasketAdapter

/** The cart from the backend: its lines with + and −, shipping, subtotal and total, clearing and checkout. */
class BasketFragment : Fragment() {

    lateinit var viewModel: BasketViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_basket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[BasketViewModel::class.java]
        // Set on each view creation from the activity's component, before the adapter and
        // getBasketItems are given the view model.
        viewModel.comp = (requireActivity() as InappShopActivity).comp
        view.requireViewById<RecyclerView>(R.id.basketItemsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BasketAdapter(viewModel, this@BasketFragment, requireContext())
        }
        // Puts a cost into the price pattern with two decimals in UK format, so 12.5 becomes
        // "12.50".
        val price = { id: Int, value: Double -> view.requireViewById<TextView>(id).text = getString(R.string.e_commerce_only_price_pattern, value.formatToPrice()) }
        viewModel.shippingInfoMutableLiveData.observe(viewLifecycleOwner) {
            price(R.id.shipping_price, it.shipping)
            price(R.id.subtotal_price, it.subtotal)
            price(R.id.total_price, it.total)
        }
        val checkout = view.requireViewById<View>(R.id.checkoutButton)
        val clear = view.requireViewById<View>(R.id.clearBasketButton)
        // An empty basket hides the costs, shows the empty text, and dims and disables checkout
        // and clearing; a non-empty basket does the reverse.
        viewModel.isBasketEmpty.observe(viewLifecycleOwner) { empty ->
            view.requireViewById<View>(R.id.costs_section).visibility = if (empty) View.GONE else View.VISIBLE
            view.requireViewById<View>(R.id.emptyBasketText).visibility = if (empty) View.VISIBLE else View.GONE
            toggleState(checkout, !empty)
            toggleState(clear, !empty)
        }
        viewModel.showDeleteConfirmationDialog.observe(viewLifecycleOwner) { show ->
            if (show) {
                // Reset before showing, so the dialog comes up once per request and not again when
                // a recreated view observes the same value.
                viewModel.showDeleteConfirmationDialog.value = false
                showConfirmationDialog(
                    getString(R.string.e_commerce_basket_removal_dialog_title),
                    getString(R.string.e_commerce_basket_removal_dialog_negative_button),
                    getString(R.string.e_commerce_basket_removal_dialog_positive_button),
                    { _, _ -> viewModel.removeAllDevices() }, { dialog, _ -> dialog.dismiss() },
                    R.style.RemovalConfirmationDialogStyle
                )
            }
        }
        // The message is cleared once shown, so each error opens one dialog; a null value does
        // nothing.
        viewModel.infoDialogData.observe(viewLifecycleOwner) { message ->
            message?.let { showErrorInfoDialog(it); viewModel.infoDialogData.value = null }
        }
        val progressBar = view.requireViewById<View>(R.id.progress_bar)
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is UIState.InProgress -> progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress, is UIState.OnResults -> progressBar.visibility = View.GONE
                is UIState.Error -> {
                    progressBar.visibility = View.GONE
                    it.stateError.displayErrorMessage(requireContext())
                    // Clearing the state keeps the error from being shown again when the view is
                    // observed anew.
                    viewModel.uiState.value = null
                }
                is UIState.NavigateTo -> {
                    // Cleared before navigating, so coming back to this screen does not repeat the
                    // move. "mainShopPage" goes back to the previous screen,
                    // "shoppingForSecondHomeInfoPage" opens the info screen with the state's
                    // bundle, and any other key only clears the state.
                    viewModel.uiState.value = null
                    when (it.key) {
                        "mainShopPage" -> findNavController().popBackStack()
                        "shoppingForSecondHomeInfoPage" -> findNavController().navigate(R.id.action_basketFragmentDestination_to_shoppingForSecondHomeInfo, it.bundle)
                    }
                }
                else -> {}
            }
        }
        view.requireViewById<View>(R.id.continueShoppingButton).setOnClickListener { viewModel.continueShoppingOnClick() }
        checkout.setOnClickListener { viewModel.checkoutAndPayOnClick() }
        clear.setOnClickListener { viewModel.onClearBasketClick() }
        // Loads the basket last, once every observer is in place.
        viewModel.getBasketItems()
    }
}
