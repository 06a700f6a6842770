package com.community.map;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.tuya.smart.map.AbsAmapService;
import com.tuya.smart.map.mvp.model.IMapModel;

/**
 * Stands in for the map provider's SDK service (the map renderer is not rebuilt): its map models
 * are LocalMapModel, a plain view with the markers on it.
 */
public class LocalMapService extends AbsAmapService {
    @Override
    public IMapModel<View> Y1(Context context, Handler handler) {
        return new LocalMapModel(context, handler);
    }
}
