package com.tuya.smart.map;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.map.mvp.model.IMapModel;

import unnamed.MicroService;

/** The map service of the mainland map provider: makes a map model shown in a plain view. */
public abstract class AbsAmapService extends MicroService {
    /** A map model whose map is a view; it reports to the handler. */
    public abstract IMapModel<View> createViewMapModel(Context context, Handler handler);

    /** A map model whose map is a fragment; it reports to the handler. */
    public abstract IMapModel<Fragment> createFragmentMapModel(Context context, Handler handler);
}
