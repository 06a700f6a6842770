/*
 * Builds a StateListDrawable that shows the selected drawable for the given state and the normal
 * drawable otherwise.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class StateDrawableFactory {
   public static StateListDrawable createStateDrawable(Context context, int normalResId, int selectedResId) {
      StateListDrawable stateDrawable = new StateListDrawable();
      Drawable selectedDrawable = DrawableHelper.getDrawable(context, selectedResId);
      stateDrawable.addState(new int[]{16842913}, selectedDrawable);
      // The empty state set matches everything, so it must come after the selected entry.
      stateDrawable.addState(new int[0], DrawableHelper.getDrawable(context, normalResId));
      return stateDrawable;
   }
}
