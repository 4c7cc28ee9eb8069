/*
 * Concrete binding for a room row. It maps the root, the room name and the icon, writes the room's
 * name into the text view and sends row clicks to the view model's onRoomSelected. setRoom sets
 * dirty bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings clears the bits
 * under the lock, attaches the click listener on a full invalidation, and rewrites the name when
 * the room bit or the invalidation bit is set. This binding never changes the icon.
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
import uk.co.elnero.android.core_data.backend.models.HomeRoom;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnClickListener;
import uk.co.elnero.android.feature_add_device.ui.install.DeviceInstallViewModel;

public class LocationItemBindingImpl extends LocationItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has only an id, so it goes to index 2; roomName, which has a binding
        // expression, is at index 1.
        sViewsWithIds.put(R.id.iv_location_icon, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LocationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LocationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, icon first and then name, which is why
        // the indices appear reversed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomName.setTag(null);
        setRootTag(root);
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
        if (BR.room == variableId) {
            setRoom((HomeRoom) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DeviceInstallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoom(@Nullable HomeRoom Room) {
        this.mRoom = Room;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.room);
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
        HomeRoom room = mRoom;
        String roomName = null;
        // 0x5 is the room bit plus the invalidate bit. setViewModel alone (0x2) skips this step,
        // because the name does not depend on the view model.
        if ((dirtyFlags & 0x5L) != 0) {
                if (room != null) {
                    roomName = room.getName();
                }
        }
        // The listener is fixed, so it is attached to the row only on a full binding.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.roomName, roomName);
        }
    }
    /**
     * The source id is not checked. Both values are read at click time, so a row given a new room
     * reports the new one.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        HomeRoom room = mRoom;
        DeviceInstallViewModel viewModel = mViewModel;
        // If either the view model or the room is null, the click does nothing.
        if (viewModel != null && room != null) {
            viewModel.onRoomSelected(room);
        }
    }
}
