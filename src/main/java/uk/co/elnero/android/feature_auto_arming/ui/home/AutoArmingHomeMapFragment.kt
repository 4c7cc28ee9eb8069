/*
 * Start screen of auto-arming, built on the activity-scoped AutoArmingHomeViewModel.
 * onActivityCreated binds the layout, calls initScreen, observes homeLocation, forwards lifecycle
 * calls to the MapView and asks for the map asynchronously. showHome runs both when the map
 * arrives and when the location changes, and draws only once both exist. onResume shows the
 * permissions button while fine location is not granted. The other handlers go to the help,
 * radius, address or battery screens, or open the system location settings.
 */
package uk.co.elnero.android.feature_auto_arming.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeMapFragmentBinding

/**
 * The auto-arming start screen: the switch, the home's pin and radius on a map, its address, and
 * the location and battery settings that auto-arming needs.
 */
class AutoArmingHomeMapFragment : Fragment(), OnMapReadyCallback {

    private lateinit var binding: AutoArmingHomeMapFragmentBinding
    /**
     * Null until onActivityCreated fetches the shared instance.
     */
    private var viewModel: AutoArmingHomeViewModel? = null
    /**
     * Set only in onMapReady; until then showHome returns without drawing.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.auto_arming_home_map_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AutoArmingHomeViewModel::class.java)
        viewModel?.comp = (activity as AutoArmingHomeActivity).comp
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel
        // Runs on every view creation, not only the first time the fragment is shown.
        viewModel?.initScreen()
        // Tied to the view's lifecycle, so updates stop when the view is destroyed and a recreated
        // view adds a fresh observer.
        viewModel?.homeLocation?.observe(viewLifecycleOwner) { showHome(it) }
        binding.btnAutoArmingPermissionsRequired.setOnClickListener { findNavController().navigate(R.id.locationRationalFragment) }
        // The MapView needs its lifecycle forwarded: onCreate with the saved state before
        // getMapAsync, and onResume so it renders. The matching onPause and onDestroy come in
        // onDestroyView.
        binding.mvAutoArmingHomeMap.onCreate(savedInstanceState)
        binding.mvAutoArmingHomeMap.onResume()
        binding.mvAutoArmingHomeMap.getMapAsync(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the button disappears as soon as the user comes back having
        // granted the permission elsewhere.
        val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
        binding.btnAutoArmingPermissionsRequired.visibility = if (granted) View.GONE else View.VISIBLE
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        this.googleMap = googleMap
        // The location may have arrived before the map, so the current value is drawn now.
        showHome(viewModel?.homeLocation?.value)
    }

    /** Pin and radius circle at the home's location, once both the map and a location are there. */
    private fun showHome(location: LatLng?) {
        // Example: the location arrives first while the map is still null, so this returns; later
        // onMapReady calls again with the stored value and draws.
        val map = googleMap ?: return
        // Cleared before the checks, so a null location or an unavailable home leaves an empty map
        // instead of the old pin.
        map.clear()
        if (location == null || viewModel?.isHomeLocationAvailable?.value != true) return
        map.addMarker(MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ping)))
        // The radius is read at draw time, so a changed radius shows on the next redraw. A missing
        // radius draws a circle of 0 metres.
        map.addCircle(
            CircleOptions().center(location).radius(viewModel?.currentRadius?.value ?: 0.0)
                .strokeWidth(resources.getDimension(R.dimen.map_radius_stroke))
                .strokeColor(ContextCompat.getColor(requireContext(), R.color.map_blue_color))
                .fillColor(ContextCompat.getColor(requireContext(), R.color.map_blue_color_transparent))
        )
        // Zoom falls back to 15 only when the view model is null.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder().target(location).zoom(viewModel?.defaultZoom ?: 15f).build()))
    }

    fun onInfoClick() {
        findNavController().navigate(R.id.action_homeMapFragment_to_helpFragment)
    }

    fun onPinAndRadiusClick() {
        findNavController().navigate(R.id.action_homeMapFragment_to_mapFragment)
    }

    fun onAddressClick() {
        findNavController().navigate(R.id.action_homeMapFragment_to_homeAddressFragment)
    }

    fun batterySettings() {
        findNavController().navigate(R.id.action_homeMapFragment_to_batteryFragment)
    }

    fun locationSettings() {
        // Only the OK button opens the system location settings; Cancel just dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.auto_arming_location_services_dialog_title)
            .setMessage(R.string.auto_arming_location_services_dialog_message)
            .setPositiveButton(R.string.auto_arming_location_services_dialog_ok) { _, _ ->
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(R.string.auto_arming_location_services_dialog_cancel, null)
            .show()
    }

    /** The shared view model outlives this screen, so a stale state must not reach the next one. */
    override fun onPause() {
        viewModel?.uiState?.value = null
        super.onPause()
    }

    override fun onDestroyView() {
        // Pairs with the onCreate and onResume given to the map in onActivityCreated.
        binding.mvAutoArmingHomeMap.onPause()
        binding.mvAutoArmingHomeMap.onDestroy()
        super.onDestroyView()
    }
}
