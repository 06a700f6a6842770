package com.tuya.smart.panel.custom.service.api;

import unnamed.BaseService;
import unnamed.FirstClickDeal;

/** The custom panels' service, found by its class name. */
public abstract class AbsCustomPanelService extends BaseService {

    /** The home page's config (camera preview, auth guide) was stored again. */
    public abstract void onConfigUpdated();

    /** The work to run before the first panel opens, or null. */
    public abstract FirstClickDeal getFirstClickDeal();
}
