/*
 * Loads a group's scene list and scene details and keeps SceneCache and two preference entries in
 * step with them, so that CommunitySceneImpl can later choose how to run a scene from cached data.
 * A list fetch saves the server list under one preference key, and a detail fetch saves the whole
 * scene dictionary under another. When the list request fails, the saved list is read back and fed
 * into the cache as if the server had answered. On both paths, saved detail entries replace list
 * entries that have the same id. Appearance requests are passed straight through.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.TypeReference;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.scene.api.ITuyaCommunitySceneManager;
import com.tuya.community.android.scene.bean.CommunitySceneAppearance;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommunitySceneManagerImpl implements ITuyaCommunitySceneManager {


    /**
     * One helper is shared by all calls because the manager is a process-wide singleton, so
     * onDestroy here affects every caller.
     */
    private SceneBusiness sceneBusiness;

    private CommunitySceneManagerImpl() {
        sceneBusiness = new SceneBusiness();
    }

    /**
     * The holder is loaded on first use of getInstance, so the JVM's class initialisation creates
     * exactly one instance lazily and thread-safely. The private constructor keeps any other
     * instance from being made.
     */
    static class SingletonHolder {
        private static final CommunitySceneManagerImpl INSTANCE = new CommunitySceneManagerImpl();
    }

    public static CommunitySceneManagerImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public void getSceneList(final long gid, final ITuyaCommunityResultCallback<List<CommunitySceneBean>> resultCallback) {
        sceneBusiness.requestSceneList(gid, new Business.ResultListener<ArrayList<CommunitySceneBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunitySceneBean> bizResult, String apiName) {
                if (resultCallback != null) {
                    // Falls back to the list saved by the last successful fetch. If nothing was
                    // saved, the server's error code and message are passed on unchanged.
                    String result = PreferencesUtil.getString("TuyaCommunitySceneManager");
                    if (!TextUtils.isEmpty(result)) {
                        try {
                            List<CommunitySceneBean> list = JSONArray.parseArray(result, CommunitySceneBean.class);
                            if (list != null) {
                                for (CommunitySceneBean bean : list) {
                                    // Each saved scene is cached under its id in both the local
                                    // map and the id map that executeScene reads.
                                    SceneCache.getInstance().putLocalScene(bean);
                                    SceneCache.getInstance().putSceneById(bean);
                                }
                            }
                            Map<String, CommunitySceneBean> map = getLocalSceneDictionary();
                            if (map != null) {
                                SceneCache.getInstance().getSceneDictionary().putAll(map);
                            }
                            // Both lists are replaced by the same saved list. Any exception thrown
                            // above lands in the catch and is reported as the server's original
                            // failure.
                            SceneCache.getInstance().setLocalScenes(list);
                            SceneCache.getInstance().setRemoteScenes(list);
                            resultCallback.onSuccess(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                            resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    } else {
                        resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunitySceneBean> bizResult, String apiName) {
                // All caching and saving happen inside this null check, so a call without a
                // callback leaves SceneCache and preferences unchanged. The caller is told of
                // success before the cache is updated.
                if (resultCallback != null) {
                    resultCallback.onSuccess(bizResult);
                    try {
                        if (bizResult != null) {
                            Map<String, CommunitySceneBean> maps = getLocalSceneDictionary();
                            for (CommunitySceneBean bean : bizResult) {
                                // A saved detail entry wins over the list entry. For example, if
                                // id "a" is in both the server list and the saved dictionary, the
                                // saved object goes into the id map.
                                if (maps != null && maps.get(bean.getId()) != null) {
                                    //使用本地的数据
                                    SceneCache.getInstance().putLocalScene(maps.get(bean.getId()));
                                    SceneCache.getInstance().putSceneById(maps.get(bean.getId()));
                                } else {
                                    SceneCache.getInstance().putLocalScene(bean);
                                    SceneCache.getInstance().putSceneById(bean);
                                }
                            }
                            if (maps != null) {
                                SceneCache.getInstance().getSceneDictionary().putAll(maps);
                            }
                            // The lists still hold the server objects, not the saved detail
                            // objects that replaced them in the maps.
                            SceneCache.getInstance().setLocalScenes(bizResult);
                            SceneCache.getInstance().setRemoteScenes(bizResult);

                            // This saved copy is what onFailure reads back when a later list
                            // request fails.
                            PreferencesUtil.set("TuyaCommunitySceneManager", JSONArray.toJSONString(bizResult));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
    }

    @Override
    public void getSceneDetail(final long gid, String ruleId, final ITuyaCommunityResultCallback<CommunitySceneBean> resultCallback) {
        sceneBusiness.requestSceneDetail(gid, ruleId, new Business.ResultListener<CommunitySceneBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommunitySceneBean bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommunitySceneBean bizResult, String apiName) {
                if (bizResult != null) {
                    // Detail results are cached and saved even when no callback is given, because
                    // this block sits outside the callback check.
                    bizResult.setCached(true);
                    SceneCache.getInstance().putLocalScene(bizResult);
                    SceneCache.getInstance().putSceneDictionary(bizResult);
                    SceneCache.getInstance().putSceneById(bizResult);
                    // Saves the whole dictionary each time, including entries merged in from
                    // earlier saved data, so it holds every scene id whose detail was fetched or
                    // restored.
                    PreferencesUtil.set("TuyaCommunityDictionaryData", JSON.toJSONString(SceneCache.getInstance().getSceneDictionary()));
                }
                if (resultCallback != null) {
                    resultCallback.onSuccess(bizResult);
                }
            }

        });

    }

    private Map<String, CommunitySceneBean> getLocalSceneDictionary() {
        // Returns null when nothing is saved or the stored JSON cannot be parsed; both callers
        // check for null.
        String data = PreferencesUtil.getString("TuyaCommunityDictionaryData");
        try {
            if (!TextUtils.isEmpty(data)) {
                // The TypeReference keeps the generic map type, so values come back as
                // CommunitySceneBean rather than plain JSON objects.
                return JSON.parseObject(data, new TypeReference<Map<String, CommunitySceneBean>>() {
                }.getType());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void getSceneAppearance(final ITuyaCommunityResultCallback<CommunitySceneAppearance> resultCallback) {
        // Passes the result through without caching it.
        sceneBusiness.requestSceneAppearance(new Business.ResultListener<CommunitySceneAppearance>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommunitySceneAppearance bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommunitySceneAppearance bizResult, String apiName) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(bizResult);
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        // Because the manager is a singleton, this tears down the helper shared by every caller.
        if (sceneBusiness != null) {
            sceneBusiness.onDestroy();
        }
    }

}
