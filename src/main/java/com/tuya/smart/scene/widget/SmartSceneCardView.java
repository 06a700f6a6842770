/*
 * Puts an on/off switch after the parent's name view, checked from the scene's enabled flag in
 * setData. A card tap runs the scene, and a switch tap calls onSceneToggle.
 */
package com.tuya.smart.scene.widget;

import android.content.Context;
import android.widget.Switch;

import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.widget.interfaces.OnSmartClickListener;

/** An automation's card: its name and its on/off switch; a tap on the switch turns it over. */
public class SmartSceneCardView extends ManualSceneCardView {

    private final Switch enabledSwitch;

    public SmartSceneCardView(Context context) {
        super(context);
        enabledSwitch = new Switch(context);
        addView(enabledSwitch);
    }

    @Override
    public void setData(SmartSceneBeanWrapper wrapper) {
        super.setData(wrapper);
        enabledSwitch.setChecked(scene.isEnabled());
    }

    public void setOnSmartClickListener(final OnSmartClickListener listener) {
        setOnManualClickListener(listener);
        // Reads scene at tap time, as the card click does, so it toggles the scene setData last
        // set; the position is -1.
        enabledSwitch.setOnClickListener(v -> listener.onSceneToggle(scene, -1));
    }
}
