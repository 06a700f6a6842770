/*
 * Builds the cloud API requests for scenes. Each method names an endpoint and version, adds a
 * group id or rule id as needed, and hands the request to the inherited Business async helpers,
 * which parse the reply and call the listener.
 */
package unnamed;

import com.tuya.community.android.scene.bean.CommunitySceneAppearance;
import com.tuya.community.android.scene.bean.CommunitySceneBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class SceneBusiness extends Business {

    public void requestSceneAppearance(ResultListener<CommunitySceneAppearance> listener) {
        // Requires a logged-in session; no group id is sent.
        ApiParams apiParams = new ApiParams("tuya.m.linkage.res.cover.list", "2.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CommunitySceneAppearance.class, listener);

    }

    public void requestSceneList(long gid, ResultListener<ArrayList<CommunitySceneBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.rule.simple.query", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        // asyncArrayList parses the reply as an array of CommunitySceneBean objects.
        asyncArrayList(apiParams, CommunitySceneBean.class, listener);

    }

    public void requestSceneDetail(long gid, String ruleId, ResultListener<CommunitySceneBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.rule.detail.find", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setGid(gid);
        // The group id is set on the request, while the rule id goes in the post data.
        apiParams.putPostData("ruleId", ruleId);
        asyncRequest(apiParams, CommunitySceneBean.class, listener);

    }

    public void triggerScene(String ruleId, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.linkage.rule.trigger", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ruleId", ruleId);
        // The reply is parsed as a boolean success flag.
        this.asyncRequestBoolean(apiParams, listener);
    }

    public void setSceneEnabled(boolean enable, String sceneId, ResultListener<Boolean> listener) {
        // One method handles both states by choosing the endpoint name from the flag. This request
        // does not set the session requirement.
        ApiParams apiParams = new ApiParams(enable ? "tuya.m.linkage.rule.enable" : "tuya.m.linkage.rule.disable", "1.0");
        apiParams.putPostData("ruleId", sceneId);
        asyncRequest(apiParams, Boolean.class, listener);

    }
}
