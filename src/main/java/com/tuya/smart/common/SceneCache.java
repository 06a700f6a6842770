/*
 * Process-wide scene store reached through Holder, whose two fields point to the same instance.
 * The methods write separate collections that are not kept in step. getScene and putScene use
 * sceneLookup, addSceneToMap writes sceneMap, and replaceScenes overwrites the scenes list in
 * place. A scene added through one method is not visible through the others.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneCache {

    public List<SceneBean> scenes = new ArrayList<>();
    public List<SceneBean> sceneSnapshot = new ArrayList<>();
    public Map<String, SceneBean> sceneMap = new HashMap<>();
    public Map<String, SceneBean> sceneMapAux = new HashMap<>();
    public Map<String, SceneBean> sceneLookup = new HashMap<>();

    public static class Holder {
        public static final SceneCache instance = new SceneCache();
        public static final SceneCache sceneCache = instance;
    }

    public SceneBean getScene(String id) {
        return sceneLookup.get(id);
    }

    public void putScene(SceneBean scene) {
        sceneLookup.put(scene.getId(), scene);
    }

    public void addSceneToMap(SceneBean bean) {
        sceneMap.put(bean.getId(), bean);
    }

    public void replaceScenes(List<SceneBean> beans) {
        scenes.clear();
        scenes.addAll(beans);
    }

}
