/*
 * Maps the root scroll view and one button, then on its first pass attaches a click callback that
 * forwards to the stored fragment's onSetUpClick. A single dirty bit, 0x2, tracks that pending
 * attachment. Setting the fragment schedules no rebind, because the click handler reads it when
 * the click happens.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import uk.co.elnero.android.feature_auto_arming.BR;

/**
 * Binds the auto-arming offer's set-up button to the fragment.
 */
public class AutoArmingFragmentBindingImpl extends AutoArmingFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.ScrollView mboundView0;
    private final android.widget.Button mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AutoArmingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 positionally mapped views: index 0 is the scroll view and 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AutoArmingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only BR.view is accepted, because this layout declares no view model; BR.viewModel (2)
        // and any other id return false.
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setView(uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a rebind requested meanwhile is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A later pass with no new invalidateAll finds this bit clear and leaves the listener as
        // it is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        uk.co.elnero.android.feature_auto_arming.ui.intro.AutoArmingFragment view = mView;
        // A click before setView is ignored.
        if (view != null) {
            view.onSetUpClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
