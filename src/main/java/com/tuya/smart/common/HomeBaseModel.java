package com.tuya.smart.common;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.sdk.TuyaSdk;

/**
 * Base model bound to the SDK application; onDestroy passes destruction on to the home service.
 */
public class HomeBaseModel extends BaseModel implements ListenerMarkerInterface {
    public GwBusiness homeService = new GwBusiness();

    @Override
    public void onDestroy() {
        homeService.onDestroy();
    }


    public HomeBaseModel() {
        super(TuyaSdk.getApplication());
    }
}
