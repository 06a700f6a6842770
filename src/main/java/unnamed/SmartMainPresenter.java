/*
 * Drives the smart-experience main screen. It checks whether the home has entrance-guard or
 * vehicle devices, loads the scene list if so, and handles toggle, add and edit actions. Ids
 * stored by setSceneParams are read by every request. hasVehicle, filled by checkSmartMain,
 * decides whether adding a non-door scene opens the car flow or first prompts to bind a car. Write
 * actions are gated on the current home's admin flag from the home SDK, results go back through
 * ISmartExperienceMainView, and onDestroy releases the use case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.smartexperience.R;
import com.tuya.smart.community.smartexperience.activity.CarSmartAddActivity;
import com.tuya.smart.community.smartexperience.activity.CarSmartEditActivity;
import com.tuya.smart.community.smartexperience.activity.DoorSmartAddActivity;
import com.tuya.smart.community.smartexperience.activity.DoorSmartEditActivity;
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.view.ISmartExperienceMainView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public class SmartMainPresenter extends BasePresenter {
    /**
     * Empty strings until setSceneParams runs, so requests sent earlier carry empty ids.
     */
    private String projectId = "";
    private String homeId = "";
    private String roomId = "";
    ISmartExperienceUseCase useCase;
    Context context;
    ISmartExperienceMainView view;

    /**
     * groupId is stored as roomId, and that is the value every later request and route uses.
     */
    public void setSceneParams(String projectId, String groupId, String homeId) {
        this.projectId = projectId;
        this.homeId = homeId;
        this.roomId = groupId;
    }


    /**
     * False until a successful checkSmartMain reads existVehicle; addSmartScene relies on it, so
     * adding a car scene before the check shows the bind-car dialog.
     */
    private boolean hasVehicle;

    public SmartMainPresenter(Context context, ISmartExperienceMainView view) {
        this.context = context;
        this.view = view;
        this.useCase = SmartExperienceProvider.create().getUseCase();
    }


    public void showAddCarDialog() {

        // Confirming routes to the car binding list with the current project, room and home ids;
        // cancelling does nothing else.
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(
                R.string.community_smart_scene_add_car),
                context.getString(R.string.community_smart_scene_to_add),
                context.getString(R.string.cancel),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object o) {
                        RouteRequest request = new RouteRequest(context, "ty_sq_car_info_module_binding_car_list");
                        request.putString("project_id", projectId);
                        request.putString("room_id", roomId);
                        request.putString("homeId", String.valueOf(homeId));

                        Router.open(request);

                        return true;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return true;
                    }
                });
    }

    public void checkSmartMain() {
        // The loading dialog opened here is dismissed by whichever callback ends the chain,
        // including loadSmartList when devices are present.
        LoadingDialogUtils.showLoading(context);
        useCase.checkSmartMain(projectId, roomId, new ITuyaSmartExperienceResultCallback<SmartMainCheckResponse>() {


            @Override
            public void onSuccess(SmartMainCheckResponse response) {
                LoadingDialogUtils.dismissLoading();

                // A null response only dismisses loading; the view and hasVehicle keep their
                // previous values.
                if (response == null) {
                    return;
                }

                hasVehicle = response.existVehicle;
                // With neither entrance guard nor vehicle device there is nothing to list, so the
                // view gets its (true, true) state; otherwise the list load runs, still under the
                // loading dialog.
                if (!response.existEntranceGuard && !response.existVehicleDevice) {
                    view.updateVisibility(true, true);

                } else {
                    loadSmartList();
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialogUtils.dismissLoading();
                // Errors give the same (true, true) state as the no-device case, plus a toast of
                // the server message.
                view.updateVisibility(true, true);
                ToastUtils.showToast(context, errorMsg);
            }
        });
    }

    /**
     * Dismisses loading on both outcomes, which closes the dialog opened by checkSmartMain.
     */
    public void loadSmartList() {
        useCase.getSmartMainList(projectId, roomId, String.valueOf(homeId),
                new ITuyaSmartExperienceResultCallback<SmartMainListResponse>() {
                    @Override
                    public void onSuccess(SmartMainListResponse response) {
                        LoadingDialogUtils.dismissLoading();
                        if (response != null) {
                            view.showMainList(response);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LoadingDialogUtils.dismissLoading();
                        ToastUtils.showToast(context, errorMsg);
                    }
                });
    }

    /**
     * enable is the switch state before the tap, and the request asks for the opposite. Without
     * admin rights the view is put back to enable and a tip is shown, with no request sent.
     */
    public void toggleSmartScene(String smartId, boolean enable, int position) {
        if (!hasAdminPermission()) {
            view.updateSceneState(enable, position);
            showNoPermissionTip(context);
            return;
        }
        LoadingDialogUtils.showLoading(context);

        useCase.setSceneEnabled(projectId, homeId, smartId, !enable, new
                ITuyaSmartExperienceResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        LoadingDialogUtils.dismissLoading();
                        // The repository reports true on any success, so this only fails for a
                        // null or false Boolean. Example: enable=true sends false, and on success
                        // the view is told position is now false.
                        if (response != null && response) {
                            view.onSceneToggled(!enable, position);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        LoadingDialogUtils.dismissLoading();
                        ToastUtils.showToast(context, errorMsg);
                        // On error the view is reset with enable, which is the state before the
                        // tap.
                        view.updateSceneState(enable, position);
                    }
                });
    }

    public void addSmartScene(String smartName, int sceneType) {
        if (!hasAdminPermission()) {
            showNoPermissionTip(context);
            return;
        }
        // Entrance scenes go straight to the door flow; any other type needs a bound vehicle, or
        // the bind-car dialog appears instead.
        if (sceneType == SceneType.ENTER_HOUSE.getValue()) {
            DoorSmartAddActivity.start(context, projectId, homeId, roomId, smartName, sceneType);
        } else {
            if (!hasVehicle) {
                showAddCarDialog();
            } else {
                CarSmartAddActivity.start(context, projectId, homeId, roomId, smartName, sceneType);
            }

        }

    }


    @Override
    public void onDestroy() {
        // Releasing the use case calls the repository's release, which calls the business object's
        // onDestroy.
        super.onDestroy();
        if (useCase != null) {
            useCase.release();
        }
    }

    public void editSmartScene(String smartId, int sceneType) {
        if (!hasAdminPermission()) {
            showNoPermissionTip(context);
            return;
        }

        if (sceneType == SceneType.ENTER_HOUSE.getValue()) {
            DoorSmartEditActivity.start(context, projectId, homeId,
                    roomId, sceneType, smartId);
        } else {
            CarSmartEditActivity.start(context, projectId, homeId,
                    roomId, sceneType, smartId);
        }
    }

    public boolean hasAdminPermission() {
        return checkCurrentHomeAdminState();
    }

    private void showNoPermissionTip(Context context) {
        // The dialog needs an Activity; any other Context gets a toast with the same message.
        if (context instanceof Activity) {

            FamilyDialogUtils.showConfirmDialog((Activity) context,
                    context.getString(R.string.ty_member_not_operate),
                    context.getString(R.string.ty_contact_manager),
                    context.getString(R.string.got_it), null);

        } else {
            ToastUtils.showToast(context, R.string.ty_member_not_operate);
        }
    }


    /**
     * Returns 0 when the family service is not registered, otherwise the id that service reports.
     */
    public static long getCurrentHomeId() {
        long homeId = 0;
        AbsFamilyService absFamilyService = (AbsFamilyService)
                AppContextProvider.getService(AbsFamilyService.class.getName());
        if (absFamilyService != null) {
            homeId = absFamilyService.getCurrentHomeId();
        }
        return homeId;
    }


    private boolean checkCurrentHomeAdminState() {
        long homeId = getCurrentHomeId();
        // A home id of 0 or a missing HomeBean both count as not admin, so write actions are
        // refused.
        if (homeId != 0) {
            HomeBean homeBean = TuyaHomeSdk.newHomeInstance
                    (getCurrentHomeId()).getHomeBean();
            if (homeBean != null) {
                return homeBean.isAdmin();
            }
        }
        return false;
    }

}
