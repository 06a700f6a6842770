/*
 * Declares the scene queries: a scene list for a gid, one scene's detail by its rule id, and the
 * cover styles. Each is answered through a result callback, and a release call sits beside them.
 */
package com.tuya.community.android.scene.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.scene.bean.CommunitySceneAppearance;
import com.tuya.community.android.scene.bean.CommunitySceneBean;

import java.util.List;

/**
 * The community scene service of the SDK.
 */
public interface ITuyaCommunitySceneManager {
    void getSceneList(long gid, ITuyaCommunityResultCallback<List<CommunitySceneBean>> callback);

    void getSceneDetail(long gid, String ruleId, ITuyaCommunityResultCallback<CommunitySceneBean> callback);

    void getSceneAppearance(ITuyaCommunityResultCallback<CommunitySceneAppearance> callback);

    void onDestroy();
}
