/*
 * Maps layout resource ids to the data-binding classes for seven fragment layouts of this module.
 * A layout id is first turned into a local index from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against one expected "layout/..._0" string before the
 * matching *BindingImpl is built. getLayoutId goes the other way, from tag string to layout id,
 * and convertBrIdToString turns binding variable indexes into names. collectDependencies returns
 * three mappers from other modules that this one depends on.
 */
package uk.co.elnero.android.feature_auto_arming;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingBatteryFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHelpFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeAddressFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingHomeMapFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.AutoArmingMapFragmentBindingImpl;
import uk.co.elnero.android.feature_auto_arming.databinding.LocationRationalFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_AUTOARMINGBATTERYFRAGMENT = 1;

  private static final int LAYOUT_AUTOARMINGFRAGMENT = 2;

  private static final int LAYOUT_AUTOARMINGHELPFRAGMENT = 3;

  private static final int LAYOUT_AUTOARMINGHOMEADDRESSFRAGMENT = 4;

  private static final int LAYOUT_AUTOARMINGHOMEMAPFRAGMENT = 5;

  private static final int LAYOUT_AUTOARMINGMAPFRAGMENT = 6;

  private static final int LAYOUT_LOCATIONRATIONALFRAGMENT = 7;

  /**
   * Keys are R$layout ids and values the local indexes above. The capacity of 7 matches the seven
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.auto_arming_battery_fragment, LAYOUT_AUTOARMINGBATTERYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.auto_arming_fragment, LAYOUT_AUTOARMINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.auto_arming_help_fragment, LAYOUT_AUTOARMINGHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.auto_arming_home_address_fragment, LAYOUT_AUTOARMINGHOMEADDRESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.auto_arming_home_map_fragment, LAYOUT_AUTOARMINGHOMEMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.auto_arming_map_fragment, LAYOUT_AUTOARMINGMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.location_rational_fragment, LAYOUT_LOCATIONRATIONALFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table, such as R$layout.auto_arming_activity, yields 0 here, skips the
    // switch and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag fails with RuntimeException, and a tag other than the one string a case
      // expects fails with IllegalArgumentException, so a view is never bound by a class meant for
      // another layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AUTOARMINGBATTERYFRAGMENT: {
          // For example, R$layout.auto_arming_battery_fragment maps to index 1, and this case
          // accepts only the tag "layout/auto_arming_battery_fragment_0".
          if("layout/auto_arming_battery_fragment_0".equals(tag)) {
            return new AutoArmingBatteryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_battery_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGFRAGMENT: {
          if("layout/auto_arming_fragment_0".equals(tag)) {
            return new AutoArmingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGHELPFRAGMENT: {
          if("layout/auto_arming_help_fragment_0".equals(tag)) {
            return new AutoArmingHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGHOMEADDRESSFRAGMENT: {
          if("layout/auto_arming_home_address_fragment_0".equals(tag)) {
            return new AutoArmingHomeAddressFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_home_address_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGHOMEMAPFRAGMENT: {
          if("layout/auto_arming_home_map_fragment_0".equals(tag)) {
            return new AutoArmingHomeMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_home_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUTOARMINGMAPFRAGMENT: {
          if("layout/auto_arming_map_fragment_0".equals(tag)) {
            return new AutoArmingMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for auto_arming_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONRATIONALFRAGMENT: {
          if("layout/location_rational_fragment_0".equals(tag)) {
            return new LocationRationalFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_rational_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view variant checks only the first view's tag. No layout here has a case in this
    // method, so every path that does not throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/auto_arming_fragment_0"
    // gives R$layout.auto_arming_fragment.
    Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The bounds check turns any out-of-range id into null. For example, 2 gives "viewModel",
    // while 3 or -1 give null.
    return localId >= 0 && localId < InnerBrLookup.sKeys.length ? InnerBrLookup.sKeys[localId] : null;
  }

  private static class InnerBrLookup {
    /**
     * The array index is the binding variable id, so reordering these names changes what every id
     * converts to.
     */
    static final String[] sKeys = {"_all", "view", "viewModel"};
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match, character for character, the tag strings tested in getDataBinder. Otherwise
     * getLayoutId and getDataBinder disagree about which views belong to which layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/auto_arming_battery_fragment_0", R$layout.auto_arming_battery_fragment);
      sKeys.put("layout/auto_arming_fragment_0", R$layout.auto_arming_fragment);
      sKeys.put("layout/auto_arming_help_fragment_0", R$layout.auto_arming_help_fragment);
      sKeys.put("layout/auto_arming_home_address_fragment_0", R$layout.auto_arming_home_address_fragment);
      sKeys.put("layout/auto_arming_home_map_fragment_0", R$layout.auto_arming_home_map_fragment);
      sKeys.put("layout/auto_arming_map_fragment_0", R$layout.auto_arming_map_fragment);
      sKeys.put("layout/location_rational_fragment_0", R$layout.location_rational_fragment);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. The list is built fresh on each
    // call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.feature_geofence.DataBinderMapperImpl());
    return result;
  }
}
