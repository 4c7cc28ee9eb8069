/*
 * Turns a layout resource id plus the root view's tag into the data binding object for one of
 * three layouts. getDataBinder maps the layout id to a local index from 1 to 3 and checks that the
 * tag is the expected "_0" string. It then builds the matching binding class. getLayoutId does the
 * reverse, from tag to layout id, and convertBrIdToString gives the names of binding variable ids.
 * collectDependencies adds the base adapters mapper alongside this one.
 */
package uk.co.elnero.android.core_android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.elnero.android.core_android.databinding.EventFlipperBindingImpl;
import uk.co.elnero.android.core_android.databinding.LeakEventItemBindingImpl;
import uk.co.elnero.android.core_android.databinding.WebViewFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each handled layout id to a local index starting at 1; SparseIntArray.get returns 0 for
   * an absent key, so 0 means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.event_flipper, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.leak_event_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R$layout.web_view_fragment, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, R$layout.leak_event_item gives 2 and reaches case 2, while any other layout id
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string. A handled layout whose view carries any other
          // non-null tag throws instead of returning null.
          if("layout/event_flipper_0".equals(tag)) {
            return new EventFlipperBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for event_flipper is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/leak_event_item_0".equals(tag)) {
            return new LeakEventItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for leak_event_item is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/web_view_fragment_0".equals(tag)) {
            return new WebViewFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // After the tag check, this returns null for every layout id, because there is no multi-view
    // case; a missing tag on views[0] still throws.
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
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adding the base adapters mapper lets its layouts and ids be resolved along with this
    // module's three.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so unknown ids map to null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings checked in getDataBinder, so a recognised tag maps back to
    // its layout id; an unknown tag yields 0, like a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder class, its table is built by the JVM on first use of sKeys rather than when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.item, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/event_flipper_0", R$layout.event_flipper);
      sKeys.put("layout/leak_event_item_0", R$layout.leak_event_item);
      sKeys.put("layout/web_view_fragment_0", R$layout.web_view_fragment);
    }
  }
}
