/*
 * Subscribes to one device's GATT notifications and turns them into callbacks. The enable methods,
 * or an outside task, set notifyType and then enable the matching characteristic through the
 * inherited enableNotify with notifyResponse. That response reassembles segmented packets in
 * packetBuffer and hands each finished payload to callback.onNotify2. It also reports the enable
 * result, tagged with notifyType, to onSuccess3 or onFailure. otaNotifyResponse passes data
 * through unassembled. unnotify drops the subscription that notifyType selects and clears
 * callback, after which notifications are no longer delivered.
 */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleUnnotifyResponse;
import com.tuya.sdk.tuyamesh.bean.CommandBean;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public class MeshNotifyHandler extends BleCommandSender2 {
    public MeshCallback callback;
    public String mac;
    /**
     * The shown code sets this to "provision", "proxy" or "fast". It is reported to onSuccess3 and
     * read by unnotify.
     */
    public String notifyType;
    /**
     * Holds the message being reassembled, from its first segment onward. It is not cleared after
     * a last segment, so it keeps the finished message until the next first segment replaces it.
     */
    public byte[] packetBuffer;
    public final BleNotifyResponse notifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(String mac, UUID service, UUID character, byte[] value) {
            TuyaCommonUtils.logDebug("SigMeshNotificationAction", "service: " + service.toString() + "character: " + character.toString());
            TuyaCommonUtils.logDebug("SigMeshNotificationAction", "origin:" + TuyaCommonUtils.bytesToHexJoined(value, ":"));
            MeshNotifyHandler handler = MeshNotifyHandler.this;
            if (value == null || value.length == 0) {
                return;
            }
            byte[] assembled = null;
            // top two bits of the first byte: 1 = first segment, 2 = continuation, 3 = last segment
            int index = (value[0] & 0xC0) >> 6;
            // a continuation or last segment without a preceding first segment cannot be assembled
            if ((index == 2 || index == 3) && handler.packetBuffer == null) {
                return;
            }
            // A header value of 0 marks an unsegmented packet. This block is then skipped, and the
            // bytes reach the callback as received.
            if (index == 1 || index == 2 || index == 3) {
                if (index == 1) {
                    // A first segment starts a fresh buffer and replaces any unfinished message.
                    // The segment bits are cleared from byte 0.
                    byte[] output = new byte[value.length];
                    handler.packetBuffer = output;
                    output[0] = (byte) (value[0] & 0x3F & 0xFF);
                    System.arraycopy(value, 1, output, 1, value.length - 1);
                } else if (index == 3) {
                    // Continuation and last segments are appended whole; their header bytes are
                    // dropped per mtu-sized chunk once the message is complete.
                    int length = value.length;
                    byte[] input = new byte[length];
                    System.arraycopy(value, 0, input, 0, value.length);
                    // Only this branch sets assembled, so only a last segment lets processing
                    // continue past the wait below.
                    ByteBuffer buffer = ByteBuffer.allocate(length + handler.packetBuffer.length).order(ByteOrder.BIG_ENDIAN);
                    buffer.put(handler.packetBuffer);
                    buffer.put(input);
                    assembled = buffer.array();
                    handler.packetBuffer = assembled;
                } else if (index == 2) {
                    int length = value.length;
                    byte[] input = new byte[length];
                    System.arraycopy(value, 0, input, 0, value.length);
                    ByteBuffer buffer = ByteBuffer.allocate(length + handler.packetBuffer.length).order(ByteOrder.BIG_ENDIAN);
                    buffer.put(handler.packetBuffer);
                    buffer.put(input);
                    handler.packetBuffer = buffer.array();
                }

                value = assembled;
                // wait until the last segment has arrived
                if (value == null) {
                    return;
                }

                // Chunk boundaries come from the connection mtu, not from the real segment sizes,
                // so each segment before the last must be exactly mtu bytes long. The chunk count
                // is ceil(length / mtu).
                int mtu = MeshConnectManager.INSTANCE.mtu;
                int length = (value.length + (mtu - 1)) / mtu;
                if (length > 1) {
                    // drop the header byte of every mtu-sized chunk after the first one
                    byte[] output = new byte[value.length - (length - 1)];
                    int i = 0;
                    int outputIndex = 0;

                    for (int j = 0; j < length; j++) {
                        int visibleDataLen;
                        if (j == 0) {
                            visibleDataLen = Math.min(output.length - outputIndex, mtu);
                            System.arraycopy(value, i, output, outputIndex, visibleDataLen);
                            output[0] &= 0x3F;
                        } else if (j == length - 1) {
                            visibleDataLen = Math.min(output.length - outputIndex, mtu);
                            System.arraycopy(value, i + 1, output, outputIndex, visibleDataLen);
                        } else {
                            // A middle chunk skips its header and takes mtu - 1 bytes. The last
                            // chunk instead takes whatever remains of the output.
                            visibleDataLen = Math.min(output.length - outputIndex, mtu) - 1;
                            System.arraycopy(value, i + 1, output, outputIndex, visibleDataLen);
                        }

                        i += mtu;
                        outputIndex += visibleDataLen;
                    }

                    value = output;
                }
            }
            TuyaCommonUtils.logDebug("SigMeshNotificationAction", "Notify Data --> " + TuyaCommonUtils.bytesToHexJoined(value, "-"));
            if (callback != null) callback.onNotify2(value);
        }

        @Override
        public void onResponse(int code) {
            TuyaCommonUtils.logDebug("SigMeshNotificationAction", "code: " + code);
            if (callback != null) {
                if (code == 0) {
                    callback.onSuccess3(notifyType);
                } else {
                    callback.onFailure("210034", "onNotify unEnable");
                }
            }
        }
    };
    /**
     * Passes every notification to onNotify2 unchanged, with no reassembly and no empty-input
     * check.
     */
    public final BleNotifyResponse otaNotifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(String mac, UUID service, UUID character, byte[] value) {
            TuyaCommonUtils.logDebug("SigMeshNotificationAction", "ota service: " + service.toString() + "character: " + character.toString());
            TuyaCommonUtils.logDebug("SigMeshNotificationAction", "ota origin:" + TuyaCommonUtils.bytesToHexJoined(value, ":"));
            if (callback != null) callback.onNotify2(value);
        }

        @Override
        public void onResponse(int code) {
            TuyaCommonUtils.logDebug("SigMeshNotificationAction", "code: " + code);
            if (code == 0) {
                callback.onSuccess3(notifyType);
            } else {
                callback.onFailure("210034", "onNotify unEnable");
            }
        }
    };

    /**
     * Only "provision" selects the provisioning pair. Every other notifyType, including "fast" and
     * null, unsubscribes the proxy pair. The request goes straight to the shared bleClient, and
     * its result is only logged.
     */
    public void unnotify() {
        UUID serviceUUID;
        UUID characteristicUUID;
        if ("provision".equals(notifyType)) {
            serviceUUID = MeshGattUuids.provisionServiceUuid;
            characteristicUUID = MeshGattUuids.provisionNotifyUuid;
        } else {
            serviceUUID = MeshGattUuids.proxyServiceUuid;
            characteristicUUID = MeshGattUuids.proxyNotifyUuid;
        }
        CommandBean commandBean = CommandBean.newInstance();
        commandBean.serviceUUID = serviceUUID;
        commandBean.macAddress = this.mac;
        commandBean.characteristicUUID = characteristicUUID;
        BleUnnotifyResponse bleUnnotifyResponse = new BleUnnotifyResponse() {
            @Override
            public void onResponse(int code) {
                TuyaCommonUtils.logDebug("SigMeshNotificationAction", "disable notify code:" + code);
            }
        };
        MeshMessageHandler.INSTANCE.bleClient.unnotify(commandBean.macAddress, commandBean.serviceUUID, commandBean.characteristicUUID, bleUnnotifyResponse);
        // Cleared so that notifyResponse stops delivering data and enable results to the old
        // callback.
        this.callback = null;
    }

    public MeshNotifyHandler(String macAddress, MeshCallback callback) {
        this.callback = callback;
        this.mac = macAddress;
    }

    /**
     * notifyType is set before enabling, so the enable response reports "proxy".
     */
    public void enableProxyNotification() {
        TuyaCommonUtils.logDebug("SigMeshNotificationAction", "enableProxyNotification");
        notifyType = "proxy";
        UUID proxyServiceUuid = MeshGattUuids.proxyServiceUuid;
        UUID proxyNotifyUuid = MeshGattUuids.proxyNotifyUuid;
        CommandBean commandBean = CommandBean.newInstance();
        commandBean.serviceUUID = proxyServiceUuid;
        commandBean.macAddress = mac;
        commandBean.characteristicUUID = proxyNotifyUuid;
        enableNotify(commandBean, notifyResponse);
    }

    public void enableProvisioningNotification() {
        TuyaCommonUtils.logDebug("SigMeshNotificationAction", "enableProvisioningNotification");
        notifyType = "provision";
        UUID provisionServiceUuid = MeshGattUuids.provisionServiceUuid;
        UUID provisionNotifyUuid = MeshGattUuids.provisionNotifyUuid;
        CommandBean commandBean = CommandBean.newInstance();
        commandBean.serviceUUID = provisionServiceUuid;
        commandBean.macAddress = mac;
        commandBean.characteristicUUID = provisionNotifyUuid;
        enableNotify(commandBean, notifyResponse);
    }

    /**
     * onSuccess3 receives the notifyType whose subscription was enabled. onNotify2 receives each
     * payload the responses above deliver.
     */
    public interface MeshCallback extends BleCommandSender2.CommandCallback {
        void onSuccess3(String type);

        void onNotify2(byte[] data);
    }
}
