/*
 * Text-style tab item that takes its title colors from the shared TabConfig's normal and selected
 * colors at construction.
 */
package unnamed;

import android.content.Context;

public class TextTabItemUi extends BaseTabItem {
   public TextTabItemUi(Context context) {
      super(context);
      this.setTitleColor(TabConfig.getInstance().getTabColors(context));
   }
}
