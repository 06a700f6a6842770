package com.tuya.smart.map;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.tuya.smart.map.mvp.model.IMapModel;

import unnamed.MicroService;

/** The map service of the phone maker's package for overseas accounts. */
public abstract class AbsHWmapService extends MicroService {
    public abstract IMapModel<View> X1(Context context, Handler handler);
}
