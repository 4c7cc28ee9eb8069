/*
 * Binds the checkout summary screen to a SummaryViewModel. It fills the customer's name, phone and
 * two address lines from the deliveryAddressInfo LiveData, and sends two clicks back to the view
 * model. Bits in mDirtyFlags record what changed: 0x1 for the LiveData value, 0x2 for the view
 * model, 0x4 for a full invalidate. executeBindings takes and clears them, refreshes all four
 * texts when any bit is set, and attaches the click listeners only for 0x4. The click handlers
 * fetch mViewModel at click time and skip the call when it is null.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * Both click ids arrive here through the shared OnClickListener class: 1 from the view in slot 1
 * (edit) and 2 from the view in slot 6 (continue to payment).
 */
public class FragmentSummaryBindingImpl extends FragmentSummaryBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 15 hold views that have ids but no expressions; mapBindings fills 16 slots in
        // total (0 to 15).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.costs_section, 7);
        sViewsWithIds.put(R.id.first_header, 8);
        sViewsWithIds.put(R.id.items_rv, 9);
        sViewsWithIds.put(R.id.shopping_address_header, 10);
        sViewsWithIds.put(R.id.second_header, 11);
        sViewsWithIds.put(R.id.address_section, 12);
        sViewsWithIds.put(R.id.customer_data, 13);
        sViewsWithIds.put(R.id.button_nav_section, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView1 and mboundView6 are held here because they are not passed to the superclass
     * constructor; they are the two views that get click listeners.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    // bits of the binding state that still wait for a rebind
    private long mDirtyFlags = -1L;

    public FragmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed-field slot, used for deliveryAddressInfo (id 0 in
        // onFieldChange).
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            );
        this.addressFirstLine.setTag(null);
        this.addressSecondLine.setTag(null);
        this.customerName.setTag(null);
        this.customerTel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback33 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        // This call runs after both callbacks exist, because the first bind (bit 0x4) attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough for a full bind: it lies inside mask 0x7, so the texts are
                // filled as well as the listeners attached.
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
        // Any variable id other than viewModel is refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 refreshes the texts from the new view model's LiveData but does not
            // re-attach the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeliveryAddressInfo((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryAddressInfo(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> ViewModelDeliveryAddressInfo, int fieldId) {
        // Only whole-value changes are counted; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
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
        // The flags are read and zeroed in one locked step, so updates that arrive mid-bind are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> viewModelDeliveryAddressInfo = null;
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel viewModel = mViewModel;
        java.lang.String viewModelDeliveryAddressInfoGetValueCustomerInfoModelAddress = null;
        uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel viewModelDeliveryAddressInfoGetValue = null;
        java.lang.String viewModelDeliveryAddressInfoGetValueCustomerInfoModelPhone = null;
        java.lang.String viewModelDeliveryAddressInfoGetValueCustomerInfoModelFormattedAddress = null;
        java.lang.String viewModelDeliveryAddressInfoGetValueCustomerInfoModelName = null;

        // 0x7 covers every bit this binding uses, so any pending change causes the LiveData to be
        // read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryAddressInfo
                        viewModelDeliveryAddressInfo = viewModel.getDeliveryAddressInfo();
                    }
                    // Re-pointing slot 0 on each pass follows a replaced view model; null is
                    // passed when there is no view model.
                    updateLiveDataRegistration(0, viewModelDeliveryAddressInfo);


                    if (viewModelDeliveryAddressInfo != null) {
                        // read viewModel.deliveryAddressInfo.getValue()
                        viewModelDeliveryAddressInfoGetValue = viewModelDeliveryAddressInfo.getValue();
                    }

                    // If either the LiveData or its value is missing, all four strings stay null.
                    // For example, a null value sets null text on the name, phone and both address
                    // lines.
                    if (viewModelDeliveryAddressInfoGetValue != null) {
                        // read viewModel.deliveryAddressInfo.getValue().getPhone()
                        viewModelDeliveryAddressInfoGetValueCustomerInfoModelPhone = viewModelDeliveryAddressInfoGetValue.getPhone();
                        // read viewModel.deliveryAddressInfo.getValue().getFormattedAddress()
                        viewModelDeliveryAddressInfoGetValueCustomerInfoModelFormattedAddress = viewModelDeliveryAddressInfoGetValue.getFormattedAddress();
                        // read viewModel.deliveryAddressInfo.getValue().getName()
                        viewModelDeliveryAddressInfoGetValueCustomerInfoModelName = viewModelDeliveryAddressInfoGetValue.getName();
                        // read viewModel.deliveryAddressInfo.getValue().getAddress()
                        viewModelDeliveryAddressInfoGetValueCustomerInfoModelAddress = viewModelDeliveryAddressInfoGetValue.getAddress();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The first address line shows the raw address; the second shows the formatted one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFirstLine, viewModelDeliveryAddressInfoGetValueCustomerInfoModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressSecondLine, viewModelDeliveryAddressInfoGetValueCustomerInfoModelFormattedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, viewModelDeliveryAddressInfoGetValueCustomerInfoModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerTel, viewModelDeliveryAddressInfoGetValueCustomerInfoModelPhone);
        }
        // Listeners are attached only on a full invalidate. A new view model needs no re-attach
        // because the callbacks look it up when a click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(this.mCallback32);
            this.mboundView6.setOnClickListener(this.mCallback33);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.summary.SummaryViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id 2 (view in slot 6) continues to payment and id 1 (view in slot 1) opens editing. A
        // null view model turns either click into a no-op.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onContinueToPaymentClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onEditClick();
                }
                break;
            }
        }
    }
}
