/*
 * Binds the payment status layout to a PaymentStatusViewModel: it maps the layout's views into
 * fields, watches five LiveData values of the model, and writes their values into texts, an image
 * and visibilities. Changes are tracked as bits in mDirtyFlags. setViewModel, invalidateAll and
 * the LiveData callbacks routed through onFieldChange set bits and request a rebind.
 * executeBindings later takes the bits and refreshes only the views tied to them. Two click
 * listeners, created once in the constructor, forward taps to the view model through
 * _internalCallbackOnClick.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * Implements the generated Listener interface so both OnClickListener instances can call back into
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentPaymentStatusBindingImpl extends FragmentPaymentStatusBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings has nothing extra to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed slots 14 to 17 in the bindings
        // array; slots 0 to 13 come from the views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.result_section, 14);
        sViewsWithIds.put(R.id.customer_data, 15);
        sViewsWithIds.put(R.id.bottom_section, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView12 and mboundView13 have no ids, so they are reachable only through these fields;
     * 12 gets callback 1 and 13 gets callback 2.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentPaymentStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, one slot for each view index from 0 to 17 read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData fields, matching ids 0 to 4 in onFieldChange. Slots
        // follow the base constructor's parameter order; for example, addressFirstLine comes from
        // slot 9 and resultIcon from slot 1.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        // These tags served only to locate the views during mapping; clearing them leaves each
        // view's tag unset.
        this.addressFirstLine.setTag(null);
        this.addressSecondLine.setTag(null);
        this.addressSection.setTag(null);
        this.customerName.setTag(null);
        this.customerTel.setTag(null);
        this.deliveryAddressHeader.setTag(null);
        this.itemsRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.orderSummaryHeader.setTag(null);
        this.resultDescription.setTag(null);
        this.resultIcon.setTag(null);
        this.resultTitle.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback2 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it the views would stay unbound until some later
        // change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) and the listener check include
                // it; for example, 0x40 & 0x61 = 0x40. It also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since the layout has no included child
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 falls inside all five value masks but is not 0x40. A new model therefore
            // rereads every LiveData but does not reattach the click listeners; for example, 0x20
            // & 0x64 = 0x20.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings. An
        // unknown id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPaymentStatusTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPaymentError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDeliveryAddressInfo((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel>) object, fieldId);
            case 3 :
                return onChangeViewModelPaymentStatusImage((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelPaymentStatusDescription((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPaymentStatusTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPaymentStatusTitle, int fieldId) {
        // LiveData changes arrive with BR._all. Only then is the title bit 0x1 set and true
        // returned, which asks the base class to rebind; any other field id leaves the flags
        // unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPaymentError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsPaymentError, int fieldId) {
        // Bit 0x2 drives the visibility section, so an error flip re-evaluates all six
        // visibilities together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeliveryAddressInfo(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> ViewModelDeliveryAddressInfo, int fieldId) {
        // Bit 0x4 refreshes all four address and customer texts together, even if only one of them
        // changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentStatusImage(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelPaymentStatusImage, int fieldId) {
        // Bit 0x8 refreshes only the result icon.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPaymentStatusDescription(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelPaymentStatusDescription, int fieldId) {
        // Bit 0x10 refreshes only the result description.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPaymentStatusTitleGetValue = null;
        android.text.SpannableString viewModelPaymentStatusDescriptionGetValue = null;
        java.lang.String deliveryAddressInfoCustomerInfoModelAddress = null;
        java.lang.String deliveryAddressInfoCustomerInfoModelName = null;
        java.lang.String deliveryAddressInfoCustomerInfoModelPhone = null;
        uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel deliveryAddressInfoGetValue = null;
        java.lang.Boolean viewModelIsPaymentErrorGetValue = null;
        android.graphics.drawable.Drawable viewModelPaymentStatusImageGetValue = null;
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel viewModel = mViewModel;
        java.lang.String deliveryAddressInfoCustomerInfoModelFormattedAddress = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelPaymentStatusImage = null;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelPaymentStatusDescription = null;
        androidx.lifecycle.MutableLiveData<uk.co.elnero.android.feature_inapp_shop.model.CustomerInfoModel> deliveryAddressInfo = null;
        int isPaymentErrorViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsPaymentError = null;
        int isPaymentErrorViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPaymentStatusTitle = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the title bit 0x1 plus the model bit 0x20 plus the full-invalidate bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentStatusTitle
                        viewModelPaymentStatusTitle = viewModel.getPaymentStatusTitle();
                    }
                    // Called even when the model is null. Passing null drops the observer on any
                    // earlier LiveData in slot 0, and a new LiveData moves the observer to it.
                    updateLiveDataRegistration(0, viewModelPaymentStatusTitle);


                    if (viewModelPaymentStatusTitle != null) {
                        // read viewModel.paymentStatusTitle.getValue()
                        viewModelPaymentStatusTitleGetValue = viewModelPaymentStatusTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPaymentError
                        viewModelIsPaymentError = viewModel.isPaymentError();
                    }
                    updateLiveDataRegistration(1, viewModelIsPaymentError);


                    if (viewModelIsPaymentError != null) {
                        // read viewModel.isPaymentError.getValue()
                        viewModelIsPaymentErrorGetValue = viewModelIsPaymentError.getValue();
                    }

                if((dirtyFlags & 0x62L) != 0) {
                    // safeUnbox turns null into false, so a missing model or an unset error value
                    // counts as success.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPaymentErrorGetValue)) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPaymentError.getValue())
                    isPaymentErrorViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPaymentErrorGetValue)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The two results are opposites. On error (true), view 12 becomes VISIBLE
                    // while the address, items, headers and view 13 become GONE; on false or null,
                    // the reverse holds.
                    isPaymentErrorViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPaymentErrorGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryAddressInfo
                        deliveryAddressInfo = viewModel.getDeliveryAddressInfo();
                    }
                    updateLiveDataRegistration(2, deliveryAddressInfo);


                    if (deliveryAddressInfo != null) {
                        // read viewModel.deliveryAddressInfo.getValue()
                        deliveryAddressInfoGetValue = deliveryAddressInfo.getValue();
                    }


                    // A null CustomerInfoModel leaves all four strings null, and those nulls are
                    // passed to the four text setters below.
                    if (deliveryAddressInfoGetValue != null) {
                        // read viewModel.deliveryAddressInfo.getValue().phone
                        deliveryAddressInfoCustomerInfoModelPhone = deliveryAddressInfoGetValue.getPhone();
                        // read viewModel.deliveryAddressInfo.getValue().formattedAddress
                        deliveryAddressInfoCustomerInfoModelFormattedAddress = deliveryAddressInfoGetValue.getFormattedAddress();
                        // read viewModel.deliveryAddressInfo.getValue().name
                        deliveryAddressInfoCustomerInfoModelName = deliveryAddressInfoGetValue.getName();
                        // read viewModel.deliveryAddressInfo.getValue().address
                        deliveryAddressInfoCustomerInfoModelAddress = deliveryAddressInfoGetValue.getAddress();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentStatusImage
                        viewModelPaymentStatusImage = viewModel.getPaymentStatusImage();
                    }
                    updateLiveDataRegistration(3, viewModelPaymentStatusImage);


                    if (viewModelPaymentStatusImage != null) {
                        // read viewModel.paymentStatusImage.getValue()
                        viewModelPaymentStatusImageGetValue = viewModelPaymentStatusImage.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.paymentStatusDescription
                        viewModelPaymentStatusDescription = viewModel.getPaymentStatusDescription();
                    }
                    updateLiveDataRegistration(4, viewModelPaymentStatusDescription);


                    if (viewModelPaymentStatusDescription != null) {
                        // read viewModel.paymentStatusDescription.getValue()
                        viewModelPaymentStatusDescriptionGetValue = viewModelPaymentStatusDescription.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // All four setters share bit 0x4, so they always run as a group.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressFirstLine, deliveryAddressInfoCustomerInfoModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressSecondLine, deliveryAddressInfoCustomerInfoModelFormattedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, deliveryAddressInfoCustomerInfoModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerTel, deliveryAddressInfoCustomerInfoModelPhone);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Every view here uses the success visibility except mboundView12, which uses the
            // inverse.
            this.addressSection.setVisibility(isPaymentErrorViewGONEViewVISIBLE);
            this.deliveryAddressHeader.setVisibility(isPaymentErrorViewGONEViewVISIBLE);
            this.itemsRv.setVisibility(isPaymentErrorViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(isPaymentErrorViewVISIBLEViewGONE);
            this.mboundView13.setVisibility(isPaymentErrorViewGONEViewVISIBLE);
            this.orderSummaryHeader.setVisibility(isPaymentErrorViewGONEViewVISIBLE);
        }
        // Only invalidateAll sets 0x40, so the listeners are attached on a full invalidate, such
        // as the one at construction, and not on model or value changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView12.setOnClickListener(mCallback1);
            this.mboundView13.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The SpannableString is passed as a CharSequence, so its spans reach the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultDescription, viewModelPaymentStatusDescriptionGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.resultIcon, viewModelPaymentStatusImageGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultTitle, viewModelPaymentStatusTitleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model bound, the click does nothing.
                if (viewModelJavaLangObjectNull) {


                    // Source 1 is mboundView12, which is visible only when the payment is in
                    // error.
                    viewModel.onBackToPaymentClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                uk.co.elnero.android.feature_inapp_shop.ui.checkout_process.status.PaymentStatusViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 is mboundView13, which is visible only when the payment is not in
                    // error.
                    viewModel.onBackToHomeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.paymentStatusTitle
        flag 1 (0x2L): viewModel.isPaymentError
        flag 2 (0x4L): viewModel.deliveryAddressInfo
        flag 3 (0x8L): viewModel.paymentStatusImage
        flag 4 (0x10L): viewModel.paymentStatusDescription
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isPaymentError.getValue() is false
        flag 8 (0x100L): viewModel.isPaymentError.getValue() is true
        flag 9 (0x200L): viewModel.isPaymentError.getValue() is false
        flag 10 (0x400L): viewModel.isPaymentError.getValue() is true
    flag mapping end*/
}
