/*
 * Binds the post-connection screen by observing two LiveData values of the view model: the device
 * name and the chosen room. It writes the name into the input and a label for the room into the
 * room text, and routes three clicks to the fragment. mDirtyFlags tracks whether the name, the
 * room, the fragment, the view model or everything changed. executeBindings rewrites each text
 * only when its own source or the view model changed. Only the direction from the name LiveData to
 * the input is handled here.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import uk.co.elnero.android.R;
import uk.co.elnero.android.core_data.backend.models.HomeRoom;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceConnectionCompletedFragment;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;

public class DeviceConnectionCompletedFragmentBindingImpl extends DeviceConnectionCompletedFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTitle is found by its id rather than a binding tag and lands at index 1. For that
        // reason its tag is not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 means device name LiveData changed, 0x2 chosen room LiveData, 0x4 view, 0x8
     * viewModel, 0x10 full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceConnectionCompletedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceConnectionCompletedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots: 0 for the device name, 1 for the chosen room. Indices: 1 title, 2
        // name input, 3 room label, 4 info text, 5 confirm.
        super(bindingComponent, root, 2
            , (TextView) bindings[3]
            , (Button) bindings[5]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.chosenRoom.setTag(null);
        this.confirmButton.setTag(null);
        this.deviceNameInput.setTag(null);
        this.infoText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The ids 1, 2 and 3 select onChooseRoom, onHelp and onDone in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in the 0x19, 0x1a and 0x10 masks, so a full refresh rewrites both
                // texts and attaches the listeners.
                mDirtyFlags = 0x10L;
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
            setView((DeviceConnectionCompletedFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeviceInstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable DeviceConnectionCompletedFragment View) {
        this.mView = View;
        synchronized(this) {
            // 0x4 appears in no mask, so a new fragment only changes the click target.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    public void setViewModel(@Nullable DeviceInstallViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in both 0x19 and 0x1a, so both LiveData values are fetched and
            // registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets only its own bit, so only the text fed by that LiveData is rewritten.
        // Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeviceName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelChosenRoom((MutableLiveData<HomeRoom>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeviceName(MutableLiveData<String> ViewModelDeviceName, int fieldId) {
        // Returning true makes the base class schedule a rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChosenRoom(MutableLiveData<HomeRoom> ViewModelChosenRoom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        MutableLiveData<String> viewModelDeviceName = null;
        MutableLiveData<HomeRoom> viewModelChosenRoom = null;
        String viewModelDeviceNameGetValue = null;
        String viewModelRoomLabel = null;

        // 0x19 is 0x1 | 0x8 | 0x10. For example, a room change alone gives 0x2, and 0x2 & 0x19 is
        // 0, so the name input is left untouched.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelDeviceName = viewModel.getDeviceName();
                }
                // Registering in slot 0 replaces any earlier LiveData. Passing null stops the
                // observation.
                updateLiveDataRegistration(0, viewModelDeviceName);
                if (viewModelDeviceName != null) {
                    viewModelDeviceNameGetValue = viewModelDeviceName.getValue();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelChosenRoom = viewModel.getChosenRoom();
                }
                // Slot 1 is used for the room, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelChosenRoom);
                if (viewModel != null) {
                    // roomLabel receives null when there is no room LiveData or it holds no value.
                    // The context lets it build the label text.
                    viewModelRoomLabel = viewModel.roomLabel(getRoot().getContext(), viewModelChosenRoom != null ? viewModelChosenRoom.getValue() : null);
                }
        }
        // The listeners are fixed objects, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.chosenRoom.setOnClickListener(mCallback1);
            this.infoText.setOnClickListener(mCallback2);
            this.confirmButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the content already matches, so
            // a value equal to what is in the input leaves it as is.
            TextViewBindingAdapter.setText(this.deviceNameInput, viewModelDeviceNameGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.chosenRoom, viewModelRoomLabel);
        }
    }
    /**
     * Routes by listener id: 1 from the room label to onChooseRoom, 2 from the info text to
     * onHelp, 3 from confirm to onDone. mView is read at click time, and a null one ignores the
     * tap.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // view
        DeviceConnectionCompletedFragment view = mView;
        switch(sourceId) {
            case 1: {
                if (view != null) {
                    view.onChooseRoom();
                }
                break;
            }
            case 2: {
                if (view != null) {
                    view.onHelp();
                }
                break;
            }
            case 3: {
                if (view != null) {
                    view.onDone();
                }
                break;
            }
        }
    }
}
