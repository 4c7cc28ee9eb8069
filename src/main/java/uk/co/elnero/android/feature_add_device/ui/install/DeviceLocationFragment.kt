/*
 * Shows the home's rooms from the install view model and asks for them again each time its view is
 * built. Until the answer arrives, the previous list is shown, which is empty at first. A
 * NavigateTo for the completed screen, sent by onRoomSelected, pops back there with chosenRoom
 * already set.
 */
package uk.co.elnero.android.feature_add_device.ui.install

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import uk.co.elnero.android.R
import uk.co.elnero.android.core_android.model.UIState
import uk.co.elnero.android.core_data.backend.models.HomeRoom
import uk.co.elnero.android.feature_add_device.databinding.DeviceLocationFragmentBinding
import uk.co.elnero.android.feature_add_device.databinding.LocationItemBinding
import uk.co.elnero.android.feature_add_device.ui.ItemsAdapter
import uk.co.elnero.android.feature_add_device.ui.inflateBinding
import uk.co.elnero.android.feature_add_device.ui.installViewModel

/** The rooms of the home; choosing one puts the sensor there and goes back. */
class DeviceLocationFragment : Fragment() {
    private lateinit var binding: DeviceLocationFragmentBinding
    private lateinit var viewModel: DeviceInstallViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, R.layout.device_location_fragment, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = installViewModel()
        // Each row gets its room and the shared view model, so the row layout has access to
        // onRoomSelected.
        val adapter = ItemsAdapter<HomeRoom>(R.layout.location_item) { item, room ->
            (item as LocationItemBinding).room = room
            item.viewModel = viewModel
        }
        binding.rvLocationRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvLocationRecyclerView.adapter = adapter
        viewModel.rooms.observe(viewLifecycleOwner) { adapter.items = it }
        viewModel.uiState.observe(viewLifecycleOwner) {
            when {
                it is UIState.NavigateTo && it.key == viewModel.deviceConnectionCompletedFragment -> findNavController().popBackStack()
                it is UIState.Error -> it.stateError.displayErrorMessage(requireContext())
            }
        }
        viewModel.loadRooms()
    }

    override fun onPause() {
        super.onPause()
        // The view model is shared with the completed screen, so the NavigateTo is cleared here
        // rather than left for the next observer to replay.
        viewModel.uiState.value = null
    }
}
