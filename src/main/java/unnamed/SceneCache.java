/*
 * Holds scene data in memory through one shared instance. CommunitySceneManagerImpl fills it from
 * server replies and saved preferences, and CommunitySceneImpl reads scenes back by id before
 * deciding how to run them. Each map is keyed by scene id, so putting a scene whose id is already
 * present replaces the earlier object.
 */
package unnamed;

import com.tuya.community.android.scene.bean.CommunitySceneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneCache {

    /**
     * Both lists are replaced as a whole by their setters, never appended to.
     */
    private List<CommunitySceneBean> remoteScenes = new ArrayList<>();
    private List<CommunitySceneBean> localScenes = new ArrayList<>();

    /**
     * Only written; no method in this class reads it back.
     */
    private Map<String, CommunitySceneBean> localSceneMap = new HashMap<>();
    /**
     * Returned as the live map by getSceneDictionary, so a caller's putAll changes it directly.
     */
    private Map<String, CommunitySceneBean> sceneDictionary = new HashMap<>();
    private Map<String, CommunitySceneBean> sceneIdMap = new HashMap<>();


    static class SingletonHolder {
        private static final SceneCache INSTANCE = new SceneCache();
    }

    public static SceneCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Passing null makes addAll throw a NullPointerException after the list has already been
     * cleared.
     */
    public void setLocalScenes(List<CommunitySceneBean> datas) {
        localScenes.clear();
        this.localScenes.addAll(datas);
    }

    public void putLocalScene(CommunitySceneBean data) {
        localSceneMap.put(data.getId(), data);
    }

    public Map<String, CommunitySceneBean> getSceneDictionary() {
        return sceneDictionary;
    }

    public void putSceneDictionary(CommunitySceneBean data) {
        this.sceneDictionary.put(data.getId(), data);

    }


    public void putSceneById(CommunitySceneBean data) {
        this.sceneIdMap.put(data.getId(), data);
    }

    public CommunitySceneBean getSceneById(String id) {
        return sceneIdMap.get(id);
    }

    public void setRemoteScenes(List<CommunitySceneBean> datas) {
        remoteScenes.clear();
        this.remoteScenes.addAll(datas);
    }
}
