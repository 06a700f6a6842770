/*
 * Keeps a process-wide map of camera setting configs keyed by tag and uses it to turn a list of
 * camera functions into display items. setConfigs must run before buildDisplayItems for hiding to
 * take effect; until then no function is hidden. Building runs in two passes: the first drops
 * functions whose config marks them invisible, and the second drops unsupported functions, joins
 * their items and trims the seam between adjacent special functions.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panel.api.TuyaCameraSettingConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 管理设备的配置信息（显隐）
 */
public class CameraSettingManager {

    /**
     * Stays null until the first non-empty setConfigs call; if two configs share a tag, the later
     * one wins.
     */
    private Map<String, TuyaCameraSettingConfigBean> configsByTag;

    /**
     * Holder idiom: the instance is created when InstanceHolder is first touched, and JVM class
     * initialisation makes that happen once.
     */
    public static CameraSettingManager getInstance() {
        return InstanceHolder.instance;
    }

    public TuyaCameraSettingConfigBean getConfigByTag(String tag) {
        if (!TextUtils.isEmpty(tag) && configsByTag != null) {
            return configsByTag.get(tag);
        }
        return null;
    }

    public void setConfigs(List<TuyaCameraSettingConfigBean> configs) {
        // A null or empty list keeps the previous configs rather than clearing them.
        if (configs == null || configs.isEmpty()) {
            return;
        }
        if (configsByTag == null) {
            configsByTag = new HashMap<>();
        }
        configsByTag.clear();
        for (TuyaCameraSettingConfigBean config : configs) {
            // Configs with an empty tag can never be looked up, so they are skipped.
            if (!TextUtils.isEmpty(config.getTag())) {
                configsByTag.put(config.getTag(), config);
            }
        }
    }

    private CameraSettingManager() {
    }

    private static class InstanceHolder {
        private static final CameraSettingManager instance = new CameraSettingManager();
    }


    public List<IDisplayableItem> buildDisplayItems(Context context, List<ICameraFunc> cameraFunctions) {

        List<IndexedCameraFunc> indexedFunctions = new ArrayList<>();

        Set<String> supportedTags = new HashSet<>();

        int index = 0;
        for (ICameraFunc func : cameraFunctions) {
            //过滤配置管理后台配置的隐藏项功能(dynamicTypeName有值，在配置里存在，且可见，则不过滤)
            String tag = func.dynamicTypeName();

            // Functions with no tag, or whose tag has no config, are kept; only an explicit
            // invisible config hides one.
            if (!TextUtils.isEmpty(tag) && configsByTag != null) {
                TuyaCameraSettingConfigBean config = configsByTag.get(tag);
                if (config != null && !config.isVisible()) {
                    continue;
                }
            }

            // The index counts kept functions only, so it has no gaps where hidden ones were
            // dropped.
            indexedFunctions.add(new IndexedCameraFunc(func, index++));

            supportedTags.add(tag);
        }


        List<IDisplayableItem> items = new ArrayList<>();

        boolean isLastSpecial = false;
        for (IndexedCameraFunc indexedFunc : indexedFunctions) {
            boolean isCurrentSpecial = indexedFunc.func instanceof SpecialCameraFunc;
            if (!indexedFunc.func.isSupport()) {
                continue;
            }
            //连续两个特殊项时，去掉前一项的最后一个条目
            if (isCurrentSpecial && isLastSpecial) {
                items.remove(items.size() - 1);
            }

            items.addAll(indexedFunc.func.getDisplayableItemClassType(context));

            // Updated only for supported functions, so an unsupported one between two specials
            // does not break the pair. Example: special A gives [a1, a2], then special B removes
            // a2 and appends B's items.
            isLastSpecial = isCurrentSpecial;
        }
        return items;
    }
}
