/*
 * Concrete binding for a device list row. It maps the root LinearLayout, the thumbnail and the
 * name, fills the two views from the device and view model, and forwards row clicks to the view
 * model. setDevice sets dirty bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4, and each
 * requests a rebind. executeBindings takes and clears the bits under the lock, attaches the click
 * listener only on a full invalidation and refreshes both views when any bit is set. The click
 * handler reads the current fields, so a row that is given a new device reports the new one.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.elnero.android.core_data.backend.models.NeosDevice;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public class DeviceItemBindingImpl extends DeviceItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 3 views: the root at index 0, the thumbnail at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.ivThumbnail.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 passes both tests in executeBindings, so the
                // listener is attached and both views are filled.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((NeosDevice) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddNewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDevice(@Nullable NeosDevice Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AddNewDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NeosDevice device = mDevice;
        AddNewDeviceViewModel viewModel = mViewModel;
        String deviceName = null;
        // Defaults to 0. This is the value passed to setImageResource when the view model or the
        // device is null.
        int viewModelDeviceImageDevice = 0;

        // 0x7 covers all three bits: the name depends on the device, and the image depends on both
        // the device and the view model. For example, setViewModel alone gives 0x2 & 0x7, which is
        // non-zero, so both views are refreshed.
        if ((dirtyFlags & 0x7L) != 0) {
                if (device != null) {
                    deviceName = device.getName();
                }
                // deviceImage needs both objects; if either is missing, the image id stays 0.
                if (viewModel != null && device != null) {
                    viewModelDeviceImageDevice = viewModel.deviceImage(device);
                }
        }
        // The listener is fixed, so it is attached to the whole row only on a full binding, when
        // bit 0x4 is set.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.ivThumbnail.setImageResource(viewModelDeviceImageDevice);
            TextViewBindingAdapter.setText(this.tvName, deviceName);
        }
    }
    /**
     * The source id is not checked here, so with the single callback any click selects the row's
     * current device. Nothing happens if the device or the view model is null.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        NeosDevice device = mDevice;
        AddNewDeviceViewModel viewModel = mViewModel;
        if (viewModel != null && device != null) {
            viewModel.onDeviceSelected(device);
        }
    }
}
