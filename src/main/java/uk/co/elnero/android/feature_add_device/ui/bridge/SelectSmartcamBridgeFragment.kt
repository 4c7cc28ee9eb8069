/*
 * Lists the home's SmartCams held by the activity-scoped selection view model and turns that
 * model's NavigateTo states into moves to the next step. The cameras are filled by the view
 * model's load, not here, so this screen only observes them. The move to the battery instructions
 * carries the bundle that onBridgeSelected builds for the chosen camera. The move to the bridge
 * instructions, used for an offline camera, carries none.
 */
package uk.co.elnero.android.feature_add_device.ui.bridge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.HomeThing
import uk.co.elnero.android.feature_add_device.databinding.CameraItemBinding
import uk.co.elnero.android.feature_add_device.databinding.SelectSmartcamBridgeFragmentBinding
import uk.co.elnero.android.feature_add_device.ui.ItemsAdapter
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel
import uk.co.elnero.android.feature_add_device.ui.selectionViewModel

/** The home's SmartCams, to choose the one the sensor connects through. */
class SelectSmartcamBridgeFragment : Fragment() {
    private lateinit var binding: SelectSmartcamBridgeFragmentBinding
    private lateinit var viewModel: AddNewDeviceViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, R.layout.select_smartcam_bridge_fragment, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = selectionViewModel()
        // Each row gets its camera and the shared view model, so the row layout has the view model
        // to hand the choice back to.
        val adapter = ItemsAdapter<HomeThing>(R.layout.camera_item) { item, camera ->
            (item as CameraItemBinding).camera = camera
            item.viewModel = viewModel
        }
        binding.rvSmartcamBridgesResults.layoutManager = LinearLayoutManager(context)
        binding.rvSmartcamBridgesResults.adapter = adapter
        viewModel.cameras.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.uiState.observe(viewLifecycleOwner) {
            // Other states are ignored here, including the null set in onPause.
            if (it !is UIState.NavigateTo) return@observe
            when (it.key) {
                viewModel.smartcamBridgeInstructionsFragment ->
                    findNavController().navigate(R.id.action_selectSmartcamBridgeFragment_to_smartcamBridgeInstructionsFragment)
                viewModel.deviceBatteryInstructionsFragment ->
                    findNavController().navigate(R.id.action_selectSmartcamBridgeFragment_to_deviceBatteryInstructionsFragment, it.bundle)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The view model outlives this screen, so clearing the state stops its LiveData from
        // replaying the last NavigateTo and moving again when the screen comes back.
        viewModel.uiState.value = null
    }
}
