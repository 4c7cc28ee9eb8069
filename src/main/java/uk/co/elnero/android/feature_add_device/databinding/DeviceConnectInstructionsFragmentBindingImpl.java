/*
 * Fills the connect-instructions screen from the view model. The title is the device's thing name,
 * the instructions are a string built with the root view's context, and the image is a resource
 * id. Changes are tracked in mDirtyFlags, and views are refreshed only when the view model changed
 * or a full refresh is due. Both button clicks go to the fragment read at click time. Nothing here
 * is observed, so later changes inside the view model appear only after another setViewModel or
 * invalidateAll.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceConnectInstructionsFragment;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;

public class DeviceConnectInstructionsFragmentBindingImpl extends DeviceConnectInstructionsFragmentBinding implements OnClickListener.Listener {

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
    @NonNull
    private final Button mboundView5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 means view changed, 0x2 viewModel changed, 0x4 full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceConnectInstructionsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceConnectInstructionsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is watched. Indices: 1 title, 2
        // instructions, 3 image, 4 confirm, 5 second button.
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        this.tvInstructions.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 select onConnect and onCancel in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and 0x4 tests, so plain assignment is enough.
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
            setView((DeviceConnectInstructionsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeviceInstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable DeviceConnectInstructionsFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so a new fragment only changes the click
            // target.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DeviceInstallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in mask 0x6, so the texts and image are re-read at the next rebind.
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
        String viewModelConnectInstructions = null;
        int viewModelConnectImage = 0;

        // For example, setViewModel leaves the flags at 0x2, and 0x2 & 0x6 is nonzero, so values
        // are re-read. With a null viewModel the title and instructions stay null and the image id
        // stays 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    if (viewModel.getDevice() != null) {
                        viewModelDeviceThingName = viewModel.getDevice().getThing_name();
                    }
                    // Unlike the other screens, the instructions here are a String built from the
                    // root view's context, not a resource id.
                    viewModelConnectInstructions = viewModel.connectInstructions(getRoot().getContext());
                    viewModelConnectImage = viewModel.connectImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
        }
        // This block runs even with a null view model, so the texts are then set from null and the
        // image from id 0.
        if ((dirtyFlags & 0x6L) != 0) {
            this.imageView.setImageResource(viewModelConnectImage);
            // TextViewBindingAdapter.setText skips the write when the new text equals what is
            // shown.
            TextViewBindingAdapter.setText(this.tvInstructions, viewModelConnectInstructions);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelDeviceThingName);
        }
    }
    /**
     * Routes by listener id: 1 from the confirm button to onConnect, 2 from the index-5 button to
     * onCancel. A null mView at click time ignores the tap.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // view
        DeviceConnectInstructionsFragment view = mView;
        switch(sourceId) {
            case 1: {
                if (view != null) {
                    view.onConnect();
                }
                break;
            }
            case 2: {
                if (view != null) {
                    view.onCancel();
                }
                break;
            }
        }
    }
}
