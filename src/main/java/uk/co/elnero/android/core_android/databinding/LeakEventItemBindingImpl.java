/*
 * Fills the icon and text of an event row from its LeakEventItemData. setItem, reached directly or
 * through setVariable with BR.item, stores the item and requests a rebind. executeBindings takes
 * and clears the flags under the lock. If either bit is set, it reads icon and text and writes
 * them to the views. A null item leaves both null, which clears the image and the text.
 */
package uk.co.elnero.android.core_android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import uk.co.elnero.android.core_android.BR;

/**
 * Binds leak_event_item to its item. Dirty bits: 0x1 item replaced, 0x2 full rebind.
 */
public class LeakEventItemBindingImpl extends LeakEventItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LeakEventItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LeakEventItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings filled three slots: 0 the root LinearLayout, 1 the image and 2 the text,
        // matching these casts.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.eventDescription.setTag(null);
        this.eventImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; executeBindings tests the mask 0x3, so this bit
                // alone still causes both views to be written.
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
        // Any id other than BR.item returns false, telling the caller the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((uk.co.elnero.android.core_android.ui.events_flipper.LeakEventItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks the item dirty and rebinds even when the same item is set again.
     */
    public void setItem(@Nullable uk.co.elnero.android.core_android.ui.events_flipper.LeakEventItemData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            mDirtyFlags = 0;
        }
        uk.co.elnero.android.core_android.ui.events_flipper.LeakEventItemData item = mItem;
        android.graphics.drawable.Drawable itemIcon = null;
        android.text.Spannable itemText = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is not zero, so the item is read
        // and bound; with flags 0 both steps are skipped.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.text
                    itemText = item.getText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.eventImage, itemIcon);
            // Passing the Spannable keeps its spans, such as bold or link styling, on the shown
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDescription, itemText);
        }
    }
}
