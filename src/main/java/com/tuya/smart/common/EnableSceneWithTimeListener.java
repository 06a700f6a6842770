package com.tuya.smart.common;

import com.tuya.smart.sdk.api.IResultCallback;

/**
 * The answer to turning a scene on or off (for a time): as any scene operation that gives no data.
 */
public class EnableSceneWithTimeListener extends ExecuteSceneListener {
    public EnableSceneWithTimeListener(BusinessRequest2 repository, IResultCallback callback) {
        super(repository, callback);
    }
}
