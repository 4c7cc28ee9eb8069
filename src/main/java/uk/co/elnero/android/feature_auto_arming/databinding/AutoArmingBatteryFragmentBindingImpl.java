/*
 * Maps the root scroll view and two buttons from the inflated tree, gives each button a numbered
 * click callback on the first pass, and sends clicks to the stored fragment according to that
 * number. One dirty bit, 0x4, marks that the listeners still need attaching: invalidateAll sets it
 * and executeBindings consumes it. The view model is stored but never read here, and setting
 * either variable schedules no rebind.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import uk.co.elnero.android.feature_auto_arming.BR;

/**
 * Binds the battery screen's two buttons: open the battery settings, and back to the start screen.
 */
public class AutoArmingBatteryFragmentBindingImpl extends AutoArmingBatteryFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.Button mboundView1;
    private final android.widget.Button mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public AutoArmingBatteryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the number of positionally mapped views, matching indices 0 to 2 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AutoArmingBatteryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag each view carried so mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        mCallback2 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is the only bit this binding checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, including the all-ones start value before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare, for example BR._all (0), so the
        // caller knows the variable was ignored.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment) variable);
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
    public void setView(uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment View) {
        // Only stored, with no dirty bit, because clicks read mView when they happen rather than
        // at bind time.
        this.mView = View;
    }
    @Override
    public void setViewModel(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
        // Kept only for getViewModel; nothing in this binding reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so an invalidateAll arriving during the
            // pass lands in the next pass's flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached once per invalidation, while the callback objects themselves are
        // built once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        uk.co.elnero.android.feature_auto_arming.ui.battery_settings.AutoArmingBatteryFragment view = mView;
        // Clicks made before setView, or after it is given null, are dropped.
        if (view == null) {
            return;
        }
        // Only callbacks 1 and 2 exist, so the else branch handles source 2 and returns to the
        // home fragment.
        if (sourceId == 1) {
            view.batterySettings();
        }
        else {
            view.goBackToHomeFragment();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
