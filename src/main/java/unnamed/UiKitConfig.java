/*
 * Lazily created singleton that reads a JSON view configuration from the app's assets once, then
 * looks up view class names by key. The file is parsed in the private constructor. If opening or
 * parsing fails, the error is logged and config stays null, so every later lookup returns null.
 */
package unnamed;

import com.alibaba.fastjson.JSONReader;
import com.tuya.smart.uikit.internal.ViewConfigBean;

import java.io.InputStream;
import java.io.InputStreamReader;

public class UiKitConfig {
    private static String configFileName = "view_suite_config.json";
    private static volatile UiKitConfig sInstance;
    private ViewConfigBean config;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static UiKitConfig getInstance() {
        if (sInstance == null) {
            synchronized (UiKitConfig.class) {
                if (sInstance == null) {
                    sInstance = new UiKitConfig();
                }
            }
        }
        return sInstance;
    }

    private UiKitConfig() {
        JSONReader reader = null;
        try {
            InputStream is = AppContextProvider.getAppContext().getAssets().open(configFileName);
            reader = new JSONReader(new InputStreamReader(is, "utf-8"));
            config = reader.readObject(ViewConfigBean.class);
        } catch (Exception e) {
            Logger.error("UiKitConfig", "Parser error", e);
        } finally {
            if (reader != null) {
                try {
                    // Errors on close are ignored, since by then the config has already been read
                    // or has failed.
                    reader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public String getConfigValue(String key) {
        if (config != null && config.configMap != null) {
            return config.configMap.get(key);
        }
        return null;
    }
}
