/*
 * Binds one catalogue row to an item and a view model: it shows the item's name and counter and
 * routes taps on the top section, minus and plus views to the view model. The constructor maps
 * nine views, creates three click callbacks tagged 1 to 3, and schedules a full pass; setItem
 * marks the item bit and schedules another. executeBindings uses the dirty bits to choose between
 * rewriting the texts and attaching the callbacks. _internalCallbackOnClick maps each tag to a
 * view model call, using the item and view model current at tap time.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_inapp_shop.BR;

public class ShopDeviceItemBindingImpl extends ShopDeviceItemBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only three views are looked up by id, in slots 6 to 8; slots 0 to 5 hold the root and
        // the views whose tags are cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemIv, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.bottom_section, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShopDeviceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShopDeviceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base fields in its parameter order: 8 to the bottom section, 6 to
        // itemIv, 2 to itemName, 3 to ivMinus, 5 to ivPlus, 7 to price, 1 to topSection and 4 to
        // tvCounter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.itemName.setTag(null);
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topSection.setTag(null);
        this.tvCounter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback2 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        mCallback3 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 3);
        // The callbacks are created before invalidateAll, so the first pass has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full rebind: it passes both checks in executeBindings, so
                // the texts are written and the three listeners attached.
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
        // Any id other than item or viewModel returns false, so callers can tell the variable does
        // not belong to this layout.
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel ViewModel) {
        // No dirty bit or rebind here, because nothing written to the views reads the view model;
        // the click callbacks read mViewModel only when a tap arrives.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;
        java.lang.String itemItemName = null;
        int itemCounter = 0;
        java.lang.String itemCounterToString = null;

        // 0x5 is the item bit or the full-rebind bit. With a null item the name stays null and the
        // counter shows "0", since itemCounter keeps its default.
        if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.itemName
                    itemItemName = item.getItemName();
                    // read item.counter
                    itemCounter = item.getCounter();
                }
                // read String.valueOf(item.counter)
                itemCounterToString = java.lang.String.valueOf(itemCounter);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, itemCounterToString);
        }
        // Listeners are set only on a full rebind. After setItem alone the flags are 0x1, and 0x1
        // & 0x4 is 0, so the listeners already attached stay.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivMinus.setOnClickListener(mCallback2);
            this.ivPlus.setOnClickListener(mCallback3);
            this.topSection.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both values are read at tap time, and a tap before the item and the view model are both
        // set does nothing.
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;
        uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel viewModel = mViewModel;
        if (viewModel == null || item == null) {
            return;
        }
        // Tags come from the constructor: 1 is the top section, 2 the minus view and 3 the plus
        // view.
        switch(sourceId) {
            case 1: {
                // viewModel.itemOnClick(item, itemIv)
                viewModel.itemOnClick(item, itemIv);
                break;
            }
            case 2: {
                // viewModel.onChangeAmount(ChangeDeviceAmountAction.REMOVE, item)
                viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.REMOVE, item);
                break;
            }
            case 3: {
                // viewModel.onChangeAmount(ChangeDeviceAmountAction.ADD, item)
                viewModel.onChangeAmount(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.ADD, item);
                break;
            }
        }
    }
}
