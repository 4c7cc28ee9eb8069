/*
 * Binds the device-selection screen. It reads four LiveData from the fragment variable, observes
 * them, and pushes their values into the swipe layout's refreshing state and into the visibility
 * of the progress bar, list and info text. Setters and LiveData observers only OR a bit into
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and redoes
 * the work they cover. A pull on the swipe layout goes through a generated OnRefreshListener back
 * into this class, which calls the view model.
 */
package uk.co.elnero.android.feature_add_device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import uk.co.elnero.android.feature_add_device.BR;
import uk.co.elnero.android.feature_add_device.generated.callback.OnRefreshListener;
import uk.co.elnero.android.feature_add_device.ui.select_device.AddNewDeviceViewModel;
import uk.co.elnero.android.feature_add_device.ui.select_device.SelectDeviceFragment;

public class SelectDeviceFragmentBindingImpl extends SelectDeviceFragmentBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings finds every view by its binding tag rather than by id, and
        // no layouts are included.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    /**
     * Bits 0x1 to 0x8 are LiveData slots 0 to 3, 0x10 is the fragment variable, 0x20 is the view
     * model and 0x40 is a full invalidate. The constructor replaces the all-ones start value with
     * 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SelectDeviceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root FrameLayout at 0, the swipe layout at 1, the list at 2, the
        // progress bar at 3 and the info text at 4, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectDeviceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.infoText.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.rvSelectDeviceResults.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        mCallback1 = new OnRefreshListener(this, 1);
        // Sets only 0x40, which executeBindings tests for the listener and which is inside the
        // 0x5f mask. The first pass therefore attaches the listener and registers whatever
        // LiveData the fragment variable gives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Any other id returns false, so the caller knows this layout has no such variable.
        if (BR.view == variableId) {
            setView((SelectDeviceFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddNewDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable SelectDeviceFragment View) {
        this.mView = View;
        synchronized(this) {
            // 0x10 is inside the 0x5f mask, so a new fragment makes the next pass swap the four
            // observed LiveData and reapply their values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AddNewDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is outside the 0x5f mask, so executeBindings touches no view for it; the view
            // model is read only when a refresh fires.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings, so slot 2
        // reports a change in the list's visibility LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewSrlRefreshing((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewPbVisibility((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewRvVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewNoResultsVisibility((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewSrlRefreshing(MutableLiveData<Boolean> ViewSrlRefreshing, int fieldId) {
        // Only whole-value changes (BR._all) count, and returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewPbVisibility(MutableLiveData<Integer> ViewPbVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewRvVisibility(MutableLiveData<Integer> ViewRvVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewNoResultsVisibility(MutableLiveData<Integer> ViewNoResultsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving during binding sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectDeviceFragment view = mView;
        MutableLiveData<Boolean> viewSrlRefreshing = null;
        MutableLiveData<Integer> viewPbVisibility = null;
        MutableLiveData<Integer> viewRvVisibility = null;
        MutableLiveData<Integer> viewNoResultsVisibility = null;

        // 0x5f is every bit except 0x20. For example, flags 0x2 (the progress LiveData changed)
        // give 0x2 & 0x5f = 0x2, so all four LiveData are reread, while 0x20 alone gives 0 and
        // nothing runs.
        if ((dirtyFlags & 0x5fL) != 0) {
                if (view != null) {
                    viewSrlRefreshing = view.getSrlRefreshing();
                    viewPbVisibility = view.getPbVisibility();
                    viewRvVisibility = view.getRvVisibility();
                    viewNoResultsVisibility = view.getNoResultsVisibility();
                }
                // With no fragment, passing null drops any earlier observation, so old LiveData
                // stop triggering rebinds.
                updateLiveDataRegistration(0, viewSrlRefreshing);
                updateLiveDataRegistration(1, viewPbVisibility);
                updateLiveDataRegistration(2, viewRvVisibility);
                updateLiveDataRegistration(3, viewNoResultsVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on a full invalidate. It reads mViewModel at pull
            // time, so a later view-model change needs no reattach.
            this.swipeContainer.setOnRefreshListener(mCallback1);
        }
        // With no fragment the views keep their previous state. safeUnbox turns a null value into
        // false or 0, and 0 equals View.VISIBLE, so a LiveData with no value yet shows its view.
        if ((dirtyFlags & 0x5fL) != 0 && view != null) {
            this.swipeContainer.setRefreshing(ViewDataBinding.safeUnbox(viewSrlRefreshing.getValue()));
            this.progressBar.setVisibility(ViewDataBinding.safeUnbox(viewPbVisibility.getValue()));
            this.rvSelectDeviceResults.setVisibility(ViewDataBinding.safeUnbox(viewRvVisibility.getValue()));
            this.infoText.setVisibility(ViewDataBinding.safeUnbox(viewNoResultsVisibility.getValue()));
        }
    }
    /**
     * sourceId is ignored because the only callback has id 1. With no view model set, a pull does
     * nothing here.
     */
    public final void _internalCallbackOnRefresh(int sourceId ) {
        AddNewDeviceViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.refreshDevices();
        }
    }
}
