/*
 * Binds the product details screen to a ProductDetailsViewModel. It shows the current item's name
 * and counter, switches the background and hides the price and bottom areas in preview mode, and
 * sends five clicks back to the view model. Setting the view model, or a change in one of the
 * observed LiveData values, sets bits in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask matches. The click handlers
 * read mViewModel when the click happens, so they need no rebind after the view model changes.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.feature_inapp_shop.BR;
import uk.co.elnero.android.feature_inapp_shop.R;

/**
 * One object receives every interaction: click ids 1 to 4 arrive through _internalCallbackOnClick,
 * and the cart button's function call (id 5) arrives through _internalCallbackInvoke.
 */
public class FragmentProductDetailsBindingImpl extends FragmentProductDetailsBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener, uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. They are mapped to slots 12 to 16 of
        // the bindings array so mapBindings can place them next to the bound views in slots 0 to
        // 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_section, 12);
        sViewsWithIds.put(R.id.card, 13);
        sViewsWithIds.put(R.id.item_image, 14);
        sViewsWithIds.put(R.id.item_description, 15);
        sViewsWithIds.put(R.id.progress_bar, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener carries a fixed source id that _internalCallbackOnClick switches on: 1 more
     * info, 2 minus, 3 plus, 4 continue shopping. mCallback31 (id 5) goes to
     * _internalCallbackInvoke instead.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback31;
    // bits of the binding state that still wait for a rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 17 slots (indices 0 to 16) from the inflated root. Until the private
     * constructor calls invalidateAll, mDirtyFlags holds -1L, which has every bit set.
     */
    public FragmentProductDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (uk.co.elnero.android.feature_inapp_shop.ui.view.BasketButtonComponent) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.bottomNavigation.setTag(null);
        this.bottomSection.setTag(null);
        this.cartButton.setTag(null);
        this.continueShoppingButton.setTag(null);
        this.divider.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreInfoButton.setTag(null);
        this.tvCounter.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback29 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 3);
        mCallback30 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 4);
        mCallback28 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        mCallback31 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.Function0(this, 5);
        // This call must come last, after all five callbacks exist, because the first rebind
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside masks 0x19, 0x1a and 0x1c and alone triggers listener setup, so
                // this one bit forces every part of executeBindings to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still waiting counts, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable known here; any other id returns false and leaves the
        // binding untouched.
        if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls inside masks 0x19, 0x1a and 0x1c. A new view model therefore refreshes
            // text, background and visibility, but not the listeners (0x10), which need no
            // refresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slot 0
        // is the item data; slots 1 and 2 both hold the same isInPreviewMode LiveData, one feeding
        // the background and one feeding visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemData((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInPreviewMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsInPreviewMode1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemData(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel> ViewModelItemData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true lets the base class
        // schedule a rebind; false ignores the event.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInPreviewMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInPreviewMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 only affects the background block (mask 0x1a).
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInPreviewMode1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsInPreviewMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x4 only affects the visibility block (mask 0x1c).
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A change that arrives while binding is
        // in progress then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsInPreviewModeGetValueBoolean = false;
        java.lang.String viewModelItemDataGetValueCounterToString = null;
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel viewModelItemDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInPreviewMode = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInPreviewMode1 = null;
        androidx.lifecycle.LiveData<uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel> viewModelItemData = null;
        uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelItemDataGetValueItemName = null;
        int viewModelIsInPreviewModeGetValueBoolean1ViewColorWhiteViewColorWindowBackground = 0;
        boolean viewModelIsInPreviewModeGetValueBoolean1 = false;
        int viewModelIsInPreviewModeGetValueBooleanViewGONEViewVISIBLE = 0;
        int viewModelItemDataGetValueCounter = 0;
        java.lang.Boolean viewModelIsInPreviewModeGetValue = null;
        java.lang.Boolean viewModelIsInPreviewMode1GetValue = null;

        // 0x1f covers bits 0x1 to 0x10, and every later mask is a subset of it, so when none of
        // these bits is set nothing below runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means item data (0x1), view model (0x8) or invalidate-all (0x10). For
            // example, a new item value sets only 0x1, so only this block and the text update
            // further down run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemData
                        viewModelItemData = viewModel.getItemData();
                    }
                    // Slot 0 is re-registered on every pass, so a replaced view model moves
                    // observation to its own LiveData. With no view model, null is passed.
                    updateLiveDataRegistration(0, viewModelItemData);


                    if (viewModelItemData != null) {
                        // read viewModel.itemData.getValue()
                        viewModelItemDataGetValue = viewModelItemData.getValue();
                    }

                    // With no item, the name stays null and the counter stays 0. itemName then
                    // gets null text while tvCounter shows "0".
                    if (viewModelItemDataGetValue != null) {
                        // read viewModel.itemData.getValue().getItemName()
                        viewModelItemDataGetValueItemName = viewModelItemDataGetValue.getItemName();
                        // read viewModel.itemData.getValue().getCounter()
                        viewModelItemDataGetValueCounter = viewModelItemDataGetValue.getCounter();
                    }


                    // read viewModel.itemData.getValue().counter.toString()
                    viewModelItemDataGetValueCounterToString = java.lang.Integer.toString(viewModelItemDataGetValueCounter);
            }
            // Mask 0x1a covers the preview LiveData in slot 1, the view model, or invalidate-all;
            // this block picks the root background colour.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInPreviewMode
                        viewModelIsInPreviewMode1 = viewModel.isInPreviewMode();
                    }
                    updateLiveDataRegistration(1, viewModelIsInPreviewMode1);


                    // A missing LiveData or a null value unboxes to false through safeUnbox, so
                    // the screen falls back to the non-preview look.
                    if (viewModelIsInPreviewMode1 != null) {
                        // read viewModel.isInPreviewMode.getValue()
                        viewModelIsInPreviewMode1GetValue = viewModelIsInPreviewMode1.getValue();
                    }

                    // read viewModel.isInPreviewMode.getValue().booleanValue()
                    viewModelIsInPreviewModeGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInPreviewMode1GetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsInPreviewModeGetValueBoolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isInPreviewMode.getValue().booleanValue() ? @android:color/white : @color/windowBackground
                    viewModelIsInPreviewModeGetValueBoolean1ViewColorWhiteViewColorWindowBackground = ((viewModelIsInPreviewModeGetValueBoolean) ? (getColorFromResource(mboundView0, android.R.color.white)) : (getColorFromResource(mboundView0, R.color.windowBackground)));
            }
            // Mask 0x1c covers the same LiveData observed under slot 2. A true value gives
            // View.GONE; false or null gives View.VISIBLE.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInPreviewMode
                        viewModelIsInPreviewMode = viewModel.isInPreviewMode();
                    }
                    updateLiveDataRegistration(2, viewModelIsInPreviewMode);


                    if (viewModelIsInPreviewMode != null) {
                        // read viewModel.isInPreviewMode.getValue()
                        viewModelIsInPreviewModeGetValue = viewModelIsInPreviewMode.getValue();
                    }

                    // read viewModel.isInPreviewMode.getValue().booleanValue()
                    viewModelIsInPreviewModeGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInPreviewModeGetValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelIsInPreviewModeGetValueBoolean1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.isInPreviewMode.getValue().booleanValue() ? View.GONE : View.VISIBLE
                    viewModelIsInPreviewModeGetValueBooleanViewGONEViewVISIBLE = ((viewModelIsInPreviewModeGetValueBoolean1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Preview mode hides the bottom navigation, bottom section, divider and price together,
        // using one shared visibility value.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.bottomNavigation.setVisibility(viewModelIsInPreviewModeGetValueBooleanViewGONEViewVISIBLE);
            this.bottomSection.setVisibility(viewModelIsInPreviewModeGetValueBooleanViewGONEViewVISIBLE);
            this.divider.setVisibility(viewModelIsInPreviewModeGetValueBooleanViewGONEViewVISIBLE);
            this.itemPrice.setVisibility(viewModelIsInPreviewModeGetValueBooleanViewGONEViewVISIBLE);
        }
        // Listeners are attached only on a full invalidate (0x10), which happens on the first
        // bind. They stay valid afterwards because the callbacks look up mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.cartButton.onClick(this.mCallback31);
            this.continueShoppingButton.setOnClickListener(this.mCallback30);
            this.ivMinus.setOnClickListener(this.mCallback28);
            this.ivPlus.setOnClickListener(this.mCallback29);
            this.moreInfoButton.setOnClickListener(this.mCallback27);
        }
        // The name and counter text are refreshed together whenever the item, the view model or
        // everything is invalidated.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, viewModelItemDataGetValueItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, viewModelItemDataGetValueCounterToString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When preview is true the root gets android white; when false it gets the
            // windowBackground colour. Both colours are resolved through the root view, then
            // wrapped as a colour drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsInPreviewModeGetValueBoolean1ViewColorWhiteViewColorWindowBackground));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel viewModel = mViewModel;
        // Every case checks viewModel for null first, so a click that arrives while no view model
        // is set does nothing.
        switch(sourceId) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onContinueShoppingClick()
                    viewModel.onContinueShoppingClick();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onTechSpecsClick()
                    viewModel.onTechSpecsClick();
                }
                break;
            }
            // The plus button (id 3) and the minus button (id 2) share the onChangeAmount entry
            // point; only the ADD or REMOVE action differs.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onChangeAmount(ChangeDeviceAmountAction.ADD)
                    viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.ADD);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.onChangeAmount(ChangeDeviceAmountAction.REMOVE)
                    viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.REMOVE);
                }
                break;
            }
        }
    }
    /**
     * Id 5 can only come from the cart button, so sourceId is not checked. The method returns null
     * whether or not onBasketClick ran.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        uk.co.elnero.android.feature_inapp_shop.ui.product_details.ProductDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onBasketClick();

            return null;
        }
        return null;
    }
}
