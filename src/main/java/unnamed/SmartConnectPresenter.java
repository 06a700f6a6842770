/*
 * Drives the smart-scene editing screen. It collects ids through setters, asks the model to load,
 * save or delete, and turns the model's coded results, delivered to handleMessage, into view
 * updates and toasts. User edits to vehicles, effective time and linked scenes arrive as event-bus
 * events. Each event replaces the model's copy, redraws that part of the view and recomputes
 * whether saving is allowed. setSceneParams, and setSceneUserId for an existing scene, must run
 * before loadSceneDetail, saveScene or deleteScene, since the ids start as empty strings. The
 * constructor registers on the event bus, and onDestroy undoes that and releases the model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartCarListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.event.AddSceneCarListEvent;
import com.tuya.smart.community.smartexperience.event.AddSceneEffectiveTimeEvent;
import com.tuya.smart.community.smartexperience.event.AddSceneTaskListEvent;
import com.tuya.smart.community.smartexperience.model.ISmartConnectModel;
import com.tuya.smart.community.smartexperience.view.ISmartConnectView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

public class SmartConnectPresenter extends BasePresenter implements AddSceneCarListEvent, AddSceneEffectiveTimeEvent, AddSceneTaskListEvent {

    Context context;
    protected ISmartConnectView view;
    protected ISmartConnectModel model;

    private String projectId = "";
    private String roomId = "";
    private String homeId = "";
    private String internalSceneId = "";
    /**
     * Empty means a new scene, so saveScene adds instead of updating.
     */
    private String sceneUserId = "";

    public SmartConnectPresenter(Activity activity, ISmartConnectView view) {
        super(activity);
        this.context = activity;
        this.view = view;
        // The model reports through this presenter's mHandler, so its results come back as
        // messages to handleMessage.
        this.model = new SmartConnectModel(context, mHandler);
        // Gives a new scene the default all-day window before any event or detail load replaces
        // it.
        model.resetEffectiveTime();
        TuyaSdk.getEventBus().register(this);
    }

    public void setSceneParams(String projectId, String homeId, String roomId, int sceneType) {
        this.projectId = projectId;
        this.homeId = homeId;
        this.roomId = roomId;
        this.model.setSceneType(sceneType);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Add (1102) and update (1106) both toast success and let the view finish.
            case 1102:
                ToastUtils.showToast(context.getApplicationContext(), R.string.save_success);
                view.onSaveFinished();
                return true;

            // Every failure code shares one path: hide the loading dialog and show the error text
            // from the Result.
            case 1103:
            case 1107:
            case 1105:
            case 1109:
                Result result = (Result) msg.obj;
                LoadingDialogUtils.hide();
                view.showToast(result.getError());
                return true;
            case 1106:
                ToastUtils.showToast(context.getApplicationContext(), R.string.save_success);
                view.onSaveFinished();
                return true;

            // A successful delete also ends the screen through onSaveFinished.
            case 1104:
                ToastUtils.showToast(context.getApplicationContext(), R.string.ty_del_scene_succ);
                view.onSaveFinished();
                return true;
            // This branch breaks instead of returning, so after the detail is shown the message
            // still goes on to super.handleMessage.
            case 1108:
                final Result resultDetail = (Result) (msg.obj);
                SmartSceneBean smartSceneBean = (SmartSceneBean) resultDetail.getObj();
                showCheckResult(smartSceneBean);
                break;
            // The vehicle list is applied only when it has exactly one entry. That vehicle becomes
            // the scene's subject and is shown with false as the second argument; lists of zero or
            // several vehicles change nothing here.
            case 1:
                LoadingDialogUtils.hide();
                final Result carListResult = (Result) (msg.obj);
                ArrayList<CommunitySceneSubjectsBean> listSubjects = (ArrayList<CommunitySceneSubjectsBean>) carListResult.getObj();
                if (listSubjects.size() == 1) {
                    model.setSubjects(listSubjects);
                    view.showCarConditions(listSubjects, false);
                }

                break;
            // A failed vehicle lookup only hides the loading dialog.
            case 2:
                LoadingDialogUtils.hide();
                return true;


        }
        return super.handleMessage(msg);

    }

    /**
     * Each lower checkResult shows its own warning plus those of all higher values: 1 shows four
     * toasts, 2 the last three, 3 the last two and 4 only the car-change one. 0 and unknown values
     * show none.
     */
    private void showCheckResult(SmartSceneBean smartSceneBean) {
        int checkResult = smartSceneBean.checkResult;
        switch (checkResult) {
            case 0:
                break;
            case 1:
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_door_not_exsit));
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_car_not_exsit));
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_door_change));
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_car_change));
                break;
            case 2:
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_car_not_exsit));
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_door_change));
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_car_change));
                break;
            case 3:
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_door_change));
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_car_change));
                break;
            case 4:
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_car_change));
                break;
            default:
                break;
        }
        // The model's newly filled state then goes to the view. The vehicle request that follows
        // can replace the loaded subjects if the project returns exactly one vehicle.
        LoadingDialogUtils.hide();
        view.setSceneName(model.getSceneName());
        view.showEffectiveTime(model.getEffectiveTime());
        view.showCarConditions(model.getSubjects(), true);
        view.showSceneActions(model.getSceneActions());
        loadVehicles();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseModel) model).onDestroy();
        TuyaSdk.getEventBus().unregister(this);
    }

    /**
     * 保存场景
     */
    public void saveScene() {
        // Example: if setSceneUserId was never called, or was called with "", the save goes
        // through saveNewScene; any non-empty id goes through updateExistingScene.
        if (TextUtils.isEmpty(sceneUserId)) {
            saveNewScene();
        } else {
            updateExistingScene();
        }
    }

    private void saveNewScene() {
        SmartSceneBean sceneBean = new SmartSceneBean();
        sceneBean.setInternalSceneId(internalSceneId);
        // populateSceneBean returns true when validation failed and the user has already been
        // warned, so the request is skipped.
        if (populateSceneBean(sceneBean)) return;
        model.addScene(sceneBean);
    }

    private void updateExistingScene() {
        SmartSceneBean sceneBean = new SmartSceneBean();
        sceneBean.setSceneUserId(sceneUserId);
        // The internal id and effective flag come from the bean loaded by loadSceneDetail. Before
        // that detail arrives, they come from the model's empty constructor bean.
        sceneBean.setInternalSceneId(model.getSceneBean().getInternalSceneId());
        sceneBean.setEffective(model.getSceneBean().isEffective());
        if (populateSceneBean(sceneBean)) return;
        model.updateScene(sceneBean);
    }

    /**
     * Copies ids, name, linked scene ids, type, vehicles and time window into the bean. Validation
     * runs in the order name, linked scenes, then vehicles for car types, and the first failure
     * hides the loading dialog and toasts.
     */
    private boolean populateSceneBean(SmartSceneBean sceneBean) {
        sceneBean.setProjectId(projectId);
        sceneBean.setHomeId(homeId);
        sceneBean.setRoomId(roomId);
        if (view.getSceneName() == null || TextUtils.isEmpty(view.getSceneName())) {
            LoadingDialogUtils.hide();
            ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_please_enter_name));
            return true;
        }
        sceneBean.setName(view.getSceneName());

        //组装关联任务
        List<SmartExperienceSceneBean> sceneBeans = model.getSceneActions();
        if (sceneBeans == null || sceneBeans.size() == 0) {
            LoadingDialogUtils.hide();
            ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_add_task));
            return true;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < sceneBeans.size(); i++) {
            SmartExperienceSceneBean sceneBean1 = sceneBeans.get(i);
            stringBuilder.append(sceneBean1.getId() + ",");
        }
        // Joins the ids with commas and drops the trailing one: ids a and b build "a,b,", which is
        // trimmed to "a,b".
        String relativeRuleIds = stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "";
        sceneBean.setRelativeRuleIds(relativeRuleIds);
        sceneBean.setSceneType(model.getSceneType());

        // Only CAR_ENTER (2) and CAR_LEAVE (3) need vehicles. For ENTER_HOUSE no subjectsStr is
        // set here, so the request sends no subjects field.
        if (model.getSceneType() == SceneType.CAR_ENTER.getValue() || model.getSceneType() == SceneType.CAR_LEAVE.getValue()) {
            List<CommunitySceneSubjectsBean> subjectsBeans = model.getSubjects();
            if (subjectsBeans == null || subjectsBeans.size() == 0) {
                LoadingDialogUtils.hide();
                ToastUtils.showToast(context, context.getResources().getString(R.string.community_smart_scene_add_car));
                return true;
            }
            StringBuilder stringBuilderSubjects = new StringBuilder();
            for (int i = 0; i < subjectsBeans.size(); i++) {
                // Vehicles are identified by car number and joined in the same comma-separated
                // way.
                stringBuilderSubjects.append(subjectsBeans.get(i).getCarNum() + ",");
            }
            String subjectIds = stringBuilderSubjects.length() > 0 ? stringBuilderSubjects.substring(0, stringBuilderSubjects.length() - 1) : "";
            sceneBean.setSubjectsStr(subjectIds);
        }

        // The time window always comes from the model: the constructor default, the loaded detail,
        // or the last EffectiveTimeBean event.
        sceneBean.setLoops(model.getEffectiveTime().getLoops());
        sceneBean.setEnd(model.getEffectiveTime().getEnd());
        sceneBean.setStart(model.getEffectiveTime().getStart());
        sceneBean.setCondType(model.getEffectiveTime().getCondType());
        return false;
    }

    public void deleteScene() {
        model.deleteScene(projectId, homeId, sceneUserId);
    }

    public void loadSceneDetail() {
        model.getSceneDetail(projectId, homeId, roomId, sceneUserId);
    }

    public void setSceneUserId(String sceneUserId) {
        this.sceneUserId = sceneUserId;
    }

    public void setInternalSceneId(String internalSceneId) {
        this.internalSceneId = internalSceneId;
    }


    @Override
    public void onEvent(SmartCarListResponse responseBean) {

        // An event with null data is ignored, keeping the current vehicles.
        if (responseBean != null && responseBean.getData() != null) {
            model.setSubjects(responseBean.getData());
            view.showCarConditions(model.getSubjects(), true);
            model.markModified();
            refreshSaveState();
        }

    }

    /**
     * Applies the same three checks as populateSceneBean, so the save button is enabled only when
     * a save would pass validation. For example, CAR_LEAVE with two actions but no vehicles stays
     * disabled.
     */
    public void refreshSaveState() {
        boolean isActive = false;
        if ((view.getSceneName() != null && !TextUtils.isEmpty(view.getSceneName()))
                && (model.getSceneActions() != null && model.getSceneActions().size() > 0)
                && ((model.getSceneType() != SceneType.CAR_ENTER.getValue() && model.getSceneType() != SceneType.CAR_LEAVE.getValue()) || (model.getSubjects() != null && model.getSubjects().size() > 0))) {
            isActive = true;
        }
        view.setSaveEnabled(isActive);
    }

    public List<CommunitySceneSubjectsBean> getSubjects() {
        return model.getSubjects();
    }

    @Override
    public void onEvent(EffectiveTimeBean effectiveTimeBean) {

        // A null bean is ignored; otherwise the event's object itself becomes the model's
        // effective time.
        if (effectiveTimeBean != null) {
            model.setEffectiveTime(effectiveTimeBean);
            view.showEffectiveTime(model.getEffectiveTime());
            model.markModified();
            refreshSaveState();
        }
    }

    @Override
    public void onEvent(SceneListEvent sceneListEvent) {

        List<SmartExperienceSceneBean> sceneBeans = sceneListEvent.scenes;
        // A null list is ignored, but an empty list is accepted, and refreshSaveState then
        // disables saving.
        if (sceneBeans != null) {
            model.setSceneActions(sceneBeans);
            view.showSceneActions(model.getSceneActions());
            model.markModified();
            refreshSaveState();
        }
    }

    public EffectiveTimeBean getEffectiveTime() {
        return model.getEffectiveTime();
    }

    public List<SmartExperienceSceneBean> getSceneActions() {
        return model.getSceneActions();
    }

    /**
     * The result arrives in handleMessage as code 1 on success or 2 on failure.
     */
    public void loadVehicles() {
        model.getCommunitySubjects(projectId);
    }

}
