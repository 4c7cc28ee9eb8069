/*
 * Intro screen whose layout calls onSetUpClick through the bound view, which moves on to the
 * location rationale screen.
 */
package uk.co.elnero.android.feature_auto_arming.ui.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingFragmentBinding

/** What auto-arming does, with the button that starts setting it up. */
class AutoArmingFragment : Fragment() {

    private lateinit var binding: AutoArmingFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.auto_arming_fragment, container, false)
        // Set before the root is returned, so the layout's click expression has its target when
        // the screen first shows.
        binding.view = this
        return binding.root
    }

    fun onSetUpClick() {
        // Goes through the graph's action, so any transition or back-stack options defined on that
        // action apply.
        findNavController().navigate(R.id.action_autoArmingFragment_to_locationRationalFragment)
    }
}
