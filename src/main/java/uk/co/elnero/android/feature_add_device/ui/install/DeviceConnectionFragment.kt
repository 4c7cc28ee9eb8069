/*
 * Runs the registration of the sensor through the install view model and lets the user go on once
 * it succeeds. The layout is bound to this fragment and to the view model, whose connectionImage,
 * connectionTitle and connectionText map each connectionState to what is shown.
 */
package uk.co.elnero.android.feature_add_device.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.installViewModel

/** Registers the sensor through its SmartCam and shows how that went. */
class DeviceConnectionFragment : Fragment() {
    private lateinit var binding: DeviceConnectFragmentBinding
    private lateinit var viewModel: DeviceInstallViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, R.layout.device_connect_fragment, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = installViewModel()
        binding.view = this
        binding.viewModel = viewModel
        // Coming back from a later step, the sensor is registered already.
        if (viewModel.installedThing.value == null) viewModel.connect()
    }

    /**
     * Only CONNECTED moves on to naming the sensor; any other state, including FAILED, calls
     * connect again, so the same button retries.
     */
    fun onConfirm() {
        if (viewModel.connectionState.value == ConnectionState.CONNECTED) {
            findNavController().navigate(R.id.action_deviceConnectionFragment_to_deviceConnectionCompletedFragment)
        } else {
            viewModel.connect()
        }
    }

    /**
     * Leaves for the device list; nothing is sent to the backend here.
     */
    fun onCancel() = findNavController().navigate(R.id.action_deviceConnectionFragment_to_selectDeviceFragment)
}
