/*
 * Runs the device-type picker inside AddNewDeviceActivity and turns the streams of an
 * activity-scoped AddNewDeviceViewModel into navigation and view visibility. onCreateView inflates
 * a data-bound layout, and onActivityCreated then gives the view model its comp and current home,
 * registers every observer, and only after that calls reloadDevices. Install streams start
 * installation flows through comp's navigator, while uiState drives four LiveData fields that the
 * layout reads through binding.view. onResume clears the selected device and onPause clears
 * uiState, so each visit starts from a blank selection and state.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.R
import uk.co.elnero.android.feature_add_device.databinding.SelectDeviceFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.AddNewDeviceActivity

class SelectDeviceFragment : Fragment() {

    /**
     * Set in onCreateView, so onActivityCreated can rely on it being initialised.
     */
    private lateinit var binding: SelectDeviceFragmentBinding

    /**
     * These four fields are public so the bound layout can read them through binding.view; they
     * start hidden and not refreshing until uiState says otherwise.
     */
    val srlRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    val pbVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val rvVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)
    val noResultsVisibility: MutableLiveData<Int> = MutableLiveData(View.INVISIBLE)

    /**
     * Stays null if no view model could be obtained, which is why every use is null-safe.
     */
    private var resultsAdapter: DeviceCategoriesAdapter? = null

    /**
     * Taken from ViewModelProvider(activity), so this fragment and any other fragment of the same
     * activity get the same instance.
     */
    private var viewModel: AddNewDeviceViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_device_fragment, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The casts to AddNewDeviceActivity throw ClassCastException if the fragment is hosted by
        // any other activity.
        viewModel = activity?.let { ViewModelProvider(it).get(AddNewDeviceViewModel::class.java) }
        viewModel?.comp = (activity as AddNewDeviceActivity).comp
        viewModel?.currentHome?.value = (activity as AddNewDeviceActivity).comp.homeRepository().currentHome

        // Without a lifecycle owner the binding would not observe the LiveData fields, and the
        // layout would not update.
        binding.lifecycleOwner = this
        binding.view = this
        binding.viewModel = viewModel

        disableFullscreenMode()

        // Both assertions hold only because onCreateView has already returned the root and the
        // layout contains swipeContainer.
        val swipeRefreshLayout = view!!
            .findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!

        swipeRefreshLayout.setColorSchemeResources(
            R.color.colorAccent2_00,
            R.color.colorAccent2_30,
            R.color.colorAccent2_60,
            R.color.colorAccent2_90
        )

        // Only a true value starts the camera installation, and the analytics event is sent after
        // navigating; false is ignored.
        viewModel?.installSmartCam?.observe(viewLifecycleOwner, Observer { connectToSmartCam ->
            if(connectToSmartCam) {
                (activity as AddNewDeviceActivity).comp
                    .navigator()
                    .selectDeviceToSmartCamInstallation(activity, 500)
                (activity as AddNewDeviceActivity).comp
                    .analyticsManager()
                    .sendEvent("install_device_select_smartcam")
            }
        })

        viewModel?.installRoostDevice?.observe(viewLifecycleOwner, Observer { roostExtension ->
            roostExtension?.let {
                // Each known extension string starts the installation flow with its own number,
                // and any other string is ignored.
                when(roostExtension) {
                    "roost.battery.smoke" -> {
                        (activity as AddNewDeviceActivity).comp
                            .navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 503)
                    }

                    "roost.water" -> {
                        (activity as AddNewDeviceActivity).comp
                            .navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 502)
                    }

                    "homeserve.leakbot_wifi" -> {
                        (activity as AddNewDeviceActivity).comp
                            .navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 501)
                    }

                    "roost.garage" -> {
                        (activity as AddNewDeviceActivity).comp
                            .navigator()
                            .selectDeviceToRoostDeviceInstallation(activity, 504)
                    }
                }
            }
        })

        viewModel?.installFibaroDevice?.observe(viewLifecycleOwner, Observer { fibaroExtension ->
            fibaroExtension?.let {
                // As with the other install streams, unmatched extensions fall through without any
                // action.
                when(fibaroExtension) {
                    "noon.fibaro_flood_sensor" -> {
                        (activity as AddNewDeviceActivity).comp
                            .navigator()
                            .selectDeviceToFibaroDeviceInstallation(activity, 510)
                    }

                    "noon.fibaro_motion_sensor" -> {
                        (activity as AddNewDeviceActivity).comp
                            .navigator()
                            .selectDeviceToFibaroDeviceInstallation(activity, 511)
                    }

                    "noon.fibaro_smoke_sensor" -> {
                        (activity as AddNewDeviceActivity).comp
                            .navigator()
                            .selectDeviceToFibaroDeviceInstallation(activity, 512)
                    }
                }
            }
        })

        viewModel?.installOtherDevice?.observe(viewLifecycleOwner, Observer { deviceExtension ->
            deviceExtension?.let {
                // Only this single extension is handled on the other-devices stream.
                if(deviceExtension == "noon.aeotec_smart_switch_6") {
                    (activity as AddNewDeviceActivity).comp
                        .navigator()
                        .selectDeviceToOtherDeviceInstallation(activity, 520)
                }
            }
        })

        // Refresh, progress and no-results are cleared before every state, so at most one of them
        // is shown. rvVisibility is never reset, though: after OnResults then InProgress, both the
        // list and the progress bar are visible.
        viewModel?.uiState?.observe(viewLifecycleOwner, Observer { uiState ->
            srlRefreshing.value = false
            pbVisibility.value = View.INVISIBLE
            noResultsVisibility.value = View.INVISIBLE

            when(uiState) {
                is UIState.Initialized -> {
                    // Initialized empties the adapter rather than touching the visibility fields.
                    resultsAdapter?.resetData()
                }

                is UIState.Refreshing -> {
                    srlRefreshing.value = true
                }

                is UIState.InProgress -> {
                    pbVisibility.value = View.VISIBLE
                }

                is UIState.OnResults -> {
                    rvVisibility.value = View.VISIBLE
                }

                is UIState.NoResults -> {
                    noResultsVisibility.value = View.VISIBLE
                }

                is UIState.Error -> {
                    noResultsVisibility.value = View.VISIBLE
                    // The message is shown only while the fragment is attached to a context; the
                    // no-results view is shown either way.
                    context?.let { uiState.stateError.displayErrorMessage(it) }
                }

                is UIState.NavigateTo -> {
                    // The key is matched against key values held by the view model; a key that
                    // matches none of them does nothing. The installation-tip route is the only
                    // one that passes no bundle.
                    when(uiState.key) {
                        viewModel?.smartcamBridgeInstructionsFragment -> {
                            findNavController().navigate(
                                R.id.action_selectDeviceFragment_to_smartcamBridgeInstructionsFragment,
                                uiState.bundle
                            )
                        }

                        viewModel?.deviceBatteryInstructionsFragment -> {
                            findNavController().navigate(
                                R.id.action_selectDeviceFragment_to_deviceBatteryInstructionsFragment,
                                uiState.bundle
                            )
                        }

                        viewModel?.selectSmartcamBridgeFragment -> {
                            findNavController().navigate(
                                R.id.action_selectDeviceFragment_to_selectSmartcamBridgeFragment,
                                uiState.bundle
                            )
                        }

                        viewModel?.smartcamInstallationTip -> {
                            findNavController().navigate(
                                R.id.action_selectDeviceFragment_to_smartcamInstallationTipFragment
                            )
                        }
                    }
                }

                else -> {}
            }
        })

        // The adapter starts with an empty list, and the devicesResults observer below only calls
        // notifyDataSetChanged, so no list is handed to the adapter here.
        resultsAdapter = viewModel?.let { DeviceCategoriesAdapter(it, this, arrayListOf()) }

        val recyclerView = view!!.findViewById<RecyclerView>(R.id.rvSelectDeviceResults)!!
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = resultsAdapter
        viewModel?.devicesResults?.observe(viewLifecycleOwner, Observer {
            resultsAdapter?.notifyDataSetChanged()
        })

        // Called last so every observer is already registered when the first states and results
        // arrive.
        viewModel?.reloadDevices()
    }

    override fun onResume() {
        super.onResume()

        // Clearing the selection on every resume means that returning from a later screen shows
        // nothing as already chosen.
        viewModel?.selectedDevice?.value = null
    }

    override fun onPause() {
        super.onPause()

        // LiveData hands its last value to an observer again when it becomes active. Setting null
        // here stops a stale NavigateTo from firing again on return; the observer's else branch
        // absorbs the null.
        viewModel?.uiState?.value = null
    }

    /**
     * Clears the window's fullscreen flag and shows the activity's support action bar, so this
     * screen always appears with its bar.
     */
    private fun disableFullscreenMode() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        (activity as AddNewDeviceActivity).supportActionBar?.show()
    }

}
