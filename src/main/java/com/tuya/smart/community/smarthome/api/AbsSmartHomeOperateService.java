package com.tuya.smart.community.smarthome.api;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import unnamed.BaseService;

/**
 * The smart-home tab's operations that other modules ask for: run a scene, add a device, a scene shortcut's tap and
 * the view model of the shortcuts.
 */
public abstract class AbsSmartHomeOperateService extends BaseService {
    public abstract void executeScene(Context context, String sceneId, String sceneName, String displayColor, String sceneIcon);

    public abstract void addNewDevice(Context context);

    public abstract void onSceneWidgetClick(Context context, String category, String name, String icon, String endCode);

    public abstract void bindSceneWidget(ViewModel viewModel);
}
