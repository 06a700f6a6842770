/*
 * Exposes the smart-experience use case as a thin facade. Each public method forwards its
 * arguments unchanged to an ISmartExperienceRepository, which reports through the caller's
 * callback. Instances come only from create, which wires in a SmartExperienceRepositoryImpl.
 * release passes straight through, so the repository's own release runs.
 */
package unnamed;

import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.repository.ISmartExperienceRepository;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

public class SmartExperienceUseCase implements ISmartExperienceUseCase {

    /**
     * Set once in the private constructor; every call delegates here, and the reference is kept
     * even after release.
     */
    private ISmartExperienceRepository repository;

    /**
     * Static factory; the constructor is private, so callers cannot supply a different repository.
     */
    public static SmartExperienceUseCase create() {
        return new SmartExperienceUseCase();
    }

    private SmartExperienceUseCase() {
        repository = new SmartExperienceRepositoryImpl();
    }

    @Override
    public void checkSmartMain(String homeId,String projectId, ITuyaSmartExperienceResultCallback<SmartMainCheckResponse> resultCallback) {
        repository.checkSmartMain(homeId,projectId, resultCallback);
    }

    @Override
    public void getSmartMainList(String projectId, String groupId, String homeId, ITuyaSmartExperienceResultCallback<SmartMainListResponse> resultCallback) {
        repository.getSmartMainList(projectId, groupId, homeId, resultCallback);
    }

    @Override
    public void setSceneEnabled(String projectId, String homeId, String smartId, boolean isOpen, ITuyaSmartExperienceResultCallback<Boolean> resultCallback) {
        repository.setSceneEnabled(projectId, homeId, smartId, isOpen, resultCallback);
    }

    /**
     * This saveScene overload, with homeId and no timeArea, creates a scene through addScene.
     */
    @Override
    public void saveScene(String projectId, String groupId, String homeId, String scenId, String name, String type, boolean isSpanDay, int sceneType, String rules, String desc, String startTime, String endTime, int timeType, ITuyaSmartExperienceResultCallback resultCallback) {
        repository.addScene(projectId, groupId, homeId, scenId, name, type, isSpanDay, sceneType, rules, desc, startTime, endTime, timeType, resultCallback);
    }

    @Override
    public void deleteScene(String projectId, String groupId, String sceneId, ITuyaSmartExperienceResultCallback resultCallback) {
        repository.deleteScene(projectId, groupId, sceneId, resultCallback);
    }

    /**
     * This overload takes roomId, sceneId and timeArea and edits an existing scene through
     * editScene; the two saveScene methods differ only by their parameter lists.
     */
    @Override
    public void saveScene(String projectId, String groupId, String roomId, String sceneId, String name, String type, boolean isSpanDay, int sceneType, String rules, String desc, String startTime, String endTime, String timeArea, int timeType, ITuyaSmartExperienceResultCallback resultCallback) {
        repository.editScene(projectId, groupId, roomId, sceneId, name, type, isSpanDay, sceneType, rules, desc, startTime, endTime, timeArea, timeType, resultCallback);
    }

    @Override
    public void getSmartScene(String projectId, String groupId, String homeId, String smartId, ITuyaSmartExperienceResultCallback<SmartSceneBean> resultCallback) {
        // Forwards the four ids in the order given; the result arrives as a SmartSceneBean.
        repository.getSmartScene(projectId, groupId, homeId, smartId, resultCallback);
    }

    @Override
    public void getCommunitySceneSubjects(String homeId, ITuyaSmartExperienceResultCallback<ArrayList<CommunitySceneSubjectsBean>> resultCallback) {
        repository.getCommunitySceneSubjects(homeId, resultCallback);
    }

    @Override
    public void getSceneList(long homeId, ITuyaSmartExperienceResultCallback<List<SceneBean>> callback) {
        // homeId is a long here, unlike the String ids elsewhere, and is passed through unchanged.
        repository.getSceneList(homeId, callback);
    }

    @Override
    public void release() {
        // No null check is needed, because the only constructor always sets repository.
        repository.release();
    }
}
