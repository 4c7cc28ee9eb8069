/*
 * Lets the user name the installed sensor and choose its room, then saves both through the install
 * view model. The room and help screens are reached by navigating away, so the typed name is
 * copied into the view model on pause. The view model's NavigateTo for the device list, sent only
 * after a successful save, moves on.
 */
package uk.co.elnero.android.feature_add_device.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectionCompletedFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.installViewModel

/** The sensor is installed: name it, choose its room, then back to the device list. */
class DeviceConnectionCompletedFragment : Fragment() {
    private lateinit var binding: DeviceConnectionCompletedFragmentBinding
    private lateinit var viewModel: DeviceInstallViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, R.layout.device_connection_completed_fragment, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = installViewModel()
        binding.view = this
        binding.viewModel = viewModel
        viewModel.uiState.observe(viewLifecycleOwner) {
            when {
                it is UIState.NavigateTo && it.key == viewModel.selectDeviceFragment ->
                    findNavController().navigate(R.id.action_deviceConnectionCompletedFragment_to_selectDeviceFragment)
                it is UIState.Error -> it.stateError.displayErrorMessage(requireContext())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the shared state so that a replayed NavigateTo or Error does not act again when
        // this screen returns.
        viewModel.uiState.value = null
        // The view is about to be replaced by the room or help screen, so the typed text is kept
        // here for when the view is rebuilt.
        viewModel.deviceName.value = binding.deviceNameInput.text.toString()
    }

    fun onChooseRoom() = findNavController().navigate(R.id.action_deviceConnectionCompletedFragment_to_deviceLocationFragment)

    fun onHelp() = findNavController().navigate(R.id.action_deviceConnectionCompletedFragment_to_DeviceSetupInfoFragment)

    /**
     * save trims the text and does nothing if no sensor is installed yet.
     */
    fun onDone() = viewModel.save(binding.deviceNameInput.text.toString())
}
