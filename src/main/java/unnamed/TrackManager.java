/*
 * Turns actions on device list cards into named events with string parameters and passes each to
 * HomeStatUtils.onEvent through send, from one shared instance. recordAction sends the id, action
 * and value as given under home_item_action. recordSceneClick sends the card's id and its scene id
 * under home_scene_recommend_click.
 */
package unnamed;

import com.tuya.smart.device.list.api.bean.ui.HomeItemUIBean;

import java.util.HashMap;
import java.util.Map;

/** Reports what the resident does with the device list's cards to the statistics service. */
public final class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void recordAction(String itemId, String action, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        params.put("action", action);
        params.put("value", value);
        send("home_item_action", params);
    }

    public void recordSceneClick(HomeItemUIBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("id", item.getId());
        // A card without scene recommendation data sends an empty scene id instead of failing on
        // null.
        params.put("sceneId", item.getSceneRecommendUIBean() == null ? "" : item.getSceneRecommendUIBean().getSceneId());
        send("home_scene_recommend_click", params);
    }

    private static void send(String event, Map<String, String> params) {
        com.tuya.smart.homepage.utils.HomeStatUtils.onEvent(event, params);
    }
}
