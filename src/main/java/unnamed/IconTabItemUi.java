/*
 * Tab item that only supplies the icon-style layout to BaseTabItem. TabConfig.createTabItemUi
 * chooses it when the style is "icon_style".
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.appshell.R;

public class IconTabItemUi extends BaseTabItem {
   public IconTabItemUi(Context context) {
      super(context);
   }

   @Override
   protected int getLayoutId() {
      return R.layout.ty_tab_item_icon;
   }
}
