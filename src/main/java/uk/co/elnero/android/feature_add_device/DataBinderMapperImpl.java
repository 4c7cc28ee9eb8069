/*
 * Turns a layout id plus its inflated root view into the matching binding object for the fifteen
 * layouts listed in INTERNAL_LAYOUT_ID_LOOKUP. The lookup first converts the layout id to a local
 * number from 1 to 15, and the switch picks its case by that number. The view's tag must then
 * equal the expected "layout/<name>_0" string before the binding is built. getLayoutId runs the
 * other way, from tag string to layout id, and convertBrIdToString names the numeric keys in
 * InnerBrLookup. Layouts it does not know yield null or 0.
 */
package uk.co.elnero.android.feature_add_device;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import uk.co.elnero.android.feature_add_device.databinding.AddNewDeviceFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.CameraItemBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceBatteryInstructionsFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectInstructionsFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceConnectionCompletedFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceFamilyBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceHelpFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceItemBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.DeviceLocationFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.FragmentSmartcamInstallationTipBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.LocationItemBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.SelectDeviceFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.SelectSmartcamBridgeFragmentBindingImpl;
import uk.co.elnero.android.feature_add_device.databinding.SmartcamBridgeInstructionsFragmentBindingImpl;

/**
 * Keeps no per-instance state, because all tables are static and filled once, so every instance
 * behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R$layout ids and values are the local numbers 1 to 15 that the switch in
   * getDataBinder uses. SparseIntArray.get returns 0 for a missing key, so the numbering starts at
   * 1 and 0 means not handled here. A new layout needs an entry here, a case below and a tag in
   * InnerLayoutIdLookup, all kept in step.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Numbers follow the alphabetical order of layout names, and each must match the case with the
    // same number in getDataBinder. For example, camera_item is 2 and case 2 builds
    // CameraItemBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.add_new_device_fragment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.camera_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_battery_instructions_fragment, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_connect_fragment, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_connect_instructions_fragment, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_connection_completed_fragment, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_family, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_help_fragment, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_item, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.device_location_fragment, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.fragment_smartcam_installation_tip, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.location_item, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.select_device_fragment, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.select_smartcam_bridge_fragment, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.smartcam_bridge_instructions_fragment, 15);
  }

  /**
   * Returns null when layoutId is not in the lookup, which tells the caller this mapper does not
   * handle that layout. For example, R$layout.add_new_device_activity gives 0 from the
   * SparseIntArray. For a known layout it throws rather than returning null when the tag is
   * missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the layout is known, so a known layout whose root view has no
      // tag fails here before the switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: the tag must be exactly "layout/<layout name>_0". It is
        // compared with equals, so a tag that is not a String also fails, and any other value
        // throws IllegalArgumentException naming the layout and the tag received.
        case  1: {
          if("layout/add_new_device_fragment_0".equals(tag)) {
            return new AddNewDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_new_device_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/camera_item_0".equals(tag)) {
            return new CameraItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for camera_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/device_battery_instructions_fragment_0".equals(tag)) {
            return new DeviceBatteryInstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_battery_instructions_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/device_connect_fragment_0".equals(tag)) {
            return new DeviceConnectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_connect_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/device_connect_instructions_fragment_0".equals(tag)) {
            return new DeviceConnectInstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_connect_instructions_fragment is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/device_connection_completed_fragment_0".equals(tag)) {
            return new DeviceConnectionCompletedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_connection_completed_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/device_family_0".equals(tag)) {
            return new DeviceFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_family is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/device_help_fragment_0".equals(tag)) {
            return new DeviceHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_help_fragment is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/device_item_0".equals(tag)) {
            return new DeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_item is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/device_location_fragment_0".equals(tag)) {
            return new DeviceLocationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_location_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/fragment_smartcam_installation_tip_0".equals(tag)) {
            return new FragmentSmartcamInstallationTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smartcam_installation_tip is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/location_item_0".equals(tag)) {
            return new LocationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for location_item is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/select_device_fragment_0".equals(tag)) {
            return new SelectDeviceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_device_fragment is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/select_smartcam_bridge_fragment_0".equals(tag)) {
            return new SelectSmartcamBridgeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_smartcam_bridge_fragment is invalid. Received: " + tag);
        }
        // Case 15 is the highest number the lookup stores. A stored number with no matching case
        // would drop out of the switch and return null.
        case  15: {
          if("layout/smartcam_bridge_instructions_fragment_0".equals(tag)) {
            return new SmartcamBridgeInstructionsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smartcam_bridge_instructions_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the lookup, since every case from 1 to 15 either returns or
    // throws.
    return null;
  }

  /**
   * A null or empty array returns null before any lookup. For a known layout only the first view's
   * tag is checked, throwing if it is null. No case builds a binding from several roots, so every
   * other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Maps a tag string back to its R$layout id. For example, "layout/camera_item_0" gives
   * R$layout.camera_item, while null, "layout/camera_item_1" or any unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Java initialises a nested class on the first read of its static field, so this HashMap is
    // filled only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null first avoids unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId, for example 4 gives "room". SparseArray.get returns null
   * for any id outside 0 to 6.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding new mapper instances on every call. The order is the library base
   * adapters, then the core_android module, then the feature_sense_device module, and the capacity
   * of 3 matches the three entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.core_android.DataBinderMapperImpl());
    result.add(new uk.co.elnero.android.feature_sense_device.DataBinderMapperImpl());
    return result;
  }

  /**
   * Id-to-name table for the seven keys, 0 to 6, that convertBrIdToString accepts, where key 0
   * holds "_all".
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "camera");
      sKeys.put(2, "category");
      sKeys.put(3, "device");
      sKeys.put(4, "room");
      sKeys.put(5, "view");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. Its fifteen keys are the same strings the
   * getDataBinder cases compare against, so a tag renamed in one place must change in the other.
   */
  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/add_new_device_fragment_0", R$layout.add_new_device_fragment);
      sKeys.put("layout/camera_item_0", R$layout.camera_item);
      sKeys.put("layout/device_battery_instructions_fragment_0", R$layout.device_battery_instructions_fragment);
      sKeys.put("layout/device_connect_fragment_0", R$layout.device_connect_fragment);
      sKeys.put("layout/device_connect_instructions_fragment_0", R$layout.device_connect_instructions_fragment);
      sKeys.put("layout/device_connection_completed_fragment_0", R$layout.device_connection_completed_fragment);
      sKeys.put("layout/device_family_0", R$layout.device_family);
      sKeys.put("layout/device_help_fragment_0", R$layout.device_help_fragment);
      sKeys.put("layout/device_item_0", R$layout.device_item);
      sKeys.put("layout/device_location_fragment_0", R$layout.device_location_fragment);
      sKeys.put("layout/fragment_smartcam_installation_tip_0", R$layout.fragment_smartcam_installation_tip);
      sKeys.put("layout/location_item_0", R$layout.location_item);
      sKeys.put("layout/select_device_fragment_0", R$layout.select_device_fragment);
      sKeys.put("layout/select_smartcam_bridge_fragment_0", R$layout.select_smartcam_bridge_fragment);
      sKeys.put("layout/smartcam_bridge_instructions_fragment_0", R$layout.smartcam_bridge_instructions_fragment);
    }
  }
}
