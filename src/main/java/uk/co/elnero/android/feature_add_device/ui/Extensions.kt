package uk.co.elnero.android.feature_add_device.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import retrofit2.Response
import uk.co.elnero.android.core_data.backend.NetworkException
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel

/** The body of a successful answer; any other answer throws with the backend's error message. */
internal fun <T> Response<T>?.dataOrThrow(): T {
    this?.takeIf { it.isSuccessful }?.body()?.let { return it }
    val error = NetworkException(this)
    val message = error.body?.let { runCatching { JSONObject(it).getString("errors") }.getOrNull() }
    throw if (message != null) Exception(message, error) else error
}

private val Fragment.comp get() = (requireActivity() as AddNewDeviceActivity).comp

/** The activity's device choice, shared by the selection screens. */
internal fun Fragment.selectionViewModel() =
    ViewModelProvider(requireActivity()).get(AddNewDeviceViewModel::class.java).also { it.comp = comp }

/** The sensor being installed, shared by the steps from connecting to naming it. */
internal fun Fragment.installViewModel() =
    ViewModelProvider(requireActivity()).get(DeviceInstallViewModel::class.java).also { it.comp = comp }

internal fun <B : ViewDataBinding> Fragment.inflateBinding(inflater: LayoutInflater, @LayoutRes layout: Int, container: ViewGroup?): B =
    DataBindingUtil.inflate<B>(inflater, layout, container, false).also { it.lifecycleOwner = this }

/** A list whose rows are data-bound layouts. */
internal class ItemsAdapter<T>(@LayoutRes private val layout: Int, private val bind: (ViewDataBinding, T) -> Unit) :
    RecyclerView.Adapter<ItemsAdapter.Holder>() {

    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        bind(holder.binding, items[position])
        holder.binding.executePendingBindings()
    }
}

/** Ends the flow so that the dashboard opens the SmartCam installer. */
internal fun Fragment.installSmartCam() {
    comp.navigator().selectDeviceToSmartCamInstallation(activity, 500)
    comp.analyticsManager().sendEvent("install_device_select_smartcam")
}
