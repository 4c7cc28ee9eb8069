/*
 * Shows a help screen inside AutoArmingHomeActivity that shares the activity-scoped
 * AutoArmingHomeViewModel and the activity's component, like the battery screen. Its close button
 * navigates to the home map and clears the back stack down to that destination. Each time the
 * screen pauses it resets the view model's uiState to null.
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
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHelpFragmentBinding

class AutoArmingHelpFragment : Fragment() {

    private var viewModel: AutoArmingHomeViewModel? = null
    private lateinit var binding: AutoArmingHelpFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.auto_arming_help_fragment, container, false
        )
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = activity?.let { ViewModelProvider(it).get(AutoArmingHomeViewModel::class.java) }
        // This cast only succeeds when the host is AutoArmingHomeActivity; comp is already
        // initialized by that activity's onCreate.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        // The listener is set after binding is ready; popUpTo inclusive means repeated trips to
        // help and back do not stack up home map entries.
        binding.btnAutoArmingCloseButton.setOnClickListener {
            findNavController().navigate(
                R.id.action_helpFragment_to_homeMapFragment, null,
                NavOptions.Builder().setPopUpTo(R.id.homeMapFragment, true).build()
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Because the view model is shared, clearing uiState here means any screen reading it
        // after this one sees null rather than the last value.
        viewModel?.uiState?.value=null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
