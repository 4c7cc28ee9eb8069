/*
 * Binds the auto arming home screen's views to an AutoArmingHomeViewModel and sends their clicks
 * to an AutoArmingHomeMapFragment. Setting either variable ORs a bit into mDirtyFlags and requests
 * a rebind, and so does any of eight observed LiveData fields reporting a change. executeBindings
 * later takes and clears those bits under the object's lock. It reads only the LiveData that can
 * affect dirty views, then writes visibility, clickability, background colours, address text and
 * the switch state. Clicks and switch toggles come back through callback objects that carry a
 * small source id, which the two _internalCallback methods switch on. Bit 0x400 stands for a full
 * rebind and is the only bit invalidateAll sets.
 */
package uk.co.elnero.android.feature_auto_arming.databinding;

import android.view.View;

import uk.co.elnero.android.feature_auto_arming.BR;
import uk.co.elnero.android.feature_auto_arming.R$color;
import uk.co.elnero.android.feature_auto_arming.R$id;
import uk.co.elnero.android.feature_auto_arming.generated.callback.OnCheckedChangeListener;
import uk.co.elnero.android.feature_auto_arming.generated.callback.OnClickListener;

/**
 * Implements both callback listener interfaces, so every click and checked change funnels back
 * into this one object, where the source id picks the action.
 */
public class AutoArmingHomeMapFragmentBindingImpl extends AutoArmingHomeMapFragmentBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener   {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 13 to 29 in the bindings array; slots 0 to 12 hold the thirteen
     * views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.autoArmingScrollView, 13);
        sViewsWithIds.put(R$id.autoArmingInformation, 14);
        sViewsWithIds.put(R$id.ivAutoArmingHome, 15);
        sViewsWithIds.put(R$id.tvAutoArmingInformation, 16);
        sViewsWithIds.put(R$id.btnAutoArmingPermissionsRequired, 17);
        sViewsWithIds.put(R$id.layoutDivider, 18);
        sViewsWithIds.put(R$id.autoArmingLocationSettings, 19);
        sViewsWithIds.put(R$id.autoArmingHomeMap, 20);
        sViewsWithIds.put(R$id.ivAutoArmingLocationSettingsInfo, 21);
        sViewsWithIds.put(R$id.tvAutoArmingLocationInfo, 22);
        sViewsWithIds.put(R$id.layoutDivider1, 23);
        sViewsWithIds.put(R$id.ivAutoArmingHomeMapArray, 24);
        sViewsWithIds.put(R$id.layoutDivider2, 25);
        sViewsWithIds.put(R$id.ivAutoArmingHomeAddressDetail, 26);
        sViewsWithIds.put(R$id.layoutDivider3, 27);
        sViewsWithIds.put(R$id.ivAutoArmingHomeBatteryMessage, 28);
        sViewsWithIds.put(R$id.ivAutoArmingHomeBatterySettings, 29);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views that have no field in the base binding and are kept here: slot 0 is the root
     * layout, slot 7 takes the location settings click, and slot 9 is enabled or disabled together
     * with the enable-auto-arming row.
     */
    private final uk.co.elnero.android.core_android.ui.CustomTextView mboundView7;
    private final uk.co.elnero.android.core_android.ui.CustomTextView mboundView9;
    /**
     * Each callback wraps this object with a source id from 1 to 7. The digits in the field names
     * do not match the ids (mCallback11 carries 6, mCallback6 carries 1), so trace a callback by
     * the id passed to its constructor.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback7;

    /**
     * mapBindings walks the inflated root and fills a 30-slot array, indices 0 to 29, which the
     * private constructor then unpacks.
     */
    public AutoArmingHomeMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private AutoArmingHomeMapFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the count of observed fields, matching localFieldIds 0 to 7 in
        // onFieldChange and in the updateLiveDataRegistration calls. Each cast assumes the layout
        // put the expected widget type at that slot; otherwise it throws ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (com.google.android.gms.maps.MapView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[11]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[16]
            , (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[22]
            );
        // Clears the tags of the thirteen bound views in slots 0 to 12, since mapBindings has
        // already used them to find these views.
        this.autoArmingAddressLayout.setTag(null);
        this.autoArmingHomeAdjustPinAndRadiusLayout.setTag(null);
        this.autoArmingLocationPopUp.setTag(null);
        this.btnAutoArmingBatterySettings.setTag(null);
        this.enableAutoArmingLayout.setTag(null);
        this.ivAutoArmingHome1.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (uk.co.elnero.android.core_android.ui.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mvAutoArmingHomeMap.setTag(null);
        this.noAddress.setTag(null);
        this.switchAutoArming.setTag(null);
        this.tvAutoArmingHomeAddress.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view
        // afterwards.
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 6);
        mCallback6 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 7);
        mCallback9 = new OnClickListener(this, 4);
        mCallback8 = new OnClickListener(this, 3);
        mCallback10 = new OnClickListener(this, 5);
        mCallback7 = new OnCheckedChangeListener(this, 2);
        // Leaves only bit 0x400 set, so the first pass runs every branch and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Finer bits can be dropped because 0x400
                // is part of every top-level mask in executeBindings, and the local branch bits
                // are recomputed on each pass.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including one set by setView, has not yet been consumed by
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for ids this layout does not declare, so the
     * caller can tell the variable was ignored. A value of the wrong class throws
     * ClassCastException in the cast.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeMapFragment) variable);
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
    public void setView(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeMapFragment View) {
        // The fragment is stored before the bit is set. Bit 0x100 appears in no mask that
        // executeBindings tests, so a new fragment changes no view property; it takes effect when
        // a click handler next reads mView.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setViewModel(uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel ViewModel) {
        // Bit 0x200 is inside every top-level mask, so a new view model makes every LiveData be
        // read again and re-registered against the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Ids 1 and 5 both observe
        // isLocationServicesSetUp, so the two groups of views it drives get separate dirty bits,
        // 0x2 and 0x20. An unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAutoArmingEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLocationServicesSetUp((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsAddressChangeAllowed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsHomeLocationAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelRegisteredHome((androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.home.Home>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLocationServicesSetUp1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsConnectedToTheInternet((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBatteryOptimizationEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1; returning true asks for a rebind, and
     * false means the notice was ignored. The seven handlers below have the same shape and use
     * bits 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80.
     */
    private boolean onChangeViewModelIsAutoArmingEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAutoArmingEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocationServicesSetUp(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLocationServicesSetUp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAddressChangeAllowed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsAddressChangeAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHomeLocationAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsHomeLocationAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers the whole Home object, so any change to it refreshes the switch state, the
     * address text and the row backgrounds.
     */
    private boolean onChangeViewModelRegisteredHome(androidx.lifecycle.MutableLiveData<uk.co.elnero.android.core_data.backend.models.home.Home> ViewModelRegisteredHome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLocationServicesSetUp1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLocationServicesSetUp1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnectedToTheInternet(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsConnectedToTheInternet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryOptimizationEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBatteryOptimizationEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // mid-pass then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. When it is null, every LiveData stays null and safeUnbox yields
        // false. In that case the no-address text shows, the location pop-up shows and the battery
        // settings button is gone.
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel viewModel = mViewModel;
        boolean autoArmingDisabled = false;
        boolean locationServicesSetUp = false;
        boolean enableAutoArmingClickable = false;
        boolean homeAutoArming = false;
        boolean homeAutoArmingOff = false;
        java.lang.String homeAddressline1 = null;
        boolean locationServicesSetUp1 = false;
        int locationPopUpVisibility = 0;
        int batterySettingsVisibility = 0;

        // 0x6ff is bits 0x1 to 0x80 plus 0x200 and 0x400: any LiveData change, a view model change
        // or a full rebind. A pass with only bit 0x100 set skips all of this.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // 0x649 combines isAutoArmingEnabled (0x1), isHomeLocationAvailable (0x8) and
            // connectivity (0x40) with 0x200 and 0x400. These are the inputs of the no-address
            // visibility.
            if ((dirtyFlags & 0x649L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAutoArmingEnabled = null;
                if (viewModel != null) {
                    // read ViewModel.isAutoArmingEnabled
                    viewModelIsAutoArmingEnabled = viewModel.isAutoArmingEnabled();
                }
                // Registers the LiveData under field id 0 so its later changes come back through
                // onFieldChange. The call is repeated on each pass, so a different LiveData from a
                // new view model replaces the old registration.
                updateLiveDataRegistration(0, viewModelIsAutoArmingEnabled);

                // read !safeUnbox(ViewModel.isAutoArmingEnabled.getValue())
                autoArmingDisabled = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAutoArmingEnabled != null ? viewModelIsAutoArmingEnabled.getValue() : null);
                // These bits go only into the local copy, never into mDirtyFlags; they record
                // which branch was taken so later steps can skip reads. 0x40000000 (disabled)
                // makes notConnectedToTheInternet unnecessary for autoArmingDisabledOrOffline.
                // 0x20000000 (enabled) is part of the mask that reads connectivity.
                if(autoArmingDisabled) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // 0x646 covers isLocationServicesSetUp (0x2), isAddressChangeAllowed (0x4) and
            // connectivity (0x40), the inputs of locationRowsClickable. The narrower 0x602 below
            // limits work to the enable-auto-arming row.
            if ((dirtyFlags & 0x646L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLocationServicesSetUp = null;
                if (viewModel != null) {
                    // read ViewModel.isLocationServicesSetUp
                    viewModelIsLocationServicesSetUp = viewModel.isLocationServicesSetUp();
                }
                updateLiveDataRegistration(1, viewModelIsLocationServicesSetUp);

                // read safeUnbox(ViewModel.isLocationServicesSetUp.getValue())
                locationServicesSetUp = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocationServicesSetUp != null ? viewModelIsLocationServicesSetUp.getValue() : null);
                if((dirtyFlags & 0x602L) != 0) {
                    if(locationServicesSetUp) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // 0x400000000 records that location is set up, so connectivity must be read for
                // setUpAndConnected. When location is not set up, the && is already false and the
                // internet value is not needed here.
                if((dirtyFlags & 0x646L) != 0) {
                    if(locationServicesSetUp) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x602L) != 0) {
                    enableAutoArmingClickable = locationServicesSetUp;
                }
            }

            // 0x650 is the registered Home (0x10) with connectivity (0x40), the inputs of the
            // greyed-out row backgrounds.
            if ((dirtyFlags & 0x650L) != 0) {
                androidx.lifecycle.LiveData<uk.co.elnero.android.core_data.backend.models.home.Home> viewModelRegisteredHome = null;
                if (viewModel != null) {
                    // read ViewModel.registeredHome
                    viewModelRegisteredHome = viewModel.getRegisteredHome();
                }
                updateLiveDataRegistration(4, viewModelRegisteredHome);

                uk.co.elnero.android.core_data.backend.models.home.Home registeredHome = null;
                if (viewModelRegisteredHome != null) {
                    // read ViewModel.registeredHome.getValue()
                    registeredHome = viewModelRegisteredHome.getValue();
                }

                // read safeUnbox(ViewModel.registeredHome.getAutoArming())
                homeAutoArming = androidx.databinding.ViewDataBinding.safeUnbox(registeredHome != null ? registeredHome.getAutoArming() : null);
                homeAutoArmingOff = !homeAutoArming;
                // 0x40000 (off) feeds the connectivity read below, because greyedOut needs
                // notConnectedToTheInternet only when auto arming is off for the home.
                if(homeAutoArmingOff) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // The address text changes only on a Home change or a full rebind (0x610), not on
                // a connectivity change alone. With no Home it stays null, and the text view is
                // then given null.
                if ((dirtyFlags & 0x610L) != 0 && registeredHome != null) {
                    // read ViewModel.registeredHome.getAddressline1()
                    homeAddressline1 = registeredHome.getAddressline1();
                }
            }

            // Uses the second registration of isLocationServicesSetUp, field id 5, which drives
            // the pop-up and the switch's clickability separately from field id 1.
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLocationServicesSetUp1 = null;
                if (viewModel != null) {
                    // read ViewModel.isLocationServicesSetUp
                    viewModelIsLocationServicesSetUp1 = viewModel.isLocationServicesSetUp();
                }
                updateLiveDataRegistration(5, viewModelIsLocationServicesSetUp1);

                // read safeUnbox(ViewModel.isLocationServicesSetUp.getValue())
                locationServicesSetUp1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLocationServicesSetUp1 != null ? viewModelIsLocationServicesSetUp1.getValue() : null);
                if(!locationServicesSetUp1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }

                // the pop-up is shown only while location services are not set up
                locationPopUpVisibility = ((locationServicesSetUp1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x680L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBatteryOptimizationEnable = null;
                if (viewModel != null) {
                    // read ViewModel.isBatteryOptimizationEnable
                    viewModelBatteryOptimizationEnable = viewModel.isBatteryOptimizationEnable();
                }
                updateLiveDataRegistration(7, viewModelBatteryOptimizationEnable);

                // read safeUnbox(ViewModel.isBatteryOptimizationEnable.getValue())
                boolean batteryOptimizationEnable = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBatteryOptimizationEnable != null ? viewModelBatteryOptimizationEnable.getValue() : null);
                if(batteryOptimizationEnable) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // True shows the battery settings button; false or a null value hides it with
                // GONE, so it takes no layout space.
                batterySettingsVisibility = ((batteryOptimizationEnable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        boolean connectedToTheInternet = false;
        boolean notConnectedToTheInternet = false;
        // Connectivity is read only when a later expression can use it: auto arming enabled
        // (0x20000000), home auto arming off (0x40000) or location set up (0x400000000). For
        // example, auto arming disabled, home auto arming on and location not set up leave all
        // three bits clear, so the LiveData is neither read nor registered on this pass.
        if ((dirtyFlags & 0x420040000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsConnectedToTheInternet = null;
            if (viewModel != null) {
                // read ViewModel.isConnectedToTheInternet
                viewModelIsConnectedToTheInternet = viewModel.isConnectedToTheInternet();
            }
            updateLiveDataRegistration(6, viewModelIsConnectedToTheInternet);

            // read safeUnbox(ViewModel.isConnectedToTheInternet.getValue())
            connectedToTheInternet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsConnectedToTheInternet != null ? viewModelIsConnectedToTheInternet.getValue() : null);
            // The negation is derived only for its two users, autoArmingDisabledOrOffline and
            // greyedOut; setUpAndConnected uses the positive value. Otherwise it stays false.
            if ((dirtyFlags & 0x20040000L) != 0) {
                notConnectedToTheInternet = !connectedToTheInternet;
            }
        }

        int adjustPinAndRadiusBackgroundColor = 0;
        int addressBackgroundColor = 0;
        if ((dirtyFlags & 0x650L) != 0) {
            // rows are greyed out while auto arming is off and there is no connection
            boolean greyedOut = homeAutoArmingOff && notConnectedToTheInternet;
            if(greyedOut) {
                    dirtyFlags |= 0x10000000L | 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L | 0x80000000L;
            }

            // getColorFromResource resolves the colour through each target view. Both rows make
            // the same choice: grey when greyedOut, white otherwise.
            adjustPinAndRadiusBackgroundColor = ((greyedOut) ? (androidx.databinding.ViewDataBinding.getColorFromResource(autoArmingHomeAdjustPinAndRadiusLayout, R$color.settings_gray_color)) : (androidx.databinding.ViewDataBinding.getColorFromResource(autoArmingHomeAdjustPinAndRadiusLayout, android.R.color.white)));
            addressBackgroundColor = ((greyedOut) ? (androidx.databinding.ViewDataBinding.getColorFromResource(autoArmingAddressLayout, R$color.settings_gray_color)) : (androidx.databinding.ViewDataBinding.getColorFromResource(autoArmingAddressLayout, android.R.color.white)));
        }

        boolean autoArmingDisabledOrOffline = false;
        if ((dirtyFlags & 0x649L) != 0) {
            // Example: auto arming enabled but offline gives true, so the no-address text shows
            // without reading isHomeLocationAvailable. 0x800000 is set only when this is false,
            // and only then is that LiveData consulted.
            autoArmingDisabledOrOffline = autoArmingDisabled || notConnectedToTheInternet;
            if(autoArmingDisabledOrOffline) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }

        boolean setUpAndConnected = false;
        if ((dirtyFlags & 0x646L) != 0) {
            // Example: location set up and online gives true and sets 0x400000, the only case in
            // which isAddressChangeAllowed is read.
            setUpAndConnected = locationServicesSetUp && connectedToTheInternet;
            if(setUpAndConnected) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }

        boolean addressChangeAllowed = false;
        // When setUpAndConnected is false this stays false, and field id 2 is not re-registered on
        // this pass.
        if ((dirtyFlags & 0x400000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAddressChangeAllowed = null;
            if (viewModel != null) {
                // read ViewModel.isAddressChangeAllowed
                viewModelIsAddressChangeAllowed = viewModel.isAddressChangeAllowed();
            }
            updateLiveDataRegistration(2, viewModelIsAddressChangeAllowed);

            // read safeUnbox(ViewModel.isAddressChangeAllowed.getValue())
            addressChangeAllowed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAddressChangeAllowed != null ? viewModelIsAddressChangeAllowed.getValue() : null);
        }

        boolean homeLocationUnavailable = false;
        // Reached only when auto arming is enabled and online. A missing or null availability
        // counts as unavailable and shows the no-address text.
        if ((dirtyFlags & 0x800000L) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsHomeLocationAvailable = null;
            if (viewModel != null) {
                // read ViewModel.isHomeLocationAvailable
                viewModelIsHomeLocationAvailable = viewModel.isHomeLocationAvailable();
            }
            updateLiveDataRegistration(3, viewModelIsHomeLocationAvailable);

            // read !safeUnbox(ViewModel.isHomeLocationAvailable.getValue())
            homeLocationUnavailable = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsHomeLocationAvailable != null ? viewModelIsHomeLocationAvailable.getValue() : null);
        }

        boolean locationRowsClickable = false;
        if ((dirtyFlags & 0x646L) != 0) {
            // All three conditions must hold for the address row, the pin-and-radius row and the
            // map to respond to taps. For example, being offline with everything else true leaves
            // them unclickable.
            locationRowsClickable = setUpAndConnected && addressChangeAllowed;
            if(locationRowsClickable) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }

        int noAddressVisibility = 0;
        if ((dirtyFlags & 0x649L) != 0) {
            boolean showNoAddress = autoArmingDisabledOrOffline || homeLocationUnavailable;
            if(showNoAddress) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            noAddressVisibility = ((showNoAddress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x650L) != 0) {
            // The view writes below are grouped by the same masks used above, so each property is
            // written only when one of its inputs changed or on a full rebind.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.autoArmingAddressLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(addressBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.autoArmingHomeAdjustPinAndRadiusLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(adjustPinAndRadiusBackgroundColor));
        }
        if ((dirtyFlags & 0x646L) != 0) {
            // setOnClick attaches the callback and sets the view's clickable flag from
            // locationRowsClickable, so the listener stays attached even while a row is made
            // unclickable. The map (id 3) and the adjust row (id 5) both open pin and radius.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.autoArmingAddressLayout, mCallback11, locationRowsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.autoArmingHomeAdjustPinAndRadiusLayout, mCallback10, locationRowsClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mvAutoArmingHomeMap, mCallback8, locationRowsClickable);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Driven by field id 5: the switch accepts taps only when location services are set
            // up.
            this.autoArmingLocationPopUp.setVisibility(locationPopUpVisibility);
            this.switchAutoArming.setClickable(locationServicesSetUp1);
        }
        // Bit 0x400 appears only on a full rebind. These listeners are therefore attached on the
        // first pass and after invalidateAll, and never on a view model change alone.
        if ((dirtyFlags & 0x400L) != 0) {
            this.btnAutoArmingBatterySettings.setOnClickListener(mCallback12);
            this.ivAutoArmingHome1.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback9);
            // Attaches the checked-change callback with no inverse binding listener, so toggles
            // reach the view model only through _internalCallbackOnCheckedChanged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchAutoArming, mCallback7, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.btnAutoArmingBatterySettings.setVisibility(batterySettingsVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // The row's clickability and the enabled state of mboundView9 both follow field id 1's
            // reading of whether location services are set up.
            this.enableAutoArmingLayout.setClickable(enableAutoArmingClickable);
            this.mboundView9.setEnabled(enableAutoArmingClickable);
        }
        if ((dirtyFlags & 0x649L) != 0) {
            this.noAddress.setVisibility(noAddressVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // On the first pass the checked-change listener from the 0x400 group is already
            // attached when this runs. A bound value that differs from the switch's current state
            // can therefore fire the callback and reach updateAutoArming.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchAutoArming, homeAutoArming);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAutoArmingHomeAddress, homeAddressline1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // View
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeMapFragment view = mView;
        // View != null
        boolean viewJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onInfoClick();
                }
                break;
            }
            case 3: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onPinAndRadiusClick();
                }
                break;
            }
            case 4: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.locationSettings();
                }
                break;
            }
            case 5: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onPinAndRadiusClick();
                }
                break;
            }
            case 6: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.onAddressClick();
                }
                break;
            }
            case 7: {
                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {
                    view.batterySettings();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // ViewModel
        uk.co.elnero.android.feature_auto_arming.ui.home.AutoArmingHomeViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.updateAutoArming(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
