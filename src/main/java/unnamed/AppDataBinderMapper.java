/*
 * Resolves data-binding layouts and binding-resource ids for this module and names one further
 * mapper for the data-binding framework to consult. Both getDataBinder overloads look up a
 * view-tag id for the layout, insist on a tagged root only when that id is positive, and return
 * null. getLayoutId and convertBrIdToString read the two nested lookup tables.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

  /**
   * Maps layout id to view-tag id. SparseIntArray.get returns 0 for a missing key, so only layouts
   * stored with a positive value make getDataBinder demand a tag.
   */
  private static final SparseIntArray viewTagIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root, int layoutId) {
    {
      int viewId = viewTagIds.get(layoutId);
      if (viewId > 0) {
        if (root.getTag() == null)  {
          throw new RuntimeException("view must have a tag");
        }
      }
    }

    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] roots, int layoutId) {
    // A null or empty array returns null before roots[0] is read.
    if(roots == null || roots.length == 0) {
      return null;
    }
    {
      int viewId = viewTagIds.get(layoutId);
      if (viewId > 0) {
        if (roots[0].getTag() == null)  {
          throw new RuntimeException("view must have a tag");
        }
      }
    }

    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag yields 0 instead of null, because unboxing a null Integer into the int return
    // would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry; only 0 maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list and a new CommunityDataBinderMapperImpl.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new CommunityDataBinderMapperImpl());
    return result;
  }

  static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
