/*
 * Holds an inflated push row together with its TYCommonCell, so callers reach the cell without
 * looking it up again. inflate builds the layout and adds it to the parent when asked. It then
 * goes through bind, which looks up the cell and throws when the layout lacks it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

/** Binding for R.layout.scene_push_item: a row of the message push page, its cell with id cell_scene_push. */
public final class ScenePushItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TYCommonCell cell;

    private ScenePushItemBinding(@NonNull View rootView, @NonNull TYCommonCell cell) {
        this.rootView = rootView;
        this.cell = cell;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ScenePushItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the view returned is the row itself. The row is added to
        // the parent by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.scene_push_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScenePushItemBinding bind(@NonNull View rootView) {
        TYCommonCell cell = rootView.findViewById(R.id.cell_scene_push);
        if (cell == null) {
            // The message names the missing id by its resource name rather than its number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cell_scene_push));
        }
        return new ScenePushItemBinding(rootView, cell);
    }
}
