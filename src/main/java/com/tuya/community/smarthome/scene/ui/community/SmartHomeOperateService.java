/*
 * Implements the community smart-home operations: adding a device, reacting to scene-widget taps,
 * binding the scene-widget view model and running a scene. A tap enters onSceneWidgetClick, which
 * resolves the current house id from the relation service. Unknown or guest houses stop there with
 * the certification dialog; other taps go to handleHouseClick, which either opens an existing
 * widget or, for admins, adds one through showSceneWidget. addNewDevice uses a similar gate: guest
 * houses get the certification dialog, callers without relation admin rights get a denial dialog,
 * and everyone else gets the device panel. The widget paths read the viewModel field, so
 * bindSceneWidget must run before taps can open or add widgets.
 */
package com.tuya.community.smarthome.scene.ui.community;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.smarthome.R;
import com.tuya.community.smarthome.scene.ui.community.widget.CommunitySceneWidgetViewModel;
import com.tuya.smart.activator.plug.mesosphere.PlugMesosphere;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.relation.api.AbsRelationService;
import com.tuya.smart.commonbiz.relation.api.IRelationService;
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService;
import com.tuya.smart.community.smarthome.api.AbsSmartHomeOperateService;
import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel;
import com.tuya.smart.device.list.api.service.AbsDeviceListService;
import com.tuya.smart.device.list.dp.DpController;
import com.tuya.smart.device.list.DeviceListControllerImpl;
import com.tuya.smart.homepage.HomeExtKt;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import unnamed.ToastUtils;
import unnamed.Tracer;

/**
 * Holds two pieces of mutable state, the bound widget view model and the house id of the last
 * widget tap; the other fields are services looked up once when the object is built.
 */
public class SmartHomeOperateService extends AbsSmartHomeOperateService {
    /**
     * Null until bindSceneWidget is called. The widget open and add paths act only when it is a
     * CommunitySceneWidgetViewModel.
     */
    private ViewModel viewModel;
    /**
     * House id of the most recent scene-widget tap. It starts at 0 and keeps its old value when
     * the relation service is missing; only onSceneWidgetClick writes and reads it.
     */
    private long houseId;
    /**
     * Looked up once at construction and may be null if no such service is registered, which is
     * why onSceneWidgetClick checks it before showing the certification dialog.
     */
    private AbsCommunityUrlInterceptorService urlInterceptorService = (AbsCommunityUrlInterceptorService) MicroContext.findService(AbsCommunityUrlInterceptorService.class.getName());
    /**
     * Source of the current relation id that becomes houseId; when it is null, houseId is left
     * unchanged.
     */
    private AbsRelationService relationService = (AbsRelationService) MicroContext.findService(AbsRelationService.class.getName());
    /**
     * Read only by hasRelationPermission, where a null value counts as no permission.
     */
    private AbsDeviceListService absDeviceListService = (AbsDeviceListService) MicroContext.findService(AbsDeviceListService.class.getName());

    /**
     * Adds a widget only when a CommunitySceneWidgetViewModel is bound and context is an Activity;
     * in any other case it returns without feedback to the user.
     */
    private void showSceneWidget(Context context, String name, String sceneId, String uuId){
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        if(viewModel!=null && viewModel instanceof  CommunitySceneWidgetViewModel && context instanceof  Activity) {
            // Only name, sceneId and uuId come from the caller; the other fields are constants.
            // From handleHouseClick, sceneId receives its icon argument and uuId its endCode
            // argument, so reordering parameters here must be matched there.
            CommunitySceneWidgetUIModel model = new CommunitySceneWidgetUIModel("id", name, sceneId, uuId, false, 0, false, "");
            ((CommunitySceneWidgetViewModel) viewModel).addSceneWidget((Activity) context, model);
        }
    }

    /**
     * Chooses between opening and adding a widget. Example: widgetId "w1" opens widget w1 whatever
     * the user's role; an empty widgetId with an admin house bean adds a widget; an empty widgetId
     * with a non-admin or null bean shows the member notice.
     */
    private void handleHouseClick(Context context, TuyaCommunityHouseBean houseItemBean, String widgetId, String name, String icon, String endCode) {
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);

        // TextUtils.isEmpty treats null and "" alike, so both take the add path.
        if (!TextUtils.isEmpty(widgetId)) {
            // Opening an existing widget does nothing until bindSceneWidget has supplied a
            // CommunitySceneWidgetViewModel.
            if (viewModel != null && viewModel instanceof  CommunitySceneWidgetViewModel) {
                ((CommunitySceneWidgetViewModel)viewModel).openSceneWidget(widgetId, "home");
            }
        } else {
            // A null bean is treated as non-admin. When called from onSceneWidgetClick the bean is
            // never null, because that method returns earlier.
            if (houseItemBean != null && houseItemBean.isAdmin()) {
                showSceneWidget(context, name, icon, endCode);
            } else {
                showMemberNotOperateDialog(context);
            }
        }
    }

    /**
     * Returns the relation manager's admin flag, read fresh from the device list config on each
     * call rather than cached.
     */
    private boolean hasRelationPermission() {
        // A missing device list service or relation manager counts as no permission, so addNewDevice
        // shows the denial dialog instead of opening the panel.
        if (absDeviceListService != null && absDeviceListService.getDeviceListConfig().getRelationManager() != null) {
            return absDeviceListService.getDeviceListConfig().getRelationManager().isAdmin();
        }
        return false;
    }

    /**
     * Shows a one-button notice that the member cannot operate and should contact the manager;
     * context must be able to resolve string resources.
     */
    private void showMemberNotOperateDialog(Context context) {
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        // The null listener means tapping the button only closes the dialog; nothing else runs
        // afterwards.
        FamilyDialogUtils.showConfirmDialog(context, context.getString(R.string.ty_member_not_operate), context.getString(R.string.ty_contact_manager), context.getString(R.string.got_it), (FamilyDialogUtils.ConfirmListener) null);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
    }


    /**
     * Shows a confirm-and-cancel dialog only when context is an Activity that is still alive; any
     * other Context shows nothing. Both callbacks do no further work and return true, and the role
     * argument is not read here.
     */
    private void showConfirmDialog(Context context, String title, String subTitle, String okTitle, String cancenTitle, Boolean canceled, String role) {
        if (context instanceof Activity) {
            // Showing a dialog on a destroyed or finishing Activity can fail because its window is
            // gone, so the call is skipped.
            if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())
                return;

            FamilyDialogUtils.showConfirmAndCancelDialog(context, title, subTitle, okTitle, cancenTitle, canceled, new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onConfirm(Object o) {
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.step(0);
                    Tracer.step(0);
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.step(0);
                    Tracer.tick();
                    Tracer.step(0);
                    return true;
                }

                @Override
                public boolean onCancel(Object o) {
                    return true;
                }
            });
        }
    }

    /**
     * Gates the add-device panel. ctx must be an Activity, since it is cast for the controller and
     * for the panel. The family and interceptor services are fetched through ServiceRouter on each
     * call instead of using the fields.
     */
    @Override
    public void addNewDevice(Context ctx) {
        // Both controllers are built from ctx before any check, so the Activity cast runs even on
        // paths that end in a dialog.
        DpController uiController = new DpController(ctx);
        DeviceListControllerImpl uiDeviceListController = new DeviceListControllerImpl((Activity) ctx, uiController);
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceRouter.getInstance().getService(AbsFamilyService.class.getName());
        AbsCommunityUrlInterceptorService absCommunityUrlInterceptorService = (AbsCommunityUrlInterceptorService) ServiceRouter.getInstance().getService(AbsCommunityUrlInterceptorService.class.getName());
        // Guest houses are handed to the interceptor instead of opening the panel
        if (0L != absFamilyService.getCurrentHomeId()) {
            // A current home id of 0 skips this lookup and the guest check, going straight to the
            // permission check; a null house bean also falls through to it.
            TuyaCommunityHouseBean tuyaCommunityHouseBean = TuyaCommunitySDK.newHouseInstance(absFamilyService.getCurrentHomeId()).getHouseBean();
            if (tuyaCommunityHouseBean != null && tuyaCommunityHouseBean.isGuestHouse()) {
                absCommunityUrlInterceptorService.showCertificationDialog(ctx);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                // Returning here keeps guest houses from reaching either the permission dialog or
                // the panel.
                return;
            }
        }

        // Example: with no device list service registered, hasRelationPermission returns false and
        // the no-permission dialog appears instead of the panel.
        if (!hasRelationPermission()) {
            // Strings are resolved through HomeExtKt.getAppString rather than ctx; the cancel
            // label and the role are passed empty.
            showConfirmDialog(ctx, HomeExtKt.getAppString(R.string.ty_room_none_permission_title),
                    HomeExtKt.getAppString(R.string.ty_contact_manager), HomeExtKt.getAppString(R.string.cancel_tip),
                    "", true, "");
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
        } else {
            // Reached only in a non-guest house, or with no current home, by callers whose
            // relation manager reports admin.
            PlugMesosphere.panel.openPanel((Activity) ctx);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
        }

    }

    /**
     * Entry point for a scene-widget tap. category is passed on as the widget id, so a non-empty
     * category opens an existing widget and an empty one tries to add a new one.
     */
    @Override
    public void onSceneWidgetClick(Context context, String category, String name, String icon, String endCode) {
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        // Local copy of the field narrowed to the interface, used for the null check.
        IRelationService relationService = this.relationService;
        if (relationService != null) {
            // Negative relation ids become 0: a relation id of -1 gives houseId 0 and 42 gives 42.
            // The id is read from the service twice, once for the test and once for the value.
            houseId = (relationService.getCurrentRelationId() >= 0L) ? this.relationService.getCurrentRelationId() : 0L;
        }
        // The bean is looked up through getHouseDataInstance, while addNewDevice uses
        // newHouseInstance with the family service's home id.
        TuyaCommunityHouseBean houseItemBean = TuyaCommunitySDK.getHouseDataInstance().getHouseBean(houseId);
        // An unknown house, such as id 0 with no bean, is handled like a guest house. The
        // certification dialog is shown if the interceptor exists, and the tap ends here either
        // way.
        if (houseItemBean == null || houseItemBean.isGuestHouse()) {
            if (urlInterceptorService != null) {
                urlInterceptorService.showCertificationDialog(context);
            }
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            return;
        }
        // Only known, non-guest houses reach the open-or-add choice, with a non-null bean.
        handleHouseClick(context, houseItemBean, category, name, icon, endCode);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
    }



    /**
     * Stores the view model that the widget paths cast and use. A later call replaces it; passing
     * null or another ViewModel type makes widget opens and adds do nothing.
     */
    @Override
    public void bindSceneWidget(ViewModel viewModel) {
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        this.viewModel = viewModel;
    }


    /**
     * Runs the scene through the community SDK and tells the user how it went: the scene's name when it ran, the
     * cloud's message when it did not.
     */
    @Override
    public void executeScene(final Context context, String sceneId, final String sceneName, String displayColor, String sceneIcon) {
        // The outcome arrives through the callback, possibly after this method has returned, so
        // context is held until then; displayColor and sceneIcon are not read.
        TuyaCommunitySDK.newCommunitySceneInstance(sceneId).executeScene(new ITuyaCommunityCallback() {
            @Override
            public void onSuccess() {
                // The success string takes sceneName as its format argument.
                ToastUtils.showToast(context, context.getString(R.string.scene_community_execute_success, sceneName));
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                // Only the message is shown; errorCode is not displayed, and a null or empty
                // message is passed to the toast as given.
                ToastUtils.showToast(context, errorMessage);
            }
        });
    }
}
