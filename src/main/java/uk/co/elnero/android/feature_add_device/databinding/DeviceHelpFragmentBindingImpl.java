/*
 * Concrete binding for the help screen. It maps four views, shows the view model's device thing
 * name in the title and routes confirm button clicks to the fragment's onClose. setView and
 * setViewModel set dirty bits 0x1 and 0x2 and request a rebind, while invalidateAll sets 0x4.
 * executeBindings snapshots and clears the bits under the lock, attaches the click listener only
 * on a full invalidation, and rewrites the title when the view model bit or the invalidation bit
 * is set. Clicks are handled in _internalCallbackOnClick, which mCallback1 is given as its
 * listener together with source id 1.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceSetupInfoFragment;

public class DeviceHelpFragmentBindingImpl extends DeviceHelpFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The frame layout has an id but no binding expression, so it is registered here and
        // placed at index 3 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceHelpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeviceHelpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Created once and reused for the life of the binding; executeBindings attaches it to the
        // button only when the invalidate bit is set.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes both the 0x4 and the 0x6 tests, so the
                // listener and the title are both bound.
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
        if (BR.view == variableId) {
            setView((DeviceSetupInfoFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeviceInstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable DeviceSetupInfoFragment View) {
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DeviceInstallViewModel ViewModel) {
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
        DeviceInstallViewModel viewModel = mViewModel;
        String viewModelDeviceThingName = null;
        // 0x6 combines the view model bit 0x2 and the invalidate bit 0x4. A change to the fragment
        // alone (0x1) skips this, because the fragment is not read during binding.
        if ((dirtyFlags & 0x6L) != 0) {
                // When either the view model or its device is null, the title is set to null.
                if (viewModel != null && viewModel.getDevice() != null) {
                    viewModelDeviceThingName = viewModel.getDevice().getThing_name();
                }
        }
        // The listener never changes, so it is set only on the first full binding or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelDeviceThingName);
        }
    }
    /**
     * Reads mView at click time, so a fragment set after binding still receives the click. If no
     * fragment is set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // view
        DeviceSetupInfoFragment view = mView;
        // Only source id 1 exists, matching mCallback1; any other id is ignored.
        switch(sourceId) {
            case 1: {
                if (view != null) {
                    view.onClose();
                }
                break;
            }
        }
    }
}
