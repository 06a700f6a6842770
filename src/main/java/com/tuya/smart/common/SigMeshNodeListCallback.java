package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.Iterator;
import java.util.List;

/**
 * The node addresses the cloud gave the SIG batch: each pending device takes the next one as its mesh address,
 * then the search for the devices' MAC announcements starts; without addresses the batch fails.
 */
public class SigMeshNodeListCallback implements ITuyaDataCallback<List<Integer>> {
    public final SigMeshBatchActivatorPrepare activator;

    public SigMeshNodeListCallback(SigMeshBatchActivatorPrepare activator) {
        this.activator = activator;
    }

    @Override
    public void onSuccess(List<Integer> nodeIds) {
        L.i("SigMeshBatchActivatorPrepare", "allocateNodeList onSuccess: " + nodeIds);
        Iterator<Integer> ids = nodeIds.iterator();
        for (SigMeshSearchDeviceBean device : activator.pendingDevices.values()) {
            if (!ids.hasNext()) {
                break;
            }
            device.setMeshAddress(ids.next());
        }
        activator.initResultData();
        new SendCommandTask(activator).run();
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        activator.onAllGroupDeviceBeanFail(errorCode, errorMessage);
    }
}
