/*
 * Drives the smart experience main screen. checkSmartMain asks the use case whether the community
 * has entrance-guard or vehicle devices, then either loads the scene list into the view or shows
 * the empty state. The add, edit and toggle entry points first check that the current home's house
 * bean marks the user as admin, and otherwise show a member tip. The community ids from
 * setCommunityInfo are shared by every request and activity launch, so it should be called before
 * the other public methods. hasVehicle, set only by a successful check, gates adding non-door
 * scenes, and onDestroy releases the use case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.smartexperience.StringRes;
import com.tuya.smart.community.smartexperience.activity.CarSmartAddActivity;
import com.tuya.smart.community.smartexperience.activity.CarSmartEditActivity;
import com.tuya.smart.community.smartexperience.activity.DoorSmartAddActivity;
import com.tuya.smart.community.smartexperience.activity.DoorSmartEditActivity;
import com.tuya.smart.community.smartexperience.api.ISmartExperienceUseCase;
import com.tuya.smart.community.smartexperience.api.SmartExperienceApi;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainCheckResponse;
import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;
import com.tuya.smart.community.smartexperience.api.callback.ITuyaSmartExperienceResultCallback;
import com.tuya.smart.community.smartexperience.view.ISmartExperienceMainView;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtils;
import com.tuya.smart.widget.loading.api.ITYLoadingToastController;

public class SmartExperienceMainPresenter extends BasePresenter {
    Context context;
    ISmartExperienceMainView view;
    ISmartExperienceUseCase useCase;
    /**
     * These ids stay empty strings until setCommunityInfo replaces them, and they are passed
     * unchanged to the use case and the started activities.
     */
    private String familyId = "";
    private String houseId = "";
    private String spaceId = "";
    /**
     * Set only by a successful checkSmartMain and false until then, so jumpToAdd offers the
     * add-car dialog for any non-door scene before a check has completed.
     */
    private boolean hasVehicle;
    /**
     * Used only around the switch toggle; the check and list loading use LoadingDialogUtils
     * instead.
     */
    private ITYLoadingToastController loadingController = LoadingToastFactory.createController();

    public SmartExperienceMainPresenter(Context context, ISmartExperienceMainView view) {
        this.context = context;
        this.view = view;
        // The use case comes from the shared SmartExperienceApi instance and is released in
        // onDestroy.
        this.useCase = SmartExperienceApi.getInstance().getUseCase();
    }

    /**
     * A null context always leads to dismiss, even when show is true, so no spinner is shown
     * without a host.
     */
    private void showLoading(Context context, boolean show) {
        ITYLoadingToastController loadingToastController = this.loadingController;
        if (loadingToastController != null) {
            if (show && context != null) {
                loadingToastController.show(context);
            } else {
                loadingToastController.dismiss();
            }
        }
    }

    /**
     * Reads the current home id from the family service found through MicroContext, not the
     * familyId field set by setCommunityInfo; 0 is returned when no service is registered.
     */
    public static long getFamilyId() {
        AbsFamilyService familyService = (AbsFamilyService) MicroContext.getServiceManager().findService(AbsFamilyService.class.getName());
        if (familyService != null) {
            return familyService.getCurrentHomeId();
        } else {
            return 0;
        }
    }

    /**
     * Admin status comes from the community house bean of the current home; a home id of 0 or a
     * missing bean counts as not admin.
     */
    private boolean isHouseAdmin() {
        boolean isAdmin = false;
        if (getFamilyId() != 0) {
            TuyaCommunityHouseBean bean = TuyaCommunitySDK.newHouseInstance(getFamilyId()).getHouseBean();
            if (bean != null && bean.isAdmin()) {
                isAdmin = true;
            }
        }
        return isAdmin;
    }

    // Dialog when the host is an Activity, otherwise a toast
    private void showMemberNotOperateTip(Context context) {
        if (context instanceof Activity) {
            FamilyDialogUtils.showConfirmDialog((Activity) context, context.getString(StringRes.ty_member_not_operate), context.getString(StringRes.ty_contact_manager), context.getString(StringRes.got_it), null);
        } else {
            ToastUtils.showToastRes(context, StringRes.ty_member_not_operate);
        }
    }

    /**
     * Door scenes (ENTER_HOUSE) go straight to the door add page; every other scene type is
     * treated as a car scene and needs hasVehicle, otherwise the add-car dialog is shown instead.
     */
    public void jumpToAdd(String deviceId, int sceneType) {
        if (!hasAdminPermission()) {
            showMemberNotOperateTip(context);
            return;
        }
        if (sceneType == SceneType2.ENTER_HOUSE.getValue()) {
            DoorSmartAddActivity.start(context, familyId, houseId, spaceId, deviceId, sceneType);
        } else {
            if (!hasVehicle) {
                showAddCarDialog();
                return;
            }

            CarSmartAddActivity.start(context, familyId, houseId, spaceId, deviceId, sceneType);
        }

    }

    /**
     * Unlike jumpToAdd, editing does not look at hasVehicle; the start methods here take sceneType
     * before deviceId.
     */
    public void jumpToEdit(String deviceId, int sceneType) {
        if (!hasAdminPermission()) {
            showMemberNotOperateTip(context);
            return;
        }
        if (sceneType == SceneType2.ENTER_HOUSE.getValue()) {
            DoorSmartEditActivity.start(context, familyId, houseId, spaceId, sceneType, deviceId);
        } else {
            CarSmartEditActivity.start(context, familyId, houseId, spaceId, sceneType, deviceId);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The use case may be absent if the shared API returned none, so it is only released when
        // present.
        if (useCase != null) {
            useCase.onDestory();
        }
    }

    public void showAddCarDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialog(context, "", context.getString(StringRes.community_smart_scene_add_car),
                context.getString(StringRes.community_smart_scene_to_add),
                context.getString(StringRes.cancel), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object data) {
                        // Open the "my car" page to register a vehicle
                        RouteRequest request = new RouteRequest(context, "community_service_my_car");
                        // The three community ids are handed to the route so the car page opens
                        // for the same house; String.valueOf on a null houseId would send the text
                        // "null".
                        request.putString(BundleKeys.familyId(), familyId);
                        request.putString(BundleKeys.spaceId(), spaceId);
                        request.putString(BundleKeys.houseId(), String.valueOf(houseId));
                        Router.navigate(request);
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object data) {
                        return true;
                    }
                });
    }

    public void checkSmartMain() {
        // The blocking dialog shown here is dismissed in either callback below, and again by
        // loadSmartList when the list is requested.
        LoadingDialogUtils.showLoading(context);
        useCase.checkSmartMain(familyId, spaceId, new ITuyaSmartExperienceResultCallback<SmartMainCheckResponse>() {
            @Override
            public void onSuccess(SmartMainCheckResponse result) {
                LoadingDialogUtils.dismissLoading();
                // A null result dismisses the dialog but leaves both the view and hasVehicle as
                // they were.
                if (result == null) {
                    return;
                }
                // existVehicle (a registered car) is separate from existVehicleDevice; only the
                // device flags decide whether the list loads. For example, with existEntranceGuard
                // false, existVehicleDevice true and existVehicle false, the list loads but adding
                // a car scene still prompts the add-car dialog.
                hasVehicle = result.existVehicle;
                if (result.existEntranceGuard || result.existVehicleDevice) {
                    loadSmartList();
                } else {
                    view.showEmpty(true, true);
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                LoadingDialogUtils.dismissLoading();
                // A failed check shows the empty state as well as the server message.
                view.showEmpty(true, true);
                ToastUtils.showToast(context, errorMessage);
            }
        });
    }

    public boolean hasAdminPermission() {
        return isHouseAdmin();
    }

    /**
     * currentStatus is the value before the tap, and the request asks for its inverse; non-admins
     * have the switch put back to currentStatus at once, without any request.
     */
    public void toggleSmartStatus(String id, boolean currentStatus, int pos) {
        if (!hasAdminPermission()) {
            view.revertSwitchStatus(currentStatus, pos);
            showMemberNotOperateTip(context);
            return;
        }
        showLoading(context, true);
        useCase.updateSmartStatus(familyId, houseId, id, !currentStatus, new ITuyaSmartExperienceResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                showLoading(context, false);
                // The view only flips after the server answers true; a null or false answer leaves
                // the view as it is.
                if (result == null || !result) {
                    return;
                }
                view.updateSwitchStatus(!currentStatus, pos);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showLoading(context, false);
                ToastUtils.showToast(context, errorMessage);
                // Put the switch back to its previous state
                view.revertSwitchStatus(currentStatus, pos);
            }
        });
    }

    /**
     * Dismisses LoadingDialogUtils on both outcomes to close the dialog opened by checkSmartMain;
     * a null result leaves the current list on screen.
     */
    public void loadSmartList() {
        useCase.getSmartList(familyId, spaceId, String.valueOf(houseId), new ITuyaSmartExperienceResultCallback<SmartMainListResponse>() {
            @Override
            public void onSuccess(SmartMainListResponse result) {
                LoadingDialogUtils.dismissLoading();
                if (result != null) {
                    view.showSmartList(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                LoadingDialogUtils.dismissLoading();
                ToastUtils.showToast(context, errorMessage);
            }
        });
    }

    /**
     * Stores the ids used by every later call; the parameters come in the order family, space,
     * house, while the fields are assigned family, house, space.
     */
    public void setCommunityInfo(String familyId, String spaceId, String houseId){
        this.familyId = familyId;
        this.houseId = houseId;
        this.spaceId =spaceId;
    }
}
