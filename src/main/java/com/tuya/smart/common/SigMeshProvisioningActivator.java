/*
 * Provisions a queue of SIG mesh devices one at a time, driven by a SigMeshContext that supplies
 * the delegate each step object is built from. A run starts in onActivationError, which arms an
 * overall timeout and calls configureNextDevice. That method takes the first queued device, arms a
 * 30-second per-device timeout, builds an UnprovisionedMeshNode from its beacon or scan record,
 * and starts a login. An empty queue or the overall timeout finishes the callback, and
 * stopActivator then tears the run down. Both timeouts are messages on a main-looper Handler.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelUuid;
import android.text.TextUtils;

import com.tuya.sdk.sigmesh.bean.ScanRecord;
import com.tuya.sdk.sigmesh.bean.SigConfigBean;
import com.tuya.sdk.sigmesh.bean.UnprovisionedBeacon;
import com.tuya.sdk.sigmesh.bean.UnprovisionedMeshNode;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

public class SigMeshProvisioningActivator implements CommandMarker, ActivatorController {

    public SigMeshContext context;

    /**
     * The device being configured. stopActivator and the per-device timeout read it, and it stays
     * set after the queue empties.
     */
    public SigMeshSearchDeviceBean currentDevice;

    /**
     * Once true, configureNextDevice does nothing; nothing here sets it back to false.
     */
    public boolean stopped;

    public ProvisioningCallback listener;
    public SigMeshProvisionCallback activatorCallback;

    public BleDeviceConnector configParams;
    /**
     * Set when the run starts, and used for the total elapsed time logged when the queue empties.
     */
    public long startTime;
    public long singleConfigStartTime;
    public int timeoutSeconds;

    public String networkName;
    public String[] serviceArgs;
    public SigMeshConnector singleConfigurator;
    public SigMeshProvisioner bindingStep;
    public DeviceMeshConfig keyStep;
    public ProvisioningConfirmHandler addressStep;
    public ProvisioningState provisionStep;
    public DeviceCommandContext verifyStep;
    public CompositionConfigHandler publishStep;
    public AppKeyBinder subscribeStep;
    public ModelBindState appKeyStep;
    public HeartbeatStep heartbeatStep;
    public SigMeshProvisionHelper resultStep;

    /**
     * Consumed from the front by configureNextDevice; an empty list ends the run.
     */
    public List<SearchDeviceBean> pendingDevices;

    public SigMeshProvisioningActivator(SigMeshActivatorParams config) {
        this.pendingDevices = config.getDevices();
        this.networkName = config.getNetworkName();
        this.serviceArgs = config.getServiceArgs();
        this.activatorCallback = config.getCallback();
        // Must follow the assignment of activatorCallback, which createContext passes on. Must
        // also precede the step objects, which all take delegates from the new context.
        createContext();
        this.timeoutSeconds = config.getTimeoutSeconds();
        singleConfigurator = new SigMeshConnector(context.getConnectDelegate());
        bindingStep = new SigMeshProvisioner(context.getBindDelegate());
        keyStep = new DeviceMeshConfig(context.getKeyDelegate());
        addressStep = new ProvisioningConfirmHandler(context.getAddressDelegate());
        provisionStep = new ProvisioningState(context.getProvisionDelegate());
        verifyStep = new DeviceCommandContext(context.getVerifyDelegate());
        publishStep = new CompositionConfigHandler(context.getPublishDelegate(), context.getContextRef());
        subscribeStep = new AppKeyBinder(context.getSubscribeDelegate(), context.getContextRef());
        appKeyStep = new ModelBindState(context.getAppKeyDelegate(), context.getContextRef());
        heartbeatStep = new HeartbeatStep(context.getHeartbeatDelegate(), context.getContextRef());
        resultStep = new SigMeshProvisionHelper(context.getResultDelegate(), context.getContextRef());

        // Every step except singleConfigurator registers a listener with the context.
        context.registerListener(bindingStep.getParserCallback());
        context.registerListener(keyStep.getListener());
        context.registerListener(addressStep.getCallback());
        context.registerListener(provisionStep.getListener());
        context.registerListener(verifyStep.getListener());
        context.registerListener(publishStep.getMessageListener());
        context.registerListener(subscribeStep.getMessageListener());
        context.registerListener(appKeyStep.getListener());
        context.registerListener(heartbeatStep.getListener());
        context.registerListener(resultStep.getListener());

    }

    @Override
    public synchronized void onDeviceFound(ProvisioningCallback callback) {
        listener = callback;
    }

    public void createContext() {
        context = new SigMeshContext(this, activatorCallback);
    }

    public void configureNextDevice() {
        if (stopped) {
            return;
        }
        if (pendingDevices.isEmpty()) {
            TuyaCommonUtils.logTymeshError("TuyaSigMeshProvisioningActivator", String.format("sigmesh config time %d ms", System.currentTimeMillis() - startTime));
            if (activatorCallback != null) {
                activatorCallback.onFinish();
            }
            stopActivator();
            return;
        }
        // Removing first keeps only one pending per-device timeout, so each device gets a fresh
        // 30000 ms window.
        handler.removeMessages(152);
        handler.sendEmptyMessageDelayed(152, 30000);
        // The isEmpty check above ensures an element exists. The cast throws ClassCastException
        // for any other bean type.
        SearchDeviceBean removedDeviceBean = this.pendingDevices.remove(0);
        currentDevice = (SigMeshSearchDeviceBean) removedDeviceBean;
        singleConfigStartTime = System.currentTimeMillis();
        int keyIndex = 0;
        String netKey = networkName;
        int ivIndex = 0;

        // 配网前初始化网络：UnprovisionedMeshNode
        UnprovisionedMeshNode node = null;
        // A do-while(false) block: each break skips the rest and leaves node null, which is
        // reported as an init failure below.
        do {
                // Raw scan bytes are parsed only when there is no beacon and no cached parse, and
                // the result is cached on the bean.
                if (currentDevice.getMeshBeacon() == null && (currentDevice.getScanRecord() != null && currentDevice.getScanRecordBean() == null)) {
                    ScanRecord record = ScanRecord.parseFromBytes(currentDevice.getScanRecord());
                    currentDevice.setScanRecordBean(record);
                }

                UUID uuid = null;
                // A beacon's UUID takes priority; scan data is checked only when there is no
                // beacon.
                if (currentDevice.getMeshBeacon() != null) {
                    uuid = ((UnprovisionedBeacon) currentDevice.getMeshBeacon()).getUuid();
                } else if(currentDevice.getScanRecordBean() != null) {
                    ScanRecord scanRecord = currentDevice.getScanRecordBean();
                    UUID provisionServiceUuid = MeshGattUuids.provisionServiceUuid;
                    byte[] serviceData = null;
                    if (scanRecord != null) {
                        serviceData = scanRecord.getServiceData(new ParcelUuid(provisionServiceUuid));
                    }

                    if (serviceData != null) {
                        // Service data shorter than 18 bytes is rejected. The first 16 bytes are
                        // read as the big-endian most and least significant UUID halves.
                        if (serviceData.length < 18) {
                            break;
                        }

                        ByteBuffer byteBuffer = ByteBuffer.wrap(serviceData);
                        long mostSignificantBits = byteBuffer.getLong();
                        long leastSignificantBits = byteBuffer.getLong();
                        uuid = new UUID(mostSignificantBits, leastSignificantBits);
                    }
                }

                if (uuid == null) {
                    break;
                }


                String nodeName = currentDevice.getMeshName();

                // networkName is used as the hex network key.
                byte[] netKeyByte = ByteConverter.hexToBytes(netKey);
                // Flags is a single zero byte. IV index 0 becomes four bytes 00 00 00 00 in
                // ByteBuffer's default big-endian order.
                byte[] seqNumber = ByteBuffer.allocate(1).put((byte) 0).array();
                byte[] ivIndexArray = ByteBuffer.allocate(4).putInt(ivIndex).array();
                node = new UnprovisionedMeshNode(uuid);
                node.setNodeName(nodeName);
                node.setNetworkKey(netKeyByte);
                node.setKeyIndex(keyIndex);
                node.setFlags(seqNumber);
                node.setIvIndex(ivIndexArray);
                node.setTtl(5);
            } while (false);

        if (node == null) {
            // Passes false as the last argument, while the per-device timeout passes true.
            context.reportFailure(currentDevice, "210011", "init UnprovisionedMeshNode fail", false);
        } else {
            currentDevice.setUnprovisionedMeshNode(node);

            // Reported only after the node has been built and stored on the device.
            activatorCallback.onDeviceReady(removedDeviceBean, "210025");
            if (removedDeviceBean != null) {
                // A fresh SigConfigBean replaces any earlier entry under the same MAC.
                context.configBeanMap.put(removedDeviceBean.getMacAdress(), new SigConfigBean());
            }
            // The context's connect callback is attached before startLogin, so it is in place for
            // this login.
            singleConfigurator.connectCallback = context.connectCallback;
            singleConfigurator.startLogin(removedDeviceBean);
        }
    }

    @Override
    public void stopActivator() {
        // Setting stopped first makes any later configureNextDevice call return at once. Clearing
        // activatorCallback stops the overall-timeout branch from reporting.
        stopped = true;
        activatorCallback = null;
        context.provisionCallback = null;
        // Casts context.activator to this class; any other type there throws ClassCastException.
        SearchDeviceBean activeDevice = ((SigMeshProvisioningActivator) context.activator).currentDevice;
        // A device whose MAC equals a non-empty keepConnectMac stays connected; any other active
        // device is disconnected.
        if (activeDevice != null) {
            // the device whose connection should be kept stays connected
            if (!TextUtils.isEmpty(context.keepConnectMac) && TextUtils.equals(context.keepConnectMac, activeDevice.getMacAdress())) {
                TuyaCommonUtils.logTymeshInfo("TuyaSigMeshProvisioningImpl", "onDestory keep " + context.keepConnectMac + " connect");
            } else {
                ((SigMeshProvisioningActivator) context.activator).singleConfigurator.disconnect();
            }
        }
        List<ProvisioningCallback> listeners = context.listeners;
        if (listeners != null) {
            listeners.clear();
        }
        // Cancels both the overall (136) and per-device (152) timeouts, so neither fires after
        // stop.
        handler.removeMessages(136);
        handler.removeMessages(152);
    }

    @Override
    public void onActivationError(BleDeviceConnector params) {
        this.configParams = params;

        handler.removeMessages(136);
        // The overall timeout in milliseconds spans all devices: for example, timeoutSeconds 120
        // gives 120000.
        handler.sendEmptyMessageDelayed(136, timeoutSeconds * 1000);
        // Base for the elapsed time logged when the queue empties.
        startTime = System.currentTimeMillis();

        configureNextDevice();
    }

    @Override
    public synchronized void onActivated() {
        listener = null;
    }

    /**
     * Declared before handler because field initializers run in order; the other way round, the
     * Handler would be built with a null callback.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 136 :
                    TuyaCommonUtils.logTymeshError("TuyaSigMeshProvisioningActivator", "sigmesh config time out");

                    // Null after stopActivator, so a late overall timeout reports nothing.
                    if (activatorCallback != null) {
                        activatorCallback.onDeviceFailed(null, "20021", "time out");
                        activatorCallback.onFinish();
                    }
                    stopActivator();
                    break;
                // 每个设备单独计算
                case 152 :
                    TuyaCommonUtils.logTymeshError("TuyaSigMeshProvisioningActivator", "sigmesh single config time out");
                    // Reports the device being configured when its 30000 ms window has run out.
                    context.reportFailure(currentDevice, "20021", "single config timeout", true);
                    break;
                default :
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, under Android's
            // Handler.Callback contract.
            return false;
        }
    };

    /**
     * Bound to the main looper, so both timeout branches run on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), messageCallback);
}
