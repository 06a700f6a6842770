package com.tuya.android.universal.apimanager;

import com.tuya.android.universal.base.UniContext;
import com.tuya.android.universal.base.ITYUniChannelCallback;

/** The way a container calls its plugins by module and method name (through {@link ModuleDispatcher}). */
public class TYUniModuleInvokeProxy {

    /** The plugin's answer as JSON, or null when the module or method is not found or fails. */
    public static String invokeSync(UniContext api, String module, String method, String params) {
        return ModuleDispatcher.getInstance().invokeSync(api, module, method, params);
    }

    public static void invokeAsync(UniContext api, String module, String method, String params,
                                   ITYUniChannelCallback success, ITYUniChannelCallback error) {
        ModuleDispatcher.getInstance().invokeAsync(api, module, method, params, success, error);
    }
}
