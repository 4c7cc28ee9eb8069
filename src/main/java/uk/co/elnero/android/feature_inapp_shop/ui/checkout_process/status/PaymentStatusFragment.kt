/*
 * Shows the outcome of a checkout payment: a failure when the "paymentError" argument is present,
 * and a success otherwise. It also shows the ordered items and the delivery details. The fragment
 * gets an activity-scoped PaymentStatusViewModel and posts UIState.Initialized, then observes
 * uiState. That first state triggers loading of the order and setup of the content, and later
 * states drive the progress bar, error messages and navigation. The fragment writes the title,
 * image, description and error flag into the view model, and the data-bound layout reads them from
 * there.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPaymentStatusBinding
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity
import uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.adapter.PaymentStatusItemAdapter
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.DirectionsValue
import uk.co.elnero.android.feature_inapp_shop.ui.shop.adapter.decorator.ItemDecorator

class PaymentStatusFragment : Fragment() {

    /**
     * Scoped to the activity, so its LiveData, including the last uiState, outlives this
     * fragment's view.
     */
    lateinit var viewModel : PaymentStatusViewModel
    lateinit var binding : FragmentPaymentStatusBinding
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) : View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_status,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // The view model is obtained from the activity, so the cast below assumes the host is
            // always InappShopActivity.
            viewModel = ViewModelProvider(it).get(PaymentStatusViewModel::class.java)
            (it as InappShopActivity).let {activity ->
                viewModel.comp = activity.comp
                setUpNavigationIcon(activity)
            }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        navController = findNavController()
        // Posted before observing, but LiveData hands its latest value to an observer once it
        // becomes active, so the observer still receives Initialized and runs initView.
        viewModel.uiState.postValue(UIState.Initialized)
        initUiStateObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Redirect back button to proper page
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Back goes to the payment page after a failure, or clears the repository and leaves
            // the shop after a success; while isPaymentError holds null, back does nothing.
            override fun handleOnBackPressed() {
                viewModel.isPaymentError.value?.let {
                    if (it) viewModel.uiState.postValue(UIState.NavigateTo("paymentPage"))
                    else viewModel.onBackToHomeClick()
                }

            }
        })
    }

    private fun setUpNavigationIcon(inappShopActivity: InappShopActivity) {
        inappShopActivity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.icon_timesx)
        }
    }

    private fun initUiStateObserver() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; a null state
        // matches no branch and is ignored.
        viewModel.uiState.observe(viewLifecycleOwner, object : Observer<UIState>{
            override fun onChanged(uiState: UIState?) {
                if (uiState is UIState.Initialized) initView()
                else if (uiState is UIState.InProgress) binding.progressBar.visibility =
                    View.VISIBLE
                else if (uiState is UIState.NotInProgress) binding.progressBar.visibility =
                    View.GONE
                else if (uiState is UIState.Error) uiState.stateError.displayErrorMessage(requireContext())
                else if (uiState is UIState.NavigateTo) uiState.key?.let {destinationKey -> this@PaymentStatusFragment.handleExternalNavigation(destinationKey)}
            }
        })
    }

    private fun initView() {
        // Must run before initContent, because it sets viewModel.userEmail, which the success
        // description reads.
        viewModel.getOrderDetails()
        // A null argument means the payment succeeded; any string, even an empty one, is treated
        // as an error and also appears in the description.
        initContent(arguments?.getString("paymentError"))
        initOrderItemsRecyclerVIew()
    }

    private fun handleExternalNavigation(destinationKey: String) {
        when(destinationKey){
            "mainShopPage" -> {
                activity?.finish()
                // Clearing the state stops the activity-scoped view model from handing this
                // NavigateTo to a later observer.
                viewModel.uiState.postValue(null)
            }
            "paymentPage" -> {
                // Cleared before popping so that returning to this screen does not replay the
                // navigation.
                viewModel.uiState.postValue(null)
                navController.popBackStack()
            }
        }
    }

    private fun initContent(paymentError : String?) {
        // Derived once here and used for the analytics event, the back-press behaviour, the title,
        // the image and the toolbar label.
        val isError = (paymentError != null)
        sendProperAnalyticsEvent(isError)
        viewModel.isPaymentError.postValue(isError)
        initTitle(isError)
        initToolbarLabel(isError)
        initDescription(paymentError)
    }

    private fun initOrderItemsRecyclerVIew() {
        binding.itemsRv.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Receives the view model and this fragment.
            adapter = PaymentStatusItemAdapter(viewModel, this@PaymentStatusFragment)
            addItemDecoration(ItemDecorator(DirectionsValue(bottom = 8)))
        }
    }

    private fun initTitle(isError : Boolean) {
        viewModel.paymentStatusTitle.postValue(
            context?.getString(
                if (isError) R.string.e_commerce_payment_status_error_label
            else R.string.e_commerce_payment_status_success_label
            )
        )
        viewModel.paymentStatusImage.postValue(
            ContextCompat.getDrawable(
                requireContext(), if (isError) R.drawable.icon_hex_warning else R.drawable.icon_hex_success
            )
        )
    }

    private fun initToolbarLabel(isError : Boolean) {
        (activity as? InappShopActivity)?.supportActionBar?.title = context?.getString(
            if (isError) R.string.e_commerce_payment_status_error_title
            else R.string.e_commerce_payment_status_success_title
        )
    }

    private fun initDescription(paymentError : String?) {
        paymentError?.run {
            // The error text is inserted into the format string, and the failure variant bolds the
            // part between "received:" and "Check".
            getString(R.string.e_commerce_payment_status_error_description,paymentError).also {
                viewModel.prepareAndSetFailureMessage(it)
            }
        }?:getString(R.string.e_commerce_payment_status_success_description, viewModel.userEmail).also {
            viewModel.prepareAndSetSuccessfulMessage(it)
        }
    }

    private fun sendProperAnalyticsEvent(isError : Boolean) {
        // Logs a pageLoaded action against either the failure page or the success page, once per
        // Initialized state.
        viewModel.comp.analyticsManager().logEvent(
            if (isError) AnalyticsManager.Page.eCommerceConfirmationFailure
            else AnalyticsManager.Page.eCommerceConfirmationSuccess,
            AnalyticsManager.Action.pageLoaded
        )
    }
}
