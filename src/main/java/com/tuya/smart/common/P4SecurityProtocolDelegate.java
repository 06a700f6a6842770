/*
 * Runs the secured BLE command protocol for one device: each outgoing CommandRequest carries a
 * security flag (1, 2, 4 or 5) and the session key derived for that flag from connectionInfo, and
 * device replies are parsed by BytesProxy and routed by code in onDataReceived. A connection
 * starts with requestDevice (code 0). Its reply stores srand and authKey, which keys 2 and 5 need.
 * It then either runs the certificate handshake (codes 21 to 23, each step checked through
 * BleApiBusiness) or goes on to pairing (code 1); nearly every later command uses key 5. OTA is a
 * reply-driven chain that configureChannel starts with code 12 and that ends at code 16. Handler
 * message 100 is re-armed with a 10 second delay at each handshake step.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.SecurityServerCert;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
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
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth1Rep;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth2Rep;
import com.tuya.sdk.ble.core.packet.bean.SecurityAuth3Rep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.UnbindRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Passes itself as the ByteArrayProvider to the parser field and as both extra roles of the
 * ServiceHolder built in createConnector, so each of them can reach the keys through loadBytes.
 */
public class P4SecurityProtocolDelegate extends AbsProtocolDelegate implements ByteArrayProvider {

    private static final String TAG = "tyble_P4SecurityProtocolDelegate";

    /**
     * Copied from statusHolder.selected in requestDevice. It picks key 4 or key 1 for the
     * device-info request, key 5 or key 2 for sendServerCert, and which branch handles the code-0
     * reply.
     */
    public boolean useV4Auth = false;
    /**
     * Pre-incremented in sendCommand and reset to 0 after a successful pairing, so the first DP
     * command after pairing carries sequence 1.
     */
    public int dpSequence = 0;
    public BleApiBusiness business = new BleApiBusiness();
    /**
     * Holds the most recent code-0 reply, replaced on each one.
     */
    public DeviceInfoRep deviceInfo;
    public BytesProxy parser = new BytesProxy(this);
    /**
     * Created by configureChannel; the OTA reply branches (codes 12 to 16) and sendOtaDataPacket
     * dereference it, so an OTA transfer must begin with configureChannel.
     */
    public OtaV2DataModel otaSender;
    /**
     * Read by the code-23 step and set to null right after validatePpk is called. A second code-23
     * reply therefore passes null.
     */
    public String serverRandom;

    public P4SecurityProtocolDelegate(String address) {
        super(address);
    }

    @Override
    public void dispatchRequest(XRequest request) {
        // A request with no target falls back to the write characteristic that createConnector
        // lists first. A request that already names a service keeps its own characteristic.
        if (request.serviceUuid == null) {
            request.serviceUuid = MeshGattUuids.proxyServiceUuid;
            request.characteristicUuid = MeshGattUuids.baseUuidOne;
        }
        super.dispatchRequest(request);
    }

    /**
     * Key 2 is MD5(base || srand). The base is key 1 (the raw hex-decoded server auth key) when
     * the device reported newAuthKey, or else MD5 of the authKey string. Example: with newAuthKey
     * false, a 16-byte MD5 base plus an n-byte srand gives an MD5 over 16+n bytes, and the key is
     * 16 bytes. Both srand and authKey come from the code-0 reply, so before it arrives this
     * returns an empty array, even on the newAuthKey path.
     */
    public final byte[] deriveSecretKey2() {
        L.i(TAG, "getSecretKey2() called");
        if (connectionInfo.srand == null || connectionInfo.authKey == null) {
            return new byte[0];
        }
        byte[] bytes1 = connectionInfo.newAuthKey ? deriveSecretKey1() : TuyaCommonUtils.md5(connectionInfo.authKey.getBytes());
        return TuyaCommonUtils.md5(ByteUtils4.concatArrays(bytes1, connectionInfo.srand));
    }

    /**
     * Key 5 is MD5(uuid as UTF-8 || srand) and is the session key for everything after the
     * handshake. It is empty until both uuid and the code-0 srand exist.
     */
    public final byte[] deriveSecretKey5() {
        L.i(TAG, "getSecretKey5() called");
        if (TextUtils.isEmpty(connectionInfo.uuid) || connectionInfo.srand == null) {
            return new byte[0];
        }
        return TuyaCommonUtils.md5(ByteUtils4.concatArrays(connectionInfo.uuid.getBytes(ByteUtils3.UTF8), connectionInfo.srand));
    }

    /**
     * Key 1 is the server auth key hex string decoded as-is, with no hashing. For example, 32 hex
     * characters give 16 bytes. Key 2 also uses it as its base when newAuthKey is set.
     */
    public final byte[] deriveSecretKey1() {
        L.i(TAG, "getSecretKey1() called");
        if (TextUtils.isEmpty(connectionInfo.serverAuthKey)) {
            return new byte[0];
        }
        return ByteUtils3.hexToBytes(connectionInfo.serverAuthKey);
    }

    /**
     * Key 4 is MD5 of the uuid's UTF-8 bytes. It needs no srand, which is why the V4 device-info
     * request can use it before any reply.
     */
    public final byte[] deriveSecretKey4() {
        L.i(TAG, "getSecretKey4() called");
        if (TextUtils.isEmpty(connectionInfo.uuid)) {
            return new byte[0];
        }
        return TuyaCommonUtils.md5(connectionInfo.uuid.getBytes(ByteUtils3.UTF8));
    }

    /**
     * Sends code 5 with an empty payload under key 5. The callback is settled by the request's own
     * outcome (true, or 100010 with the exception message), not by the device's code-5 reply,
     * which onDataReceived only logs as an unbind status.
     */
    @Override
    public void addTask(final TypedCallback<Boolean> callback) {
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 5;
        request.payload = new byte[0];
        request.dataLength = 0;
        request.sessionKey = deriveSecretKey5();
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (callback != null) {
                    callback.onSuccess(true);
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
        dispatchRequest(request);
    }

    /**
     * Sends code 3 with an empty payload under key 5. The request's success and failure callbacks
     * are both empty.
     */
    @Override
    public void fetchVersion(final TypedCallback<String> callback) {
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 3;
        request.payload = new byte[0];
        request.dataLength = 0;
        request.sessionKey = deriveSecretKey5();
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
            }
        };
        dispatchRequest(request);
    }

    /**
     * First exchange of a connection: code 0, with packetSize encoded as a 16-bit value as the
     * payload. Keys 2 and 5 both depend on the srand this reply delivers, so this must run before
     * any request that uses them. A failed send reports 100010 through onFetchDeviceInfoError; a
     * successful one waits for the code-0 branch of onDataReceived.
     */
    @Override
    public void requestDevice(StatusHolder statusHolder, TypedCallback<DeviceInfoBean> callback) {
        super.requestDevice(statusHolder, callback);
        // Must be set before the key choice below and before the reply arrives, because
        // onDataReceived reads it to pick the handshake path.
        useV4Auth = statusHolder.selected;
        byte[] sk;
        byte[] extraBytes = null;
        int secretType;
        if (useV4Auth) {
            sk = deriveSecretKey4();
            secretType = 4;
        } else {
            sk = deriveSecretKey1();
            secretType = 1;
            // On the non-V4 path the hex auth code goes along as extraKey. When it is missing, an
            // empty array is used rather than null.
            extraBytes = !TextUtils.isEmpty(connectionInfo.authCode) ? ByteUtils3.hexToBytes(connectionInfo.authCode) : new byte[0];
        }
        byte[] payload = ByteUtils4.uint16ToBytes(packetSize);
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 0;
        request.payload = payload;
        request.dataLength = payload.length;
        request.sessionKey = sk;
        request.extraData = null;
        request.securityFlag = secretType;
        request.extraKey = extraBytes;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                onFetchDeviceInfoError(100010, e.getMessage());
            }
        };
        dispatchRequest(request);
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    /**
     * Describes the GATT link: writes go to baseUuidOne under the proxy service, and baseUuidTwo
     * under the proxy notify service is the second characteristic list. The matcher receives 40000
     * ms and 517 as given. The address is checked only after the lists are built, and an empty one
     * throws IllegalArgumentException.
     */
    @Override
    public ServiceHolder createConnector() {
        List<BleServiceMatcher.CharacteristicInfo> resChars = new ArrayList<>();
        List<BleServiceMatcher.CharacteristicInfo> feaChars = new ArrayList<>();
        String address = deviceAddress;
        resChars.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.proxyServiceUuid, MeshGattUuids.baseUuidOne));
        feaChars.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.proxyNotifyUuid, MeshGattUuids.baseUuidTwo));
        if (TextUtils.isEmpty(address)) {
            throw new IllegalArgumentException("address is null");
        }
        ServiceHolder holder = new ServiceHolder();
        holder.primary = new BleServiceMatcher(address, 40000L, resChars, feaChars, 517);
        holder.tertiary = this;
        holder.secondary = this;
        return holder;
    }

    /**
     * Maps a key type to its derivation, using the same numbers the requests here put in
     * securityFlag: 1, 2, 4 and 5. Any other type, such as 3, yields null.
     */
    @Override
    public byte[] loadBytes(int type) {
        if (type == 1) {
            return deriveSecretKey1();
        }
        if (type == 2) {
            return deriveSecretKey2();
        }
        if (type == 4) {
            return deriveSecretKey4();
        }
        if (type == 5) {
            return deriveSecretKey5();
        }
        return null;
    }

    /**
     * Entry point for every notification. The parser turns raw bytes into a Ret carrying a code, a
     * sequence number and typed reps; a null Ret stops processing. Each branch checks the reps
     * type before casting, so a reply whose type does not match its code is dropped silently.
     */
    @Override
    public void onDataReceived(UUID service, UUID characteristic, byte[] data) {
        Ret result = parser.parseFrames(data);
        if (result == null) {
            return;
        }
        Reps reps = result.reps;
        // A failed parse is swapped for a plain Reps, so every instanceof check below rejects it.
        if (!reps.success()) {
            L.e(TAG, "onReceiveData: not success  = " + result.reps);
            result.reps = new Reps();
        }
        L.i(TAG, "dealWithResponse: ret" + result);
        if (result.code == 0) {
            if (!(result.reps instanceof DeviceInfoRep)) {
                return;
            }
            DeviceInfoRep infoRep = (DeviceInfoRep) result.reps;
            // Stored before anything else in this branch, because sendServerCert and later
            // requests derive keys 2 and 5 from these fields.
            connectionInfo.newAuthKey = infoRep.newAuthKey;
            connectionInfo.srand = infoRep.srand;
            connectionInfo.authKey = infoRep.authKey;
            deviceInfo = infoRep;
            // Non-V4 path: a device already bound fails with 101. A device asking for
            // authentication first has its server certificate fetched, and the listener continues
            // the handshake. If neither flag is set, nothing more happens here.
            if (!useV4Auth) {
                if (infoRep.isBind) {
                    onFetchDeviceInfoError(101, "CONFIG_DEVICE_INFO_GET_ERROR");
                } else if (infoRep.v4NeedAuth) {
                    // Removing message 100 before re-posting it leaves exactly one 10 second
                    // timeout pending. This remove-then-post pair is repeated at every handshake
                    // step.
                    handler.removeMessages(100);
                    L.d(TAG, "authIdentityAfterDeviceInfo.");
                    handler.sendEmptyMessageDelayed(100, 10000L);
                    AuthIdentityListener listener = new AuthIdentityListener(this);
                    // Fetch the server certificate before starting the double authentication
                    TuyaApiParams params = new ApiParams("tuya.device.sec.servercert.fetch", "1.0");
                    params.setSessionRequire(true);
                    business.asyncRequest(params, SecurityServerCert.class, listener);
                }
            } else if (infoRep.v4NeedAuth && infoRep.v4NeedServerAuth) {
                sendServerCert(true, null);
                return;
            }
            return;
        } else if (result.code == 21) {
            if (!(result.reps instanceof SecurityAuth1Rep)) {
                return;
            }
            SecurityAuth1Rep infoRep = (SecurityAuth1Rep) result.reps;
            if (infoRep.state == 0) {
                handler.removeMessages(100);
                String random = infoRep.deviceRandom;
                L.d(TAG, "step2EncryptDataByServerCert random:" + random);
                handler.sendEmptyMessageDelayed(100, 10000L);
                business.requestRandomEncrypt(random, new SecurityEncryptStepListener(this));
            } else {
                onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
            }
            return;
        } else if (result.code == 22) {
            if (!(result.reps instanceof SecurityAuth2Rep)) {
                return;
            }
            SecurityAuth2Rep infoRep = (SecurityAuth2Rep) result.reps;
            if (infoRep.state == 0) {
                handler.removeMessages(100);
                String random = infoRep.deviceCert;
                L.d(TAG, "step3AuthDeviceCertByServer random:" + random);
                handler.sendEmptyMessageDelayed(100, 10000L);
                business.validateDevCert(random, connectionInfo.productId, new CertValidateListener(this));
            } else {
                onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
            }
            return;
        } else if (result.code == 23) {
            if (!(result.reps instanceof SecurityAuth3Rep)) {
                return;
            }
            SecurityAuth3Rep infoRep = (SecurityAuth3Rep) result.reps;
            if (infoRep.state == 0) {
                handler.removeMessages(100);
                String deviceEncryptData = infoRep.serverRandomSign;
                L.d(TAG, "step4AuthServerCertEncryptData serverEncryptRandom:" + deviceEncryptData);
                handler.sendEmptyMessageDelayed(100, 10000L);
                business.validatePpk(connectionInfo.productId, serverRandom, deviceEncryptData, new SecurityAuthListener(this));
                serverRandom = null;
            } else {
                onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
            }
            return;
        } else if (result.code == 1) {
            if (!(result.reps instanceof PairRep)) {
                return;
            }
            PairRep pairRep = (PairRep) result.reps;
            PairResult pairBean = new PairResult();
            pairBean.success = pairRep.bindStatus;
            if (pairBean.success) {
                dpSequence = 0;
            }
            onPairSuccess(pairBean);
            return;
        } else if (result.code == 12) {
            if (!(result.reps instanceof OTAStartRep)) {
                return;
            }
            OTAStartRep startRep = (OTAStartRep) result.reps;
            if (!startRep.allowUpdate) {
                onOtaError(304, "FUN_SENDER_OTA_START");
                return;
            }
            if (startRep.otaVersion == 3) {
                otaSender.packetSize = startRep.maxLimit;
                if (otaSender.packetSize < 10) {
                    otaSender.packetSize = 10;
                }
                byte[] payload = otaSender.getStartPackage(protocolController.key);
                CommandRequest request = new CommandRequest();
                request.ackSn = 0;
                request.code = 13;
                request.payload = payload;
                request.dataLength = payload.length;
                request.sessionKey = deriveSecretKey5();
                request.extraData = null;
                request.securityFlag = 5;
                request.extraKey = null;
                request.retryLimit = packetSize;
                request.callback = new P4CommandCallback(this);
                dispatchRequest(request);
            } else {
                onOtaError(304, "FUN_SENDER_OTA_START");
            }
            return;
        } else if (result.code == 13) {
            if (!(result.reps instanceof OTAFileRep)) {
                return;
            }
            OTAFileRep fileRep = (OTAFileRep) result.reps;
            if (fileRep.state != 0) {
                onOtaError(304, "FUN_SENDER_OTA_FILE");
                return;
            }
            int accessIndex = otaSender.getFileAccessIndex(fileRep);
            byte[] payload = ByteUtils4.concatArrays(new byte[]{(byte) otaSender.type}, ByteUtils3.intToBytesBE(accessIndex));
            CommandRequest request = new CommandRequest();
            request.ackSn = 0;
            request.code = 14;
            request.payload = payload;
            request.dataLength = payload.length;
            request.sessionKey = deriveSecretKey5();
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = packetSize;
            request.callback = new P4SecurityProtocolDelegate2(this);
            dispatchRequest(request);
            return;
        } else if (result.code == 14) {
            if (!(result.reps instanceof OTAOffsetRep)) {
                return;
            }
            OTAOffsetRep offsetRep = (OTAOffsetRep) result.reps;
            otaSender.setOffsetIndex(offsetRep.offset);
            sendOtaDataPacket();
            return;
        } else if (result.code == 15) {
            if (!(result.reps instanceof OTASendRep)) {
                return;
            }
            OTASendRep sendRep = (OTASendRep) result.reps;
            if (sendRep.state == 0) {
                sendOtaDataPacket();
            } else {
                onOtaError(304, "FUN_SENDER_OTA_UPGRADE");
            }
            return;
        } else if (result.code == 16) {
            if (!(result.reps instanceof OTAResultRep)) {
                return;
            }
            OTAResultRep resultRep = (OTAResultRep) result.reps;
            if (resultRep.state == 0) {
                onOtaSuccess(protocolController.type);
            } else {
                onOtaError(304, "TY_LOG_MSG_RESULT_FAIL");
            }
            return;
        } else if (result.code == 5) {
            if (!(result.reps instanceof UnbindRep)) {
                return;
            }
            UnbindRep unbindRet = (UnbindRep) result.reps;
            L.i(TAG, "dealWithResponse:FUN_SENDER_UNBIND, unbindRet = " + unbindRet.status);
            return;
        } else if (result.code == 39) {
            if (!(result.reps instanceof DpsSendRep)) {
                return;
            }
            DpsSendRep sendDpRet = (DpsSendRep) result.reps;
            L.i(TAG, "dealWithResponse:FUN_SENDER_DPS2, sendDpsRet = " + sendDpRet.status);
            return;
        } else if (result.code == 6) {
            if (!(result.reps instanceof ResetRep)) {
                return;
            }
            ResetRep resetRet = (ResetRep) result.reps;
            L.i(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET, resetRet = " + resetRet.status);
            return;
        } else if (result.code == 32774) {
            if (!result.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_RECEIVE_DP2 parse error " + result);
                sendDpReport(result.code, result.sn, 0, 0, 0, 0, false);
            } else {
                if (!(result.reps instanceof DpsReportRep)) {
                    return;
                }
                DpsReportRep dps = (DpsReportRep) result.reps;
                sendDpReport(result.code, result.sn, dps.version, dps.sn, dps.type, dps.flag, true);
                onDpsReceived(dps.flag, 0, dps.bleDpResponseBean);
            }
            return;
        } else if (result.code == 32775) {
            if (!result.reps.success()) {
                L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME_DP2 parse error " + result);
                sendDpReport(result.code, result.sn, 0, 0, 0, 0, false);
            } else {
                if (!(result.reps instanceof TimeDpsReportRep)) {
                    return;
                }
                TimeDpsReportRep timeDp = (TimeDpsReportRep) result.reps;
                sendDpReport(result.code, result.sn, timeDp.version, timeDp.sn, timeDp.type, timeDp.flag, true);
                onDpsReceived(timeDp.flag, timeDp.dpTime, timeDp.bleDpResponseBean);
            }
            return;
        } else if (result.code == 32785) {
            if (!(result.reps instanceof Time1ReqRep)) {
                return;
            }
            if (channel != null) {
                ResponseHolder holder = new ResponseHolder(result.sn, 0);
                channel.onTimeSync(holder);
            }
            return;
        } else if (result.code == 32786) {
            if (!(result.reps instanceof Time2ReqRep)) {
                return;
            }
            if (channel != null) {
                ResponseHolder holder = new ResponseHolder(result.sn, 1);
                channel.onTimeSync(holder);
            }
            return;
        }
    }

    /**
     * Starts an OTA transfer: builds otaSender from the controller type and the packet's name and
     * payload, then sends code 12 with the single type byte. The rest of the transfer is driven by
     * the replies handled in onDataReceived.
     */
    @Override
    public void configureChannel(DataPacket2 dataSlave, SigMeshDeviceMarker marker) {
        super.configureChannel(dataSlave, marker);
        otaSender = new OtaV2DataModel(protocolController.type, dataSlave.name, dataSlave.payload);
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 12;
        request.payload = new byte[]{(byte) otaSender.type};
        request.dataLength = 1;
        request.sessionKey = deriveSecretKey5();
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new NoopP1SecurityCallback(this);
        dispatchRequest(request);
    }


    /**
     * Reports progress first, then asks otaSender for the next packet. A packet is sent as code
     * 15; null means the image is fully sent. A failed data packet aborts with 304, while a failed
     * code-16 request is only logged.
     */
    public final void sendOtaDataPacket() {
        onOtaProgress(otaSender.getProgress());
        L.d(TAG, "[send] sendOTAData3 percent = " + otaSender.getProgress() + "%, index = " + otaSender.packetIndex);
        byte[] packetBytes = otaSender.getRequestPackage();
        CommandRequest request;
        if (packetBytes != null) {
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 15;
            request.payload = packetBytes;
            request.dataLength = packetBytes.length;
            request.sessionKey = deriveSecretKey5();
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = packetSize;
            request.callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                }

                @Override
                public void onFailure(Exception e) {
                    L.e(TAG, "onError: " + e.getMessage());
                    onOtaError(304, "FUN_SENDER_OTA_UPGRADE");
                }
            };
            // Only data packets are marked BLOCK.
            request.level = XRequest.Level.BLOCK;
        } else {
            // All packets sent: ask the device to check the received image
            byte[] payload = new byte[]{(byte) otaSender.type};
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 16;
            request.payload = payload;
            request.dataLength = 1;
            request.sessionKey = deriveSecretKey5();
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = packetSize;
            request.callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                }

                @Override
                public void onFailure(Exception e) {
                    L.e(TAG, "onError: " + e.getMessage());
                }
            };
        }
        dispatchRequest(request);
    }

    /**
     * Pairing payload is productId || uuid || devName, all UTF-8, with the name forced to exactly
     * 22 bytes. A 5-byte name gets 17 zero bytes after it; a 30-byte name is cut to its first 22
     * and gets no tail. productId, uuid and devName must be non-null. The outcome arrives as the
     * code-1 reply, not through these empty callbacks.
     */
    @Override
    public void requestSubDevice(PairParam pairParam, final TypedCallback<PairResult> callback) {
        super.requestSubDevice(pairParam, callback);
        byte[] productKeyBytes = connectionInfo.productId.getBytes(ByteUtils3.UTF8);
        byte[] uuid = connectionInfo.uuid.getBytes(ByteUtils3.UTF8);
        byte[] deviceNameBytes = connectionInfo.devName.getBytes(ByteUtils3.UTF8);
        if (deviceNameBytes.length > 22) {
            deviceNameBytes = Arrays.copyOf(deviceNameBytes, 22);
        }
        byte[] deviceNameTail = new byte[22 - deviceNameBytes.length];
        Arrays.fill(deviceNameTail, (byte) 0);
        List<byte[]> list = new ArrayList<>();
        list.add(productKeyBytes);
        list.add(uuid);
        list.add(deviceNameBytes);
        list.add(deviceNameTail);
        byte[] payload = ByteUtils4.concatBytes(list);
        CommandRequest request;
        // Without login the request is keyed with key 2 (flag 2), built from authKey and srand;
        // with login it uses key 5.
        if (!pairParam.loginRequired) {
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 1;
            request.payload = payload;
            request.dataLength = payload.length;
            request.sessionKey = deriveSecretKey2();
            request.extraData = null;
            request.securityFlag = 2;
            request.extraKey = null;
            request.retryLimit = packetSize;
            request.callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Exception e) {
                }
            };
        } else {
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 1;
            request.payload = payload;
            request.dataLength = payload.length;
            request.sessionKey = deriveSecretKey5();
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = packetSize;
            request.callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Exception e) {
                }
            };
        }
        dispatchRequest(request);
    }

    /**
     * Sends DP data as code 39 under key 5. ids, otherIds and packages must all be non-null and
     * ids non-empty, or error 102 is reported and nothing is sent. The sequence is incremented
     * before the payload is built, so a send that later fails still uses up a number.
     */
    @Override
    public void sendCommand(DeviceCommand bean, final TypedCallback<Boolean> callback) {
        L.d(TAG, "publishDps: ");
        List<Integer> dpIdList = bean.ids;
        if (dpIdList == null || bean.otherIds == null || bean.packages == null || dpIdList.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            if (callback != null) {
                callback.onError(102, "no dps or dps is invalid");
            }
            return;
        }
        byte[] payload = TuyaCommonUtils.getDataSequence1(true, ++dpSequence, bean.ids, bean.otherIds, bean.packages);
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 39;
        request.payload = payload;
        request.dataLength = payload.length;
        request.sessionKey = deriveSecretKey5();
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (callback != null) {
                    callback.onSuccess(true);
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
        dispatchRequest(request);
    }

    /**
     * Sends raw bytes as code 35 under key 5, after the base class has seen the data and callback.
     * data must be non-null. An empty array reports an error and sends nothing.
     */
    @Override
    public void sendData(byte[] data, IResultCallback callback) {
        super.sendData(data, callback);
        if (data.length == 0) {
            if (callback != null) {
                callback.onError("error", "data is empty");
            }
            return;
        }
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 35;
        request.payload = data;
        request.dataLength = data.length;
        request.sessionKey = deriveSecretKey5();
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        dispatchRequest(request);
    }

    /**
     * Sends the server certificate as code 21. Without a certificate the payload is the single
     * byte 0; with one it is byte 1, then the hex-decoded public key, then the hex-decoded CA
     * signature. For example, a 64-byte key and a 64-byte signature give 129 bytes. serverCert
     * must be non-null when noCert is false. The timeout is posted here without removing an
     * earlier one first.
     */
    public final void sendServerCert(boolean noCert, SecurityServerCert serverCert) {
        L.d(TAG, "step1SendServerCert noCert:" + noCert);
        handler.sendEmptyMessageDelayed(100, 10000L);
        byte[] cert = new byte[]{0};
        if (!noCert) {
            byte flag = 1;
            byte cmd1 = flag;
            byte[] cmd2 = ByteUtils4.hexToBytes(serverCert.getPublicKey());
            byte[] cmd3 = ByteUtils4.hexToBytes(serverCert.getCaSignature());
            List<byte[]> list = new ArrayList<>(3);
            list.add(new byte[]{cmd1});
            list.add(cmd2);
            list.add(cmd3);
            cert = ByteUtils4.concatBytes(list);
        }
        L.d(TAG, "step1SendServerCert() called with: cert = [" + ByteUtils4.bytesToHex(cert) + "]");

        byte[] sk;
        int sec;
        // Non-V4 uses key 2, built from the code-0 srand and authKey; V4 uses key 5.
        if (!useV4Auth) {
            sk = deriveSecretKey2();
            sec = 2;
        } else {
            sk = deriveSecretKey5();
            sec = 5;
        }
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 21;
        request.payload = cert;
        request.dataLength = cert.length;
        request.sessionKey = sk;
        request.extraData = null;
        request.securityFlag = sec;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
                onFetchDeviceInfoError(100010, e.getMessage());
            }
        };
        dispatchRequest(request);
    }

    /**
     * Answers a device time request, echoing the device's sn as ackSn. Count 0 replies with code
     * 32785 and count 1 with code 32786; any other count, or data that is not a Long, sends
     * nothing.
     */
    @Override
    public void bindDevice(ResponseHolder data, final TypedCallback<Boolean> callback) {
        if (data.count == 0) {
            if (data.data instanceof Long) {
                long localtime = (long) data.data;
                int pay = data.code;
                // Timestamp as a 13-digit decimal string, left-padded with zeros
                String timeText = String.valueOf(localtime);
                StringBuilder time = new StringBuilder(timeText);
                for (int i = timeText.length(); i < 13; i++) {
                    time.insert(0, "0");
                }
                byte[] payload = ByteUtils4.concatArrays(
                        time.toString().getBytes(HexUtils.UTF8),
                        ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours()));
                // The payload is the 13 ASCII digits followed by the hex-decoded time zone offset.
                CommandRequest request = new CommandRequest();
                request.ackSn = pay;
                request.code = 32785;
                request.payload = payload;
                request.dataLength = payload.length;
                request.sessionKey = deriveSecretKey5();
                request.extraData = null;
                request.securityFlag = 5;
                request.extraKey = null;
                request.retryLimit = packetSize;
                request.callback = new P4SecurityProtocolDelegate2(this);
                dispatchRequest(request);
            }
        } else if (data.count == 1) {
            if (data.data instanceof Long) {
                long localtime = (long) data.data;
                int pay = data.code;
                // Calendar fields shifted back by the default time zone offset
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(localtime);
                instance.add(Calendar.MILLISECOND, -TimeZone.getDefault().getOffset(localtime));
                byte[] info = new byte[]{
                        (byte) (instance.get(Calendar.YEAR) - 2000),
                        (byte) (instance.get(Calendar.MONTH) + 1),
                        (byte) instance.get(Calendar.DAY_OF_MONTH),
                        (byte) instance.get(Calendar.HOUR_OF_DAY),
                        (byte) instance.get(Calendar.MINUTE),
                        (byte) instance.get(Calendar.SECOND),
                        (byte) (instance.get(Calendar.DAY_OF_WEEK) - 1)

                };
                byte[] payload2 = ByteUtils4.concatArrays(
                        info,
                        ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours()));
                CommandRequest request = new CommandRequest();
                request.ackSn = pay;
                request.code = 32786;
                request.payload = payload2;
                request.dataLength = payload2.length;
                request.sessionKey = deriveSecretKey5();
                request.extraData = null;
                request.securityFlag = 5;
                request.extraKey = null;
                request.retryLimit = packetSize;
                request.callback = new NoOpCallback2(this);
                dispatchRequest(request);
            }
        }
    }

    /**
     * Sends code 6 with an empty payload under key 5. The callback is settled by the request's
     * outcome, and the device's code-6 reply, parsed as ResetRep, is only logged.
     */
    @Override
    public void checkConnection(final TypedCallback<Boolean> callback) {
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 6;
        request.payload = new byte[0];
        request.dataLength = 0;
        request.sessionKey = deriveSecretKey5();
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (callback != null) {
                    callback.onSuccess(true);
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
        dispatchRequest(request);
    }

    /**
     * Acknowledges a DP report: a version byte, then dpSn big-endian, then type, flags and an
     * error byte (1 when allValid is false, else 0). ackSn and code echo the incoming frame, so
     * the device can match the acknowledgement to its report. On a parse failure every field is 0
     * and only the error byte is 1.
     */
    public final void sendDpReport(int code, int sn, int version, int dpSn, int type, int flags, boolean allValid) {
        List<byte[]> list = new ArrayList<>();
        list.add(new byte[]{(byte) version});
        list.add(ByteUtils3.intToBytesBE(dpSn));
        list.add(new byte[]{(byte) type, (byte) flags, !allValid ? (byte) 1 : 0});
        byte[] payload = ByteUtils4.concatBytes(list);
        CommandRequest request = new CommandRequest();
        request.ackSn = sn;
        request.code = code;
        request.payload = payload;
        request.dataLength = payload.length;
        request.sessionKey = deriveSecretKey5();
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = packetSize;
        request.callback = new ActionCallback2() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
            }
        };
        dispatchRequest(request);
    }
}
