/*
 * Binds a camera list item. The name TextView shows the camera's name, or an offline text when the
 * camera is offline, and a click on the root LinearLayout passes the camera to the view model.
 * Setters store the variable, OR a bit into mDirtyFlags under the lock and request a rebind.
 * executeBindings takes and clears the flags, then updates only what depends on the bits that are
 * set.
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
import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.HomeThing;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;

public class CameraItemBindingImpl extends CameraItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumbnail, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits are 0x1 for camera, 0x2 for viewModel and 0x4 for a full invalidate. Starting with all
     * bits set keeps the binding pending until the constructor's invalidateAll sets 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CameraItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CameraItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // A single listener is made once; its id 1 comes back as sourceId in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Unknown ids leave variableSet false, so the caller can tell nothing was bound.
        if (BR.camera == variableId) {
            setCamera((HomeThing) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddNewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCamera(@Nullable HomeThing Camera) {
        this.mCamera = Camera;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.camera);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AddNewDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No view reads viewModel during binding, so a 0x2 change triggers a rebind that
            // updates nothing; the click handler reads mViewModel when the item is clicked.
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
        String cameraName = null;
        boolean cameraOnline = false;
        HomeThing camera = mCamera;

        // The mask 0x5 covers a camera change or a full invalidate. For example, setCamera sets
        // 0x1, and 0x1 & 0x5 is 1, so the name and online state are read; 0x1 & 0x4 is 0, so the
        // listener is not set again.
        if ((dirtyFlags & 0x5L) != 0) {
                if (camera != null) {
                    cameraName = camera.getName();
                    cameraOnline = camera.getOnline();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null camera leaves cameraOnline false, so the offline string is shown, formatted
            // with a null name.
            TextViewBindingAdapter.setText(this.tvName, cameraOnline ? cameraName : this.tvName.getResources().getString(R.string.add_device_camera_offline, cameraName));
        }
    }
    /**
     * Reads both variables at click time and does nothing unless both are set; sourceId is not
     * checked, as this binding has a single callback.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        HomeThing camera = mCamera;
        AddNewDeviceViewModel viewModel = mViewModel;
        if (viewModel != null && camera != null) {
            viewModel.onBridgeSelected(camera);
        }
    }
}
