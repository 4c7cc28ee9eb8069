/*
 * Builds the about page's views with mapBindings and sends the Button's clicks to the fragment in
 * mView through an OnClickListener with source id 1. Changes set bits in mDirtyFlags under the
 * object lock and request a rebind; executeBindings takes and clears the bits in one synchronized
 * step, then acts on them. Only the full-rebind bit attaches the listener. The callback reads
 * mView when a click arrives, so a new fragment needs no rewiring.
 */
package uk.co.elnero.android.feature_subscription.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_subscription.BR;
import uk.co.elnero.android.feature_subscription.R;

/**
 * Binds the about page: the cancel button calls view.onCancelClicked(). Dirty bits: 0x1 view
 * replaced, 0x2 full rebind.
 */
public class FragmentAboutExtendedVideoStorageBindingImpl extends FragmentAboutExtendedVideoStorageBinding implements uk.co.elnero.android.feature_subscription.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slots in the array that mapBindings fills: 0 is the root ScrollView, 1 the
        // Button, and 2 and 3 the two TextViews with ids, passed to the base constructor.
        sViewsWithIds.put(R.id.costPrice, 2);
        sViewsWithIds.put(R.id.termsAndConditions5, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentAboutExtendedVideoStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, indexes 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAboutExtendedVideoStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag records this binding on the root, so the binding can be found again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.elnero.android.feature_subscription.generated.callback.OnClickListener(this, 1);
        // Starts at 0x2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1; nothing is lost, since
                // executeBindings acts only on 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_subscription.ui.about_extended_video_storage_subscription.AboutExtendedVideoStorageFragment) variable);
        }
        else {
            // Any other id reports false, telling the caller that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable uk.co.elnero.android.feature_subscription.ui.about_extended_video_storage_subscription.AboutExtendedVideoStorageFragment View) {
        this.mView = View;
        synchronized(this) {
            // executeBindings ignores 0x1, so a new view rebinds nothing; the callback picks up
            // the new mView on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.view);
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
            // Reading and clearing under the same lock means a bit set during this pass waits for
            // the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // view
        uk.co.elnero.android.feature_subscription.ui.about_extended_video_storage_subscription.AboutExtendedVideoStorageFragment view = mView;
        // view != null
        if (view != null) {
            // A click while no view is set does nothing.
            view.onCancelClicked();
        }
    }
}
