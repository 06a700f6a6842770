package com.tuya.smart.tuyamall.api;

import unnamed.BaseService;

/**
 * The app's settings of the mall card: the components whose cards it shows and its own taps on an item and on
 * "view all" (null: the mall opens). The app that shows the card registers it; this app registers none.
 */
public abstract class TuyaMallCardConfigService extends BaseService {
    public abstract String getComponentIds();

    public abstract IMallClickCallback getItemClickCallback();

    public abstract IMallClickCallback getViewAllClickCallback();
}
