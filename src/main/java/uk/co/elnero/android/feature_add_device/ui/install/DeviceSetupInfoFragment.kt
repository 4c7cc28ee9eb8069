/*
 * Shows fitting help for the sensor being installed by inflating a layout chosen by the install
 * view model into the help screen's frame.
 */
package uk.co.elnero.android.feature_add_device.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.databinding.DeviceHelpFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.installViewModel

/** How to fit the sensor being installed. */
class DeviceSetupInfoFragment : Fragment() {
    private lateinit var binding: DeviceHelpFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, R.layout.device_help_fragment, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = installViewModel()
        binding.view = this
        binding.viewModel = viewModel
        // helpContent picks by the sensor type, so a missing or unknown type gets the water help.
        // The content is added to a freshly inflated binding each time, so it is never doubled.
        layoutInflater.inflate(viewModel.helpContent(), binding.frameLayout, true)
    }

    fun onClose() = findNavController().popBackStack()
}
