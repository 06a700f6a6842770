package com.tuya.smart.community.dashboard.view;

import android.view.View;

/** A tap on a reading's unit in the detail list. */
public interface IUnitClickListenter {
    void onUnitClick(int adapterPosition, View v, int position);
}
