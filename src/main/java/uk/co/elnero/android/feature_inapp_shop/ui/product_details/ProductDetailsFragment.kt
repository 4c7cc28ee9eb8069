/*
 * Shows one shop item's details, taken from the fragment arguments, and reacts to an
 * activity-scoped view model's LiveData. It handles progress, navigation, error dialogs and
 * counter styling. onActivityCreated must first get the view model and assign its comp, because
 * initDeviceDetails and the observers read viewModel.comp. Arguments are applied next, then the
 * observers are registered.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.product_details

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import uk.co.elnero.android.core_android.extension.parseHtml
import uk.co.elnero.android.core_android.extension.setUnderlineSpan
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentProductDetailsBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.formatCurrency
import uk.co.elnero.android.feature_inapp_shop.extensions.formatToPrice
import uk.co.elnero.android.feature_inapp_shop.extensions.showErrorInfoDialog
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

class ProductDetailsFragment : Fragment() {

    lateinit var binding: FragmentProductDetailsBinding
    lateinit var viewModel: ProductDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_details, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoping the view model to the activity gives every fragment of that activity the
            // same instance. The cast assumes the host is InappShopActivity and throws otherwise.
            viewModel = ViewModelProvider(it)[ProductDetailsViewModel::class.java]
            (it as InappShopActivity).let { activity ->
                viewModel.comp = activity.comp
            }
        }
        binding.let {
            it.viewModel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        // The preview flag is posted asynchronously, while itemData is set at once. Without a
        // deviceDetails argument, no detail fields are filled.
        arguments?.let { args ->
            val isInPreviewMode = args.getBoolean("detailsPagePreviewMode", false)
            viewModel.isInPreviewMode().postValue(isInPreviewMode)
            val selectedItemDetails = args.getParcelable<ShopItemModel>("deviceDetails")
            selectedItemDetails?.let {
                viewModel.itemData.value = it
                initDeviceDetails(selectedItemDetails)
            }
        }

        // These observers are registered after itemData is set. LiveData hands the current value
        // to a new observer, so the counter styling runs right away.
        viewModel.initBasketManagerObserver()
        initUiStateObserver()
        initDataObservers()
        prepareUnderlinedTextButton()
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            // A NavigateTo state without a key is ignored.
            when (it) {
                is UIState.InProgress -> binding.progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                is UIState.NavigateTo -> it.key?.let { navKey -> handleExternalNavigation(navKey, it.bundle) }
                else -> {}
            }
        })
    }

    private fun initDeviceDetails(model: ShopItemModel) {
        binding.tvCounter.text = model.counter.toString()
        binding.itemPrice.text = getString(
            R.string.e_commerce_price_pattern,
            model.price.toDouble().formatCurrency(viewModel.comp.tenantManager().getBaseCurrencyFactor()).formatToPrice()
        )
        binding.itemDescription.text = model.description?.parseHtml()
        // The image URL is read again from the deviceDetails argument rather than from the model
        // parameter.
        binding.itemImage.let { itemImage ->
            arguments?.let { args ->
                val selectedItemDetails = args.getParcelable<ShopItemModel>("deviceDetails")
                selectedItemDetails?.let {
                    Glide.with(itemImage.context).load(it.imageUrl).apply {
                        placeholder(R.drawable.device_100_px_placeholder)
                    }.into(itemImage)
                }
            }
        }
        // This basket counter observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.comp.shopRepository().getItemCounterLiveData().observe(viewLifecycleOwner, Observer {
            binding.cartButton.setBasketItemCounter(it)
        })
    }

    private fun handleExternalNavigation(navKey: String, bundle: Bundle?) {
        // Each handled route posts null afterwards. LiveData would otherwise redeliver the same
        // NavigateTo when the view is recreated and observes again. Unknown keys do nothing and
        // leave the state as it is.
        when (navKey) {
            "mainShopPage" -> {
                findNavController().popBackStack()
                viewModel.uiState.postValue(null)
            }
            "techSpecsPage" -> {
                findNavController().navigate(R.id.action_productDetailsFragmentDestination_to_techSpecsFragment, bundle)
                viewModel.uiState.postValue(null)
            }
            "basketPage" -> {
                findNavController().navigate(R.id.action_global_basketFragmentDestination)
                viewModel.uiState.postValue(null)
            }
        }
    }

    private fun initDataObservers() {
        // Null values are skipped. Resetting to null after showing a dialog keeps it from
        // reappearing on re-observation.
        viewModel.infoDialogData.observe(viewLifecycleOwner, Observer { dialogData ->
            dialogData?.let {
                showErrorInfoDialog(it)
                viewModel.infoDialogData.postValue(null)
            }
        })

        viewModel.itemData.observe(viewLifecycleOwner, Observer {
            // Passing the current typeface keeps its family and changes only the style: bold once
            // at least one unit is counted.
            binding.tvCounter.setTypeface(binding.tvCounter.typeface, if (it.counter > 0) Typeface.BOLD else Typeface.NORMAL)
        })
    }

    private fun prepareUnderlinedTextButton() {
        val spannableUnderlined = SpannableString(getString(R.string.e_commerce_device_details_more_info))
        // The underline spans the whole text, from index 0 to its length.
        spannableUnderlined.setUnderlineSpan(requireContext(), 0, spannableUnderlined.length)
        binding.moreInfoButton.text = spannableUnderlined
    }
}
