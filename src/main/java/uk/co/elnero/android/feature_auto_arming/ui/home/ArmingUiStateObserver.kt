/*
 * Reacts to the radius screen's UI state. The progress bar and the save button follow whether the
 * state is InProgress. A NavigateTo carrying the view model's back key returns to the start
 * screen, and an Error shows its own message.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.UIState

/**
 * Shows the radius screen's progress while saving, goes back to the start screen once saved, and
 * shows a failed save.
 */
class ArmingUiStateObserver(
    private val viewModel: AutoArmingHomeViewModel,
    private val fragment: AutoArmingMapFragment,
    savedInstanceState: Bundle?
) : Observer<UIState?> {

    override fun onChanged(state: UIState?) {
        val saving = state == UIState.InProgress
        fragment.binding.pbAutoArmingSaveAddress.visibility = if (saving) View.VISIBLE else View.GONE
        // The button is disabled while saving, so a second save cannot start before the first one
        // ends.
        fragment.binding.btnSaveAddress.isEnabled = !saving
        if (state is UIState.NavigateTo && state.key == viewModel.navigateToPreviousFragment) {
            // Pops up to and including homeMapFragment before navigating, so the start screen is
            // recreated on top instead of being stacked as a second copy.
            fragment.findNavController().navigate(
                R.id.action_mapFragment_to_homeMapFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.homeMapFragment, true).build()
            )
        } else if (state is UIState.Error) {
            state.stateError.displayErrorMessage(fragment.requireContext())
        }
    }
}
