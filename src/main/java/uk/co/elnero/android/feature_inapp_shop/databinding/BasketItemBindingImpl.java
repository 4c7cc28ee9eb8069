/*
 * Shows a ShopItemModel's counter in the basket row and routes minus and plus clicks to the
 * BasketViewModel. Each state change sets a bit in mDirtyFlags while holding this object's lock.
 * executeBindings takes and clears the bits, updates only the views those bits select, and then
 * runs the included device info binding. Bit 0x1 marks a change in the included section, 0x2 a new
 * item and 0x8 a full refresh.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.R;
import uk.co.elnero.android.feature_inapp_shop.BR;

public class BasketItemBindingImpl extends BasketItemBinding implements uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the root view at slot 0 includes layout_device_info. That included binding
        // is placed at slot 4 of the five-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_device_info"},
            new int[] {4},
            new int[] {R.layout.layout_device_info});
        // Null because every child this binding needs is reached through its binding slot rather
        // than looked up by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click listener for the plus target, reporting source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BasketItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BasketItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers slot 0, the observed included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that located these views now that each one is held in a field.
        this.ivMinus.setTag(null);
        this.ivPlus.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCounter.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 1);
        mCallback5 = new uk.co.elnero.android.feature_inapp_shop.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with both view-updating branches selected.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone selects both branches of executeBindings, because it also falls inside
                // the 0xa mask.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches its views.
        deviceInfoSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included section counts as pending here, even when this binding's
        // own flags are clear.
        if (deviceInfoSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings recompute the counter text.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers that BR.item changed, then requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * The view model is read only when a click arrives, inside _internalCallbackOnClick.
     */
    public void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes with the same lifecycle owner.
        deviceInfoSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceInfoSection((uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceInfoSection(uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBinding DeviceInfoSection, int fieldId) {
        // Only a whole-object change (BR._all) dirties the section. Other field ids return false
        // and cause no rebind.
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
        // Flags are copied and reset under the lock, so changes made during the bind set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;
        int itemCounter = 0;
        java.lang.String itemCounterToString = null;

        // 0xa is 0x8 | 0x2, so the counter text is recomputed on a full refresh or a new item. For
        // example, a null item leaves itemCounter at 0 and the text becomes "0".
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.counter
                    itemCounter = item.getCounter();
                }
                // read String.valueOf(item.counter)
                itemCounterToString = java.lang.String.valueOf(itemCounter);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full refresh, since the two callback objects are
            // final and never replaced.
            this.ivMinus.setOnClickListener(mCallback4);
            this.ivPlus.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCounter, itemCounterToString);
        }
        // Runs the included section's pending bindings after this row's own views are set.
        executeBindingsOn(deviceInfoSection);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel item = mItem;
        uk.co.elnero.android.feature_inapp_shop.ui.basket.BasketViewModel viewModel = mViewModel;
        // Clicks that arrive before both the item and the view model are set are ignored.
        if (viewModel == null || item == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // viewModel.onAmountChange(ChangeDeviceAmountAction.REMOVE, item)
                viewModel.onAmountChange(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.REMOVE, item);
                break;
            }
            case 2: {
                // viewModel.onAmountChange(ChangeDeviceAmountAction.ADD, item)
                viewModel.onAmountChange(uk.co.elnero.android.feature_inapp_shop.ui.helpers.ChangeDeviceAmountAction.ADD, item);
                break;
            }
        }
    }
}
