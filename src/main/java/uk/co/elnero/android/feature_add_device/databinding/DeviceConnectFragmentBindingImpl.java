/*
 * Shows the progress of connecting a device by observing the view model's connection state
 * LiveData. On each change it asks the view model for image, title and text resource ids for that
 * state. It then switches between a progress bar and the confirm and second buttons. mDirtyFlags
 * records whether the state, the fragment, the view model or everything changed, and
 * executeBindings consumes those bits. LiveData changes arrive through onFieldChange in slot 0.
 * Clicks go to the fragment read at click time, not to the view model.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.install.ConnectionState;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceConnectionFragment;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;

public class DeviceConnectFragmentBindingImpl extends DeviceConnectFragmentBinding implements OnClickListener.Listener {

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
    private final Button mboundView6;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 means connection state LiveData changed, 0x2 view, 0x4 viewModel, 0x8 full
     * refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceConnectFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeviceConnectFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the connection state LiveData. Indices: 1 image, 2 title,
        // 3 instructions, 4 confirm, 5 progress bar, 6 the second button.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.confirmButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.tvInstructions.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 select onConfirm and onCancel in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0x8 masks, so a full refresh redoes the listeners
                // and every view.
                mDirtyFlags = 0x8L;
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
            setView((DeviceConnectionFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeviceInstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable DeviceConnectionFragment View) {
        this.mView = View;
        synchronized(this) {
            // 0x2 is outside both masks, so a new fragment only changes who receives clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DeviceInstallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside 0xd, so a new view model causes its state LiveData to be fetched and
            // observed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Any other slot returns false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnectionState((MutableLiveData<ConnectionState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnectionState(MutableLiveData<ConnectionState> ViewModelConnectionState, int fieldId) {
        // Returning true makes the base class schedule a rebind with bit 0x1 set. Any other field
        // id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        MutableLiveData<ConnectionState> viewModelConnectionState = null;
        ConnectionState viewModelConnectionStateGetValue = null;
        int viewModelConnectionImage = 0;
        int viewModelConnectionTitle = 0;
        int viewModelConnectionText = 0;
        boolean connecting = false;
        boolean connected = false;
        boolean failed = false;

        // 0xd is 0x1 | 0x4 | 0x8: the state changed, a new view model arrived, or a full refresh
        // is due.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelConnectionState = viewModel.getConnectionState();
                }
                // Registers this LiveData in slot 0 and replaces any earlier one. Passing null,
                // when there is no view model, drops the old observation.
                updateLiveDataRegistration(0, viewModelConnectionState);
                if (viewModelConnectionState != null) {
                    viewModelConnectionStateGetValue = viewModelConnectionState.getValue();
                }
                if (viewModel != null) {
                    // The view model maps the state, which may be null, to resource ids. All three
                    // stay 0 when viewModel is null.
                    viewModelConnectionImage = viewModel.connectionImage(viewModelConnectionStateGetValue);
                    viewModelConnectionTitle = viewModel.connectionTitle(viewModelConnectionStateGetValue);
                    viewModelConnectionText = viewModel.connectionText(viewModelConnectionStateGetValue);
                }
                connected = viewModelConnectionStateGetValue == ConnectionState.CONNECTED;
                failed = viewModelConnectionStateGetValue == ConnectionState.FAILED;
                // A null state, or any state other than CONNECTED or FAILED, counts as connecting.
                // For example, FAILED gives connected false, failed true and connecting false.
                connecting = !connected && !failed;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.confirmButton.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        // Skipped when viewModel is null, so the views keep what they showed before.
        if ((dirtyFlags & 0xdL) != 0 && viewModel != null) {
            this.imageView.setImageResource(viewModelConnectionImage);
            this.tvTitle.setText(viewModelConnectionTitle);
            this.tvInstructions.setText(viewModelConnectionText);
            // Traced cases: FAILED shows confirm with the try-again text plus the index-6 button
            // and hides the progress bar. CONNECTED shows confirm with the continue text and hides
            // the other two. Connecting hides both buttons and shows the progress bar.
            this.confirmButton.setText(connected ? R.string.add_device_continue : R.string.add_device_try_again);
            this.confirmButton.setVisibility(connecting ? View.GONE : View.VISIBLE);
            this.progressBar.setVisibility(connecting ? View.VISIBLE : View.GONE);
            this.mboundView6.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * Routes by listener id: 1 from the confirm button to onConfirm, 2 from the index-6 button to
     * onCancel. mView is read at click time, and a null one ignores the tap.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // view
        DeviceConnectionFragment view = mView;
        switch(sourceId) {
            case 1: {
                if (view != null) {
                    view.onConfirm();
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
