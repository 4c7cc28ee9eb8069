/*
 * Turns a layout resource id, plus the tag on that layout's root view, into the binding object for
 * that layout. It also maps back from a tag string to a layout id and from a variable id to its
 * name. A layout resource id is first reduced to a local id from 1 to 10 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on the local id then checks the root tag before building the
 * binding. getLayoutId walks the reverse path from tag to resource id, and convertBrIdToString
 * turns a BR constant back into its variable name.
 */
package uk.co.elnero.android.feature_inapp_shop;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import uk.co.elnero.android.feature_inapp_shop.databinding.BasketItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.DeviceGroupItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentCardDetailsBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentPaymentStatusBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentProductDetailsBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentSummaryBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.FragmentTechSpecsBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.LayoutDeviceInfoBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.OrderHistoryOrderItemBindingImpl;
import uk.co.elnero.android.feature_inapp_shop.databinding.ShopDeviceItemBindingImpl;

/**
 * Each LAYOUT_ constant is a local index starting at 1, so zero is never a valid local id. A zero
 * from the lookup therefore means the layout id is not one of these ten.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BASKETITEM = 1;

  private static final int LAYOUT_DEVICEGROUPITEM = 2;

  private static final int LAYOUT_FRAGMENTCARDDETAILS = 3;

  private static final int LAYOUT_FRAGMENTPAYMENTSTATUS = 4;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAILS = 5;

  private static final int LAYOUT_FRAGMENTSUMMARY = 6;

  private static final int LAYOUT_FRAGMENTTECHSPECS = 7;

  private static final int LAYOUT_LAYOUTDEVICEINFO = 8;

  private static final int LAYOUT_ORDERHISTORYORDERITEM = 9;

  private static final int LAYOUT_SHOPDEVICEITEM = 10;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. It is sized for the ten
   * entries put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basket_item, LAYOUT_BASKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_group_item, LAYOUT_DEVICEGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, LAYOUT_FRAGMENTCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_status, LAYOUT_FRAGMENTPAYMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_details, LAYOUT_FRAGMENTPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_summary, LAYOUT_FRAGMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tech_specs, LAYOUT_FRAGMENTTECHSPECS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_info, LAYOUT_LAYOUTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_history_order_item, LAYOUT_ORDERHISTORYORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_device_item, LAYOUT_SHOPDEVICEITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout id outside this list
    // skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag has the form layout/<name>_0 and is what selects the binding. A root view
      // without a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASKETITEM: {
          // Only the exact string layout/basket_item_0 is accepted here. A root with any other tag
          // throws IllegalArgumentException rather than building a binding over it.
          if ("layout/basket_item_0".equals(tag)) {
            return new BasketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for basket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEGROUPITEM: {
          if ("layout/device_group_item_0".equals(tag)) {
            return new DeviceGroupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAILS: {
          if ("layout/fragment_card_details_0".equals(tag)) {
            return new FragmentCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTSTATUS: {
          if ("layout/fragment_payment_status_0".equals(tag)) {
            return new FragmentPaymentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_status is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAILS: {
          if ("layout/fragment_product_details_0".equals(tag)) {
            return new FragmentProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARY: {
          if ("layout/fragment_summary_0".equals(tag)) {
            return new FragmentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTECHSPECS: {
          if ("layout/fragment_tech_specs_0".equals(tag)) {
            return new FragmentTechSpecsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tech_specs is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEVICEINFO: {
          if ("layout/layout_device_info_0".equals(tag)) {
            // This layout is also included in basket_item at binding slot 4, where its binding
            // becomes BasketItemBinding.deviceInfoSection.
            return new LayoutDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERHISTORYORDERITEM: {
          if ("layout/order_history_order_item_0".equals(tag)) {
            return new OrderHistoryOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPDEVICEITEM: {
          if ("layout/shop_device_item_0".equals(tag)) {
            return new ShopDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shop_device_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the lookup, signalling that this mapper has no
    // binding for it.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so the views[0] read below always has an
    // element.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag throws, just as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_summary_0 gives R.layout.fragment_summary, while a tag without
    // the _0 suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 2, so an unknown BR id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder class, its table is filled on first access to sKeys, not when the mapper
   * class loads.
   */
  private static class InnerBrLookup {
    /**
     * The indexes mirror the constants in BR, so adding a variable there needs a matching entry
     * here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder: each tag accepted there appears here with its
   * layout resource id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/basket_item_0", R.layout.basket_item);
      sKeys.put("layout/device_group_item_0", R.layout.device_group_item);
      sKeys.put("layout/fragment_card_details_0", R.layout.fragment_card_details);
      sKeys.put("layout/fragment_payment_status_0", R.layout.fragment_payment_status);
      sKeys.put("layout/fragment_product_details_0", R.layout.fragment_product_details);
      sKeys.put("layout/fragment_summary_0", R.layout.fragment_summary);
      sKeys.put("layout/fragment_tech_specs_0", R.layout.fragment_tech_specs);
      sKeys.put("layout/layout_device_info_0", R.layout.layout_device_info);
      sKeys.put("layout/order_history_order_item_0", R.layout.order_history_order_item);
      sKeys.put("layout/shop_device_item_0", R.layout.shop_device_item);
    }
  }
}
