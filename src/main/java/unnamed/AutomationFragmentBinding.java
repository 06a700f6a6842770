/*
 * Binds a layout whose root is a FrameLayout and exposes that root. inflate builds the view tree,
 * attaches it to the parent only on request, then hands the root to bind, which wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tuya.smart.sceneui.R;
import java.util.Objects;

public final class AutomationFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AutomationFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes this call return the layout's own root rather than the
    // parent, so bind gets the FrameLayout.
    View root = inflater.inflate(R.layout.automation_fragment, parent, false);
    if (attachToParent) {
      // The parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomationFragmentBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast fails with a ClassCastException if the given view is not a FrameLayout.
    return new AutomationFragmentBinding((FrameLayout) rootView);
  }
}
