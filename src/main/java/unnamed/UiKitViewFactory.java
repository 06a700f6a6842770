/*
 * Creates a view from the class name stored under the given key in UiKitConfig, loading it through
 * ClassLoaderProvider and calling its no-argument constructor. A missing or empty name logs a
 * warning and returns null, and any load or construction error is logged and also returns null.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.uikit.BaseView;

public class UiKitViewFactory {
    public static <T extends BaseView> T createView(String name) {
        String viewClassName = UiKitConfig.getInstance().getConfigValue(name);
        T t = null;
        if (TextUtils.isEmpty(viewClassName)) {
            Logger.warn("UiKitViewFactory", "getViewByInterface name not found: " + name);
            return null;
        }
        try {
            t = (T) ClassLoaderProvider.getClassLoader().loadClass(viewClassName).newInstance();
            return t;
        } catch (Throwable e) {
            Logger.error("UiKitViewFactory", "getViewByInterface error", e);
            return t;
        }
    }
}
