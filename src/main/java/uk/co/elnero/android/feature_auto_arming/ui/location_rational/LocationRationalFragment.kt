/*
 * Rationale screen where onSettingSelected checks whether fine location is already granted or must
 * be asked for, records the answer through the view model, then continues. The permission launcher
 * is registered as a property, so it exists before the fragment is created, as the Activity Result
 * API requires. onContinue pops back when hosted in AutoArmingHomeActivity; otherwise it starts
 * that activity and finishes the current one.
 */
package uk.co.elnero.android.feature_auto_arming.ui.location_rational

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_auto_arming.databinding.LocationRationalFragmentBinding
import uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeActivity

/**
 * Explains why auto-arming needs the location, and asks for it. Either way the user then goes on
 * to the auto-arming screen (or back to it, when it opened this one).
 */
class LocationRationalFragment : Fragment() {

    private lateinit var binding: LocationRationalFragmentBinding
    /**
     * Scoped to this fragment and created on first use.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LocationRationalViewModel::class.java) }
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        viewModel.setGeoFenceAllowed(granted)
        onContinue()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.location_rational_fragment, container, false)
        binding.view = this
        return binding.root
    }

    fun onSettingSelected() {
        // When permission is already granted, the system dialog is skipped and true is recorded
        // straight away.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.setGeoFenceAllowed(true)
            onContinue()
        } else {
            permissionRequest.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    fun onContinue() {
        val activity = requireActivity()
        // Opened from the auto-arming screen, popping returns to it. From the intro flow, the
        // auto-arming activity starts and the intro activity finishes, so Back does not lead to
        // the intro again.
        if (activity is AutoArmingHomeActivity) {
            findNavController().popBackStack()
        } else {
            startActivity(Intent(activity, AutoArmingHomeActivity::class.java))
            activity.finish()
        }
    }
}
