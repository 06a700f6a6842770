package com.tuya.smart.map.mvp.view;

import android.content.Context;
import android.view.View;

import com.tuya.smart.map.inter.ITuyaMapMarker;

/** The view a map shows above its selected marker. */
public interface IInfoWindowView {
    View getInfoWindow(Context context, ITuyaMapMarker marker);
}
