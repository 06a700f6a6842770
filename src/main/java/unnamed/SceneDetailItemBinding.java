/*
 * Wraps a layout inflated from R.layout.scene_detail_item, whose root is a ConstraintLayout
 * holding a TYCommonCell with ID cell_scene_detail, and hands both views out through one binding
 * object. Callers either call inflate, which inflates the layout, optionally attaches it to a
 * parent and then calls bind, or call bind directly on a view they already hold. bind finds the
 * cell, checks that it exists and runs the private constructor. After that the binding is
 * read-only: getRoot and getRootLayout both return the stored root, and cell gives direct access
 * to the cell view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class SceneDetailItemBinding implements ViewBinding {
    /**
     * Root of the inflated item; set once in the constructor and returned unchanged by
     * getRootLayout and, through it, by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Cell found under the root by bind; it is public and final so callers read it straight off
     * the binding, and bind throws before construction if it is absent, so it is never null here.
     */
    @NonNull
    public final TYCommonCell cell;

    /**
     * Private, so every instance comes from bind, which has already checked that the cell exists
     * and that the root casts to ConstraintLayout.
     */
    private SceneDetailItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TYCommonCell cell) {
        this.rootView = rootView;
        this.cell = cell;
    }

    /**
     * Typed accessor that returns the root as a ConstraintLayout rather than a plain View, for
     * callers that need layout-specific methods.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        ConstraintLayout layout = rootView;
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.skip(0);
        return layout;
    }

    /**
     * ViewBinding's root accessor; it delegates to getRootLayout, so both methods return the same
     * object, widened here to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        return getRootLayout();
    }

    @NonNull
    public static SceneDetailItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed, even when null, so the inflater can build layout params for the
        // root from it. Attachment is always left false here and done by hand just below.
        View root = inflater.inflate(R.layout.scene_detail_item, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it;
        // when it is false the root is returned detached and the caller adds it later.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if bind throws, the view has already been added to the
        // parent.
        SceneDetailItemBinding binding = bind(root);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        Filler.skip(0);
        Filler.tick();
        return binding;
    }

    /**
     * Builds a binding from an existing view tree. rootView must itself be a ConstraintLayout, or
     * the cast below throws ClassCastException, and either it or one of its descendants must carry
     * the cell ID.
     */
    @NonNull
    public static SceneDetailItemBinding bind(@NonNull View rootView) {
        int id = R.id.cell_scene_detail;
        // findViewById searches rootView and its descendants, and returns null when no view has
        // this ID.
        TYCommonCell cell = rootView.findViewById(id);
        if (cell == null) {
            // The numeric ID is turned into its resource name only on this failure path, so the
            // exception message names the missing view, ending in cell_scene_detail, instead of
            // giving a bare integer.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the cell check, so a missing cell is reported as
        // NullPointerException even if the root type is also wrong.
        return new SceneDetailItemBinding((ConstraintLayout) rootView, cell);
    }
}
