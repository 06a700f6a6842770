/*
 * Base model bound to the SDK application context that owns one GwBusiness request object;
 * business exposes that same object as a Business, and onDestroy releases it when the model is
 * torn down.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.sdk.TuyaSdk;

public class HomeBaseModel extends BaseModel implements ListenerMarkerInterface {
    public GwBusiness homeService = new GwBusiness();
    /** The requests of the home's managers (members): the home service. */
    public Business business = homeService;

    @Override
    public void onDestroy() {
        homeService.onDestroy();
    }


    public HomeBaseModel() {
        super(TuyaSdk.getApplication());
    }
}
