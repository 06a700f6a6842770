/*
 * Backs a screen for creating or editing a community smart scene, keeping the form state in an
 * ISmartConnectModel and pushing it into an ISmartConnectView. The model is built with the
 * presenter's handler, so every asynchronous reply from it comes back as a Message to
 * handleMessage, which picks a path by msg.what. Picks made on other screens arrive over the
 * TuyaSdk event bus through three onEvent overloads, each of which stores the data in the model,
 * redraws its part of the view and recomputes whether Save is enabled. saveScene checks the form
 * with validateScene and then either adds a new scene or updates an existing one. The location ids
 * and the scene user id are read when each load or save runs, so they take effect only if set
 * before those calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.community.smartexperience.StringRes;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartCarListResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartSceneBean;
import com.tuya.smart.community.smartexperience.event.AddSceneCarListEvent;
import com.tuya.smart.community.smartexperience.event.AddSceneEffectiveTimeEvent;
import com.tuya.smart.community.smartexperience.event.AddSceneTaskListEvent;
import com.tuya.smart.community.smartexperience.event.SceneTaskListEvent;
import com.tuya.smart.community.smartexperience.model.ISmartConnectModel;
import com.tuya.smart.community.smartexperience.model.SmartConnectModel;
import com.tuya.smart.community.smartexperience.view.ISmartConnectView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.utils.ToastUtils;
import com.tuya.smart.widget.common.toast.api.ITYCommonToastBuilder;
import com.tuya.smart.widget.common.toast.api.ToastType;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that fulfils the three add-scene event interfaces through its onEvent overloads, and
 * so receives data from the event bus as well as from the model's handler messages.
 */
public class SmartScenePresenter extends BasePresenter implements AddSceneCarListEvent, AddSceneEffectiveTimeEvent, AddSceneTaskListEvent {
    /**
     * Used only when a new scene is added: addScene copies it into the bean. An update takes the
     * internal id from the model's stored scene detail instead, so this value plays no part in
     * edits.
     */
    private String internalSceneId = "";
    /**
     * The activity given to the constructor; all toasts and string resources in this class are
     * resolved through it.
     */
    Context context;

    /**
     * Decides between add and update: while empty, saveScene creates a new scene, and once set it
     * updates the existing one. It is also passed to loadScenes and loadCars and copied into
     * update requests.
     */
    private String sceneUserId = "";
    /**
     * Created on the first success toast and reused afterwards, so it keeps the context from that
     * first call.
     */
    private ITYCommonToastBuilder toastBuilder;
    /**
     * blockId, homeId and roomId start empty and are filled by setLocation. validateScene copies
     * all three into each saved bean, and the load methods send subsets of them, so a call made
     * before setLocation sends empty strings.
     */
    private String blockId = "";
    private String homeId = "";
    private String roomId = "";
    protected ISmartConnectView view;
    protected ISmartConnectModel model;

    /**
     * Builds the model around the inherited handler, loads its initial data, then subscribes to
     * the event bus. The subscription stays active until onDestroy removes it.
     */
    public SmartScenePresenter(Activity activity, ISmartConnectView view) {
        super(activity);
        this.context = activity;
        this.view = view;
        // Giving the model mHandler is what routes its results to handleMessage on this presenter;
        // with a different handler none of the reply codes below would be seen here.
        this.model = new SmartConnectModel(context, mHandler);
        this.model.initData();

        // Must be matched by the unregister call in onDestroy, or the bus keeps a reference to
        // this presenter and keeps delivering events after the screen has gone.
        TuyaSdk.getEventBus().register(this);
    }


    /**
     * Runs when message 1108 delivers a scene bean. Its checkResult field picks which warnings to
     * show. Everything drawn afterwards comes from the model's getters rather than from the bean,
     * so the view reflects whatever state the model holds at this point.
     */
    private void showCheckResult(SmartSceneBean smartSceneBean) {
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        // Worked example: a checkResult of 2 shows three toasts (car not existing, door changed,
        // car changed), while 4 shows only the car-changed toast. A value of 0 or above 4 matches
        // no case and shows nothing.
        int checkResult = smartSceneBean.checkResult;
        // Cases fall through: a lower result also shows the notices of the higher ones.
        switch (checkResult) {
            case 1:
                ToastUtils.showToast(context, context.getResources().getString(StringRes.community_smart_scene_door_not_exsit));
            case 2:
                ToastUtils.showToast(context, context.getResources().getString(StringRes.community_smart_scene_car_not_exsit));
            case 3:
                ToastUtils.showToast(context, context.getResources().getString(StringRes.community_smart_scene_door_change));
            case 4:
                ToastUtils.showToast(context, context.getResources().getString(StringRes.community_smart_scene_car_change));
        }
        // The loading dialog is closed before the view is filled, even when warnings were shown.
        // The same dismiss call runs on every error path of this class.
        LoadingDialogUtils.dismissLoading();
        view.showSceneName(model.getSceneName());
        view.showEffectiveTime(model.getEffectiveTime());
        // Passes true for the second argument, whereas the car list that arrives by message 1 is
        // shown with false.
        view.showCarList(model.getCarList(), true);
        view.showSceneList(model.getSceneList());
        // Asks the model for the door data after the stored scene has been drawn. Save is then
        // re-evaluated against the state just loaded into the view.
        loadDoors();
        refreshSaveButton();
    }

    /**
     * Builds the bean for a brand-new scene. Only the internal id is set here; validateScene fills
     * in everything else. A true result from the check stops the method before any request reaches
     * the model.
     */
    private void addScene() {
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        SmartSceneBean smartSceneBean = new SmartSceneBean();
        smartSceneBean.setInternalSceneId(internalSceneId);
        if (validateScene(smartSceneBean)) return;
        model.addScene(smartSceneBean);
    }

    /**
     * Builds the bean for editing an existing scene. The internal id and the effective flag come
     * from model.getSceneDetail(), which is dereferenced twice, so the model must already hold the
     * scene detail when an edit is saved.
     */
    private void updateScene() {
        SmartSceneBean smartSceneBean = new SmartSceneBean();
        smartSceneBean.setSceneUserId(sceneUserId);
        smartSceneBean.setInternalSceneId(model.getSceneDetail().getInternalSceneId());
        smartSceneBean.setEffective(model.getSceneDetail().isEffective());
        // Same guard as in addScene: an invalid form returns early and sends nothing to the model.
        if (validateScene(smartSceneBean)) return;
        model.updateScene(smartSceneBean);
    }

    /**
     * Fills the bean from the presenter fields, the view and the model, and returns true when the
     * form is invalid. Checks run in this order: name, then task list, then cars (car scene types
     * only). Each failure dismisses the loading dialog and shows a toast before returning true.
     * False means the bean is complete and ready to send.
     */
    private boolean validateScene(SmartSceneBean smartSceneBean) {
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        // The location ids are written before any check, so they are on the bean even when
        // validation fails.
        smartSceneBean.setBlockId(blockId);
        smartSceneBean.setHomeId(homeId);
        smartSceneBean.setRoomId(roomId);
        // TextUtils.isEmpty treats both null and "" as missing, so a blank name always stops the
        // save.
        if (TextUtils.isEmpty(view.getInputName())) {
            LoadingDialogUtils.dismissLoading();
            ToastUtils.showToast(context, context.getResources().getString(StringRes.community_smart_scene_please_enter_name));
            return true;
        }
        smartSceneBean.setName(view.getInputName());
        // At least one linked scene (task) is required; a null or empty list goes to the add-task
        // toast in the else branch.
        List<SmartExperienceSceneBean> sceneList = model.getSceneList();
        if (sceneList != null && sceneList.size() != 0) {
            String relativeRuleIds = "";
            StringBuilder relative = new StringBuilder();
            // The ids are joined with commas. Example: ids 12 and 15 build "12,15," and the
            // substring below cuts the trailing comma to give "12,15".
            for (int i = 0; i < sceneList.size(); i++) {
                SmartExperienceSceneBean smartExperienceSceneBean = sceneList.get(i);
                relative.append(smartExperienceSceneBean.getId() + ",");
            }
            // Each loop pass appends at least the comma, so with a non-empty list the builder is
            // never empty and the last character removed is always that trailing comma.
            if (relative.length() > 0) {
                relativeRuleIds = relative.substring(0, relative.length() - 1);
            }
            smartSceneBean.setRelativeRuleIds(relativeRuleIds);
            smartSceneBean.setSceneType(model.getSceneType());
            // Cars are required only for the CAR_ENTER and CAR_LEAVE scene types. For every other
            // type subjectsStr is never set on the bean, whatever the car list holds.
            if (model.getSceneType() == SceneType2.CAR_ENTER.getValue() || model.getSceneType() == SceneType2.CAR_LEAVE.getValue()) {
                String subjectsStr = "";
                List<CommunitySceneSubjectsBean> carList = model.getCarList();
                if (carList != null && carList.size() != 0) {
                    StringBuilder car = new StringBuilder();
                    for (int i = 0; i < carList.size(); i++) {
                        // Car numbers are joined the same way as the task ids: cars "A1" and "B2"
                        // give "A1,B2" once the trailing comma is cut.
                        car.append(carList.get(i).getCarNum() + ",");
                    }
                    if (car.length() > 0) {
                        subjectsStr = car.substring(0, car.length() - 1);
                    }
                    smartSceneBean.setSubjectsStr(subjectsStr);
                } else {
                    LoadingDialogUtils.dismissLoading();
                    ToastUtils.showToast(context, context.getResources().getString(StringRes.community_smart_scene_add_car));
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.pad();
                    Padding.pad();
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.pad();
                    Padding.padValue(0);
                    Padding.padValue(0);
                    Padding.pad();
                    return true;
                }
            }
            // The schedule fields are copied only after the list checks have passed.
            // model.getEffectiveTime() is dereferenced four times, so the model must hold a
            // non-null effective-time bean by now.
            smartSceneBean.setLoops(model.getEffectiveTime().getLoops());
            smartSceneBean.setEnd(model.getEffectiveTime().getEnd());
            smartSceneBean.setStart(model.getEffectiveTime().getStart());
            smartSceneBean.setCondType(model.getEffectiveTime().getCondType());
            Padding.padValue(0);
            Padding.padValue(0);
            Padding.pad();
            return false;
        } else {
            // An empty or null task list is reported before the name-independent car check can
            // run, so the user sees the missing-task message first.
            LoadingDialogUtils.dismissLoading();
            ToastUtils.showToast(context, context.getResources().getString(StringRes.community_smart_scene_add_task));
            Padding.pad();
            Padding.pad();
            Padding.pad();
            Padding.pad();
            Padding.padValue(0);
            Padding.pad();
            Padding.padValue(0);
            Padding.padValue(0);
            Padding.pad();
            Padding.pad();
            return true;
        }
    }

    /**
     * Shows a SUCCESS-type toast through the shared builder. Error paths in this class use
     * ToastUtils or the view instead. Its callers close the page right after calling it.
     */
    private void showToast(Context actvity, int resId) {
        if (toastBuilder == null)
            toastBuilder = ToastBuilders.create(actvity);
        toastBuilder.setType(ToastType.SUCCESS).setMessage(actvity.getResources().getString(resId)).show();
    }

    /**
     * Applies the same rules as validateScene, apart from the effective time: a non-empty name, at
     * least one task, and cars only when the type is a car type. It is called after every change
     * to the model so the Save button follows the form as it is edited.
     */
    public void refreshSaveButton() {
        boolean verify = false;

        // Inside the last parentheses the two not-equal tests are joined with && first, then with
        // ||. Example: type CAR_ENTER, name "Home", two tasks and zero cars makes both halves
        // false, so Save is disabled. A non-car type with the same data enables it.
        if (!TextUtils.isEmpty(view.getInputName())
                && model.getSceneList() != null && model.getSceneList().size() > 0
                && (model.getSceneType() != SceneType2.CAR_ENTER.getValue()
                && model.getSceneType() != SceneType2.CAR_LEAVE.getValue()
                || (model.getCarList() != null && model.getCarList().size() > 0))) {
            verify = true;
        }
        view.setSaveEnabled(verify);
    }

    /**
     * Handles the model's replies. Each handled case returns true to consume the message. Case 1
     * and any unknown code fall out of the switch and go on to the superclass handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        switch (msg.what) {
            // Code 2 only closes the loading dialog; it changes no view content.
            case 2:
                LoadingDialogUtils.dismissLoading();
                return true;
            // Codes 1102 and 1106 both mean a scene was saved: a success toast is shown, then the
            // page closes.
            case 1102:
                showToast(context, StringRes.save_success);
                view.closePage();
                return true;
            // The four failure codes share one path. msg.obj is cast to Result and its error text
            // is handed to the view, so these messages must carry a Result or the cast throws.
            case 1103:
            case 1105:
            case 1107:
            case 1109:
                Result result = (Result) msg.obj;
                LoadingDialogUtils.dismissLoading();
                view.showToast(result.getError());
                return true;
            // A successful delete uses its own message string but closes the page the same way a
            // save does.
            case 1104:
                showToast(context, StringRes.ty_del_scene_succ);
                view.closePage();
                return true;
            // 1106 and 1108 are handled on their own and do not reach the car list handling of 1.
            case 1106:
                showToast(context, StringRes.save_success);
                view.closePage();
                return true;
            // msg.obj is a Result whose payload is cast to SmartSceneBean and passed on to
            // showCheckResult.
            case 1108:
                showCheckResult((SmartSceneBean) ((Result) msg.obj).getObj());
                return true;
            // A car list reply is adopted only when it holds exactly one car. With zero or two or
            // more cars the model's list and the view stay unchanged, and only the loading dialog
            // is closed. The case then breaks, so the superclass handler also sees this message.
            case 1:
                LoadingDialogUtils.dismissLoading();
                ArrayList<CommunitySceneSubjectsBean> smartCarList = (ArrayList<CommunitySceneSubjectsBean>) ((Result) msg.obj).getObj();
                if (smartCarList.size() == 1) {
                    model.setCarList(smartCarList);
                    view.showCarList(smartCarList, false);
                    refreshSaveButton();
                }
                break;
            default:
                break;
        }
        // Reached only for code 1 and for codes not listed above, and returns the superclass
        // handler's answer for them.
        return super.handleMessage(msg);
    }

    /**
     * Starts loading scene data with the current location and scene user id. The reply comes back
     * later as a handler message rather than as a return value.
     */
    public void loadScenes() {
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        model.loadScenes(blockId, homeId, sceneUserId);
    }

    /**
     * Tears down the superclass first, then the model, then the bus subscription. The cast needs
     * the model to extend BaseModel; an ISmartConnectModel that does not will throw
     * ClassCastException here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseModel) model).onDestroy();
        TuyaSdk.getEventBus().unregister(this);

    }

    /**
     * Receives the car list chosen on another screen. A null event or null data is ignored, but an
     * empty list is accepted and replaces the stored one, which disables Save for car scene types.
     */
    @Override
    public void onEvent(SmartCarListResponse smartCarListEmptyMessageEvent) {
        if (smartCarListEmptyMessageEvent != null && smartCarListEmptyMessageEvent.getData() != null) {
            model.setCarList(smartCarListEmptyMessageEvent.getData());
            view.showCarList(model.getCarList(), true);
            // The model is told its data changed only after the new list has been stored and
            // shown.
            model.onDataChanged();
            refreshSaveButton();
        }
    }

    /**
     * Returns whatever model.getCarList() returns, without copying it here, so it may be null or
     * empty.
     */
    public List<CommunitySceneSubjectsBean> getCarList() {
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        return model.getCarList();
    }

    /**
     * Requests door data using only the block and room ids. showCheckResult also calls it after a
     * stored scene has been drawn.
     */
    public void loadDoors() {
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        // The door data is not returned here; the model reports it through the handler it was
        // built with.
        model.loadDoors(blockId, roomId);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
    }

    /**
     * Hands back the model's current effective-time bean unchanged, which is also the object
     * validateScene copies into saved scenes.
     */
    public EffectiveTimeBean getEffectiveTime() {
        EffectiveTimeBean effectiveTimeBean = model.getEffectiveTime();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        return effectiveTimeBean;
    }

    /**
     * Requests the car list using all three location ids plus the scene user id, so it depends on
     * setLocation and setSceneUserId having run first. The reply arrives through the handler, not
     * as a return value.
     */
    public void loadCars() {
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        model.loadCars(blockId, homeId, roomId, sceneUserId);
    }

    /**
     * Returns the model's current task list, which may be null before any tasks have been chosen.
     */
    public List<SmartExperienceSceneBean> getSceneList() {
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        return model.getSceneList();
    }

    /**
     * Stores the three location ids on the presenter. The scene type is stored on the model,
     * because validateScene and refreshSaveButton read it from there. It does not refresh the Save
     * button itself.
     */
    public void setLocation(String blockId, String homeId, String roomId, int sceneType) {
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        // These values are read lazily by the load and save methods, so calling this again changes
        // only requests made afterwards.
        this.blockId = blockId;
        this.homeId = homeId;
        this.roomId = roomId;
        model.setSceneType(sceneType);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
    }

    /**
     * Entry point for Save. The choice between creating and updating rests entirely on
     * sceneUserId.
     */
    public void saveScene() {
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        // A null or empty sceneUserId adds a new scene. Any other value updates the existing one,
        // using the scene detail the model already holds.
        if (TextUtils.isEmpty(sceneUserId)) {
            addScene();
        } else {
            updateScene();
        }
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
    }

    /**
     * Sets the internal id that addScene puts on a new scene. It has no effect once sceneUserId is
     * set, because updates take the id from the model instead.
     */
    public void setInternalSceneId(String internalSceneId) {
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        // Only stored here; it is read at save time, not now.
        this.internalSceneId = internalSceneId;
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
    }

    /**
     * Setting a non-empty value switches saveScene from add to update. The value is also sent by
     * loadScenes and loadCars and copied into update requests.
     */
    public void setSceneUserId(String sceneUserId) {
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        // Only stored; later load and save calls pick it up.
        this.sceneUserId = sceneUserId;
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
    }

    /**
     * Receives the schedule chosen on another screen. A null bean is ignored. Otherwise it is
     * stored, shown from the model's copy, marked as changed, and Save is re-evaluated.
     */
    @Override
    public void onEvent(EffectiveTimeBean effectiveTimeBean) {
        if (effectiveTimeBean != null) {
            model.setEffectiveTime(effectiveTimeBean);
            view.showEffectiveTime(model.getEffectiveTime());
            model.onDataChanged();
            refreshSaveButton();
        }
    }

    /**
     * Receives the chosen task list from the event's public sceneList field and follows the same
     * store, show, mark-changed and refresh order as the other events.
     */
    @Override
    public void onEvent(SceneTaskListEvent smartTaskListEmptyEvent) {
        Padding.pad();
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.padValue(0);
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);
        Padding.pad();
        Padding.pad();
        Padding.padValue(0);

        List<SmartExperienceSceneBean> smartExperienceSceneBeans = smartTaskListEmptyEvent.sceneList;
        // Only a null list is ignored. An empty list replaces the stored tasks and turns Save off,
        // since both refreshSaveButton and validateScene require at least one task.
        if (smartExperienceSceneBeans != null) {
            model.setSceneList(smartExperienceSceneBeans);
            view.showSceneList(model.getSceneList());
            model.onDataChanged();
            refreshSaveButton();
        }
    }

}
