/*
 * Finds the address fields and progress bar by id and the root and save button by position, then
 * hands the views found by id to the base binding. On its first pass it attaches one click
 * callback to the save button. A click calls onSaveClick on whichever fragment is stored at that
 * moment, so the fragment can be set or replaced without a rebind. A single dirty bit, 0x4, marks
 * the pending listener attachment.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_auto_arming.BR;

/**
 * Binds the address editor: the fields by id, and its save button to the fragment.
 */
public class AutoArmingHomeAddressFragmentBindingImpl extends AutoArmingHomeAddressFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids fill slots 2 to 6 after the root (0) and save button (1), which are found by
        // position; for example, the postcode field lands in bindings[4].
        sViewsWithIds.put(R.id.etAutoArmingAddressLine1, 2);
        sViewsWithIds.put(R.id.etAutoArmingAddressLine2, 3);
        sViewsWithIds.put(R.id.etAutoArmingAddressPostcode, 4);
        sViewsWithIds.put(R.id.etAutoArmingTown, 5);
        sViewsWithIds.put(R.id.pbAutoArmingHomeAddress, 6);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AutoArmingHomeAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots cover indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AutoArmingHomeAddressFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Only the positionally mapped views have their tags cleared here.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit ever set here; setView, setViewModel and onFieldChange leave
                // the flags alone.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only view and viewModel, and the result tells the caller whether this layout
        // declares the id.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment View) {
        // Stored without a rebind because the click handler reads mView at click time.
        this.mView = View;
    }
    @Override
    public void setViewModel(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset together under the lock, so a request arriving during the pass
            // triggers another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True only on the first pass after an invalidateAll, so later passes do not set the
        // listener again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeAddressFragment view = mView;
        // A save click before setView is ignored.
        if (view != null) {
            view.onSaveClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
