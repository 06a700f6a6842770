package com.tuya.android.tracker.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

/**
 * Hooks the click handlers call for usage tracking. This build collects no usage data, so the
 * hooks record nothing and change nothing the handler does.
 */
public class ViewTrackerAgent {

    public static void onClick(View view) {
    }

    public static void onLongClick(View view) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }

    public static void onCheckedChanged(RadioGroup group, int checkedId) {
    }

    public static void onStopTrackingTouch(SeekBar seekBar) {
    }
}
