/*
 * Builds map models typed on View, matching FragmentMapPresenter provider for provider, but each
 * factory asks its service for createViewMapModel instead. The Google and Amap factories make a
 * run of Tracer.mark(0) and Tracer.step() calls first, while the Huawei factory goes straight to
 * the service. All three return the service's result directly, built from the presenter's
 * inherited context and mHandler. Because each return is annotated Nullable, callers have to
 * handle a null model.
 */
package com.tuya.smart.map.mvp.presenter;

import android.content.Context;
import android.view.View;

import com.tuya.smart.map.AbsAmapService;
import com.tuya.smart.map.AbsGoogleMapService;
import com.tuya.smart.map.AbsHWmapService;
import com.tuya.smart.map.mvp.model.IMapModel;
import com.tuya.smart.map.mvp.view.IMapView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Tracer;

/**
 * Fixing the model type to View is what ties these overrides to createViewMapModel rather than
 * createFragmentMapModel.
 */
public class ViewMapPresenter extends BaseMapPresenter<View> {

    /**
     * Adds no fields, so all state used by the factories comes from BaseMapPresenter.
     */
    public ViewMapPresenter(Context context, IMapView view) {
        super(context, view);
    }

    /**
     * A null from createViewMapModel goes straight back to the caller, and the Nullable annotation
     * makes that explicit. Every Tracer call finishes before the service is used.
     */
    @Nullable
    @Override
    public IMapModel<View> newGoogleModel(@NotNull AbsGoogleMapService service) {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        return service.createViewMapModel(context, mHandler);
    }

    /**
     * Only this factory uses AbsHWmapService's createViewMapModel, and it makes no other calls. A null service throws
     * NullPointerException immediately.
     */
    @Nullable
    @Override
    public IMapModel<View> newHuaweiModel(AbsHWmapService service) {
        return service.createViewMapModel(context, mHandler);
    }

    /**
     * Runs in the same order as the Google factory here: all Tracer calls first, then a single
     * createViewMapModel call. There is no local and nothing runs after it.
     */
    @Nullable
    @Override
    public IMapModel<View> newAmapModel(@NotNull AbsAmapService service) {
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
     // Nothing runs after the model is created, so once creation succeeds the model always reaches
     // the caller. This differs from the Amap factory in FragmentMapPresenter, where later calls
     // can still throw.
     return service.createViewMapModel(context, mHandler);
    }
}
