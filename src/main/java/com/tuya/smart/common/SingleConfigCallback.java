/*
 * Runs when single-device configuration of a found mesh device completes. It logs the elapsed
 * time, removes pending 8448 messages from the shared handler, and marks the device's
 * SigConfigBean as status 1, returning early if it already was. It then chooses which MAC stays
 * connected, restarts the activator's single configurator, stops notifications, reports the device
 * as found, and schedules a ProcessRunnable 500 ms later. Errors are forwarded to notifyFailure
 * with false.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.SigConfigBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SingleConfigCallback implements CompletionCallback {
    public final SigMeshProvisioningActivator owner;
    public final SearchDeviceBean device;

    public SingleConfigCallback(SigMeshProvisioningActivator owner, SearchDeviceBean device) {
        this.owner = owner;
        this.device = device;
    }
    @Override
    public void onComplete() {
        DpSendBridge context = owner.context;

        long currentTime = System.currentTimeMillis();
        // Elapsed time is now minus the activator's singleConfigStartTime, both from
        // System.currentTimeMillis().
        TuyaCommonUtils.logTymeshError("TuyaSigMeshProvisioningImpl", String.format("onDealSuccess single config time %d s", (currentTime - ((SigMeshProvisioningActivator) context.activator).singleConfigStartTime)));
        context.handler.removeMessages(8448);
        SigConfigBean sigConfigBean = context.sigConfigMap.get(device.getMacAdress());
        // Status 1 makes a repeated completion for the same MAC return here; without a bean for
        // this MAC there is no such guard and the steps below always run.
        if (sigConfigBean != null){
            if (sigConfigBean.status == 1){
                TuyaCommonUtils.logTymeshError("TuyaSigMeshProvisioningImpl", device.getMacAdress() + "  status is finish return");
                return;
            }
            sigConfigBean.setStatus(1);
        }

        // When the client reports status 2 for the upper-cased connectedMac (logged as already
        // connected), the configurator is cancelled before the restart below; otherwise this
        // device's MAC becomes connectedMac.
        if (!TextUtils.isEmpty(context.connectedMac) && BluetoothClientHolder3.instance.client.getConnectStatus(context.connectedMac.toUpperCase()) == 2) {
            TuyaCommonUtils.logTymeshError("TuyaSigMeshProvisioningImpl", context.connectedMac + "  is already connect");
            ((SigMeshProvisioningActivator) context.activator).singleConfigurator.cancel();
        } else {
            context.connectedMac = device.getMacAdress();
            TuyaCommonUtils.logTymeshError("TuyaSigMeshProvisioningImpl", "keep " + context.connectedMac + "  connect");
        }
        ((SigMeshProvisioningActivator) context.activator).singleConfigurator.start();
        MeshNotifyHandler notifyHandler = context.notifyHandler;
        // notifyHandler may be null, in which case nothing is unnotified.
        if (notifyHandler != null) {
            notifyHandler.unnotify();
        }

        if (context.provisionCallback != null) {
            context.provisionCallback.onDeviceFound(device);
        }

        Handler mainHandler = context.handler;
        Runnable runnable = new ProcessRunnable(context);
        // The runnable is posted on the same handler whose 8448 messages were removed above.
        mainHandler.postDelayed(runnable, 500L);

    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        owner.context.notifyFailure(device, errorCode, errorMsg, false);
    }
}
