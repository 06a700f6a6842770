/*
 * Keeps one process-wide MistConfigBean. loadConfig parses the named asset's JSON into it, and
 * getConfig returns it, which is an empty default bean until a load succeeds.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.mistbase.bean.MistConfigBean;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The page template config, read once from the app's assets; without the file the basic style
 * (the app's own pages) stays.
 */
public class MistConfigManager {
    private static final MistConfigManager instance = new MistConfigManager();
    private MistConfigBean config = new MistConfigBean();
    private boolean loaded;

    public static MistConfigManager getInstance() {
        return instance;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadConfig(Context context, String fileName) {
        // A missing or unreadable asset leaves the previous config in place.
        try (InputStream in = context.getAssets().open(fileName)) {
            config = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), MistConfigBean.class);
        } catch (IOException e) {
            Logger.info("MistConfigManager", "no " + fileName + ": the basic style stays");
        }
        // loaded becomes true after any attempt, whether or not the file was read, so isLoaded
        // tells that a load ran, not that the file existed.
        loaded = true;
    }

    public MistConfigBean getConfig() {
        return config;
    }
}
