/*
 * A model tied to the SDK application that holds a CloudConfigBusiness request manager and a home
 * plugin service looked up through PluginManager.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.TuyaSdk;

public class DelHistoryOwner extends BaseModel {
    public CloudConfigBusiness requestManager = new CloudConfigBusiness();
    public ITuyaHomePlugin pluginService = PluginManager.service(ITuyaHomePlugin.class);

    public DelHistoryOwner() {
        super(TuyaSdk.getApplication());
    }

    @Override
    public void onDestroy() {
        // Teardown cancels all requests issued through requestManager.
        requestManager.cancelAll();
    }
}
