/*
 * Builds a scene card in code: a horizontal LinearLayout, padded on all sides, whose name view
 * takes the spare width. setData must run before a tap, since the click reads the scene field it
 * fills.
 */
package com.tuya.smart.scene.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.bean.SmartSceneBeanWrapper;
import com.tuya.smart.scene.widget.interfaces.OnManualClickListener;

/** A tap-to-run scene's card: its name; a tap runs it. */
public class ManualSceneCardView extends LinearLayout {

    protected final TextView nameView;
    protected SmartSceneBean scene;

    public ManualSceneCardView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // Turns 16dp into pixels. At density 2.0 this is 32 px, cut to an int.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        nameView = new TextView(context);
        addView(nameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setData(SmartSceneBeanWrapper wrapper) {
        scene = wrapper.getSceneBean();
        nameView.setText(scene.getName());
    }

    public void setOnManualClickListener(final OnManualClickListener listener) {
        // Reads scene at tap time, so a later setData changes what runs. The position is always
        // -1, as the card knows no list index.
        setOnClickListener(v -> listener.onSceneClick(scene, -1));
    }
}
