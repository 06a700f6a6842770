/*
 * Runs as a task that subscribes one device to its fast-provision notify characteristic. Only the
 * notification handler is kept from the constructor. run tags that handler as "fast" and enables
 * notifications through the handler's segment-reassembling response, so a successful enable
 * reaches the handler's callback as onSuccess3("fast").
 */
package com.tuya.smart.common;

import com.tuya.sdk.tuyamesh.bean.CommandBean;
import com.tuya.smart.android.common.utils.L;

import java.util.UUID;

public class FastProvisionTask implements Runnable {
    public final MeshNotifyHandler mTaskPool;

    public FastProvisionTask(SigMeshBatchConnector batchConnector, MeshNotifyHandler notificationAction) {
        this.mTaskPool = notificationAction;
    }

    @Override
    public void run() {
        L.i("SigMeshBatchConnectModule", "----prepare5----enableFastProvisionNotification");
        MeshNotifyHandler notifyHandler = mTaskPool;
        notifyHandler.notifyType = "fast";
        UUID fastProvisionServiceUuid = MeshGattUuids.fastProvisionServiceUuid;
        UUID fastProvisionNotifyUuid = MeshGattUuids.fastProvisionNotifyUuid;
        CommandBean commandBean = CommandBean.newInstance();
        commandBean.serviceUUID = fastProvisionServiceUuid;
        commandBean.macAddress = notifyHandler.mac;
        commandBean.characteristicUUID = fastProvisionNotifyUuid;
        notifyHandler.enableNotify(commandBean, notifyHandler.notifyResponse);
    }
}
