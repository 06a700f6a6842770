package com.tuya.smart.common;

/**
 * The scenes kept: the names a scene's operations and the scene cache listener give SceneCache's one instance.
 */
public class SceneStore {
    public static class Holder {
        public static final SceneCache INSTANCE = SceneCache.Holder.instance;
    }

    public static class SceneStoreHolder {
        public static final SceneCache instance = SceneCache.Holder.instance;
    }
}
