/*
 * Binds itself to its layout as view, so the layout's buttons reach its two actions; it keeps no
 * state of its own.
 */
package uk.co.elnero.android.feature_add_device.ui.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.databinding.SmartcamBridgeInstructionsFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.installSmartCam

/** No SmartCam can connect the sensor: turn one on, or install one. */
class SmartcamBridgeInstructionsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding<SmartcamBridgeInstructionsFragmentBinding>(inflater, R.layout.smartcam_bridge_instructions_fragment, container)
            .also { it.view = this }.root

    /**
     * Ends the flow through the navigator and logs the SmartCam selection event, as the
     * installSmartCam extension does.
     */
    fun onInstallSmartCam() = installSmartCam()

    /**
     * Returns to whichever screen opened this one and leaves the selection view model as it is.
     */
    fun onCancel() = findNavController().popBackStack()
}
