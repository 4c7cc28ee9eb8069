/*
 * Finds the close button by its id and the root scroll view by position, and passes the button up
 * to the base binding. Beyond that it does no binding work. The dirty flags are only set and
 * cleared, and setView and setViewModel just store their values.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_auto_arming.BR;

/**
 * The help screen has no binding expressions; the fragment wires its close button itself.
 */
public class AutoArmingHelpFragmentBindingImpl extends AutoArmingHelpFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This id-to-slot entry lets mapBindings place the button at index 1 even though no
        // binding expression uses it.
        sViewsWithIds.put(R.id.btnAutoArmingCloseButton, 1);
    }
    // views
    private final android.widget.ScrollView mboundView0;

    public AutoArmingHelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 is the scroll view and 1 the close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AutoArmingHelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        // Only the root's tag is cleared; the button was located by id.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set only so hasPendingBindings reports work until the next executeBindings
                // clears it.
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
        boolean variableSet = true;
        // Both declared variables are accepted and stored even though nothing in the layout reads
        // them; any other id returns false.
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHelpFragment) variable);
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
    public void setView(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHelpFragment View) {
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
        // Clearing the flags is the whole pass, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
