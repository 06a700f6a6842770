/*
 * Resolves data-binding requests against tables that hold no layouts. getLayoutId reads an empty
 * layout map, the two getDataBinder variants check an empty id array and then return null, and
 * convertBrIdToString reads a BR table whose only entry is id 0.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binder mapper of this module: it has no layouts of its own and only
 * contributes its dependency mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray emptyArray = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {

        // The empty array returns 0 for every id, so the tag check is never reached and the method
        // returns null.
        if (emptyArray.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty views array returns null before views[0] is read, which avoids an index
        // error.
        if (views == null || views.length == 0) {
            return null;
        }
        if (emptyArray.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag and an unknown tag both yield 0, and the null check on tmpVal keeps the
        // unboxing from throwing.
        Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 maps to "_all", and any other id gives null from the SparseArray.
        String tmpVal = BrIds.brNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static class BrIds {

        static final SparseArray<String> brNames = new SparseArray<String>(2);

        static {
            brNames.put(0, "_all");
        }
    }

    static class LayoutIds {

        static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(0);

    }
}
