package com.tuya.smart.activator.core.kit.listener;

/** A device activation's listener that is also told when a mesh activation run has ended. */
public interface ITyMeshDeviceActiveListener extends ITyDeviceActiveListener {
    void onFinish();
}
