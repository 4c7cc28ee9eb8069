/*
 * Concrete binding for the location-rationale screen that maps the inflated layout into the base
 * class view fields and routes its two button clicks to the fragment held in mView. The public
 * constructor calls mapBindings to fill a 10-slot view array, casts each slot into the superclass
 * constructor, creates two click listeners carrying ids 1 and 2, then calls invalidateAll. That
 * sets dirty bit 0x4 and requests a rebind, so executeBindings later attaches the listeners to the
 * enable and not-now buttons. A click comes back through _internalCallbackOnClick, which picks the
 * fragment method by listener id and reads mView at click time.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import uk.co.elnero.android.feature_auto_arming.BR;
import uk.co.elnero.android.R;

public class LocationRationalFragmentBindingImpl extends LocationRationalFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    /**
     * sIncludes is null because the layout has no included layouts; sViewsWithIds maps plain view
     * ids to array slots 3 to 9, while slots 0 to 2 (root ScrollView and both buttons) are found
     * through their binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAutoArmingHome, 3);
        sViewsWithIds.put(R.id.tvAutoArmingTitle1, 4);
        sViewsWithIds.put(R.id.tvAutoArmingInstructions1, 5);
        sViewsWithIds.put(R.id.clPermissionsDialog, 6);
        sViewsWithIds.put(R.id.tvPermissionsDialogTitle, 7);
        sViewsWithIds.put(R.id.tvAutoArmingInstructions2, 8);
        sViewsWithIds.put(R.id.tvAutoArmingInstructions3, 9);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    public LocationRationalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an Object array of length 10, indexed as in sViewsWithIds plus the
        // tagged slots 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LocationRationalFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these views; the root tag is
        // then set by setRootTag.
        this.btnAutoArmingEnableButton.setTag(null);
        this.btnAutoArmingNotNowButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 2);
        mCallback2 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        // Must run after the listeners exist, since the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any earlier bits with 0x4, the only bit
                // executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including 0x1 from setView, until executeBindings
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown variable ids return false so the caller learns the binding has no such variable.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment View) {
        // Sets bit 0x1, which executeBindings never tests; a new fragment still takes effect
        // because the click handler reads mView on each click.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    public void setViewModel(uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields (count 0 passed to super), so no field change ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setView call racing with this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the 0x4 full-invalidation bit is set, which in practice
        // means the first bind after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnAutoArmingEnableButton.setOnClickListener(mCallback2);
            this.btnAutoArmingNotNowButton.setOnClickListener(mCallback3);
        }
    }
    /**
     * sourceId is the id given to the listener's constructor; ids other than 1 and 2 fall through
     * the switch and do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean androidViewViewNullViewOnContinueBooleanjava0 = false;
        uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment androidViewViewNullCallbackArg0 = null;
        boolean androidViewViewNullViewOnSettingSelectedBooleanjava0 = false;
        uk.co.elnero.android.feature_auto_arming.ui.location_rational.LocationRationalFragment androidViewViewNullViewOnSettingSelectedViewjava0 = null;

        switch(sourceId) {
            case 1: {
                // Calls the fragment's handler only if it is set
                androidViewViewNullViewOnSettingSelectedViewjava0 = mView;
                androidViewViewNullViewOnSettingSelectedBooleanjava0 = (androidViewViewNullViewOnSettingSelectedViewjava0) != (null);
                if (androidViewViewNullViewOnSettingSelectedBooleanjava0) {
                    androidViewViewNullViewOnSettingSelectedViewjava0.onSettingSelected();
                }
                break;
            }
            case 2: {
                // Calls the fragment's handler only if it is set
                androidViewViewNullCallbackArg0 = mView;
                androidViewViewNullViewOnContinueBooleanjava0 = (androidViewViewNullCallbackArg0) != (null);
                if (androidViewViewNullViewOnContinueBooleanjava0) {
                    androidViewViewNullCallbackArg0.onContinue();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
