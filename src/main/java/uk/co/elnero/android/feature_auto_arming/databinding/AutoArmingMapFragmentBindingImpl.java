/*
 * Finds the slider, map and progress bar by id and the other views by position, and passes ten of
 * them to the base binding. It keeps the root and the radius text for itself. The view model's
 * currentRadius LiveData is observed in slot 0, and the next pass formats its rounded value into
 * the text whenever the radius changes, a new view model arrives, or the whole layout is
 * invalidated. Only a full invalidation attaches the save listener. Both setView and setViewModel
 * request a rebind.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_auto_arming.BR;

/**
 * Binds the radius screen: the save button calls the fragment, and the subtitle shows the view
 * model's current radius in metres. Dirty bits: 0x1 currentRadius, 0x2 view, 0x4 viewModel, 0x8 all.
 */
public class AutoArmingMapFragmentBindingImpl extends AutoArmingMapFragmentBinding implements uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids place the slider, map and progress bar in slots 7 to 9, after the positionally found
        // views in slots 0 to 6.
        sViewsWithIds.put(R.id.autoArmingRadiusSlider, 7);
        sViewsWithIds.put(R.id.mvAutoArmingRadiusMap, 8);
        sViewsWithIds.put(R.id.pbAutoArmingSaveAddress, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final uk.co.elnero.android.core_android.ui.CustomTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AutoArmingMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 slots cover indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AutoArmingMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: slot 0, which holds the currentRadius LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.slider.Slider) bindings[7]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[1]
            , (com.google.android.gms.maps.MapView) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[6]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[5]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[3]
            );
        // Tags are cleared on every positionally found view, including bindings 3, 5 and 6, which
        // go only to the base binding.
        this.btnSaveAddress.setTag(null);
        this.radiusLayout.setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // bindings[4] also goes to the base binding, and is kept here as the view whose text shows
        // the radius.
        this.mboundView4 = (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener(this, 1);
        // Sets 0x8 so the first pass both attaches the listener and reads the radius.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because the 0xd mask includes it and a full invalidation
                // therefore also refreshes the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment) variable);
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
    public void setView(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 is in neither the 0xd mask nor the 0x8 mask, so a new fragment triggers a
            // pass that changes no view; clicks read mView directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in the 0xd mask, so swapping the view model re-reads its currentRadius and
            // moves the LiveData observation over to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the currentRadius LiveData, and its changes arrive with fieldId _all. Marking
        // 0x1 and returning true asks for a rebind.
        if (localFieldId == 0 && fieldId == BR._all) {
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
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel viewModel = mViewModel;
        java.lang.String radiusText = null;

        // 0xd is 0x1 | 0x4 | 0x8: a radius change, a new view model, or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Double> viewModelCurrentRadius = null;
            if (viewModel != null) {
                // read ViewModel.currentRadius
                viewModelCurrentRadius = viewModel.getCurrentRadius();
            }
            // Registering null when there is no view model drops any earlier observation, so the
            // old LiveData no longer triggers passes.
            updateLiveDataRegistration(0, viewModelCurrentRadius);

            // read Math.round(safeUnbox(ViewModel.currentRadius.getValue()))
            double currentRadius = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentRadius != null ? viewModelCurrentRadius.getValue() : null);
            // Math.round gives a whole number as the format argument, for example 152.6 becomes
            // 153.
            radiusText = mboundView4.getResources().getString(R.string.auto_arming_radius_value, Math.round(currentRadius));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a full invalidation sets the listener, so later radius changes leave it in
            // place.
            this.btnSaveAddress.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, radiusText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingMapFragment view = mView;
        // A save click before setView does nothing.
        if (view != null) {
            view.saveRadiusAndAddress();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
