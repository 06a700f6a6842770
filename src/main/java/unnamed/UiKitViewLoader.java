/*
 * Entry points into UiKitViewFactory; getViewByClass uses the class's full name as the config key.
 */
package unnamed;

import com.tuya.smart.uikit.BaseView;

public class UiKitViewLoader {
    public static <T extends BaseView> T getViewByName(String name) {
        return UiKitViewFactory.createView(name);
    }

    public static <T extends BaseView> T getViewByClass(Class i) {
        return getViewByName(i.getName());
    }
}
