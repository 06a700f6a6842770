/*
 * Binds the views of the choose_linkage_item layout. inflate builds the layout and passes its root
 * to bind. bind looks up the checkbox, the flow helper and two text views by ID and keeps them in
 * final fields. bind throws an exception naming the first ID it cannot find, so callers never
 * receive a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.action.R;
import com.tuya.smart.uispecs.component.CheckBoxWithAnim;

public final class ChooseLinkageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxWithAnim cbLinkage;

  @NonNull
  public final Flow flowTip;

  @NonNull
  public final TextView tvLinkageHint;

  @NonNull
  public final TextView tvLinkageName;

  private ChooseLinkageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxWithAnim cbLinkage, @NonNull Flow flowTip, @NonNull TextView tvLinkageHint,
      @NonNull TextView tvLinkageName) {
    this.rootView = rootView;
    this.cbLinkage = cbLinkage;
    this.flowTip = flowTip;
    this.tvLinkageHint = tvLinkageHint;
    this.tvLinkageName = tvLinkageName;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static ChooseLinkageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root. With true the inflater would return
    // the parent, and bind would then search the parent instead.
    View root = inflater.inflate(R.layout.choose_linkage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseLinkageItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so after any break it names the missing view for the
    // message below.
    missingId: {
      id = R.id.cb_linkage;
      CheckBoxWithAnim cbLinkage = rootView.findViewById(id);
      if (cbLinkage == null) {
        break missingId;
      }

      id = R.id.flow_tip;
      Flow flowTip = rootView.findViewById(id);
      if (flowTip == null) {
        break missingId;
      }

      id = R.id.tv_linkage_hint;
      TextView tvLinkageHint = rootView.findViewById(id);
      if (tvLinkageHint == null) {
        break missingId;
      }

      id = R.id.tv_linkage_name;
      TextView tvLinkageName = rootView.findViewById(id);
      if (tvLinkageName == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new ChooseLinkageItemBinding((ConstraintLayout) rootView, cbLinkage, flowTip,
          tvLinkageHint, tvLinkageName);
    }
    // getResourceName turns the numeric ID into a readable resource name, so a missing flow_tip is
    // reported by that name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
