/*
 * Binds one condition row's layout. inflate inflates scene_condition_item and, when asked, adds it
 * to the parent. bind then finds the required cell and wraps the root and the cell in the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

/** Binding for R.layout.scene_condition_item: a row of the scene guide's condition list, its cell with id cell_scene_condition. */
public final class ConditionItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TYCommonCell cell;

    private ConditionItemBinding(@NonNull View rootView, @NonNull TYCommonCell cell) {
        this.rootView = rootView;
        this.cell = cell;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConditionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attachToParent false still applies the parent's layout
        // params. It also returns the item itself rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.scene_condition_item, parent, false);
        // If attachToParent is true and the parent is null, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConditionItemBinding bind(@NonNull View rootView) {
        TYCommonCell cell = rootView.findViewById(R.id.cell_scene_condition);
        // A missing cell throws at once, with a message naming the id's resource, so a layout
        // mismatch shows at bind time rather than at first use.
        if (cell == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cell_scene_condition));
        }
        return new ConditionItemBinding(rootView, cell);
    }
}
