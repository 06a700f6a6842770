/*
 * Maps this module's three data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small local number, then the view's tag, which must equal that layout's "_0"
 * tag string, picks and checks the binding to build. getLayoutId goes the other way, from tag to
 * resource id, convertBrIdToString names bindable variable ids, and collectDependencies adds
 * another module's mapper so lookups can reach its layouts.
 */
package com.tuya.smart.push.keep_alive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tuya.smart.push.keep_alive.R;
import com.tuya.smart.push.keep_alive.databinding.KeepAliveActivityPermissionDescBindingImpl;
import com.tuya.smart.push.keep_alive.databinding.KeepAliveFragmentCheckItemsBindingImpl;
import com.tuya.smart.push.keep_alive.databinding.KeepAliveListItemCheckBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CommunityDataBinderMapperImpl;
import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_KEEPALIVEACTIVITYPERMISSIONDESC = 1;

  private static final int LAYOUT_KEEPALIVEFRAGMENTCHECKITEMS = 2;

  private static final int LAYOUT_KEEPALIVELISTITEMCHECK = 3;

  /**
   * Resource id to local number; SparseIntArray.get yields 0 for an unknown id, which is why the
   * local numbers start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keep_alive_activity_permission_desc, LAYOUT_KEEPALIVEACTIVITYPERMISSIONDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keep_alive_fragment_check_items, LAYOUT_KEEPALIVEFRAGMENTCHECKITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.keep_alive_list_item_check, LAYOUT_KEEPALIVELISTITEMCHECK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example the list-item layout id yields 3, so the view's tag must be
    // "layout/keep_alive_list_item_check_0" or an IllegalArgumentException follows; an id from
    // another module yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view was not inflated from a data-binding layout, so the call fails
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_KEEPALIVEACTIVITYPERMISSIONDESC: {
          if ("layout/keep_alive_activity_permission_desc_0".equals(tag)) {
            return new KeepAliveActivityPermissionDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keep_alive_activity_permission_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_KEEPALIVEFRAGMENTCHECKITEMS: {
          if ("layout/keep_alive_fragment_check_items_0".equals(tag)) {
            return new KeepAliveFragmentCheckItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keep_alive_fragment_check_items is invalid. Received: " + tag);
        }
        case  LAYOUT_KEEPALIVELISTITEMCHECK: {
          if ("layout/keep_alive_list_item_check_0".equals(tag)) {
            return new KeepAliveListItemCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for keep_alive_list_item_check is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The first view's tag is checked as in the single-view form, but none of these layouts is
    // built from a view array, so the result is null.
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
    // A null or unknown tag gives 0, the same "not found" value the resource-id table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The added mapper lets the data-binding library resolve layouts and variables that this
    // module does not define.
    result.add(new CommunityDataBinderMapperImpl());
    return result;
  }

  /**
   * Variable id to name; id 0, "_all", is the id data binding uses for a change to all properties.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "toggleActivated");
      sKeys.put(2, "checkItem");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "clickListener");
    }
  }

  /**
   * Tag string to layout resource id, the reverse of the tag checks in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/keep_alive_activity_permission_desc_0", R.layout.keep_alive_activity_permission_desc);
      sKeys.put("layout/keep_alive_fragment_check_items_0", R.layout.keep_alive_fragment_check_items);
      sKeys.put("layout/keep_alive_list_item_check_0", R.layout.keep_alive_list_item_check);
    }
  }
}
