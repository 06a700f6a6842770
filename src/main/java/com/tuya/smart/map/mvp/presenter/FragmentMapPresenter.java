/*
 * Builds map models typed on Fragment, with one factory for each of three map providers: Google,
 * Huawei and Amap. Each factory makes a run of Tracer.mark(0) and Tracer.step() calls, then asks
 * the given service for its createFragmentMapModel result, passing the presenter's inherited
 * context and mHandler fields. The model is returned unchanged. The Huawei and Amap factories
 * store the model in a local and make more Tracer calls before returning it, while the Google
 * factory returns the call's result directly.
 */
package com.tuya.smart.map.mvp.presenter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tuya.smart.map.AbsAmapService;
import com.tuya.smart.map.AbsGoogleMapService;
import com.tuya.smart.map.AbsHWmapService;
import com.tuya.smart.map.mvp.model.IMapModel;
import com.tuya.smart.map.mvp.view.IMapView;

import org.jetbrains.annotations.NotNull;

import unnamed.Tracer;

/**
 * Binding the type parameter to Fragment forces every override to return IMapModel<Fragment>. The
 * context and mHandler used below are inherited, not declared here.
 */
public class FragmentMapPresenter extends BaseMapPresenter<Fragment>{

    /**
     * Passes context and view straight to BaseMapPresenter and adds no state of its own, so the
     * class holds nothing but the three factory overrides.
     */
    public FragmentMapPresenter(Context context, IMapView view) {
        super(context, view);
    }

    /**
     * Google variant. The JetBrains NotNull annotation only states a contract. A null service
     * still runs every call above the return and then throws NullPointerException when createFragmentMapModel is
     * invoked.
     */
    @Override
    public IMapModel<Fragment> newGoogleModel(@NotNull AbsGoogleMapService service) {
        // These Tracer calls run in a fixed order before the service is touched. If any of them
        // throws, createFragmentMapModel is never reached and no model is built.
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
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
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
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
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        // Whatever context and mHandler hold at the moment of this call are handed to the service,
        // null included. Those fields have to be ready before this factory runs for the model to
        // receive usable values.
        return service.createFragmentMapModel(context, mHandler);
    }

    /**
     * Huawei variant. Unlike the other two, its parameter carries no NotNull annotation. Callers
     * should still not pass null, because the createFragmentMapModel call dereferences the service directly.
     */
    @Override
    public IMapModel<Fragment> newHuaweiModel(AbsHWmapService service) {
        // The Tracer calls in this factory are split around model creation. This first block runs
        // before the service is dereferenced, so with a null service every one of them runs before
        // the NullPointerException.
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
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
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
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
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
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
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);

        // The model is held in a local so the calls below run only after it has been built. If createFragmentMapModel
        // throws, none of them run and nothing is returned.
        IMapModel<Fragment> model = service.createFragmentMapModel(context, mHandler);
        // These calls run only once the model exists. An exception from any of them propagates out
        // of the method, and the model already built is dropped instead of being returned.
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
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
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
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        // Same model instance that createFragmentMapModel produced, returned without any check.
        return model;
    }

    /**
     * Amap variant, with the same three-part order as the Huawei factory: Tracer calls, model
     * creation, more Tracer calls, then the stored model is returned. Its service parameter
     * carries the same NotNull contract as the Google factory.
     */
    @Override
    public IMapModel<Fragment> newAmapModel(@NotNull AbsAmapService service) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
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
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        // All three factories pass the same context and mHandler. The providers therefore get
        // identical inputs and differ only in which service's createFragmentMapModel runs.
        IMapModel<Fragment> model = service.createFragmentMapModel(context, mHandler);
        // From here on, as in the Huawei factory, a throw from any Tracer call discards the model
        // created on the previous line.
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
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        // Returned as is, even if createFragmentMapModel gave null. Unlike the factories in
        // ViewMapPresenter, the return types here carry no Nullable annotation, so a caller gets
        // no warning that null is possible.
        return model;
    }
}
