/*
 * Address form of the auto-arming screens, sharing the activity-scoped AutoArmingHomeViewModel
 * with the start screen. It fills the four fields from the registered home. On save it validates
 * them, then passes a RetailAppHomeModel to saveAddress. The view model's uiState drives the
 * progress bar, returns to the start screen on a NavigateTo with the back key, and shows errors;
 * onPause clears that state.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.RetailAppHomeModel
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeAddressFragmentBinding

/**
 * Edits the home's address; the view model saves it and then looks up its location.
 */
class AutoArmingHomeAddressFragment : Fragment() {

    private var viewModel: AutoArmingHomeViewModel? = null
    private lateinit var binding: AutoArmingHomeAddressFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.auto_arming_home_address_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so this is the same instance the start screen uses, and its data
        // survives moving between them.
        viewModel = ViewModelProvider(requireActivity()).get(AutoArmingHomeViewModel::class.java)
        // The unchecked cast throws ClassCastException unless the host is an
        // AutoArmingHomeActivity.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        // Prefills only when a registered home is already loaded; otherwise the fields keep what
        // the layout gives them.
        viewModel?.registeredHome?.value?.let { home ->
            binding.etAutoArmingAddressLine1.setText(home.addressLine1)
            binding.etAutoArmingAddressLine2.setText(home.addressLine2)
            binding.etAutoArmingAddressPostcode.setText(home.postcode)
            binding.etAutoArmingTown.setText(home.city)
        }
        viewModel?.uiState?.observe(viewLifecycleOwner) { state ->
            binding.pbAutoArmingHomeAddress.visibility = if (state == UIState.InProgress) View.VISIBLE else View.GONE
            // Navigates only for the key this view model names as going back; a NavigateTo with
            // any other key just hides the progress bar.
            if (state is UIState.NavigateTo && state.key == viewModel?.navigateToPreviousFragment) {
                findNavController().navigate(
                    R.id.action_addressFragment_to_homeMapFragment, null,
                    NavOptions.Builder().setPopUpTo(R.id.homeMapFragment, true).build()
                )
            } else if (state is UIState.Error) {
                state.stateError.displayErrorMessage(requireContext())
            }
        }
    }

    /** Line 1, postcode and town are required; each empty one shows the message. */
    fun onSaveClick() {
        val missing = listOf(binding.etAutoArmingAddressLine1, binding.etAutoArmingAddressPostcode, binding.etAutoArmingTown)
            .filter { it.text.isBlank() }
        // Every missing field is flagged at once, not just the first.
        missing.forEach { it.error = getString(R.string.validation_field_required) }
        if (missing.isNotEmpty()) return
        viewModel?.saveAddress(RetailAppHomeModel().apply {
            // Values are trimmed, so " 12 High St " is sent as "12 High St".
            addressline1 = binding.etAutoArmingAddressLine1.text.toString().trim()
            addressline2 = binding.etAutoArmingAddressLine2.text.toString().trim()
            postcode = binding.etAutoArmingAddressPostcode.text.toString().trim()
            city = binding.etAutoArmingTown.text.toString().trim()
        })
    }

    override fun onPause() {
        // Clearing the shared state keeps an already handled NavigateTo or Error from firing again
        // when another screen starts observing it.
        viewModel?.uiState?.value = null
        super.onPause()
    }
}
