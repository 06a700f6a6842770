/*
 * Binds the linkage_type_item layout to typed fields: the root ConstraintLayout and the
 * TYCommonCell found by id. inflate builds the view tree and then hands it to bind, which either
 * returns a binding or throws when the cell is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.widget.common.cell.TYCommonCell;

public final class LinkageTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TYCommonCell cell;

  private LinkageTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TYCommonCell cell) {
    this.rootView = rootView;
    this.cell = cell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkageTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent. The root
    // is then added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.linkage_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkageTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the error path below; success returns
    // from inside it.
    missingId: {
      id = R.id.cell_linkage_type;
      TYCommonCell cell = (TYCommonCell) rootView.findViewById(id);
      if (cell == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LinkageTypeItemBinding((ConstraintLayout) rootView, cell);
    }
    // The id is turned into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
