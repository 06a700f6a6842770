/*
 * Runs one Bluetooth LE device protocol on top of AbsProtocolDelegate. Each outgoing operation
 * fills a CommandRequest with a numeric code, a payload, a session key from loadBytes, a security
 * flag and a retry limit of 20, then passes it to dispatchRequest. The command's callback only
 * reports whether the send itself worked; device replies arrive later through onDataReceived,
 * which parses frames with packetParser and branches on the frame code. The connectionInfo fields
 * feed every key derivation, and otaSession carries firmware-upgrade progress across the chain
 * configureChannel → 12 → 13 → 14 → 15 (repeated) → 16. Device-initiated reports are acknowledged
 * with sendSimpleCommand or sendParamCommand, which echo the device's sequence number.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.packet.bean.DataTransferRep;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.core.packet.bean.DeviceStatusSendRep;
import com.tuya.sdk.ble.core.packet.bean.DpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.DpsSendRep;
import com.tuya.sdk.ble.core.packet.bean.OTAFileRep;
import com.tuya.sdk.ble.core.packet.bean.OTAOffsetRep;
import com.tuya.sdk.ble.core.packet.bean.OTAResultRep;
import com.tuya.sdk.ble.core.packet.bean.OTASendRep;
import com.tuya.sdk.ble.core.packet.bean.OTAStartRep;
import com.tuya.sdk.ble.core.packet.bean.PairRep;
import com.tuya.sdk.ble.core.packet.bean.Reps;
import com.tuya.sdk.ble.core.packet.bean.ResetRep;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.core.packet.bean.StatusDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.StatusTimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.UnbindRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Acts as the protocol delegate and also as the ByteArrayProvider that hands out session keys by
 * type number through loadBytes.
 */
public class ConfigContext extends AbsProtocolDelegate implements ByteArrayProvider {
    private static final String TAG = "tyble_P2SecurityDelegate";
    /**
     * Created only in configureChannel. The OTA replies (codes 12 to 16) and sendOtaDataPacket
     * dereference it without a null check, so configureChannel must run before any of them.
     */
    public OtaV2DataModel otaSession;
    /**
     * Builds Ret objects from raw notification bytes and receives this instance as its
     * ByteArrayProvider.
     */
    public BytesProxy packetParser = new BytesProxy(this);

    public ConfigContext(String address) {
        super(address);
    }

    /**
     * Answers the device's two time requests. response.count chooses the reply format and
     * response.code carries the device sequence number to acknowledge; the callback argument is
     * never used.
     */
    @Override
    public void bindDevice(final ResponseHolder response, TypedCallback<Boolean> callback) {
        // Branch 0 matches the holder that onDataReceived builds for frame code 32785, and it
        // replies with that same code.
        if (response.count == 0 && response.data instanceof Long) {
            final long time = (Long) response.data;
            final int count = response.code;
            String deviceId = String.valueOf(time);
            // A typical millisecond timestamp already has 13 digits, so the loop inserts nothing.
            // A 7-digit value such as 1234567 becomes "0000001234567".
            StringBuilder sb = new StringBuilder(deviceId);
            // left-pad the timestamp to 13 digits
            for (int i = deviceId.length(); i < 13; i++) {
                sb.insert(0, "0");
            }
            deviceId = sb.toString();

            // The payload begins with the 13 decimal digits as UTF-8 bytes (one byte per digit),
            // followed by the hex-decoded timezone offset.
            byte[] rawData = deviceId.getBytes(HexUtils.UTF8);
            byte[] offsetData = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            byte[] payload = ByteUtils4.concatArrays(rawData, offsetData);
            int dataLength = payload.length;
            // Key type 5 is the MD5 of the uuid plus srand (see getSecretKeyFromDeviceId). If
            // either is missing it is an empty array.
            byte[] keyBytes = loadBytes(5);
            ActionCallback2 commandCallback2 = new NoOpCommandCallback(this);
            CommandRequest commandRequest2 = new CommandRequest();
            // Echoing the device's sequence number ties this reply to the request it answers.
            commandRequest2.ackSn = count;
            commandRequest2.code = 32785;
            commandRequest2.payload = payload;
            commandRequest2.dataLength = dataLength;
            commandRequest2.sessionKey = keyBytes;
            commandRequest2.extraData = null;
            commandRequest2.securityFlag = 5;
            commandRequest2.extraKey = null;
            // The same retry limit of 20 is used for every request this class builds.
            commandRequest2.retryLimit = 20;
            commandRequest2.callback = commandCallback2;
            dispatchRequest(commandRequest2);
        } else if (response.count == 1 && response.data instanceof Long) {
            final long time2 = (Long) response.data;
            final int count2 = response.code;

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time2);
            // The offset is the default zone's offset at that instant, so daylight-saving time is
            // taken into account.
            int timeZoneOffset = TimeZone.getDefault().getOffset(time2);
            // Subtracting the offset makes the calendar's local fields show UTC wall-clock time.
            // In a UTC+8 zone, 10:00 local is read as 02:00.
            calendar.add(Calendar.MILLISECOND, -timeZoneOffset);
            // Seven bytes: year minus 2000 (2024 → 24), month made 1-based (Calendar January is
            // 0), day, hour, minute, second, and weekday made 0-based (Sunday 1 → 0, Saturday 7 →
            // 6).
            byte[] rawData = new byte[]{(byte) (calendar.get(Calendar.YEAR) - 2000), (byte) (calendar.get(Calendar.MONTH) + 1),
                (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) calendar.get(Calendar.HOUR_OF_DAY), (byte) calendar.get(Calendar.MINUTE),
                (byte) calendar.get(Calendar.SECOND), (byte) (calendar.get(Calendar.DAY_OF_WEEK) - 1)};

            // The same timezone-offset suffix as branch 0 is appended after the seven clock bytes.
            byte[] offsetData = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
            byte[] payload = ByteUtils4.concatArrays(rawData, offsetData);
            int dataLength = payload.length;
            byte[] keyBytes = loadBytes(5);
            ActionCallback2 commandCallback2 = new NoOpCompletionListener(this);
            CommandRequest commandRequest2 = new CommandRequest();
            commandRequest2.ackSn = count2;
            commandRequest2.code = 32786;
            commandRequest2.payload = payload;
            commandRequest2.dataLength = dataLength;
            commandRequest2.sessionKey = keyBytes;
            commandRequest2.extraData = null;
            commandRequest2.securityFlag = 5;
            commandRequest2.extraKey = null;
            commandRequest2.retryLimit = 20;
            commandRequest2.callback = commandCallback2;
            dispatchRequest(commandRequest2);
        }
    }

    /**
     * Sends command code 5 with an empty payload. The callback reports success as soon as the
     * command is sent; the device's reply under code 5 is only logged in onDataReceived.
     */
    @Override
    public void addTask(final TypedCallback<Boolean> callback) {
        byte[] data = new byte[0];
        int dataLength = data.length;
        byte[] keyBytes = loadBytes(5);
        ActionCallback2 commandCallback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (callback != null) {
                    callback.onSuccess(Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                if (callback != null) {
                    // 100010 is the error code this class passes on for every transport failure.
                    callback.onError(100010, e.getMessage());
                }
            }
        };
        CommandRequest commandRequest2 = new CommandRequest();
        commandRequest2.ackSn = 0;
        commandRequest2.code = 5;
        commandRequest2.payload = data;
        commandRequest2.dataLength = dataLength;
        commandRequest2.sessionKey = keyBytes;
        commandRequest2.extraData = null;
        commandRequest2.securityFlag = 5;
        commandRequest2.extraKey = null;
        commandRequest2.retryLimit = 20;
        commandRequest2.callback = commandCallback2;
        dispatchRequest(commandRequest2);
    }

    /**
     * Same shape as addTask but with command code 6. Its reply is only logged in onDataReceived.
     */
    @Override
    public void checkConnection(final TypedCallback<Boolean> callback) {
        byte[] data = new byte[0];
        int dataLength = data.length;
        byte[] keyBytes = loadBytes(5);
        ActionCallback2 commandCallback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (callback != null) {
                    callback.onSuccess(Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                if (callback != null) {
                    callback.onError(100010, e.getMessage());
                }
            }
        };
        CommandRequest commandRequest2 = new CommandRequest();
        commandRequest2.ackSn = 0;
        commandRequest2.code = 6;
        commandRequest2.payload = data;
        commandRequest2.dataLength = dataLength;
        commandRequest2.sessionKey = keyBytes;
        commandRequest2.extraData = null;
        commandRequest2.securityFlag = 5;
        commandRequest2.extraKey = null;
        commandRequest2.retryLimit = 20;
        commandRequest2.callback = commandCallback2;
        dispatchRequest(commandRequest2);
    }

    /**
     * Returns true without checking any link state.
     */
    @Override
    public boolean isConnected() {
        return true;
    }

    /**
     * Starts a firmware upgrade. The superclass sets up state first, since protocolController is
     * read immediately afterwards.
     */
    @Override
    public void configureChannel(DataPacket2 pkg, SigMeshDeviceMarker pair) {
        super.configureChannel(pkg, pair);
        // Replaces any earlier session, so each call restarts progress from whatever state the new
        // OtaV2DataModel begins in.
        otaSession = new OtaV2DataModel(protocolController.type, pkg.name, pkg.payload);
        // A single byte holding the low 8 bits of the firmware type. The device's code-12 reply
        // continues the flow in onDataReceived.
        byte[] data = new byte[]{(byte) protocolController.type};
        int dataLength = data.length;
        byte[] keyBytes = loadBytes(5);
        // OtaStartListener is built with this delegate and reused as the callback for each step of
        // the OTA setup (codes 12, 13 and 14).
        ActionCallback2 commandCallback2 = new OtaStartListener(this);
        CommandRequest commandRequest2 = new CommandRequest();
        commandRequest2.ackSn = 0;
        commandRequest2.code = 12;
        commandRequest2.payload = data;
        commandRequest2.dataLength = dataLength;
        commandRequest2.sessionKey = keyBytes;
        commandRequest2.extraData = null;
        commandRequest2.securityFlag = 5;
        commandRequest2.extraKey = null;
        commandRequest2.retryLimit = 20;
        commandRequest2.callback = commandCallback2;
        dispatchRequest(commandRequest2);
    }

    /**
     * Asks the device for its info using command code 0. The answer arrives in onDataReceived case
     * 0 and goes to onDeviceInfoSuccess; a send failure goes to onFetchDeviceInfoError.
     */
    @Override
    public void requestDevice(StatusHolder params, final TypedCallback<DeviceInfoBean> callback) {
        byte[] data;
        int keyType;
        byte[] authData;
        super.requestDevice(params, callback);
        // When selected, it uses security flag 4 with the MD5 of the uuid and no extra key.
        // Otherwise it uses flag 1 with the hex-decoded serverAuthKey and sends authCode as the
        // extra key.
        if (params.selected) {
            keyType = 4;
            authData = null;
            data = getAddressKeyBytes();
        } else {
            keyType = 1;
            // An empty or null authCode gives an empty extra-key array rather than null.
            if (!TextUtils.isEmpty(connectionInfo.authCode)) {
                authData = ByteUtils3.hexToBytes(connectionInfo.authCode);
            } else {
                authData = new byte[0];
            }
            data = getDeviceKeyBytes();
        }
        // The payload is empty; only the key and flag chosen above tell this request apart.
        byte[] data2 = new byte[0];
        int dataLength = data2.length;
        ActionCallback2 commandCallback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                // Success only logs, because the device info result is delivered by the reply
                // frame, not by the send.
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                onFetchDeviceInfoError(100010, e.getMessage());
            }
        };
        CommandRequest commandRequest2 = new CommandRequest();
        commandRequest2.ackSn = 0;
        commandRequest2.code = 0;
        commandRequest2.payload = data2;
        commandRequest2.dataLength = dataLength;
        commandRequest2.sessionKey = data;
        commandRequest2.extraData = null;
        commandRequest2.securityFlag = keyType;
        commandRequest2.extraKey = authData;
        commandRequest2.retryLimit = 20;
        commandRequest2.callback = commandCallback2;
        dispatchRequest(commandRequest2);
    }

    /**
     * Hex-decodes serverAuthKey. It backs key type 1 and, when newAuthKey is set, replaces the
     * local-key MD5 in getSecretKeyFromLocalKey.
     */
    public final byte[] getDeviceKeyBytes() {
        L.i(TAG, "getSecretKey1() called");
        if (!TextUtils.isEmpty(connectionInfo.serverAuthKey)) {
            return ByteUtils3.hexToBytes(connectionInfo.serverAuthKey);
        }
        return new byte[0];
    }

    /**
     * Returns the 16-byte MD5 of the uuid's UTF-8 bytes (key type 4), or an empty array when the
     * uuid is empty or null.
     */
    public final byte[] getAddressKeyBytes() {
        L.i(TAG, "getSecretKey4() called");
        if (TextUtils.isEmpty(connectionInfo.uuid)) {
            return new byte[0];
        }
        byte[] md5 = TuyaCommonUtils.md5(connectionInfo.uuid.getBytes(ByteUtils3.UTF8));
        return md5;
    }

    /**
     * Key type 2 is MD5(base key + srand). Both srand and authKey must be non-null, even when
     * newAuthKey makes the base key come from serverAuthKey instead.
     */
    public final byte[] getSecretKeyFromLocalKey() {
        L.i(TAG, "getSecretKey2() called");
        if (connectionInfo.srand != null && connectionInfo.authKey != null) {
            // Without newAuthKey the base key is the MD5 of authKey encoded with the platform
            // default charset, not explicitly UTF-8.
            byte[] localKeyMd5 = connectionInfo.newAuthKey ?
                getDeviceKeyBytes() :
                TuyaCommonUtils.md5(connectionInfo.authKey.getBytes());
            byte[] combined = ByteUtils4.concatArrays(localKeyMd5, connectionInfo.srand);
            byte[] md5 = TuyaCommonUtils.md5(combined);
            return md5;
        }
        return new byte[0];
    }

    /**
     * Key type 5 is MD5(uuid UTF-8 bytes + srand). Almost every command here uses it, so it stays
     * empty until both uuid and srand are set.
     */
    public final byte[] getSecretKeyFromDeviceId() {
        L.i(TAG, "getSecretKey5() called");
        if (TextUtils.isEmpty(connectionInfo.uuid) || connectionInfo.srand == null) {
            return new byte[0];
        }
        byte[] combined = ByteUtils4.concatArrays(connectionInfo.uuid.getBytes(ByteUtils3.UTF8), connectionInfo.srand);
        byte[] md5 = TuyaCommonUtils.md5(combined);
        return md5;
    }

    /**
     * Sends the next firmware chunk, or asks for the final result once there are no more chunks.
     * It is called after each code-14 and successful code-15 reply, so each device acknowledgement
     * drives the next packet.
     */
    public final void sendOtaDataPacket() {
        // Progress is reported before each send, so the listener sees the percentage for the chunk
        // about to go out.
        int percent = otaSession.getProgress();
        onOtaProgress(percent);
        L.d(TAG, "[send] sendOTAData3 percent = " + otaSession.getProgress() + "%, index = " + otaSession.packetIndex);
        // getRequestPackage moves through the image using packetIndex and the packetSize set when
        // the start reply arrived. A null result means the image is fully sent.
        byte[] bytes = otaSession.getRequestPackage();
        if (bytes != null) {
            int dataLength = bytes.length;
            byte[] keyBytes = loadBytes(5);
            ActionCallback2 commandCallback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                }

                @Override
                public void onFailure(Exception e) {
                    L.e(TAG, "onError: " + e.getMessage());
                    // A failed chunk send ends the upgrade with error 304. A rejected chunk in
                    // reply case 15 reports the same code and message.
                    onOtaError(304, "FUN_SENDER_OTA_UPGRADE");
                }
            };
            CommandRequest commandRequest = new CommandRequest();
            commandRequest.ackSn = 0;
            commandRequest.code = 15;
            commandRequest.payload = bytes;
            commandRequest.dataLength = dataLength;
            commandRequest.sessionKey = keyBytes;
            commandRequest.extraData = null;
            commandRequest.securityFlag = 5;
            commandRequest.extraKey = null;
            commandRequest.retryLimit = 20;
            commandRequest.callback = commandCallback;
            // Only data chunks are queued at BLOCK level; every other request uses the default
            // level.
            commandRequest.level = XRequest.Level.BLOCK;
            dispatchRequest(commandRequest);
            return;
        }
        // no more data: ask the device for the upgrade result
        byte[] bytes2 = {(byte) otaSession.type};
        int dataLength2 = bytes2.length;
        byte[] keyBytes2 = loadBytes(5);
        ActionCallback2 commandCallback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        CommandRequest commandRequest2 = new CommandRequest();
        commandRequest2.ackSn = 0;
        commandRequest2.code = 16;
        commandRequest2.payload = bytes2;
        commandRequest2.dataLength = dataLength2;
        commandRequest2.sessionKey = keyBytes2;
        commandRequest2.extraData = null;
        commandRequest2.securityFlag = 5;
        commandRequest2.extraKey = null;
        commandRequest2.retryLimit = 20;
        commandRequest2.callback = commandCallback2;
        dispatchRequest(commandRequest2);
    }

    /**
     * Writes data points with command code 2. The callback fires when the send completes; the
     * device's code-2 status reply is only logged.
     */
    @Override
    public void sendCommand(DeviceCommand params, final TypedCallback<Boolean> callback) {
        L.d(TAG, "publishDps: ");
        // All three lists must be non-null and ids non-empty. Otherwise nothing is sent and the
        // callback gets error 102.
        if (params.ids != null && params.otherIds != null && params.packages != null && params.ids.size() != 0) {
            // getDataSequence merges the three parallel lists into one payload.
            byte[] data = TuyaCommonUtils.getDataSequence(params.ids, params.otherIds, params.packages);
            int dataLength = data.length;
            byte[] keyBytes = loadBytes(5);
            ActionCallback2 commandCallback2 = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                    if (callback != null) {
                        callback.onSuccess(Boolean.TRUE);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    L.e(TAG, "onError: " + e.getMessage());
                    if (callback != null) {
                        callback.onError(100010, e.getMessage());
                    }
                }
            };
            CommandRequest commandRequest2 = new CommandRequest();
            commandRequest2.ackSn = 0;
            commandRequest2.code = 2;
            commandRequest2.payload = data;
            commandRequest2.dataLength = dataLength;
            commandRequest2.sessionKey = keyBytes;
            commandRequest2.extraData = null;
            commandRequest2.securityFlag = 5;
            commandRequest2.extraKey = null;
            commandRequest2.retryLimit = 20;
            commandRequest2.callback = commandCallback2;
            dispatchRequest(commandRequest2);
            return;
        }

        // This path is also taken when otherIds or packages is null, even though the log mentions
        // only the id list.
        L.e(TAG, "sendDps dpIdList is empty");
        if (callback != null) {
            callback.onError(102, "no dps or dps is invalid");
        }
    }

    /**
     * Sends command code 3 with an empty payload. The device's code-3 reply is only logged, and
     * its state reports come through the data-point report cases.
     */
    @Override
    public void fetchVersion(final TypedCallback<String> callback) {
        L.d(TAG, "syncDeviceAllDps: ");
        byte[] data = new byte[0];
        int dataLength = data.length;
        byte[] keyBytes = loadBytes(5);
        ActionCallback2 commandCallback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    // The callback always receives an empty string on success; no version text is
                    // read here.
                    callback.onSuccess("");
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onError(100010, e.getMessage());
                }
            }
        };
        CommandRequest commandRequest2 = new CommandRequest();
        commandRequest2.ackSn = 0;
        commandRequest2.code = 3;
        commandRequest2.payload = data;
        commandRequest2.dataLength = dataLength;
        commandRequest2.sessionKey = keyBytes;
        commandRequest2.extraData = null;
        commandRequest2.securityFlag = 5;
        commandRequest2.extraKey = null;
        commandRequest2.retryLimit = 20;
        commandRequest2.callback = commandCallback2;
        dispatchRequest(commandRequest2);
    }

    /**
     * Pairs using command code 1. The outcome arrives in onDataReceived case 1 as a PairResult
     * built from bindStatus; send failures go to onPairError.
     */
    @Override
    public void requestSubDevice(PairParam param, final TypedCallback<PairResult> callback) {
        int keyType;
        byte[] secretKey;
        super.requestSubDevice(param, callback);
        L.d(TAG, "pairDevice() called with: param = [" + param + "], response = [" + callback + "]");
        // Login mode uses flag 5 with MD5(uuid + srand). Otherwise it uses flag 2 with MD5(local
        // key + srand), both taken from connectionInfo rather than from param.
        if (param.loginRequired) {
            keyType = 5;
            secretKey = getSecretKeyFromDeviceId();
        } else {
            keyType = 2;
            secretKey = getSecretKeyFromLocalKey();
        }

        byte[] uuidData = param.uuid.getBytes(ByteUtils3.UTF8);
        byte[] keyData = param.loginKey.getBytes(ByteUtils3.UTF8);
        byte[] devIdData = param.devId.getBytes(ByteUtils3.UTF8);
        // devId is zero-padded to 22 bytes
        byte[] paddedDevId = new byte[22 - devIdData.length];
        Arrays.fill(paddedDevId, (byte) 0);

        List<byte[]> segments = new ArrayList<>();
        segments.add(uuidData);
        segments.add(keyData);
        segments.add(devIdData);
        segments.add(paddedDevId);

        // Layout is uuid, then loginKey, then devId padded to 22 bytes. The total length is uuid
        // length + loginKey length + 22.
        byte[] data2 = ByteUtils4.concatBytes(segments);
        int dataLength = data2.length;
        // Success does nothing, since the pair result comes from the device's code-1 reply.
        ActionCallback2 commandCallback = new ActionCallback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
                onPairError(100010, e.getMessage());
            }
        };
        CommandRequest commandRequest = new CommandRequest();
        commandRequest.ackSn = 0;
        commandRequest.code = 1;
        commandRequest.payload = data2;
        commandRequest.dataLength = dataLength;
        commandRequest.sessionKey = secretKey;
        commandRequest.extraData = null;
        commandRequest.securityFlag = keyType;
        commandRequest.extraKey = null;
        commandRequest.retryLimit = 20;
        commandRequest.callback = commandCallback;
        dispatchRequest(commandRequest);
    }

    /**
     * Handles each notification. Service and characteristic UUIDs are ignored, and when
     * parseFrames returns null nothing is dispatched.
     */
    @Override
    public void onDataReceived(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
        Ret ret = packetParser.parseFrames(data);
        if (ret != null) {
            // A failed parse is swapped for a bare Reps, so no typed case below matches. Codes
            // 32769 and 32771 then send a negative acknowledgement, and every other code does
            // nothing.
            if (!ret.reps.success()) {
                L.e(TAG, "onReceiveData: not success  = " + ret.reps);
                ret.reps = new Reps();
            }
            L.i(TAG, "dealWithResponse: ret" + ret);
            switch (ret.code) {
                case 0:
                    // Device info is forwarded only when the parsed body has the expected type;
                    // this applies to every case.
                    if (ret.reps instanceof DeviceInfoRep) {
                        onDeviceInfoSuccess((DeviceInfoRep) ret.reps);
                    }
                    break;
                case 1:
                    if (ret.reps instanceof PairRep) {
                        PairRep pairRet = (PairRep) ret.reps;
                        PairResult result = new PairResult();
                        // Only bindStatus is copied into the result.
                        result.success = pairRet.bindStatus;
                        onPairSuccess(result);
                    }
                    break;
                case 5:
                    // Cases 5, 6, 2 and 3 only log the status of commands sent earlier.
                    if (ret.reps instanceof UnbindRep) {
                        UnbindRep unbindRet = (UnbindRep) ret.reps;
                        L.i(TAG, "dealWithResponse:FUN_SENDER_UNBIND, unbindRet = " + unbindRet.status);
                    }
                    break;
                case 6:
                    if (ret.reps instanceof ResetRep) {
                        ResetRep resetRet = (ResetRep) ret.reps;
                        L.i(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET, resetRet = " + resetRet.status);
                    }
                    break;
                case 2:
                    if (ret.reps instanceof DpsSendRep) {
                        DpsSendRep sendDpsRet = (DpsSendRep) ret.reps;
                        L.i(TAG, "dealWithResponse:FUN_SENDER_DPS, sendDpsRet = " + sendDpsRet.status);
                    }
                    break;
                case 3:
                    if (ret.reps instanceof DeviceStatusSendRep) {
                        DeviceStatusSendRep statusQueryRet = (DeviceStatusSendRep) ret.reps;
                        L.d(TAG, "dealWithResponse:FUN_SENDER_DEVICE_STATUS, statusQueryRet = " + statusQueryRet.status);
                    }
                    break;
                case 32769:
                    if (ret.reps instanceof DpsReportRep) {
                        // The acknowledgement is sent before the data points are forwarded,
                        // echoing ret.sn with status 0. This report carries no timestamp, so 0 is
                        // passed as the time.
                        sendSimpleCommand(32769, ret.sn, true);
                        DpsReportRep dpsReportRet = (DpsReportRep) ret.reps;
                        onDpsReceived(dpsReportRet.flag, 0, dpsReportRet.bleDpResponseBean);
                    } else {
                        // An unexpected body type still gets an acknowledgement, with status 1.
                        sendSimpleCommand(32769, ret.sn, false);
                    }
                    break;
                case 32771:
                    if (ret.reps instanceof TimeDpsReportRep) {
                        sendSimpleCommand(32771, ret.sn, true);
                        TimeDpsReportRep timeDpsReportRet = (TimeDpsReportRep) ret.reps;
                        onDpsReceived(timeDpsReportRet.flag, timeDpsReportRet.dpTime, timeDpsReportRet.bleDpResponseBean);
                    } else {
                        sendSimpleCommand(32771, ret.sn, false);
                    }
                    break;
                case 32772:
                    // Unlike 32769 and 32771, these status reports get no reply at all when the
                    // body type does not match.
                    if (ret.reps instanceof StatusDpsReportRep) {
                        StatusDpsReportRep statusDpsReportRet = (StatusDpsReportRep) ret.reps;
                        // The acknowledgement repeats rsnh, rshl and flag from the report,
                        // followed by the status byte.
                        sendParamCommand(32772, ret.sn, true, statusDpsReportRet.rsnh, statusDpsReportRet.rshl, statusDpsReportRet.flag);
                        onDpsReceived(statusDpsReportRet.flag, 0, statusDpsReportRet.bleDpResponseBean);
                    }
                    break;
                case 32773:
                    if (ret.reps instanceof StatusTimeDpsReportRep) {
                        StatusTimeDpsReportRep statusTimeDpsReportRet = (StatusTimeDpsReportRep) ret.reps;
                        sendParamCommand(32773, ret.sn, true, statusTimeDpsReportRet.rsnh, statusTimeDpsReportRet.rshl, statusTimeDpsReportRet.flag);
                        onDpsReceived(statusTimeDpsReportRet.flag, statusTimeDpsReportRet.dpTime, statusTimeDpsReportRet.bleDpResponseBean);
                    }
                    break;
                case 32785:
                    // Forwards the first time request (count 0) to the channel. bindDevice count 0
                    // builds the matching reply. If channel is null the request is dropped.
                    if (ret.reps instanceof Time1ReqRep && channel != null) {
                        ResponseHolder response = new ResponseHolder(ret.sn, 0);
                        channel.onTimeSync(response);
                    }
                    break;
                case 32786:
                    // The second time request (count 1) matches bindDevice's calendar-field reply
                    // under code 32786.
                    if (ret.reps instanceof Time2ReqRep && channel != null) {
                        ResponseHolder response2 = new ResponseHolder(ret.sn, 1);
                        channel.onTimeSync(response2);
                    }
                    break;
                case 12:
                    if (ret.reps instanceof OTAStartRep) {
                        OTAStartRep otaStartRet = (OTAStartRep) ret.reps;
                        // Only OTA version 3 with allowUpdate set continues. Any other start reply
                        // ends the upgrade with error 304.
                        if (otaStartRet.allowUpdate && otaStartRet.otaVersion == 3) {
                            // Chunk size is never below 10: a maxLimit of 5 gives 10, and 200
                            // gives 200.
                            otaSession.packetSize = otaStartRet.maxLimit < 10 ? 10 : otaStartRet.maxLimit;
                            // The start package is built from the session and
                            // protocolController.key, then sent as code 13.
                            byte[] startData = otaSession.getStartPackage(protocolController.key);
                            int dataLength = startData.length;
                            byte[] keyBytes = loadBytes(5);
                            ActionCallback2 commandCallback = new OtaStartListener(this);
                            CommandRequest commandRequest = new CommandRequest();
                            commandRequest.ackSn = 0;
                            commandRequest.code = 13;
                            commandRequest.payload = startData;
                            commandRequest.dataLength = dataLength;
                            commandRequest.sessionKey = keyBytes;
                            commandRequest.extraData = null;
                            commandRequest.securityFlag = 5;
                            commandRequest.extraKey = null;
                            commandRequest.retryLimit = 20;
                            commandRequest.callback = commandCallback;
                            dispatchRequest(commandRequest);
                        } else {
                            onOtaError(304, "FUN_SENDER_OTA_START");
                        }
                    }
                    break;
                case 13:
                    if (ret.reps instanceof OTAFileRep) {
                        OTAFileRep otaFileRet = (OTAFileRep) ret.reps;
                        // State 0 means the device accepted the file info. The code-14 payload is
                        // the type byte followed by getFileAccessIndex's result in big-endian
                        // order.
                        if (otaFileRet.state == 0) {
                            int index = otaSession.getFileAccessIndex(otaFileRet);
                            byte[] data2 = ByteUtils4.concatArrays(new byte[]{(byte) otaSession.type}, ByteUtils3.intToBytesBE(index));
                            int dataLength2 = data2.length;
                            byte[] keyBytes2 = loadBytes(5);
                            ActionCallback2 commandCallback2 = new OtaStartListener(this);
                            CommandRequest commandRequest2 = new CommandRequest();
                            commandRequest2.ackSn = 0;
                            commandRequest2.code = 14;
                            commandRequest2.payload = data2;
                            commandRequest2.dataLength = dataLength2;
                            commandRequest2.sessionKey = keyBytes2;
                            commandRequest2.extraData = null;
                            commandRequest2.securityFlag = 5;
                            commandRequest2.extraKey = null;
                            commandRequest2.retryLimit = 20;
                            commandRequest2.callback = commandCallback2;
                            dispatchRequest(commandRequest2);
                        } else {
                            onOtaError(304, "FUN_SENDER_OTA_FILE");
                        }
                    }
                    break;
                case 14:
                    if (ret.reps instanceof OTAOffsetRep) {
                        OTAOffsetRep otaOffsetRet = (OTAOffsetRep) ret.reps;
                        // The offset from the device sets where the session resumes, and then the
                        // first chunk is sent.
                        otaSession.setOffsetIndex(otaOffsetRet.offset);
                        sendOtaDataPacket();
                    }
                    break;
                case 15:
                    if (ret.reps instanceof OTASendRep) {
                        OTASendRep otaSendRet = (OTASendRep) ret.reps;
                        // Each accepted chunk (state 0) triggers the next one, so only one chunk
                        // is outstanding at a time.
                        if (otaSendRet.state == 0) {
                            sendOtaDataPacket();
                        } else {
                            onOtaError(304, "FUN_SENDER_OTA_UPGRADE");
                        }
                    }
                    break;
                case 16:
                    if (ret.reps instanceof OTAResultRep) {
                        OTAResultRep otaResultRet = (OTAResultRep) ret.reps;
                        // Only state 0 counts as success, and the success event reports
                        // protocolController.type.
                        if (otaResultRet.state == 0) {
                            onOtaSuccess(protocolController.type);
                        } else {
                            onOtaError(304, "TY_LOG_MSG_RESULT_FAIL");
                        }
                    }
                    break;
                case 35:
                    if (ret.reps instanceof DataTransferRep) {
                        DataTransferRep dataTransferRep = (DataTransferRep) ret.reps;
                        byte[] value = dataTransferRep.value;
                        // Null or empty payloads are not passed to listeners.
                        if (value != null && value.length != 0) {
                            // Listeners are iterated over a copy, so a listener that adds or
                            // removes listeners on this thread during onReceive does not break the
                            // loop. The listeners still run while holding the lock.
                            synchronized (dataTransferListeners) {
                                List<OnBleDataTransferListener> tempList
                                        = new ArrayList<>(dataTransferListeners);
                                for (OnBleDataTransferListener l : tempList) {
                                    l.onReceive(value);
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * Builds the connection description: one notify characteristic and one write characteristic,
     * found under two different service UUIDs. It throws IllegalArgumentException when
     * deviceAddress is empty or null.
     */
    @Override
    public ServiceHolder createConnector() {
        List<BleServiceMatcher.CharacteristicInfo> notifyList = new ArrayList<>();
        List<BleServiceMatcher.CharacteristicInfo> writeList = new ArrayList<>();
        String address = deviceAddress;
        notifyList.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.meshDataServiceUuid,
            MeshGattUuids.meshDataNotifyUuid));
        writeList.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.meshDataServiceAltUuid,
            MeshGattUuids.meshDataWriteUuid));
        if (TextUtils.isEmpty(address)) {
            throw new IllegalArgumentException("address is null");
        }
        ServiceHolder holder = new ServiceHolder();
        // The 40000 and 23 values are passed to BleServiceMatcher unchanged.
        holder.primary = new BleServiceMatcher(address,
            40000L, notifyList, writeList, 23);
        // This instance fills both the secondary and tertiary roles, so it receives incoming data
        // and supplies keys.
        holder.tertiary = this;
        holder.secondary = this;
        return holder;
    }

    /**
     * Maps key type numbers to derivations: 1 is serverAuthKey, 2 is local key with srand, 4 is
     * the uuid MD5, and 5 is uuid with srand. Type 5 also serves as the default session key for
     * commands.
     */
    @Override
    public byte[] loadBytes(int type) {
        if (type == 1) {
            return getDeviceKeyBytes();
        }

        if (type == 2) {
            return getSecretKeyFromLocalKey();
        }

        if (type == 4) {
            return getAddressKeyBytes();
        }

        if (type == 5) {
            return getSecretKeyFromDeviceId();
        }

        // Any other type, including 3, returns null rather than an empty array.
        return null;
    }

    /**
     * Acknowledges a device report with a one-byte status, echoing the report's code and sequence
     * number. Send failures are ignored.
     */
    public final void sendSimpleCommand(int command, int subId, boolean success) {
        // reply status: 0 = accepted, 1 = rejected
        byte status = (byte) (success ? 0 : 1);
        byte[] data = new byte[] {status};
        byte[] keyBytes = loadBytes(5);
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
            }
        };
        CommandRequest request = new CommandRequest();
        // subId is the device's frame sequence number, so the acknowledgement matches the report
        // it answers.
        request.ackSn = subId;
        request.code = command;
        request.payload = data;
        request.dataLength = 1;
        request.sessionKey = keyBytes;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        dispatchRequest(request);
    }

    /**
     * Acknowledges the status reports (32772 and 32773) with a four-byte payload. Failures are
     * only logged.
     */
    public final void sendParamCommand(int command, int subId, boolean success, byte b1, byte b2, int b3) {
        byte status = (byte) (success ? 0 : 1);
        // Only the low 8 bits of b3 are kept, so a flag of 0x1FF is sent as 0xFF.
        byte[] data = new byte[] {b1, b2, (byte) b3, status};
        int dataLength = data.length;
        byte[] keyBytes = loadBytes(5);
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = subId;
        request.code = command;
        request.payload = data;
        request.dataLength = dataLength;
        request.sessionKey = keyBytes;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        dispatchRequest(request);
    }

    /**
     * Sends raw bytes as command code 35, the same code under which onDataReceived delivers
     * incoming bytes to listeners.
     */
    @Override
    public void sendData(byte[] protocolData, IResultCallback callback2) {
        byte[] data;
        int dataLength;
        byte[] keyBytes;
        ActionCallback2 commandCallback;
        // The superclass sees every call, including empty payloads, before this method checks the
        // length.
        super.sendData(protocolData, callback2);
        // A null array throws here. An empty array is rejected through callback2, or silently when
        // callback2 is null.
        if (protocolData.length == 0) {
            if (callback2 == null) {
                return;
            }
            callback2.onError("error", "data is empty");
            return;
        }
        data = protocolData;
        dataLength = data.length;
        keyBytes = loadBytes(5);
        commandCallback =
                new ActionCallback2() {
                    @Override
                    public void onSuccess() {
                        L.d(TAG, "onCommandSuccess() called");
                        if (callback2 != null) {
                            callback2.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        L.e(TAG, "onError: " + e.getMessage());
                        if (callback2 != null) {
                            // The exception message is dropped; the callback always gets the fixed
                            // text "send error".
                            callback2.onError("error", "send error");
                        }
                    }
                };
        CommandRequest commandRequest = new CommandRequest();
        commandRequest.ackSn = 0;
        commandRequest.code = 35;
        commandRequest.payload = data;
        commandRequest.dataLength = dataLength;
        commandRequest.sessionKey = keyBytes;
        commandRequest.extraData = null;
        commandRequest.securityFlag = 5;
        commandRequest.extraKey = null;
        commandRequest.retryLimit = 20;
        commandRequest.callback = commandCallback;
        dispatchRequest(commandRequest);
    }
}
