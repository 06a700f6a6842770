/*
 * Carries a scene list that SmartConnectPresenter.onEvent stores as the model's scene actions.
 */
package unnamed;

import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

import java.util.List;

public class SceneListEvent {
    public List<SmartExperienceSceneBean> scenes;

    public SceneListEvent(List<SmartExperienceSceneBean> scenes) {
        this.scenes = scenes;
    }
}
