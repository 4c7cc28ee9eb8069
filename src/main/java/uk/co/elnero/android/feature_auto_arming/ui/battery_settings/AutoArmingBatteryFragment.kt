/*
 * Shows a screen from which the user can open the system battery optimization settings or go back
 * to the home map. It gets the activity-scoped AutoArmingHomeViewModel, hands it the host
 * activity's component, and sets both itself and the view model on the layout binding. Its public
 * methods read the view model's battery flag or drive the navigation controller.
 */
package uk.co.elnero.android.feature_auto_arming.ui.battery_settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import uk.co.elnero.android.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingBatteryFragmentBinding
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel

class AutoArmingBatteryFragment : Fragment() {

    private var viewModel: AutoArmingHomeViewModel? = null
    private lateinit var binding: AutoArmingBatteryFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // binding must be set here before onActivityCreated reads it.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.auto_arming_battery_fragment, container, false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping the provider to the activity returns the same view model instance that the host
        // activity and the help fragment get; it stays null only when no activity is attached.
        viewModel = activity?.let {
            ViewModelProvider(
                it
            ).get(AutoArmingHomeViewModel::class.java)
        }
        // The cast requires the host to be AutoArmingHomeActivity, whose onCreate has already
        // built comp; any other host throws ClassCastException.
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp
        // A lifecycle owner is needed for LiveData used in layout expressions to update the views.
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
    }

    fun batterySettings() {
        // Nothing happens when the view model or its value is null or false; the settings action
        // exists only from API 23 (M), hence the version check.
        viewModel?.isBatteryOptimizationEnable?.value?.let {
            if (it && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                startActivity(
                    Intent().setAction(
                        Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                    )
                )
            }
        }
    }

    fun goBackToHomeFragment() {
        // popUpTo homeMapFragment with inclusive true removes the existing home map entry and
        // everything above it, so the back stack ends with a single new home map entry.
        findNavController().navigate(
            R.id.action_batteryFragment_to_homeMapFragment, null,
            NavOptions.Builder().setPopUpTo(R.id.homeMapFragment, true).build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
