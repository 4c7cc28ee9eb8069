/*
 * Binds itself to its layout as view, so the layout's continue action reaches onContinue.
 */
package uk.co.elnero.android.feature_add_device.ui.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.databinding.FragmentSmartcamInstallationTipBinding
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.installSmartCam

/** A tip before the home's first SmartCam is installed. */
class SmartcamInstallationTipFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding<FragmentSmartcamInstallationTipBinding>(inflater, R.layout.fragment_smartcam_installation_tip, container)
            .also { it.view = this }.root

    /**
     * Hands off through the navigator and sends the SmartCam analytics event; nothing in this
     * screen needs saving first.
     */
    fun onContinue() = installSmartCam()
}
