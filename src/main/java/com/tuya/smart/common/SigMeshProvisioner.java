/*
 * Decodes a mesh provisioning Capabilities PDU and answers it with a Provisioning Start PDU.
 * parserCallback checks the length and type and reads each field into a ProvisioningCapabilities
 * object, logging each one. If listener and searchDevice are both set, it stores the capabilities
 * on the device bean and reports the device ready. It then prepares the activator's key-step
 * config and writes a 7-byte start PDU whose algorithm and authentication bytes come from the
 * parsed capabilities.
 */
package com.tuya.smart.common;

import com.tuya.sdk.sigmesh.bean.ProvisioningCapabilities;
import com.tuya.sdk.tuyamesh.bean.CommandBean;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.bean.SigMeshSearchDeviceBean;

import java.util.ArrayList;

public class SigMeshProvisioner {
    /**
     * Must be a SigMeshProvisioningImpl.ProvisioningCallbackImpl when capabilities arrive, since
     * the parser casts it; while it is null the start PDU is not sent.
     */
    public CallbackMarker2 listener;
    /**
     * Not set by the constructor; callers assign it before the capabilities PDU arrives, or
     * parsing runs but no reply is written.
     */
    public SearchDeviceBean searchDevice;
    public ProvisioningCallback parserCallback = new ProvisioningCallback() {
        @Override
        public void onCapabilitiesReceived(byte[] bArr) {
            // Requires at least 13 bytes with byte 1 equal to 1, the Capabilities PDU type;
            // shorter or other PDUs are ignored without any callback.
            if (bArr != null && bArr.length >= 13 && bArr[1] == 1) {
                boolean z2;
                ProvisioningCapabilities provisioningCapabilities = new ProvisioningCapabilities();
                provisioningCapabilities.setRawCapabilities(bArr);
                // A zero element count throws out of the callback before any field is stored or
                // reported.
                if (bArr[2] == (byte) 0) {
                    throw new IllegalArgumentException("Number of elements cannot be zero");
                }
                byte b = bArr[2];
                TuyaCommonUtils.logDebug("SigMeshUtil", "Number of elements: " + b);
                provisioningCapabilities.setNumberOfElements(b);
                // Bytes 3 and 4 form a big-endian 16-bit algorithm mask, e.g. 0x00 0x01 gives 1,
                // logged as FIPS P-256; the log names it only when the value is exactly 1.
                int i = ((bArr[3] & 255) << 8) | (bArr[4] & 255);
                TuyaCommonUtils.logDebug("SigMeshUtil", "Algorithm: " + (i == 1 ? "FIPS P-256 Elliptic Curve" : "Unknown"));
                provisioningCapabilities.setSupportedAlgorithm((short) i);
                b = bArr[5];
                TuyaCommonUtils.logDebug("SigMeshUtil", "Public key type: " + (b == (byte) 0 ? "Public key information unavailable" : b == (byte) 1 ? "Public key information available" : "Unknown"));
                provisioningCapabilities.setPublicKeyType(b);
                b = bArr[6];
                TuyaCommonUtils.logDebug("SigMeshUtil", "Static OOB type: " + (b == (byte) 0 ? "Static OOB Actions unavailable" : b == (byte) 1 ? "Static OOB Actions available" : "Unknown"));
                provisioningCapabilities.setStaticOOBType(b);
                byte b2 = bArr[7];
                TuyaCommonUtils.logDebug("SigMeshUtil", "Output OOB size: " + b2);
                provisioningCapabilities.setOutputOOBSize(b2);
                // Bytes 8 and 9 are the output OOB action mask; the loop only logs each set bit
                // among 1, 2, 4, 8 and 16, e.g. mask 0x0009 logs actions 1 and 8, while the whole
                // mask is stored.
                i = ((bArr[8] & 255) << 8) | (bArr[9] & 255);
                byte[] bArr2 = new byte[]{(byte) 1, (byte) 2, (byte) 4, (byte) 8, (byte) 16};
                ArrayList arrayList = new ArrayList();
                for (int i2 = 0; i2 < 5; i2++) {
                    byte b3 = bArr2[i2];
                    if ((b3 & i) == b3) {
                        arrayList.add(Byte.valueOf(b3));
                        TuyaCommonUtils.logVerbose("ParseOutputOOBActions", "Supported output oob action type: " + TuyaCommonUtils.oobActionName((short) b3));
                    }
                }
                provisioningCapabilities.setOutputOOBAction((short) i);
                b2 = bArr[10];
                TuyaCommonUtils.logDebug("SigMeshUtil", "Input OOB size: " + b2);
                provisioningCapabilities.setInputOOBSize(b2);
                // Bytes 11 and 12 are the input OOB action mask, checked the same way over bits 1,
                // 2, 4 and 8, which log as Push, Twist, Input Number and Input Alpha Numeric.
                i = ((bArr[11] & 255) << 8) | (bArr[12] & 255);
                bArr2 = new byte[]{(byte) 1, (byte) 2, (byte) 4, (byte) 8};
                for (int i3 = 0; i3 < 4; i3++) {
                    b = bArr2[i3];
                    if ((b & i) == b) {
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Input oob action type value: ");
                        short s = (short) b;
                        stringBuilder.append(s == (short) 0 ? "Not supported" : s == (short) 1 ? "Push" : s == (short) 2 ? "Twist" : s == (short) 4 ? "Input Number" : s == (short) 8 ? "Input Alpha Numeric" : "Unknown");
                        TuyaCommonUtils.logVerbose("ParseInputOOBActions", stringBuilder.toString());
                    }
                }
                provisioningCapabilities.setInputOOBAction((short) i);
                CallbackMarker2 callbackMarker2 = SigMeshProvisioner.this.listener;
                if (callbackMarker2 != null) {
                    SearchDeviceBean searchDeviceBean = SigMeshProvisioner.this.searchDevice;
                    if (searchDeviceBean != null) {
                        SigMeshProvisioningActivator activator;
                        SigMeshProvisioningImpl.ProvisioningCallbackImpl provisioningCallbackImpl = (SigMeshProvisioningImpl.ProvisioningCallbackImpl) callbackMarker2;
                        TuyaCommonUtils.logDebug("TuyaSigMeshProvisioningImpl", "invite success ");
                        // Only a SigMeshSearchDeviceBean gets the capabilities attached, both on
                        // itself and on its unprovisioned mesh node.
                        boolean z3 = searchDeviceBean instanceof SigMeshSearchDeviceBean;
                        if (z3) {
                            SigMeshSearchDeviceBean sigMeshScanDeviceBean = (SigMeshSearchDeviceBean) searchDeviceBean;
                            sigMeshScanDeviceBean.setCapabilities(provisioningCapabilities);
                            sigMeshScanDeviceBean.getUnprovisionedMeshNode().setProvisioningCapabilities(provisioningCapabilities);
                        }
                        SigMeshProvisionCallback sigMeshProvisionCallback = provisioningCallbackImpl.outer.provisionCallback;
                        // The ready event carries status "21001" and fires before the start PDU is
                        // written.
                        if (sigMeshProvisionCallback != null) {
                            sigMeshProvisionCallback.onDeviceReady(searchDeviceBean, "21001");
                        }
                        activator = (SigMeshProvisioningActivator) provisioningCallbackImpl.outer.activator;
                        // The key-step config is pointed at the activator's current device, which
                        // may differ from searchDevice, and its pending node is cleared; the start
                        // PDU goes to that device's MAC.
                        DeviceMeshConfig deviceMeshConfig = activator.keyStep;
                        SearchDeviceBean searchDeviceBean2 = activator.currentDevice;
                        deviceMeshConfig.device = searchDeviceBean2;
                        deviceMeshConfig.pendingNode = null;
                        NotifyRequest notifyRequest = new NotifyRequest(searchDeviceBean2.getMacAdress(), new NotifyListener(deviceMeshConfig, searchDeviceBean2));
                        // provisioning start PDU
                        byte[] bArr3 = new byte[7];
                        // Byte 1 value 2 is the Provisioning Start PDU type; byte 3 is 0, so no
                        // out-of-band public key is requested.
                        bArr3[0] = (byte) 3;
                        bArr3[1] = (byte) 2;
                        // The algorithm field is 0 only when the device's algorithm mask equals 1;
                        // any other mask, e.g. 3, writes 1.
                        bArr3[2] = (byte) (provisioningCapabilities.getSupportedAlgorithm() == (short) 1 ? 0 : 1);
                        bArr3[3] = (byte) 0;
                        short s = (short) (byte) TuyaCommonUtils.pickFirstOobAction(provisioningCapabilities.getOutputOOBAction());
                        // With no output OOB action, authentication bytes are all zero. Otherwise
                        // method 2 uses the first action's index, and byte 6 takes the output OOB
                        // size.
                        if (s == (short) 0) {
                            z2 = true;
                        } else {
                            z2 = false;
                        }
                        if (z2) {
                            bArr3[4] = (byte) 0;
                            bArr3[5] = (byte) 0;
                            bArr3[6] = (byte) 0;
                        } else {
                            bArr3[4] = (byte) 2;
                            bArr3[5] = (byte) TuyaCommonUtils.oobActionToIndex(s);
                            bArr3[6] = bArr[7];
                        }
                        TuyaCommonUtils.logDebug("ProvisioningStartAction", "Provisioning start PDU: " + TuyaCommonUtils.bytesToHexJoined(bArr3, ":"));
                        // Sent as a write without response, passing the current MTU from
                        // MeshConnectManager and the request's own listener.
                        notifyRequest.send(notifyRequest.buildCommand(notifyRequest.deviceId, bArr3, CommandBean.CommandType.WRITE_NO_RESPONSE), MeshConnectManager.INSTANCE.mtu, notifyRequest.listener);
                    }
                }
            }
        }
    };

    public SigMeshProvisioner(CallbackMarker2 callback) {
        listener = callback;
    }

    /**
     * Returns the single callback created with this object, so every capabilities PDU routed
     * through it uses the current listener and searchDevice.
     */
    public ProvisioningCallback getParserCallback() {
        return parserCallback;
    }
}
