/*
 * Flattens the category groups into one row list and binds each row with one of two layouts, using
 * the layout resource id as the view type so onCreateViewHolder can inflate it directly.
 * getItemCount, getItemViewType and onBindViewHolder each rebuild that list from groups on every
 * call, so there is no row cache and the next notify shows whatever the groups hold at that
 * moment.
 */
package uk.co.elnero.android.feature_add_device.ui.select_device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import uk.co.elnero.android.R
import uk.co.elnero.android.core_data.backend.models.NeosDevice
import uk.co.elnero.android.feature_add_device.databinding.DeviceFamilyBinding
import uk.co.elnero.android.feature_add_device.databinding.DeviceItemBinding
import uk.co.elnero.android.feature_add_device.model.DeviceGroupModel

/**
 * One row per category followed by a row per device of it. The rows come from the view model's
 * results, or from list until there are any.
 */
class DeviceCategoriesAdapter(
    private val viewModel: AddNewDeviceViewModel,
    private val fragment: Fragment,
    private val list: ArrayList<DeviceGroupModel>
) : RecyclerView.Adapter<DeviceCategoriesAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Re-read on each access, so once devicesResults holds a non-null value, list is no longer
     * consulted.
     */
    private val groups get() = viewModel.devicesResults.value ?: list

    /** A category is a String row, a device a NeosDevice row. */
    private fun rows(): List<Any> = groups.flatMap { listOf(it.category) + it.devices }

    /**
     * Clears whichever list groups resolves to at this moment, so while results exist it empties
     * the view model's list in place without assigning a new value to devicesResults.
     */
    fun resetData() {
        groups.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows().size

    /**
     * For example, one group with 2 devices gives rows [category, d1, d2], so position 0 gets
     * device_family and positions 1 and 2 get device_item.
     */
    override fun getItemViewType(position: Int) = if (rows()[position] is String) R.layout.device_family else R.layout.device_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    /**
     * The casts below depend on getItemViewType having picked the layout from the same row, so a
     * String always reaches a DeviceFamilyBinding.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows()[position]
        when (val binding = holder.binding) {
            is DeviceFamilyBinding -> binding.category = row as String
            is DeviceItemBinding -> {
                binding.device = row as NeosDevice
                binding.viewModel = viewModel
            }
        }
        // The lifecycle owner lets LiveData used in the layouts update the views, and
        // executePendingBindings applies the new row now so a recycled holder does not show stale
        // data for a frame.
        holder.binding.lifecycleOwner = fragment.viewLifecycleOwner
        holder.binding.executePendingBindings()
    }
}
