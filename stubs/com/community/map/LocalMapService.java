package com.community.map;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.map.AbsAmapService;
import com.tuya.smart.map.mvp.model.IMapModel;

/**
 * Stands in for the map provider's SDK service (the map renderer is not rebuilt): its map models
 * are LocalMapModel, a plain view with the markers on it (or a fragment showing that view).
 */
public class LocalMapService extends AbsAmapService {
    @Override
    public IMapModel<View> createViewMapModel(Context context, Handler handler) {
        return LocalMapModel.inView(context, handler);
    }

    @Override
    public IMapModel<Fragment> createFragmentMapModel(Context context, Handler handler) {
        return LocalMapModel.inFragment(context, handler);
    }
}
