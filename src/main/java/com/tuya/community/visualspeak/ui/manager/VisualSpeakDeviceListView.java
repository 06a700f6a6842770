/*
 * Lets the user pick a visual-speak device for the current house and open its video screen. The
 * class acts as the view for a presenter. attachContext binds a context, builds the presenter and
 * a list adapter, and asks the presenter for the device list of the current house's community and
 * room. onDeviceListLoaded shows either an action sheet of device names or an empty-video message.
 * Picking a device loads its config through the SDK manager; the presenter then checks the device,
 * and onCheckDeviceResult routes to the access-control video screen when playback is allowed. The
 * current house is looked up again from the family service at each step instead of being kept in a
 * field.
 */
package com.tuya.community.visualspeak.ui.manager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.visualspeak.domain.VisualSpeakDevice;
import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.adapter.VisualSpeakDeviceAdapter;
import com.tuya.community.visualspeak.ui.api.VisualSpeakDeviceListContract;
import com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra;
import com.tuya.community.visualspeak.ui.widget.VisualSpeakWidget;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.base.utils.StatisticsUtils;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.device.ITuyaDeviceDataCacheManager;
import com.tuya.smart.uispecs.component.LoadingDialogUtils;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.utils.ToastUtils;
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ActionSheetDialog;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.VisualSpeakDeviceListPresenter;

public class VisualSpeakDeviceListView implements VisualSpeakDeviceListContract.View {

    /**
     * Rebuilt whenever attachContext receives a new context; its item clicks go through
     * configureDevice, the same path as picking from the action sheet.
     */
    VisualSpeakDeviceAdapter adapter;

    private Context context;

    private VisualSpeakDeviceListContract.Presenter presenter;

    private VisualSpeakWidget widget;

    /**
     * Looked up once when the view is built; if it is null, getCurrentHouse returns null and the
     * list load and video navigation are skipped.
     */
    private final AbsFamilyService familyService
            = (AbsFamilyService) ServiceRouter.getInstance().findService(AbsFamilyService.class.getName());

    private final ITuyaCommunityVisualSpeak visualSpeakManager = TuyaCommunitySDK.getCommunityVisualSpeakManager();

    /**
     * Does nothing for a null device, and does nothing without any message when there is no
     * current house or no SDK manager. The house is read before the async config load, so the
     * later check uses the community and room that were current when the device was picked.
     */
    private void configureDevice(final Context context, final VisualSpeakDevice device) {
        if (device == null) {
            return;
        }

        final TuyaCommunityHouseBean houseBean = getCurrentHouse();

        ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        if (service != null) {
            service.getTuyaSmartDeviceInstance().getDev(device.getDeviceId());
        }

        if (houseBean != null && visualSpeakManager != null) {
            visualSpeakManager.loadDeviceConfig(device.getDeviceId(), null, new ITuyaCommunityCallback() {
                @Override
                public void onSuccess() {
                    // A successful config load is not enough on its own: the device must also be
                    // found in the device data cache. If it is not, the same config-error toast as
                    // for a failure is shown and the presenter is never asked to check it.
                    if (getDeviceDataCacheManager().getDev(device.getDeviceId()) == null) {
                        ToastUtils.show(context, context.getString(R.string.ty_community_visual_speak_config_error));
                        return;
                    }

                    presenter.checkDevice(houseBean.getCommunityId(), houseBean.getRoomId(), device);
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {
                    ToastUtils.show(context, MicroContext.getAppContext().getString(R.string.ty_community_visual_speak_config_error));

                    // widget is never assigned, so this branch is not reached
                    if (widget != null) {
                        throw null;
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh house instance from the family service's current home id on every call;
     * returns null when the family service was not found.
     */
    private TuyaCommunityHouseBean getCurrentHouse() {
        TuyaCommunityHouseBean houseBean = null;

        if (familyService != null) {
            houseBean = TuyaCommunitySDK.newHouseInstance(familyService.getCurrentHomeId()).getHouseBean();
        }

        return houseBean;
    }

    /**
     * Does nothing before attachContext has created a presenter, or when there is no current
     * house.
     */
    private void refreshDeviceList() {
        if (presenter != null) {
            TuyaCommunityHouseBean houseBean = getCurrentHouse();
            if (houseBean != null) {
                presenter.loadDeviceList(houseBean.getCommunityId(), houseBean.getRoomId());
            }
        }
    }

    private void showDeviceSelector(final List<VisualSpeakDevice> devices) {
        if (devices == null) {
            return;
        }

        // Names are added in the same order as the devices, so the position the action sheet
        // reports indexes straight back into the devices list.
        List<CharSequence> deviceNames = new ArrayList<>();
        for (VisualSpeakDevice device: devices) {
            deviceNames.add(device.getDeviceName());
        }

        new ActionSheetDialog.Builder(context)
                .setItems(deviceNames, new ITYCommonActionSheet.OnSelectListener() {
                    @Override
                    public void onSelect(@NotNull ITYCommonActionSheet dialog, int position, @NotNull CharSequence title) {
                        configureDevice(context, devices.get(position));
                    }
                })
                .show();
    }

    private void showEmptyVideoDialog() {
        FamilyDialogUtils.showMessageDialog(context, "", context.getString(R.string.ipc_video_empty_video));
    }

    @Override
    public void onCheckDeviceResult(boolean canPlay, VisualSpeakDevice device) {
        // When the device cannot play, nothing is shown here; any message is left to the
        // presenter.
        if (canPlay) {
            StatisticsUtils.onEvent("ty_XjOaxAPAgprt1Vcp70y5FaCMLMcoZJFO");
            TuyaCommunityHouseBean houseBean = getCurrentHouse();
            if (houseBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString(VisualSpeakExtra.communityId, houseBean.getCommunityId());
                // The device id travels under a literal key, while community and room use
                // VisualSpeakExtra constants; the receiving screen has to read the same keys.
                bundle.putString("device_id", device.getDeviceId());
                bundle.putString(VisualSpeakExtra.roomId, houseBean.getRoomId());
                Router.navigate(new RouteRequest(context, "ROUTER_ACCESS_CONTROL_VIDEO").putExtras(bundle));
            }
        }
    }

    @Override
    public void onDeviceListLoaded(List<VisualSpeakDevice> devices) {
        // A null list and an empty list are handled alike: both show the empty-video dialog
        // instead of a selector.
        if (devices != null && devices.size() != 0) {
            showDeviceSelector(devices);
        } else {
            showEmptyVideoDialog();
        }
    }

    /**
     * Asks the plugin for a new cache manager on each call and returns null when the device plugin
     * is not available.
     */
    public ITuyaDeviceDataCacheManager getDeviceDataCacheManager() {
        ITuyaDevicePlugin service = PluginManager.service(ITuyaDevicePlugin.class);
        if (service == null) {
            return null;
        }

        return service.newTuyaDeviceDataCacheManager();
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismiss();
    }

    public void attachContext(Context context) {
        // A new presenter and adapter are made only when the context changes, for example from
        // null to an activity. Calling again with the same context keeps the existing ones.
        if (this.context == null || this.context != context) {
            this.context = context;
            presenter = new VisualSpeakDeviceListPresenter(context, this);
            adapter = new VisualSpeakDeviceAdapter(context);
            adapter.setOnItemClickListener(new VisualSpeakDeviceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(VisualSpeakDevice device) {
                    configureDevice(context, device);

                    // widget is never assigned, so this branch is not reached
                    if (widget != null) {
                        throw null;
                    }
                }
            });
        }
        // Runs on every attach, even when the context is unchanged, so each call starts a new
        // device-list load.
        refreshDeviceList();
    }

    @Override
    public void showLoading(int resId) {
        LoadingDialogUtils.show(context);
    }

    @Override
    public void showToast(String toast) {
        // Null or empty text is dropped so that no blank toast appears.
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.show(context, toast);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.show(context);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showToastRes(context, resId);
    }

    @Override
    public void finishActivity() {

    }
}
