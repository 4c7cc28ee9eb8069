/*
 * Builds the device settings list from the view model's groups and routes its clicks.
 * onViewCreated gives the view model its repositories, a stream helper and three section labels,
 * sets up four observers and then calls prepareData. The group data becomes one flat row list with
 * a null header for each group, kept in step with the adapter's labels so that a click position
 * picks the right thing. A navigation event either opens the device detail screen or asks for
 * camera network data, and when that data arrives this fragment is swapped for the diagnostics
 * screen.
 */
package com.brimelio.homeinsurance.activities.device_settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.brimelio.homeinsurance.NeosApplication
import com.brimelio.homeinsurance.activities.dashboards.DeviceDetailActivity
import com.brimelio.homeinsurance.data.DataManager
import com.brimelio.homeinsurance.fragments.dashboard.HualaiCameraAdvancedDiagnosticsFragment
import com.brimelio.homeinsurance.helpers.hualai.HualaiStreamHelper
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.thing.Thing
import uk.co.elnero.android.core_injection.modules.repositories.repositories.HomeRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.ThingRepository
import uk.co.elnero.android.core_injection.modules.repositories.repositories.TokenRepository

/**
 * The home's cameras, leak and motion devices in groups; a device opens its details, a camera its
 * network details.
 */
class DeviceSettingsFragment : Fragment(R.layout.fragment_device_settings) {

    lateinit var thingRepository: ThingRepository

    lateinit var homeRepository: HomeRepository

    lateinit var tokenRepository: TokenRepository

    lateinit var dataManager: DataManager

    /**
     * Scoped to this fragment, so it outlives view recreation; its dependencies are assigned again
     * each time onViewCreated runs, before prepareData is called.
     */
    private val viewModel: DeviceSettingsViewModel by viewModels()

    /** The list's rows: a group's label row holds null, a device row its thing. */
    private val rows = ArrayList<Thing?>()

    /**
     * Injection happens on attach so that the lateinit repositories exist before onViewCreated
     * copies them into the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as NeosApplication).component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.homeRepository = homeRepository
        viewModel.thingRepository = thingRepository
        viewModel.hualaiStreamHelper = HualaiStreamHelper()
        viewModel.camerasSectionLabel = getString(R.string.device_settings_cameras)
        viewModel.leakDevicesSectionLabel = getString(R.string.device_settings_leak_devices)
        viewModel.motionDevicesSectionLabel = getString(R.string.device_settings_motion_devices)

        val list = ViewCompat.requireViewById<ListView>(view, R.id.device_settings_list)
        val progress = ViewCompat.requireViewById<View>(view, R.id.device_settings_progress)
        // Header rows hold null, so taps on them do nothing.
        list.setOnItemClickListener { _, _, position, _ -> rows[position]?.let { viewModel.onItemClicked(it) } }

        // Example: groups Cameras [A, B] and Leak [C] give rows null, A, B, null, C and labels
        // CAMERAS, A, B, LEAK, C. Position 4 then selects C, and positions 0 and 3 are ignored.
        viewModel.thingsData.observe(viewLifecycleOwner) { groups ->
            rows.clear()
            val labels = ArrayList<String>()
            groups.forEach { group ->
                rows.add(null)
                labels.add(group.label.uppercase())
                group.things.forEach {
                    rows.add(it)
                    // A thing without a name still gets a blank row, so rows and labels stay the
                    // same length.
                    labels.add(it.name ?: "")
                }
            }
            list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, labels)
            ViewCompat.requireViewById<View>(view, R.id.device_settings_empty).visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UIState.InProgress -> progress.visibility = View.VISIBLE
                is UIState.NotInProgress -> progress.visibility = View.GONE
                is UIState.Error -> {
                    progress.visibility = View.GONE
                    state.stateError.displayErrorMessage(requireContext())
                }
                is UIState.NavigateTo -> if (state.key == viewModel.openCameraSettings) {
                    viewModel.getCameraInfoAndOpenCameraSettings()
                } else {
                    startActivity(Intent(requireContext(), DeviceDetailActivity::class.java)
                        .putExtra(DeviceDetailActivity.THING_DATA_KEY, viewModel.selectedThing))
                }
                else -> Unit
            }
        }
        viewModel.showCameraDeadPopup.observe(viewLifecycleOwner) { dead ->
            if (dead) {
                // Reset before the dialog is shown, so each true value shows it once and not again
                // when the observer is re-attached with the stored value.
                viewModel.showCameraDeadPopup.value = false
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.device_settings_camera_offline_title)
                    .setMessage(R.string.device_settings_camera_offline_message)
                    .setPositiveButton(R.string.general_error_confirm, null)
                    .show()
            }
        }
        viewModel.cameraSettingsInfoMutableLiveData.observe(viewLifecycleOwner) { info ->
            // Shown once: the list's view comes back with the last value when the user goes back.
            info ?: return@observe
            viewModel.cameraSettingsInfoMutableLiveData.value = null
            progress.visibility = View.GONE
            // Uses the parent's manager so the diagnostics screen takes the container this list
            // sits in. Back returns to the list, whose new view runs prepareData again.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HualaiCameraAdvancedDiagnosticsFragment.newInstance(info.mac, info.ssid, info.ip, info.firmware))
                .addToBackStack(null)
                .commit()
        }
        viewModel.prepareData(true)
    }
}
