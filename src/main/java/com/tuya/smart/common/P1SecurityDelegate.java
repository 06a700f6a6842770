/*
 * Runs one BLE device's secured protocol: it builds encrypted requests for device info, pairing,
 * time sync, data-point commands, connection checks, version queries and firmware upgrade, and
 * turns the device's notifications back into callbacks. Each outgoing operation fills a
 * SecureRequest with a command code, a payload, the payload length and a key picked by a security
 * flag, then passes it to dispatchRequest. Keys come from connectionInfo: flag 1 from
 * serverAuthKey, flag 4 from the uuid, and flags 2 and 5 mix in srand, so they stay empty until
 * srand is known. onDataReceived decodes each notification natively, reduces it to a type and
 * subtype, and routes it to the info, pair, data-point, time and OTA handlers, while loadBytes
 * serves the same keys by flag.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.sdk.ble.core.bean.BLEDevInfoBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.BLEOtaBean;
import com.tuya.sdk.ble.core.bean.ExtTypeResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseSecretBean;
import com.tuya.sdk.ble.core.bean.TimeDpResponseBean;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class P1SecurityDelegate extends AbsProtocolDelegate implements ByteArrayProvider {
    /**
     * Side channel fed by fast-provision notifications; it is created once per delegate and reused
     * by connect, setDataChannelListener, pairing and subtype 132 handling.
     */
    public DataChannelController dataChannel;
    /**
     * Built with this delegate and handed to the native parseResponse call for every notification
     * that is not from the fast-provision characteristic.
     */
    public V1PlusDataReceiver packetParser;
    /**
     * Set only by configureChannel; sendUpgradeRequest dereferences it, so configureChannel must
     * run before a type 12 accept reply arrives.
     */
    public OtaV1DataModel upgradeInfo;

    public P1SecurityDelegate(String deviceAddress) {
        super(deviceAddress);
        dataChannel = new DataChannelController();
        packetParser = new V1PlusDataReceiver(this);
    }

    @Override
    public void requestDevice(StatusHolder status, TypedCallback<DeviceInfoBean> callback) {
        super.requestDevice(status, callback);
        byte[] input;
        byte[] reserved = null;
        int keyLength;
        byte[] key;
        if (status.selected) {
            key = deriveSecretKey4();
            input = new byte[0];
            keyLength = 4;
        } else {
            key = deriveSecretKey1();
            if (TextUtils.isEmpty(connectionInfo.authCode)) {
                reserved = new byte[0];
            } else {
                reserved = ByteUtils3.hexToBytes(connectionInfo.authCode);
            }
            keyLength = 1;
            input = new byte[0];
        }
        SecureRequest request = new SecureRequest();
        request.code = 0;
        request.input = input;
        request.extraData = null;
        request.type = 0;
        request.key = key;
        request.securityFlag = keyLength;
        request.extra = reserved;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1SecurityDelegate", "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception exception) {
                L.e("tyble_P1SecurityDelegate", "onError: " + exception.getMessage());
            }
        };
        dispatchRequest(request);
    }

    @Override
    public void addTask(TypedCallback<Boolean> callback) {
        checkConnection(callback);
    }

    /**
     * Key for flag 1: serverAuthKey decoded from hex, or an empty array when it is unset; it is
     * also the base of key 2.
     */
    public final byte[] deriveSecretKey1() {
        L.d("tyble_P1SecurityDelegate", "getSecretKey1() called");
        if (!TextUtils.isEmpty(connectionInfo.serverAuthKey)) {
            return ByteUtils3.hexToBytes(connectionInfo.serverAuthKey);
        }
        return new byte[0];
    }

    /**
     * Key for flag 2: md5 over key 1 followed by srand. It returns an empty array while srand or
     * authKey is still null.
     */
    public final byte[] deriveSecretKey2() {
        L.d("tyble_P1SecurityDelegate", "getSecretKey2() called");
        if (connectionInfo.srand == null || connectionInfo.authKey == null) {
            return new byte[0];
        }
        return TuyaCommonUtils.md5(FrameUtils.concatArrays(deriveSecretKey1(), connectionInfo.srand));
    }

    /**
     * Key for flag 4: md5 of the uuid's UTF-8 bytes. It does not depend on srand, so it can be
     * used before device info is received.
     */
    public final byte[] deriveSecretKey4() {
        L.d("tyble_P1SecurityDelegate", "getSecretKey4() called");
        if (TextUtils.isEmpty(connectionInfo.uuid)) {
            return new byte[0];
        }
        return TuyaCommonUtils.md5(connectionInfo.uuid.getBytes(ByteUtils3.UTF8));
    }

    /**
     * Key for flag 5: md5 over the uuid bytes followed by srand, and empty until both are present.
     * Most requests after device info are signed with it.
     */
    public final byte[] deriveSecretKey5() {
        L.d("tyble_P1SecurityDelegate", "getSecretKey5() called");
        if (!TextUtils.isEmpty(connectionInfo.uuid)) {
            if (connectionInfo.srand != null) {
                return TuyaCommonUtils.md5(FrameUtils.concatArrays(connectionInfo.uuid.getBytes(ByteUtils3.UTF8), connectionInfo.srand));
            }
        }
        return new byte[0];
    }


    @Override
    public ServiceHolder createConnector() {
        // One notify entry on the data service and two write-side entries; the fast-provision
        // entry is built with an extra false argument.
        List<BleServiceMatcher.CharacteristicInfo> notificationPairs = new ArrayList<>();
        List<BleServiceMatcher.CharacteristicInfo> writePairs = new ArrayList<>();
        String deviceAddress1 = deviceAddress;
        notificationPairs.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.meshDataServiceUuid,  MeshGattUuids.meshDataNotifyUuid));
        writePairs.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.meshDataServiceAltUuid,  MeshGattUuids.meshDataWriteUuid));
        writePairs.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.fastProvisionServiceAltUuid,  MeshGattUuids.fastProvisionNotifyUuid, false));


        // An empty address throws before the matcher is built, even though the characteristic
        // lists are already filled.
        if (TextUtils.isEmpty(deviceAddress1)) {
            throw new IllegalArgumentException("address is null");
        }
        ServiceHolder holder = new ServiceHolder();
        holder.primary = new BleServiceMatcher(deviceAddress1, 40000L, notificationPairs, writePairs, 23);
        // This delegate fills both other holder slots, next to the matcher in primary.
        holder.tertiary = this;
        holder.secondary = this;
        return holder;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public void connect() {
        // Instead of opening a link, this asks the data channel to send its check command.
        dataChannel.sendCheckCommand();
    }

    @Override
    public void bindDevice(ResponseHolder response, TypedCallback<Boolean> callback) {
        Long timestamp;
        int i = response.count;
        if (i == 0) {
            Object obj1 = response.data;
            if (obj1 instanceof Long) {
                timestamp = (Long) obj1;
                String timestampStr = String.valueOf(timestamp.longValue());
                StringBuilder timestampBuilder = new StringBuilder(timestampStr);

                // left-pad the millisecond timestamp to 13 digits
                int remainLen = 13 - timestampStr.length();

                // A 9-digit value such as 987654321 gets four zeros, giving 0000987654321; values
                // of 13 or more digits are left as they are.
                for (int i2 = 0; i2 < remainLen; i2++) {
                    timestampBuilder.insert(0, "0");
                }
                // The timestamp travels as ASCII digit bytes, not as a binary number.
                byte[] timestampBytes = timestampBuilder.toString().getBytes(HexUtils.UTF8);
                byte[] offsetBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
                // The frame is subtype byte -127 (129 unsigned), then 13 digit bytes, then the
                // offset bytes; type is set to the total length.
                byte[] cmd = FrameUtils.concatArrays(new byte[]{-127}, FrameUtils.concatArrays(timestampBytes, offsetBytes));
                SecureRequest request = new SecureRequest();
                request.code = 10;
                request.input = cmd;
                request.extraData = null;
                request.type = cmd.length;
                request.key = deriveSecretKey5();
                request.securityFlag = 5;
                request.extra = null;
                request.callback = new P1SecurityCallback2(this);
                dispatchRequest(request);
            }
        } else if (i == 1) {
            Object obj2 = response.data;
            if (obj2 instanceof Long) {
                timestamp = (Long) obj2;
                // Calendar.getInstance uses the default time zone, so the fields below are local
                // time.
                Calendar dateObj = Calendar.getInstance();
                dateObj.setTimeInMillis(timestamp);
                // The year is stored as an offset from 2000, MONTH is made 1-based, and
                // DAY_OF_WEEK minus one runs from 0 for Sunday to 6 for Saturday.
                byte[] dateParts = new byte[]{
                        (byte) (dateObj.get(Calendar.YEAR) - 2000),
                        (byte) (dateObj.get(Calendar.MONTH) + 1),
                        (byte) dateObj.get(Calendar.DAY_OF_MONTH),
                        (byte) dateObj.get(Calendar.HOUR_OF_DAY),
                        (byte) dateObj.get(Calendar.MINUTE),
                        (byte) dateObj.get(Calendar.SECOND),
                        (byte) (dateObj.get(Calendar.DAY_OF_WEEK) - 1)
                };
                byte[] offsetBytes = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
                // Subtype byte -126 (130 unsigned) leads this frame, followed by the seven date
                // bytes and the offset bytes.
                byte[] cmd = FrameUtils.concatArrays(new byte[]{-126}, FrameUtils.concatArrays(dateParts, offsetBytes));
                SecureRequest request = new SecureRequest();
                request.code = 10;
                request.input = cmd;
                request.extraData = null;
                request.type = cmd.length;
                request.key = deriveSecretKey5();
                request.securityFlag = 5;
                request.extra = null;
                request.callback = new P1SecurityCallback3(this);
                dispatchRequest(request);
            }
        }
    }


    @Override
    public void checkConnection(final TypedCallback<Boolean> callback) {
        byte[] input = new byte[0];
        SecureRequest request = new SecureRequest();
        request.code = 6;
        request.input = input;
        request.extraData = null;
        request.type = 0;
        request.key = deriveSecretKey5();
        request.securityFlag = 5;
        request.extra = null;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1SecurityDelegate", "onCommandSuccess: ");
                if (callback != null) {
                    callback.onSuccess(Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                L.e("tyble_P1SecurityDelegate", "onError: " + exception.getMessage());
                if (callback != null) {
                    callback.onError(10010, exception.getMessage());
                }
            }
        };
        dispatchRequest(request);
    }

    @Override
    public void fetchVersion(TypedCallback<String> callback) {
        byte[] input = new byte[0];
        SecureRequest request = new SecureRequest();
        request.code = 4;
        request.input = input;
        request.extraData = null;
        request.type = 0;
        request.key = deriveSecretKey5();
        request.securityFlag = 5;
        request.extra = null;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1SecurityDelegate", "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception exception) {
                L.e("tyble_P1SecurityDelegate", "onError: " + exception.getMessage());
            }
        };
        dispatchRequest(request);
    }

    @Override
    public byte[] loadBytes(int securityFlag) {
        switch (securityFlag) {
            case 1:
                return deriveSecretKey1();
            case 2:
                return deriveSecretKey2();
            case 3:
            case 6:
            default:
                return new byte[0];
            case 4:
                return deriveSecretKey4();
            case 5:
                return deriveSecretKey5();
        }
    }

    @Override
    public void onDataReceived(UUID service, UUID characteristic, byte[] deviceData) {
        // data from the fast provision characteristic goes to the data channel
        if (MeshGattUuids.fastProvisionNotifyUuid.equals(characteristic)) {
            dataChannel.onNotificationReceived2(deviceData);
            return;
        }
        int type;
        int params;
        // The native parser decodes the frame; a null result is dropped. Each known bean type is
        // then reduced to a type and a subtype value for the switch below.
        Object reply = BLEJniLib.getInstance().parseResponse(deviceData, packetParser);
        if (reply != null) {
            if (reply instanceof BLEDevInfoBean) {
                type = 0;
                params = -1;
            } else if (reply instanceof NormalResponseBean) {
                type = ((NormalResponseBean) reply).getType();
                params = ((NormalResponseBean) reply).getData();
            } else if (reply instanceof ExtTypeResponseBean) {
                type = ((ExtTypeResponseBean) reply).type;
                params = ((ExtTypeResponseBean) reply).subType;
            } else if (reply instanceof TimeDpResponseBean) {
                type = ((TimeDpResponseBean) reply).type;
                params = ((TimeDpResponseBean) reply).subType;
            } else if (reply instanceof BLEDpResponseBean) {
                type = ((BLEDpResponseBean) reply).getType();
                params = -1;
            } else if (reply instanceof NormalResponseSecretBean) {
                type = ((NormalResponseSecretBean) reply).getType();
                // Encrypted responses are decrypted with key 5 into a decimal string; empty text
                // gives -1, and Integer.parseInt throws on non-numeric text.
                String respStr = TuyaCommonUtils.decryptAes(((NormalResponseSecretBean) reply).getData(), loadBytes(5), false);
                if (!TextUtils.isEmpty(respStr)) {
                    params = Integer.parseInt(respStr);
                } else {
                    params = -1;
                }
            } else if (reply instanceof BLEOtaBean) {
                L.d("tyble_P1SecurityDelegate", "notify BLEOtaBean   .... status " + ((BLEOtaBean) reply).getStatus());
                // OTA status is handled here and returns before the type switch: 0 reports
                // success, and 1 or any other value reports error 304.
                int status = ((BLEOtaBean) reply).getStatus();
                if (status == 0) {
                    onOtaSuccess(0);
                    return;
                } else if (status == 1) {
                    onOtaError(304, "status error");
                    return;
                } else {
                    onOtaError(304, "status error,fail unknown");
                    return;
                }
            } else {
                // Unknown bean types get type -1, which matches no case below, so they are
                // ignored.
                params = -1;
                type = -1;
            }
            L.d("tyble_P1SecurityDelegate", "type  " + type + "  normalRet " + params);
            switch (type) {
                case 0:
                    L.d("tyble_P1SecurityDelegate", "type  FRA_QRY_DEV_INFO_RESP " + type + "  normalRet " + params);
                    // Only a BLEDevInfoBean is acted on. Its versions, random bytes and auth key
                    // are copied into a DeviceInfoRep that is marked newAuthKey, with empty devId
                    // and mcuVersion.
                    if (reply instanceof BLEDevInfoBean) {
                        BLEDevInfoBean reponse = (BLEDevInfoBean) reply;
                        DeviceInfoRep info = new DeviceInfoRep();
                        info.deviceVersion = reponse.getDeviceVersionString();
                        info.protocolVersion = reponse.getProtocalVersionString();
                        info.srand = reponse.getRandom();
                        info.authKey = reponse.getAuthKeyString();
                        info.newAuthKey = true;
                        info.devId = "";
                        info.mcuVersion = "";
                        onDeviceInfoSuccess(info);
                        return;
                    }
                    return;
                case 1:
                    L.d("tyble_P1SecurityDelegate", "type  PAIR_RESP " + type + "  normalRet " + params);
                    // Pairing counts as successful only when the subtype is 0; the data channel
                    // gets the address and devId before the result is reported.
                    if (params == 0) {
                        dataChannel.setDeviceInfo(deviceAddress, connectionInfo.devId);
                    }
                    PairResult pairResult = new PairResult();
                    pairResult.success = params == 0;
                    onPairSuccess(pairResult);
                    return;
                case 2:
                    if (params == 0) {
                        L.d("tyble_P1SecurityDelegate", "cmd send success ");
                        return;
                    }
                    return;
                case 3:
                    if (reply instanceof BLEDpResponseBean) {
                        onDpsReceived(0, 0, (BLEDpResponseBean) reply);
                    }
                    // After forwarding the data points, an empty code 3 request under key 5 is
                    // sent back, even when the reply was not a BLEDpResponseBean.
                    byte[] timeBytes = new byte[0];
                    SecureRequest request = new SecureRequest();
                    request.code = 3;
                    request.input = timeBytes;
                    request.extraData = null;
                    request.type = 0;
                    request.key = deriveSecretKey5();
                    request.securityFlag = 5;
                    request.extra = null;
                    request.callback = new SecurityDelegate(this);
                    dispatchRequest(request);
                    return;
                case 4:
                    if (reply instanceof BLEDpResponseBean) {
                        onDpsReceived(0, 0, (BLEDpResponseBean) reply);
                        return;
                    }
                    return;
                case 10:
                    // Subtypes 129 and 130 are the unsigned values of the -127 and -126 bytes that
                    // bindDevice sends. They reach the channel as ResponseHolder counts 0 and 1,
                    // the same counts bindDevice switches on, and nothing is forwarded when
                    // channel is null.
                    switch (params) {
                        case 129:
                            if (channel != null) {
                                channel.onTimeSync(new ResponseHolder(0, 0));
                                return;
                            }
                            return;
                        case 130:
                            if (channel != null) {
                                channel.onTimeSync(new ResponseHolder(0, 1));
                                return;
                            }
                            return;
                        case 132:
                            // Subtype 132 opens the data channel with no listener.
                            dataChannel.openDataChannel(null);
                            return;
                        case 133:
                            // Subtype 133 carries data points with a device time: a present bean
                            // is forwarded and acknowledged as success, a missing one is
                            // acknowledged as failure.
                            if (reply instanceof TimeDpResponseBean) {
                                int dpTime = ((TimeDpResponseBean) reply).dpTime;
                                BLEDpResponseBean dpResponseBean = ((TimeDpResponseBean) reply).dpResponseBean;
                                if (dpResponseBean != null) {
                                    onDpsReceived(0, dpTime, dpResponseBean);
                                    sendAckStatus(true);
                                    return;
                                }
                                sendAckStatus(false);
                                return;
                            }
                            return;
                        default:
                            L.e("tyble_P1SecurityDelegate", "onNotificationReceived: unhandled subtype  = " + params);
                            return;
                    }
                case 12:
                    // Answer to the code 12 request from configureChannel: 0 starts the packet
                    // loop, and any other value aborts the upgrade with error 304 and that value.
                    switch (params) {
                        case 0:
                            sendUpgradeRequest();
                            return;
                        default:
                            onOtaError(304, "upgrade reject. ret = " + String.valueOf(params));
                            return;
                    }
                default:
            }
        }
    }

    public final void sendAckStatus(boolean success) {
        // The payload is two bytes: subtype -123 (133 unsigned, matching the subtype being
        // acknowledged), then 0 for success or 1 for failure, sent as code 10 under key 5.
        byte[] successFlag = success ? new byte[]{0} : new byte[]{1};
        byte[] cmd = FrameUtils.concatArrays(new byte[]{-123}, successFlag);
        SecureRequest request = new SecureRequest();
        request.code = 10;
        request.input = cmd;
        request.extraData = null;
        request.type = cmd.length;
        request.key = deriveSecretKey5();
        request.securityFlag = 5;
        request.extra = null;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1SecurityDelegate", "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception exception) {
                L.e("tyble_P1SecurityDelegate", "onError: " + exception.getMessage());
            }
        };
        dispatchRequest(request);
    }

    @Override
    public void setDataChannelListener(DataChannelListener parser) {
        // Hands the listener to the data channel, which opens with it; subtype 132 opens it with
        // null instead.
        dataChannel.openDataChannel(parser);
    }

    @Override
    public void sendCommand(DeviceCommand command, final TypedCallback<Boolean> callback) {

        List<Integer> dpIds = command.ids;
        // Rejects null lists or an empty id list with error 10010 before anything is built, so
        // callback must be non-null.
        if (dpIds == null || command.otherIds == null || command.packages == null || dpIds.size() == 0) {
            L.e("tyble_P1SecurityDelegate", "sendDps dpIdList is empty");
            callback.onError(10010, "no dps or dps is invalid");
            return;
        }
        // otherIds and packages are read in parallel by index; packages whose matching otherIds
        // entry is 2 have reversalByteArray called before their bytes are read.
        for (int i = 0; i < command.otherIds.size(); i++) {
            switch (command.otherIds.get(i).intValue()) {
                case 2:
                    command.packages.get(i).reversalByteArray();
                    break;
            }
        }
        // Data arrays and lengths are split into parallel arrays for the native getDpsData call,
        // which packs them with the ids and otherIds into one payload.
        byte[][] source = new byte[command.packages.size()][];
        int[] sourcesss = new int[command.packages.size()];
        for (int i2 = 0; i2 < command.packages.size(); i2++) {
            source[i2] = command.packages.get(i2).getData();
            sourcesss[i2] = command.packages.get(i2).getLen();
        }
        final byte[] cmd =  BLEJniLib.getInstance().getDpsData(TuyaCommonUtils.toIntArray(command.ids), TuyaCommonUtils.toIntArray(command.otherIds), sourcesss, source);
        SecureRequest request = new SecureRequest();
        // Sent as command code 2 under key 5; the callback gets TRUE on success or error 10010.
        request.code = 2;
        request.input = cmd;
        request.extraData = null;
        request.type = cmd.length;
        request.key = deriveSecretKey5();
        request.securityFlag = 5;
        request.extra = null;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1SecurityDelegate", "onCommandSuccess: ");
                callback.onSuccess(Boolean.TRUE);
            }

            @Override
            public void onFailure(Exception exception) {
                L.e("tyble_P1SecurityDelegate", "onError: " + exception.getMessage());
                callback.onError(10010, exception.getMessage());
            }
        };
        dispatchRequest(request);
    }

    @Override
    public void configureChannel(DataPacket2 frame, SigMeshDeviceMarker occurrence) {
        super.configureChannel(frame, occurrence);
        upgradeInfo = new OtaV1DataModel(frame.payload);
        byte[] input = new byte[0];
        SecureRequest request = new SecureRequest();
        request.code = 12;
        request.input = input;
        request.extraData = null;
        request.type = 0;
        request.key = deriveSecretKey5();
        request.securityFlag = 5;
        request.extra = null;
        request.callback = new P1SecurityCallback(this);
        dispatchRequest(request);
    }

    @Override
    public void requestSubDevice(PairParam param, TypedCallback<PairResult> callback) {
        super.requestSubDevice(param, callback);
        // The payload is the uuid's UTF-8 bytes followed by the loginKey's, joined by concatBytes
        // and sent as command code 1.
        byte[] product = param.uuid.getBytes(ByteUtils3.UTF8);
        byte[] deviceId = param.loginKey.getBytes(ByteUtils3.UTF8);
        List<byte[]> bytes = new ArrayList<>();
        bytes.add(product);
        bytes.add(deviceId);
        byte[] cmd = FrameUtils.concatBytes(bytes);
        int keyLength;
        byte[] key;
        // With loginRequired set the request is signed with key 5, otherwise with key 2; both need
        // srand and are empty without it.
        if (param.loginRequired) {
            key = deriveSecretKey5();
            keyLength = 5;
        } else {
            key = deriveSecretKey2();
            keyLength = 2;
        }
        final int flag = cmd.length;
        SecureRequest request = new SecureRequest();
        request.code = 1;
        request.input = cmd;
        request.extraData = null;
        request.type = flag;
        request.key = key;
        request.securityFlag = keyLength;
        request.extra = null;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1SecurityDelegate", "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception exception) {
                L.e("tyble_P1SecurityDelegate", "onError: " + exception.getMessage());
            }
        };
        dispatchRequest(request);
    }

    public final void sendUpgradeRequest() {
        // Reports progress, then asks the model for the next packet. A null packet means the
        // firmware has been fully sent, and an end request follows.
        onOtaProgress(upgradeInfo.getPercent());
        byte[] request = upgradeInfo.nextRequestPackage();
        XRequest xRequest;
        if (request == null) {
            // no packet left: send the firmware summary instead
            request = BLEJniLib.getInstance().getOtaEndRequest(upgradeInfo.index, upgradeInfo.firmware.length, upgradeInfo.checksum);
            xRequest = new XRequest(request, new ActionCallback2() {
                @Override
                public void onFailure(Exception exception) {
                    onOtaError(304, "send Error");
                }

                @Override
                public void onSuccess() {
                }
            });
        } else {
            xRequest = new XRequest(request, new ActionCallback2() {
                @Override
                public void onSuccess() {
                    // Each acknowledged packet schedules the next call after 30 ms on the handler,
                    // so packets go out one at a time.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendUpgradeRequest();
                        }
                    }, 30L);
                }

                @Override
                public void onFailure(Exception exception) {
                    onOtaError(304, "send Error");
                }
            });
        }
        // Upgrade traffic is sent as an XRequest on the provision service and its
        // provisionNotifyUuid characteristic, not as a SecureRequest with a key.
        xRequest.serviceUuid = MeshGattUuids.provisionServiceUuid;
        xRequest.characteristicUuid = MeshGattUuids.provisionNotifyUuid;
        dispatchRequest(xRequest);
    }
}
