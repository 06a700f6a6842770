/*
 * Handles the result of an MTU request on a mesh connection. A successful change is logged and
 * stored as the connection manager's MTU, while a failure is only logged. The constructor ignores
 * its context.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

public class SigMeshMtuListener implements MtuRequest.MtuCallback {
    public SigMeshMtuListener(ConnectionContext connectionContext) {
    }

    @Override
    public void onMtuChanged(Integer num) {
        L.d("TuyaSigMeshConnectImpl", "mtuConfig success  mtu:" + num);
        MeshConnectManager.INSTANCE.setMtu(num.intValue());
    }

    @Override
    public void onFailure(String code, String message) {
        L.d("TuyaSigMeshConnectImpl", "mtuConfig fail " + code);
    }
}
