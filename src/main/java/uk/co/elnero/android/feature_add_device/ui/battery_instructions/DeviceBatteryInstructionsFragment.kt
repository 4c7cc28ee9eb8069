/*
 * Shows the battery instructions for a device being added, rebuilding the device binding model
 * from the fragment arguments and handing it to its view model. Setup runs in onActivityCreated:
 * it takes the Dagger component from the host activity, sends an analytics event for the thing
 * type and wires up data binding. The view model's NavigateTo states become nav actions, and the
 * state is cleared on pause so a stale navigation is not replayed.
 */
package uk.co.elnero.android.feature_add_device.ui.battery_instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceBatteryInstructionsFragmentBinding
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class DeviceBatteryInstructionsFragment : Fragment() {
    private lateinit var binding: DeviceBatteryInstructionsFragmentBinding
    private lateinit var viewModel: BatteryInstructionsViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.device_battery_instructions_fragment,
            container,
            false
        )
        return binding.root

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BatteryInstructionsViewModel::class.java)
        // The host must be AddNewDeviceActivity or the cast throws. comp is assigned first because
        // the analytics calls below go through it.
        viewModel.comp = (activity as AddNewDeviceActivity).comp
        arguments?.getString("thing_type")?.let {
            // Each known type sends its own event; for example, water sends "leak_1_0_setup1".
            // Unknown types send nothing.
            when (it) {
                "neos.smartcam.motion" -> viewModel.comp.analyticsManager()
                    .sendEvent("piv_1_0_batteries")
                "neos.smartcam.contact" -> viewModel.comp.analyticsManager()
                    .sendEvent("door_1_0_batteries")
                "neos.smartcam.water" -> viewModel.comp.analyticsManager()
                    .sendEvent("leak_1_0_setup1")
            }
        }
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        // Each field comes straight from the arguments, and a missing battery flag becomes false.
        viewModel.deviceBindingModel = DeviceBindingModel(
            arguments?.getString("thing_name"),
            arguments?.getString("thing_category"),
            arguments?.getString("thing_type"),
            arguments?.getBoolean("thing_battery_required") ?: false,
            arguments?.getString("camera_bridge_mac_address"),
            arguments?.getString("camera_bridge_thing_id"),
            arguments?.getString("camera_bridge_location")
        )

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed.
        viewModel.uiState.observe(
            viewLifecycleOwner
        ) {
            // The is-check also skips the null written in onPause.
            if (it is UIState.NavigateTo) {
                when (it.key) {
                    viewModel.deviceConnectInstructionsFragment -> {
                        findNavController().navigate(R.id.action_deviceBatteryInstructionsFragment_to_deviceConnectInstructionsFragment, it.bundle)
                    }
                    viewModel.addNewDeviceFragment -> {
                        findNavController().navigate(R.id.action_deviceBatteryInstructionsFragment_to_selectDeviceFragment, it.bundle)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // LiveData redelivers its last value to an observer that becomes active again. Clearing it
        // here stops a return to this screen from immediately repeating the earlier navigation.
        viewModel.uiState.value = null
    }

}
