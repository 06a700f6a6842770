/*
 * Binds the views of the scene_dialog_zigbee_validate_result_item layout. inflate builds the
 * layout and passes its root to bind. bind looks up the icon, progress bar and three text views by
 * ID in a fixed order and keeps them in final fields. Lookup stops at the first absent view and
 * throws an exception naming it, so a binding exists only when all five views are present.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.scene.construct.R;
import com.tuya.smart.uispecs.component.IconView;

public final class SceneExecuteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconView ivDevIcon;

  @NonNull
  public final ProgressBar pbSceneExecute;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvSceneStatus;

  @NonNull
  public final TextView tvTaskDescribe;

  private SceneExecuteItemBinding(@NonNull RelativeLayout rootView, @NonNull IconView ivDevIcon,
      @NonNull ProgressBar pbSceneExecute, @NonNull TextView tvDevName,
      @NonNull TextView tvSceneStatus, @NonNull TextView tvTaskDescribe) {
    this.rootView = rootView;
    this.ivDevIcon = ivDevIcon;
    this.pbSceneExecute = pbSceneExecute;
    this.tvDevName = tvDevName;
    this.tvSceneStatus = tvSceneStatus;
    this.tvTaskDescribe = tvTaskDescribe;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static SceneExecuteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the item root itself. Attaching is done
    // separately below, which keeps bind's input the item view whichever flag the caller passes.
    View root = inflater.inflate(R.layout.scene_dialog_zigbee_validate_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneExecuteItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so when a break leaves this block, id
    // identifies exactly the view that was not found.
    missingId: {
      id = R.id.iv_dev_icon;
      IconView ivDevIcon = rootView.findViewById(id);
      if (ivDevIcon == null) {
        break missingId;
      }

      id = R.id.pb_scene_execute;
      ProgressBar pbSceneExecute = rootView.findViewById(id);
      if (pbSceneExecute == null) {
        break missingId;
      }

      id = R.id.tv_dev_name;
      TextView tvDevName = rootView.findViewById(id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tv_scene_status;
      TextView tvSceneStatus = rootView.findViewById(id);
      if (tvSceneStatus == null) {
        break missingId;
      }

      id = R.id.tv_task_describe;
      TextView tvTaskDescribe = rootView.findViewById(id);
      if (tvTaskDescribe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root fails with
      // ClassCastException.
      return new SceneExecuteItemBinding((RelativeLayout) rootView, ivDevIcon, pbSceneExecute,
          tvDevName, tvSceneStatus, tvTaskDescribe);
    }
    // For example, a missing tv_dev_name is reported as the message prefix followed by the
    // package:id/tv_dev_name form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
