/*
 * Continues a SIG mesh batch connect once the MTU is negotiated. It publishes the MTU to
 * MeshConnectManager, then schedules a FastProvisionTask one second later on the connector's
 * handler; a failure goes to the connector's retry path.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.L;

/**
 * MtuConfigCallback2 - MTU 配置完成回调
 *
 * 记录 MTU 后, 延迟 1s 注册设备 notify 接收
 */
public class MtuConfigCallback2 implements MtuRequest.MtuCallback {

    public final SigMeshBatchConnector connectModule;

    public MtuConfigCallback2(SigMeshBatchConnector connectModule) {
        this.connectModule = connectModule;
    }

    @Override
    public void onMtuChanged(Integer mtu) {
        L.i("SigMeshBatchConnectModule", "----prepare4----mtuConfig  mtu = " + mtu);
        // mtu is unboxed here, so a null value would throw before any task is scheduled.
        MeshConnectManager.INSTANCE.setMtu(mtu.intValue());
        SigMeshBatchConnector module = connectModule;
        MeshNotifyHandler notifyHandler = new MeshNotifyHandler(module.currentDevice.getMacAdress(), new SigMeshBatchConnectCallback(module));
        module.handler.postDelayed(new FastProvisionTask(module, notifyHandler), 1000L);
    }

    @Override
    public void onFailure(String errorCode, String errorMsg) {
        connectModule.retryAfterConnectFail2(errorCode, errorMsg);
    }
}
