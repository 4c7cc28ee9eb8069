/*
 * Opens the install part of the flow. It reads the device and bridge from its arguments, starts
 * the activity-scoped install view model with them and binds the layout to both. The same
 * arguments are passed on to the connection screen.
 */
package uk.co.elnero.android.feature_add_device.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectInstructionsFragmentBinding
import uk.co.elnero.android.feature_add_device.model.DeviceBindingModel
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.installViewModel

/** How to put the sensor in pairing mode; starts a new installation of the device in the arguments. */
class DeviceConnectInstructionsFragment : Fragment() {
    private lateinit var binding: DeviceConnectInstructionsFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, R.layout.device_connect_instructions_fragment, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = installViewModel()
        // Runs on each view creation, so coming back to this screen clears the installed thing and
        // the connection screen registers the sensor again.
        viewModel.start(DeviceBindingModel.from(arguments))
        binding.view = this
        binding.viewModel = viewModel
    }

    fun onConnect() = findNavController().navigate(R.id.action_deviceConnectInstructionsFragment_to_deviceConnectionFragment, arguments)

    /**
     * Leaves for the device list without touching the install view model.
     */
    fun onCancel() = findNavController().navigate(R.id.action_deviceConnectInstructionsFragment_to_selectDeviceFragment)
}
