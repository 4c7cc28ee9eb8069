/*
 * Payment card screen of the checkout flow. If a Card arrives in the arguments under
 * "cardDetails", it shows that card's last digits and expiry and hides the Stripe card input;
 * otherwise it shows the input and enables Pay Now only while the entry is valid. Setup happens in
 * onActivityCreated: the activity-scoped CardDetailsViewModel is configured first, then binding,
 * arguments, analytics, the uiState observer and the button wiring. Pay Now sends the card to the
 * view model and disables itself. The uiState observer then drives the progress bar, shows errors
 * and re-enables the button, or navigates to the payment status page.
 */
package uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.card_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.stripe.android.view.CardValidCallback
import java.util.Locale
import uk.co.elnero.android.core_android.extension.getFormattedDate
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.inapp_shop.card.Card
import uk.co.elnero.android.core_injection.modules.analytics.AnalyticsManager
import uk.co.elnero.android.feature_inapp_shop.R
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentCardDetailsBinding
import uk.co.elnero.android.feature_inapp_shop.extensions.toggleState
import uk.co.elnero.android.feature_inapp_shop.ui.InappShopActivity

class CardDetailsFragment : Fragment() {

    lateinit var binding: FragmentCardDetailsBinding
    lateinit var navController: NavController
    lateinit var viewModel: CardDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_card_details,
            container,
            false
        )
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Scoped to the activity, so this instance outlives the fragment and is shared with
            // anything else requesting it from the same activity.
            viewModel = ViewModelProvider(it).get(CardDetailsViewModel::class.java).apply {
                // comp and the fallback error text are set before anything below reads
                // viewModel.comp or uiState.
                comp = (activity as InappShopActivity).comp
                unknownErrorMessage = getString(R.string.e_commerce_stripe_unknown_error)
            }
        }
        binding.viewModel = viewModel
        // Needed so LiveData used in the layout's binding expressions updates the views.
        binding.lifecycleOwner = viewLifecycleOwner
        navController = findNavController()

        // For a saved card, the displayed fields are filled and its id is stored on the view
        // model; for a new card, cardId is not touched here.
        arguments?.getParcelable<Card>("cardDetails")?.let {
            initCardFields(it)
            viewModel.cardId = it.id
        }

        // Logged on every onActivityCreated, so a recreated view logs the page load again.
        viewModel.comp.analyticsManager()
            .logEvent(AnalyticsManager.Page.eCommercePayment, AnalyticsManager.Action.pageLoaded)

        initUiStateObserver()
        initPayNowButton()
        val hasCard = arguments?.getParcelable<Card>("cardDetails") != null
        // The validity listener is only attached when the card input is shown; with a saved card,
        // the button keeps its initial state.
        if (!hasCard) initCardInputValidityListener()
        toggleCardInputs(hasCard)
    }

    private fun initUiStateObserver() {
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is UIState.InProgress -> binding.progressBar.visibility = View.VISIBLE
                is UIState.NotInProgress -> binding.progressBar.visibility = View.GONE
                is UIState.Error -> {
                    // After showing the message, the state is reset to hide the progress bar, and
                    // Pay Now, disabled on click, is enabled again.
                    it.stateError.displayErrorMessage(requireContext())
                    viewModel.uiState.postValue(UIState.NotInProgress)
                    toggleState(binding.payNow, true)
                }
                is UIState.NavigateTo -> it.key?.let { key ->
                    handleExternalNavigation(key, it.bundle)
                }
                else -> {}
            }
        })
    }

    private fun handleExternalNavigation(key: String, bundle: Bundle?) {
        when (key) {
            "goToPaymentStatusPage" -> {
                navController.navigate(
                    R.id.action_cardDetailsFragmentDestination_to_paymentStatusFragment,
                    bundle
                )
                // Clears the stored state so that a re-attached observer does not get the
                // NavigateTo value again and navigate a second time; a null value falls to the
                // empty else branch.
                viewModel.uiState.postValue(null)
            }
            else -> return
        }
    }

    private fun initPayNowButton() = binding.payNow.setOnClickListener {
        // The widget's card is passed even when a saved card is shown and the widget is hidden; in
        // that case cardId was set earlier.
        viewModel.onPayNowClicked(binding.cardInput.card)
        // Stays disabled until an Error state re-enables it or, for a new card, the input changes.
        toggleState(binding.payNow, false)
    }

    private fun initCardFields(card: Card) {
        binding.cardNumber.text = card.lastDigits
        // The expiry is reformatted from an MM/yyyy pattern to MM/yy; a null expiry leaves the
        // field empty.
        val cardexpires = card.expires?.let {
            it.getFormattedDate("MM/yyyy", "MM/yy", Locale.US)
        }
        binding.cardExpiryDate.text = cardexpires
    }

    private fun initCardInputValidityListener() {
        binding.cardInput.setCardValidCallback(object : CardValidCallback {
            override fun onInputChanged(
                isValid: Boolean,
                invalidFields: Set<CardValidCallback.Fields>
            ) {
                // Runs on every input change, so the button follows the widget's current validity.
                toggleState(binding.payNow, isValid)
            }
        })
    }

    private fun toggleCardInputs(hasCard: Boolean) {
        // Exactly one of the card input and the saved card info is visible at a time.
        binding.cardInput.visibility = if (hasCard) View.GONE else View.VISIBLE
        binding.cardInfo.visibility = if (hasCard) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
