package com.tuya.smart.scene.widget.interfaces;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

/** Taps on an automation card, and its on/off switch. */
public interface OnSmartClickListener extends OnManualClickListener {

    void onSceneToggle(SmartSceneBean bean, int position);
}
