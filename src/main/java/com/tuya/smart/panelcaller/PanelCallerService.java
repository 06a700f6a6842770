package com.tuya.smart.panelcaller;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.community.panel.PanelEngine;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import unnamed.FirstClickDeal;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Opens a device's or group's control panel. A device whose product's panel is a script panel (ui type "RN"),
 * a mini-app panel and a group's panel run in the panel engine; any other device's panel is the screen whose
 * route the device's uiName names (the camera panel's "ipc_camera_panel_3"). The panel gets the caller's extras
 * and the device's id as the panels read it: "devId", and "extra_camera_uuid" as a camera's screen reads it; a
 * group's panel its "extra_group_id".
 */
public class PanelCallerService extends AbsPanelCallerService {
    private FirstClickDeal firstClickDeal;
    private boolean dealOnce;

    @Override
    public void goPanel(Activity activity, DeviceBean deviceBean, Bundle extras) {
        if (deviceBean == null) {
            return;
        }
        ProductBean product = deviceBean.getProductBean();
        if (product != null && product.getUiInfo() != null && "RN".equals(product.getUiInfo().getType())) {
            goMiniAppPanel(activity, deviceBean, extras, null);
        } else if (!TextUtils.isEmpty(deviceBean.getUiName())) {
            Bundle panel = panelExtras(extras);
            panel.putString("devId", deviceBean.getDevId());
            panel.putString("extra_camera_uuid", deviceBean.getDevId());
            runFirstClickDeal();
            Router.open(new RouteRequest(activity, deviceBean.getUiName()).putExtras(panel));
        }
    }

    /** The check is that the device is still one of the homes' (the tree has no text to tell of one that is not). */
    @Override
    public void goPanelWithCheckAndTip(Activity activity, String devId, Bundle extras) {
        DeviceBean deviceBean = devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            goPanel(activity, deviceBean, extras);
        }
    }

    @Override
    public void goMiniAppPanel(Activity activity, DeviceBean deviceBean, Bundle extras, String appId) {
        if (deviceBean == null) {
            return;
        }
        Bundle panel = panelExtras(extras);
        panel.putString("devId", deviceBean.getDevId());
        runFirstClickDeal();
        PanelEngine.open(activity, panel, appId);
    }

    @Override
    public void goPanel(Activity activity, GroupBean groupBean, boolean flag, Bundle extras) {
        goMiniAppPanel(activity, groupBean, flag, extras, null);
    }

    @Override
    public void goMiniAppPanel(Activity activity, GroupBean groupBean, boolean flag, Bundle extras, String appId) {
        if (groupBean == null) {
            return;
        }
        Bundle panel = panelExtras(extras);
        panel.putLong("extra_group_id", groupBean.getId());
        runFirstClickDeal();
        PanelEngine.open(activity, panel, appId);
    }

    @Override
    public void insertFirstClickDeal(boolean once, FirstClickDeal deal) {
        firstClickDeal = deal;
        dealOnce = once;
    }

    /** A panel opens at once here (its route or the engine), so none is ever under way. */
    @Override
    public void cancel() {
    }

    private static Bundle panelExtras(Bundle extras) {
        return extras == null ? new Bundle() : new Bundle(extras);
    }

    private void runFirstClickDeal() {
        FirstClickDeal deal = firstClickDeal;
        if (deal != null) {
            if (dealOnce) {
                firstClickDeal = null;
            }
            deal.run();
        }
    }
}
