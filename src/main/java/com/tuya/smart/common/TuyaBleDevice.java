/*
 * Communication pipeline that sends device data points over Bluetooth through the BLE plugin found
 * via PluginManager, named after CommunicationEnum.BLE.
 */
package com.tuya.smart.common;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.interior.device.bean.CommunicationEnum;
import com.tuya.smart.sdk.api.IResultCallback;

public class TuyaBleDevice extends TuyaCommPipeline {
    public TuyaBleDevice(String devId, DeviceCallback pipelineCallback) {
        super(devId, pipelineCallback);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.BLE.name();
    }

    @Override
    public boolean isAvailable() {
        // Without the plugin the pipeline reports unavailable; with it, availability follows the
        // manager's local-online check for pipelineName.
        ITuyaBlePlugin iTuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
        return iTuyaBlePlugin != null && iTuyaBlePlugin.getTuyaBleManager().isBleLocalOnline(pipelineName);
    }

    @Override
    public void doPublish(String body, IResultCallback iResultCallback) {
        ITuyaBlePlugin iTuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
        // When the plugin is absent, the publish returns without calling iResultCallback.
        if (iTuyaBlePlugin != null) {
            iTuyaBlePlugin.getTuyaBleManager().publishDps(this.pipelineName, body, iResultCallback);
        }
    }
}
