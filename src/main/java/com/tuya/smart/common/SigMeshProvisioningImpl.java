package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.sdk.sigmesh.bean.SigConfigBean;
import com.tuya.sdk.tuyamesh.bean.CommandBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The context of one SIG mesh provisioning run ({@link SigMeshContext} is the activator's name for it): the run's
 * callback, the delegates its steps report to, the listeners that hear the device being provisioned and each
 * device's configuration state. A failed device is reported and the run goes on with the next one.
 */
public class SigMeshProvisioningImpl {
    private static final String TAG = "TuyaSigMeshProvisioningImpl";

    /** Told how far a device's provisioning went. */
    public interface ProvisioningStatusListener {
        void onProvisioningStatus(SearchDeviceBean device, String status);
    }

    public final ActivatorController activator;
    public SigMeshProvisionCallback provisionCallback;
    public String keepConnectMac;
    public List<ProvisioningCallback> listeners = new ArrayList<>();
    public final List<MeshMessageListener> messageListeners = new ArrayList<>();
    public final Map<String, SigConfigBean> configBeanMap = new HashMap<>();
    public final MeshProvisioningHelper contextRef = new MeshProvisioningHelper();
    public final ProvisioningCallbackImpl bindDelegate = new ProvisioningCallbackImpl(this);
    public final ProvisionCallbackImpl resultDelegate = new ProvisionCallbackImpl(this);
    public final TuyaSIGMeshBleDeviceActivator addressDelegate = new TuyaSIGMeshBleDeviceActivator(this);

    /** A device's provisioning status goes to the run's callback as the device being ready to that point. */
    public final ProvisioningStatusListener callback = new ProvisioningStatusListener() {
        @Override
        public void onProvisioningStatus(SearchDeviceBean device, String status) {
            if (provisionCallback != null) {
                provisionCallback.onDeviceReady(device, status);
            }
        }
    };

    /** A step's failure fails its device; its connection is closed. */
    public final SigMeshActivationCallback failureDelegate = new SigMeshActivationCallback() {
        @Override
        public void onFailure(SearchDeviceBean device, String code, String message) {
            reportFailure(device, code, message, true);
        }
    };

    /** The composition data is the last thing a device tells before its keys are configured. */
    public final BleEventListener publishDelegate = new BleEventListener() {
        @Override
        public void onConfigureCompositionDataSuccess(SigMeshSearchDeviceBean device) {
            TuyaCommonUtils.logDebug(TAG, "composition data of " + device.getMacAdress());
        }
    };

    /**
     * The connection to the device being provisioned: once its services are found, each step is given the device,
     * the device's provisioning notifications go to the listeners and the provisioning invite is sent.
     */
    public final BleSearchCallback connectCallback = new BleSearchCallback() {
        @Override
        public void onDeviceFound(SearchDeviceBean deviceBean, String status) {
            callback.onProvisioningStatus(deviceBean, status);
        }

        @Override
        public void onServicesDiscovered(List<BleGattService> serviceList) {
            startProvisioning(current());
        }

        @Override
        public void onDeviceFoundWithExtra(SearchDeviceBean deviceBean, String code, String message) {
            reportFailure(deviceBean, code, message, false);
        }

        @Override
        public void onDeviceStatus(SearchDeviceBean deviceBean, boolean reconnected) {
            TuyaCommonUtils.logDebug(TAG, "connected " + (deviceBean == null ? null : deviceBean.getMacAdress())
                    + (reconnected ? " again" : ""));
        }
    };

    public SigMeshProvisioningImpl(ActivatorController activator, SigMeshProvisionCallback provisionCallback) {
        this.activator = activator;
        this.provisionCallback = provisionCallback;
        if (activator instanceof SigMeshProvisioningActivator) {
            SigMeshProvisioningActivator run = (SigMeshProvisioningActivator) activator;
            contextRef.name = run.networkName;
            contextRef.addresses = run.serviceArgs;
            contextRef.devices = run.pendingDevices;
            contextRef.handler = provisionCallback;
        }
    }

    private SigMeshProvisioningActivator run() {
        return (SigMeshProvisioningActivator) activator;
    }

    private SigMeshSearchDeviceBean current() {
        return run().currentDevice;
    }

    public void registerListener(ProvisioningCallback listener) {
        listeners.add(listener);
    }

    public void registerListener(MeshMessageListener listener) {
        messageListeners.add(listener);
    }

    /** Hands a provisioning PDU of the device to the listeners: the capabilities (type 1) or any other. */
    public void onProvisioningData(byte[] data) {
        if (data == null || data.length < 2) {
            return;
        }
        for (ProvisioningCallback listener : new ArrayList<>(listeners)) {
            if (data[1] == 1) {
                listener.onCapabilitiesReceived(data);
            } else {
                listener.onDataReceived(data);
            }
        }
    }

    private void startProvisioning(final SigMeshSearchDeviceBean device) {
        if (device == null) {
            return;
        }
        SigMeshProvisioningActivator run = run();
        run.bindingStep.searchDevice = device;
        run.addressStep.device = device;
        run.provisionStep.searchDeviceBean = device;
        run.verifyStep.device = device;
        run.publishStep.deviceBean = device;
        run.resultStep.searchDeviceBean = device;
        final NotifyRequest request = new NotifyRequest(device.getMacAdress(), new CallbackHolder.CommandCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String code, String error) {
                reportFailure(device, code, "send provisioning invite fail " + error, true);
            }
        });
        CommandBean notify = CommandBean.newInstance();
        notify.macAddress = device.getMacAdress();
        notify.serviceUUID = MeshGattUuids.provisionServiceUuid;
        notify.characteristicUUID = MeshGattUuids.provisionNotifyUuid;
        request.enableNotify(notify, new BleNotifyResponse() {
            @Override
            public void onNotify(String mac, UUID service, UUID character, byte[] value) {
                onProvisioningData(value);
            }

            @Override
            public void onResponse(int code) {
                if (code != 0) {
                    reportFailure(device, String.valueOf(code), "enable provisioning notify fail", true);
                    return;
                }
                // proxy PDU type 3 (provisioning), provisioning PDU type 0 (invite), no attention timer
                byte[] invite = new byte[]{3, 0, 0};
                request.send(request.buildCommand(request.deviceId, invite, CommandBean.CommandType.WRITE_NO_RESPONSE),
                        MeshConnectManager.INSTANCE.mtu, request.listener);
            }
        });
    }

    /** The device failed: the run's callback hears it, and the run goes on with the next device. */
    public void reportFailure(SearchDeviceBean device, String code, String message, boolean disconnect) {
        TuyaCommonUtils.logTymeshError(TAG, "config fail " + code + " " + message);
        if (provisionCallback != null) {
            provisionCallback.onDeviceFailed(device, code, message);
        }
        SigMeshProvisioningActivator run = run();
        if (disconnect && run.singleConfigurator != null) {
            run.singleConfigurator.disconnect();
        }
        run.configureNextDevice();
    }

    /** A device that did not take the invite: the failure as {@link #reportFailure} tells it. */
    public void notifyInviteError(SearchDeviceBean device, String code, String message, boolean disconnect) {
        reportFailure(device, code, message, disconnect);
    }

    public BleSearchCallback getConnectDelegate() {
        return connectCallback;
    }

    public CallbackMarker2 getBindDelegate() {
        return bindDelegate;
    }

    public SigMeshActivationCallback getKeyDelegate() {
        return failureDelegate;
    }

    public ShareMarker getAddressDelegate() {
        return addressDelegate;
    }

    public SigMeshActivationCallback getProvisionDelegate() {
        return failureDelegate;
    }

    public SigMeshActivationCallback getVerifyDelegate() {
        return failureDelegate;
    }

    public BleEventListener getPublishDelegate() {
        return publishDelegate;
    }

    public SigMeshActivationCallback getSubscribeDelegate() {
        return failureDelegate;
    }

    public SigMeshActivationCallback getAppKeyDelegate() {
        return failureDelegate;
    }

    public SigMeshActivationCallback getHeartbeatDelegate() {
        return failureDelegate;
    }

    public EmptyMarker getResultDelegate() {
        return resultDelegate;
    }

    public MeshProvisioningHelper getContextRef() {
        return contextRef;
    }

    /** The capabilities step's delegate: the run it belongs to. */
    public static class ProvisioningCallbackImpl implements CallbackMarker2 {
        public final SigMeshProvisioningImpl outer;

        public ProvisioningCallbackImpl(SigMeshProvisioningImpl outer) {
            this.outer = outer;
        }
    }

    /** The last step's delegate: a device whose mesh network is open is configured, and the run goes on. */
    public static class ProvisionCallbackImpl implements EmptyMarker {
        public final SigMeshProvisioningImpl outer;

        public ProvisionCallbackImpl(SigMeshProvisioningImpl outer) {
            this.outer = outer;
        }

        public void onMeshNetOpened(SigMeshSearchDeviceBean device) {
            if (device == null) {
                return;
            }
            SigConfigBean config = outer.configBeanMap.get(device.getMacAdress());
            if (config != null) {
                config.setStatus(1);
            }
            if (outer.provisionCallback != null) {
                outer.provisionCallback.onDeviceFound(device);
            }
            outer.run().configureNextDevice();
        }
    }
}
