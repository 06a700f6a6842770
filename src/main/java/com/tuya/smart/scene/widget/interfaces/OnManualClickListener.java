/*
 * Callbacks for a tap-to-run card. The card view itself calls only onSceneClick, with position -1.
 */
package com.tuya.smart.scene.widget.interfaces;

import com.tuya.smart.scene.base.bean.SmartSceneBean;

/** Taps on a tap-to-run scene card. */
public interface OnManualClickListener {

    void onSceneClick(SmartSceneBean scene, int position);

    void onSceneEdit(SmartSceneBean scene, int position);

    void onSceneDelete(SmartSceneBean scene, int position);
}
