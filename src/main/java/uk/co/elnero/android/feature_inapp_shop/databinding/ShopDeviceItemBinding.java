/*
 * Declares the view references and two bindable variables, item and view model, for a shop device
 * row; a subclass supplies setItem, setViewModel and the binding logic. The views are fixed at
 * construction, and the getters only return what the subclass last stored.
 */
package uk.co.elnero.android.feature_inapp_shop.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ShopDeviceItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemIv;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final FrameLayout ivMinus;
    @NonNull
    public final FrameLayout ivPlus;
    @NonNull
    public final TextView price;
    @NonNull
    public final ConstraintLayout topSection;
    @NonNull
    public final TextView tvCounter;
    /**
     * Written by the subclass setters and read back through getItem and getViewModel; either may
     * be null.
     */
    @Bindable
    protected uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel mItem;
    @Bindable
    protected uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel mViewModel;

    protected ShopDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomSection, ImageView itemIv, TextView itemName, FrameLayout ivMinus, FrameLayout ivPlus
        , TextView price, ConstraintLayout topSection, TextView tvCounter) {
        // _localFieldCount is handed to ViewDataBinding as the number of observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemIv = itemIv;
        this.itemName = itemName;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.price = price;
        this.topSection = topSection;
        this.tvCounter = tvCounter;
    }
    @Nullable
    public uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel getItem() {
        return mItem;
    }
    @Nullable
    public uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setItem(@Nullable uk.co.elnero.android.core_data.backend.models.inapp_shop.ShopItemModel Item);
    public abstract void setViewModel(@Nullable uk.co.elnero.android.feature_inapp_shop.ui.shop.ShopDevicesViewModel ViewModel);
}
