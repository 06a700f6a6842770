/*
 * Process-wide holder for bottom tab appearance: titles, colors, icon size and per-tab icons, plus
 * factories for the nav bar and tab item views. Callers fill it through the setters, and
 * getDrawable and getDefaultTitle read values back by tab name. The factories first ask an
 * AbsTabStyleService looked up through AppContextProvider. They fall back to DefaultNavBar and to
 * the built-in text or icon tab items.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.tuya.smart.api.tab.bar.AbsTabStyleService;
import com.tuya.smart.api.tab.bar.INavBar;
import com.tuya.smart.api.tab.bar.ITabItemUi;

import java.util.Map;

public class TabConfig {
   /**
    * volatile makes the double-checked lazy creation in getInstance publish a fully built object
    * to other threads.
    */
   private static volatile TabConfig instance;
   private Map<String, Integer> defaultTitles;
   private int iconHeight;
   private int iconWidth;
   private int normalColor;
   private int selectedColor;
   private String style;
   private boolean customized = false;
   /**
    * Maps a tab name to a pair whose first value is the selected resource and second the normal
    * one, as getDrawable reads it.
    */
   private Map<String, ValuePair<Integer, Integer>> customIcons;
   private String configFileName = "tab_config.json";

   private TabConfig() {
   }

   public static TabConfig getInstance() {
      if (instance == null) {
         synchronized (TabConfig.class) {
            if (instance == null) {
               instance = new TabConfig();
            }
         }
      }

      return instance;
   }

   public String getConfigFileName() {
      return this.configFileName;
   }

   public void setDefaultTitles(Map<String, Integer> titles) {
      this.defaultTitles = titles;
   }

   public void setTabColors(int normal, int selected) {
      this.normalColor = normal;
      this.selectedColor = selected;
   }

   public ColorStateList getTabColors(Context context) {
      // A negative state id matches when that state is absent. The first entry therefore takes
      // normalColor when the state is off, and the second takes selectedColor when it is on.
      int[][] states = new int[][]{{-16842913}, {16842913}};
      int[] colors = new int[]{this.normalColor, this.selectedColor};
      return new ColorStateList(states, colors);
   }

   public String getDefaultTitle(Context context, String tabName) {
      Map titles = this.defaultTitles;
      // With no title map or an unknown name, it logs at debug level and returns an empty string.
      if (titles != null && titles.get(tabName) != null) {
         return context.getString(this.defaultTitles.get(tabName));
      }

      Logger.debug("TabConfig", "no default title found: " + tabName);
      return "";
   }

   public void setIconSize(int width, int height) {
      this.iconWidth = width;
      this.iconHeight = height;
   }

   public int getIconWidth() {
      return this.iconWidth;
   }

   public int getIconHeight() {
      return this.iconHeight;
   }

   public Drawable getDrawable(Context context, String tabName) {
      Map<String, ValuePair<Integer, Integer>> icons = this.customIcons;
      if (icons != null) {
         ValuePair iconPair = (ValuePair)icons.get(tabName);
         // A custom pair is used only when both ids are present; otherwise the bundled drawables
         // are tried.
         if (iconPair != null && iconPair.first != null && iconPair.second != null) {
            return StateDrawableFactory.createStateDrawable(context, (Integer)iconPair.second, (Integer)iconPair.first);
         }
      }

      int tabIndex = -1;
      int normalResId = 0;
      // Only the four built-in tab names get an index. Any other name leaves -1, reaches the
      // default branch and ends in null.
      switch(tabName) {
      case "profile":
         tabIndex = 3;
         break;
      case "home":
         tabIndex = 0;
         break;
      case "mall":
         tabIndex = 2;
         break;
      case "scene":
         tabIndex = 1;
         break;
      default:
         break;
      }

      int selectedResId;
      switch(tabIndex) {
      case 0:
         // Ids are looked up by name at run time, so a missing drawable yields 0 rather than an
         // error.
         normalResId = this.getResId(context, "drawable", "tabconfig_ty_nav_home_normal");
         selectedResId = this.getResId(context, "drawable", "tabconfig_ty_nav_home_selected");
         break;
      case 1:
         normalResId = this.getResId(context, "drawable", "tabconfig_ty_nav_scene_normal");
         selectedResId = this.getResId(context, "drawable", "tabconfig_ty_nav_scene_selected");
         break;
      case 2:
         normalResId = this.getResId(context, "drawable", "tabconfig_ty_nav_mall_normal");
         selectedResId = this.getResId(context, "drawable", "tabconfig_ty_nav_mall_selected");
         break;
      case 3:
         normalResId = this.getResId(context, "drawable", "tabconfig_ty_nav_profile_normal");
         selectedResId = this.getResId(context, "drawable", "tabconfig_ty_nav_profile_selected");
         break;
      default:
         selectedResId = 0;
      }

      // Both ids must resolve. For example, "scene" with only its normal drawable present returns
      // null.
      if (normalResId != 0 && selectedResId != 0) {
         return StateDrawableFactory.createStateDrawable(context, normalResId, selectedResId);
      }

      Logger.info("TabConfig", "no cuntom drawable found: " + tabName);
      return null;
   }

   public boolean isCustomized() {
      return this.customized;
   }

   public INavBar createNavBar() {
      AbsTabStyleService service = (AbsTabStyleService)AppContextProvider.findService(AbsTabStyleService.class.getName());
      INavBar navBar;
      if (service != null) {
         navBar = service.getNavBar();
      } else {
         navBar = null;
      }

      // DefaultNavBar is used when there is no service or when the service returns no bar.
      return navBar == null ? new DefaultNavBar() : navBar;
   }

   public ITabItemUi createTabItemUi(Context context) {
      AbsTabStyleService service = (AbsTabStyleService)AppContextProvider.findService(AbsTabStyleService.class.getName());
      if (service != null) {
         ITabItemUi tabItemUi = service.getTabItemUi(context);
         if (tabItemUi != null) {
            Logger.info("TabConfig", "get custom tabItemUi: " + tabItemUi);
            return tabItemUi;
         }

         // The style is read only when the service gives no custom item. It is stored on the
         // singleton, so a later call without the service still uses the last style seen.
         this.style = service.getTabStyle();
         Logger.info("TabConfig", "get custom style: " + this.style);
      }

      // Only the exact value "icon_style" selects IconTabItemUi; null or any other style gives
      // TextTabItemUi.
      return "icon_style".equals(this.style) ? new IconTabItemUi(context) : new TextTabItemUi(context);
   }

   private int getResId(Context context, String type, String name) {
      try {
         return context.getResources().getIdentifier(name, type, context.getPackageName());
      } catch (Exception e) {
         Logger.error("TuyaTabConfig", "getResId error", e);
         // A lookup that throws is logged and treated like a missing resource.
         return 0;
      }
   }
}
