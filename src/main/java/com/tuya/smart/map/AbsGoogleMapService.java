package com.tuya.smart.map;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.tuya.smart.map.mvp.model.IMapModel;

import unnamed.MicroService;

/** The map service for overseas accounts: makes a map model shown in a plain view. */
public abstract class AbsGoogleMapService extends MicroService {
    public abstract IMapModel<View> Y1(Context context, Handler handler);
}
