/*
 * Holds the context it was built with and one item-click listener. Each call to
 * setOnItemClickListener replaces the previous listener.
 */
package com.tuya.community.visualspeak.ui.adapter;

import android.content.Context;

import com.tuya.community.visualspeak.domain.VisualSpeakDevice;

/** The door stations' rows: a tapped one goes to its listener. */
public class VisualSpeakDeviceAdapter {

    public interface OnItemClickListener {
        void onItemClick(VisualSpeakDevice device);
    }

    private final Context context;
    /**
     * Null until setOnItemClickListener is called, and it can be reset to null.
     */
    private OnItemClickListener listener;

    public VisualSpeakDeviceAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
