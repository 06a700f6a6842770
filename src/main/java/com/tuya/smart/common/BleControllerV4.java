/*
 * Drives a Bluetooth LE device over one GATT service: it sends encrypted command frames and routes
 * each notified reply by its command code. onNotifyData parses frames through packetParser, fills
 * pairBean with device info, answers report frames and drives the next step of pairing,
 * server-certificate authentication or OTA, mostly by posting numbered messages to handler.
 * Outgoing commands all follow one pattern: build a CommandRequest with a code, payload and
 * session key from one of the getSecretKey methods, then send it through sendRequest. The
 * device-info reply must arrive before type 2 or 5 keys can be derived, because both are built
 * from the srand it stores in pairBean. OTA is a request/reply chain: start (12), file info (13),
 * offset (14), data chunks (15) and result (16), where each reply triggers the next send.
 */
package com.tuya.smart.common;

import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.SecurityServerCert;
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
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Controller for one device connection, using the state it shares with AbsBleController (pairBean,
 * handler, activatorManager, otaRunning). It is also the ByteArrayProvider that hands out keys by
 * type number through loadBytes.
 */
public class BleControllerV4 extends AbsBleController implements ByteArrayProvider {

    private static final String TAG = "tyble_ControllerV4";

    /**
     * Starts at 20. It is sent as the payload of the device-info request and is copied into
     * retryLimit on each request built here.
     */
    public int blePacketSize = 20;
    /**
     * Created by startUpgrade and read by the OTA send and reply paths; getUpgradePercent treats
     * null as 0 percent.
     */
    public OtaV3DataModel otaSession;
    /**
     * Built with this controller, which implements ByteArrayProvider through loadBytes.
     */
    public BytesProxy packetParser = new BytesProxy(this);

    /**
     * Reset to 0 when the bind reply succeeds and pre-incremented for each DP command, so the
     * first DP command after pairing carries 1.
     */
    public int commandSeq = 0;


    /**
     * Entry point for each notification on the notify characteristic. The parsed Ret carries a
     * command code, the device's frame sn and a typed reply. Each code has its own branch, and
     * most branches check both reps.success() and the expected reply class before they act.
     */
    @Override
    public void onNotifyData(UUID service, UUID characteristic, byte[] value) {
        L.d(TAG, "onNotificationReceived: " + TuyaCommonUtils.bytesToHexLiteral(value));
        logTrace("received: " + TuyaCommonUtils.bytesToHexLiteral(value));
        // A null Ret means nothing usable was parsed, for example an incomplete frame, and the
        // notification is dropped without any further action.
        Ret ret = packetParser.parseFrames(value);

        if (ret == null) {
        } else {
            // This only logs. Each code branch below checks success() again and decides on its own
            // what a failed parse means.
            if (!ret.reps.success()) {
                L.e(TAG, "onNotificationReceived: parse error " + ret);
            }
            logTrace("[parsed] " + ret);
            L.i(TAG, "[parsed] " + ret);
            //连接确认回复
            if (ret.code == 0) {
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_INFO parse error " + ret);
                } else {
                    if (ret.reps instanceof DeviceInfoRep) {
                        DeviceInfoRep info = (DeviceInfoRep) ret.reps;
                        pairBean.dv = info.deviceVersion;
                        pairBean.pv = info.protocolVersion;
                        pairBean.srand = info.srand;
                        pairBean.authKey = info.authKey;
                        pairBean.oldDevId = info.devId;
                        pairBean.mv = info.mcuVersion;
                        pairBean.newAuthKey = info.newAuthKey;
                        // Unconfigured device: an already-bound device stops with message 101.
                        // Otherwise the server-certificate path (122 plus a certificate fetch) is
                        // taken when v4NeedAuth is set, and message 102 is posted when it is not.
                        if (pairBean.isNoConfig()) {
                            if (info.isBind) {
                                L.e(TAG, "dealWithResponse: FUN_SENDER_DEVICE_INFO device is already bind , stop config");
                                handler.sendEmptyMessage(101);
                            } else {
                                if(info.v4NeedAuth) {
                                    handler.sendEmptyMessage(122);
                                    Business business = activatorManager;
                                    ServerCertListener fetchCallback = new ServerCertListener(this);
                                    // Asks the cloud API for the server certificate with a session
                                    // required. ServerCertListener receives the SecurityServerCert
                                    // result asynchronously.
                                    TuyaApiParams params = new ApiParams("tuya.device.sec.servercert.fetch", "1.0");
                                    params.setSessionRequire(true);
                                    business.asyncRequest(params, SecurityServerCert.class, fetchCallback);
                                } else {
                                    handler.sendEmptyMessage(102);
                                }
                            }
                        } else {
                            // Configured device: both auth flags must be set to start the
                            // certificate steps. It then sends the old-flow certificate, a single
                            // zero byte, instead of fetching one.
                            if(info.v4NeedAuth && info.v4NeedServerAuth) {
                                handler.sendEmptyMessage(122);
                                sendServerCert(true, null);
                            } else {
                                handler.sendEmptyMessage(117);
                            }
                        }
                    }
                }

            } else if (ret.code == 1) { //配对激活_回复
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_PAIR parse error " + ret);
                } else {
                    if (ret.reps instanceof PairRep) {
                        PairRep pairInfo = (PairRep) ret.reps;
                        // A successful bind marks the pair as done and restarts the DP sequence
                        // counter, so later DP commands count from 1 again.
                        if (pairInfo.bindStatus) {
                            L.d(TAG, "dealWithResponse:FUN_SENDER_PAIR  bind success");
                            pairBean.isPaired = true;
                            commandSeq = 0;
                            handler.sendEmptyMessage(108);
                        } else {
                            L.e(TAG, "dealWithResponse:FUN_SENDER_PAIR bind fail");
                            handler.sendEmptyMessage(107);
                        }
                    }
                }
            } else if (ret.code == 5) {//去配对回复
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_UNBIND parse error " + ret);
                } else {
                    if (ret.reps instanceof UnbindRep) {
                        UnbindRep unbindRet = (UnbindRep) ret.reps;
                        boolean status = unbindRet.status;
                        L.e(TAG, "dealWithResponse:FUN_SENDER_UNBIND, unbindRet = " + status);
                        // Message 112 is posted whether or not the device accepted. The status
                        // only picks the success or failure result.
                        handler.sendEmptyMessage(112);
                        if (status) {
                            reportResult(true, "");
                        } else {
                            reportResult(false, "unbindRet = " + status);
                        }
                    }
                }

            } else if (ret.code == 6) { //恢复出厂设置_回复
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET parse error " + ret);
                } else {
                    if (ret.reps instanceof ResetRep) {
                        boolean status = ((ResetRep) ret.reps).status;
                        L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET, resetRet = " + status);
                        handler.sendEmptyMessage(112);
                        if (status) {
                            reportResult(true, "");
                        } else {
                            reportResult(false, "resetRet = " + status);
                        }
                    }
                }
            } else if (ret.code == 3) { //查询状态_回复
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_STATUS parse error " + ret);
                } else {
                    if (ret.reps instanceof DeviceStatusSendRep) {
                        L.d(TAG, "dealWithResponse:FUN_SENDER_DEVICE_STATUS, statusQueryRet = " + ((DeviceStatusSendRep) ret.reps).status);
                    }
                }
            } else if (ret.code == 2 || ret.code == 39) { //发送DP点
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_DPS parse error " + ret);
                } else {
                    if (ret.reps instanceof DpsSendRep) { //回复数据包 正常处理
                        L.i(TAG, "dealWithResponse:FUN_SENDER_DPS, sendDpsRet = " + ((DpsSendRep) ret.reps).status);
                    }
                }
            } else if (ret.code == 32774) { //主动上报dp协议 处理
                // 32774 is 0x8006, and the acknowledgement reuses that same code. On a parse
                // failure the acknowledgement still goes out, with zero fields and a failed
                // status, so the device gets an answer either way.
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_RECEIVE_DP2 parse error " + ret);
                    sendDpResponse(0x8006, ret.sn, 0, 0, 0, 0, false);
                } else {
                    if (ret.reps instanceof DpsReportRep) {
                        DpsReportRep infos = (DpsReportRep) ret.reps;
                        // ret.sn is the frame sequence of the incoming report and goes into the
                        // ackSn slot. The report's own version, sn, type and flag are echoed in
                        // the payload.
                        sendDpResponse(0x8006, ret.sn, infos.version, infos.sn, infos.type, infos.flag, true);

                        // Untimed reports are stored with time 0. The 0x8007 branch below passes
                        // the device-supplied dpTime instead.
                        deviceStorage.updateDpStatus(infos.flag, 0, infos.bleDpResponseBean);
                    }
                }

            } else if (ret.code == 32775) { //时间戳DP数据上传
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME_DP parse error " + ret);
                    sendDpResponse(0x8007, ret.sn, 0, 0, 0, 0, false);
                } else {
                    if (ret.reps instanceof TimeDpsReportRep) {
                        TimeDpsReportRep infos = (TimeDpsReportRep) ret.reps;
                        sendDpResponse(0x8007, ret.sn, infos.version, infos.sn, infos.type, infos.flag, true);
                        deviceStorage.updateDpStatus(infos.flag, infos.dpTime, infos.bleDpResponseBean);
                    }
                }

            } else if (ret.code == 0x8011) { //时间同步请求1
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME1_REQ parse error " + ret);
                } else {
                    if (ret.reps instanceof Time1ReqRep) {
                        int cmd = ret.code;
                        int sn = ret.sn;
                        // The command code and frame sn are captured in the listener so the time
                        // reply can be tied to this request after the asynchronous server-time
                        // lookup returns.
                        activatorManager.getServerTime(new TimeSyncResultListener(this, cmd, sn));
                    }
                }
            } else if (ret.code == 0x8012) { //时间同步请求2
                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME2_REQ parse error " + ret);
                } else {
                    if (ret.reps instanceof Time2ReqRep) {
                        int cmd = ret.code;
                        int sn = ret.sn;
                        activatorManager.getServerTime(new TimeSyncResultListener(this, cmd, sn));
                    }
                }
            } else if (ret.code == 12) { //OTA 启动回复
                logMessage("[receive] ret = " + ret);

                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_START parse error " + ret);
                    handler.sendEmptyMessage(304);
                } else {
                    if (ret.reps instanceof OTAStartRep) {
                        OTAStartRep otaStartInfo = (OTAStartRep) ret.reps;
                        // Only OTA protocol version 3 is handled here. Any other version, or a
                        // refusal from the device, ends the upgrade through message 304.
                        if (otaStartInfo.allowUpdate && otaStartInfo.otaVersion == 3) {
                            otaSession.packetSize = otaStartInfo.maxLimit;
                            // Clamps the device-advertised packet size to at least 10: a maxLimit
                            // of 4 becomes 10, while 200 stays 200.
                            otaSession.packetSize = otaSession.packetSize < 10 ? 10 : otaSession.packetSize;
                            // Loads the firmware file on the executor with the session that now
                            // holds the negotiated packet size.
                            TuyaExecutor.getInstance().excutorCallerRunsPolicy(new BleUpgradeFileLoader(otaSession));
                        } else {
                            handler.sendEmptyMessage(304);
                        }
                    }
                }
            } else if (ret.code == 13) { //OTA 文件信息回复

                logMessage("[receive] ret = " + ret);

                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_FILE parse error " + ret);

                    handler.sendEmptyMessage(304);

                } else {
                    if (ret.reps instanceof OTAFileRep) {
                        OTAFileRep otaFileInfo = (OTAFileRep) ret.reps;

                        if (otaFileInfo.state == 0) {
                            // The session picks the file offset to resume from, based on the
                            // device's file-info reply.
                            int offset = otaSession.getFileAccessIndex(otaFileInfo);

                            // The offset request payload is the OTA command type byte followed by
                            // the offset bytes from intToBytesBE, sent as code 14.
                            byte[] prefix = new byte[]{(byte) otaSession.commandType};
                            byte[] suffix = ByteUtils3.intToBytesBE(offset);
                            byte[] data = ByteUtils4.concatArrays(prefix, suffix);

                            byte[] secretKey = getSecretKey52();
                            CommandRequest request = new CommandRequest();
                            request.ackSn = 0;
                            request.code = 14;
                            request.payload = data;
                            request.dataLength = data.length;
                            request.sessionKey = secretKey;
                            request.extraData = null;
                            request.securityFlag = 5;
                            request.extraKey = null;
                            request.retryLimit = blePacketSize;
                            request.callback = new ControllerV4Callback2(this);
                            request.level = XRequest.Level.BLOCK;
                            sendRequest(request);
                            connectTime = System.currentTimeMillis();

                        } else {
                            handler.sendEmptyMessage(304);
                        }
                    }
                }

            } else if (ret.code == 14) { //OTA 偏移回复

                logMessage("[receive] ret = " + ret);

                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_OFFSET parse error " + ret);
                    handler.sendEmptyMessage(304);
                } else {
                    if (ret.reps instanceof OTAOffsetRep) {
                        // Stores the offset the device confirmed, then starts streaming data from
                        // that position.
                        otaSession.setOffsetIndex3(((OTAOffsetRep) ret.reps).offset);
                        sendOtaData();
                    }
                }

            } else if (ret.code == 15) {

                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_UPGRADE parse error " + ret);

                    logMessage("[receive][error] ret = " + ret);
                    handler.sendEmptyMessage(304);

                } else {
                    if (ret.reps instanceof OTASendRep) {
                        OTASendRep otaSendRep = (OTASendRep) ret.reps;

                        // State 0 acknowledges a chunk and pulls the next one. sendOtaData
                        // switches to the code 16 end request once the session has no more data.
                        if (otaSendRep.state == 0) {
                            sendOtaData();
                        } else {
                            logMessage("[receive][error] ret = " + ret);
                            handler.sendEmptyMessage(304);
                        }
                    }
                }
            } else if (ret.code == 16) {

                logMessage("[receive] ret = " + ret);

                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_UPGRADE parse error " + ret);
                    handler.sendEmptyMessage(304);
                } else {
                    if (ret.reps instanceof OTAResultRep) {
                        OTAResultRep result = (OTAResultRep) ret.reps;
                        // The final result decides between message 305 for state 0 and message 304
                        // for anything else. Each failed OTA step in this method also ends with
                        // 304.
                        if (result.state == 0) {
                            handler.sendEmptyMessage(305);
                        } else {
                            handler.sendEmptyMessage(304);
                        }
                    }
                }
            } else if (ret.code == 35) { //透传响应

                if (!ret.reps.success()) {
                    L.e(TAG, "dealWithResponse:FUN_SENDER_DATA_TRANSFER parse error " + ret);
                } else {
                    if (ret.reps instanceof DataTransferRep) {
                        DataTransferRep response = (DataTransferRep) ret.reps;
                        // Pass-through replies to writeRawData (code 35) are handed on as raw
                        // bytes.
                        notifyDataReceived(response.value);
                    }
                }

            } else if (ret.code == 21) { //步骤1，服务端证书回复
                // Step 1 of certificate authentication. Unlike the earlier branches, these three
                // steps do not check reps.success() and act on the reply type and state alone.
                if (ret.reps instanceof SecurityAuth1Rep) {
                    SecurityAuth1Rep rep = (SecurityAuth1Rep) ret.reps;
                    if (rep.state == 0) { //0x0为成功
                        String deviceRandom = rep.deviceRandom;

                        // The device random is sent to the cloud to be encrypted.
                        // ServerCertEncryptListener receives the result.
                        this.activatorManager.requestRandomEncrypt(deviceRandom, new ServerCertEncryptListener(this));

                    } else {
                        handler.sendEmptyMessage(123);
                    }
                }

            } else if (ret.code == 22) { //步骤2，设备证书回复
                if (ret.reps instanceof SecurityAuth2Rep) {
                    // Step 2: the device certificate is checked against the cloud together with
                    // the device uuid, and a non-zero state posts message 123 as in the other
                    // steps.
                    SecurityAuth2Rep rep = (SecurityAuth2Rep) ret.reps;
                    if (rep.state == 0) { //0x0为成功
                        String deviceCert = rep.deviceCert;

                        // 加密设备端信息
                        this.activatorManager.validateDevCert(deviceCert, this.pairBean.uuid, new AuthCertResultListener(this));

                    } else {
                        handler.sendEmptyMessage(123);
                    }
                }

            } else if (ret.code == 23) { //步骤3，校验服务端随机数签名
                if (ret.reps instanceof SecurityAuth3Rep) {
                    SecurityAuth3Rep rep = (SecurityAuth3Rep) ret.reps;
                    if (rep.state == 0) { //0x0为成功
                        String serverRandomSign = rep.serverRandomSign;
                        // Step 3 sends the clientRandom field together with the device's signature
                        // of the server random to the cloud for checking.
                        this.activatorManager.validatePpk(this.pairBean.uuid, this.clientRandom, serverRandomSign, new CertEncryptResultListener(this));
                    } else {
                        handler.sendEmptyMessage(123);
                    }
                }

            }
        }
    }

    /**
     * The percentage comes from the OTA session, or 0 before any upgrade has created one.
     */
    @Override
    public int getUpgradePercent() {
        return otaSession != null ? otaSession.getProgressPercent() : 0;
    }

    /**
     * Handles OTA messages 302 and 303 and returns false for both. Other message codes go to the
     * base class.
     */
    @Override
    public boolean handleMessage(Message msg) {
        L.d(TAG, "handleMessage: msg " + msg.what);
        switch (msg.what) {
            case 302: { // 发送 OTA 文件信息请求
                // Builds the file-info start package, which includes the product id, and sends it
                // as code 13. Its reply is handled in the code 13 branch of onNotifyData.
                byte[] data = otaSession.getStartPackage(this.pairBean.productId);

                byte[] secretKey = getSecretKey52();
                CommandRequest request = new CommandRequest();
                request.ackSn = 0;
                request.code = 13;
                request.payload = data;
                request.dataLength = data.length;
                request.sessionKey = secretKey;
                request.extraData = null;
                request.securityFlag = 5;
                request.extraKey = null;
                request.retryLimit = blePacketSize;
                request.callback = new ControllerV4Callback(this);
                request.level = XRequest.Level.BLOCK;
                sendRequest(request);
                connectTime = System.currentTimeMillis();
                break;
            }
            // Message 303 is turned into message 304, the message the OTA error branches post.
            case 303: {
                handler.sendEmptyMessage(304);
                break;
            }
            default:
                return super.handleMessage(msg);
        }
        return false;
    }

    @Override
    public UUID getServiceUuid() {
        return MeshGattUuids.proxyServiceUuid;
    }

    @Override
    public UUID getWriteUuid() {
        return MeshGattUuids.baseUuidOne;
    }

    @Override
    public UUID getNotifyUuid() {
        return MeshGattUuids.baseUuidTwo;
    }

    /**
     * Fills in the default service and write characteristic only when the request has no service.
     * A request that already has a service keeps its own characteristic.
     */
    @Override
    public void sendRequest(XRequest request) {
        if (request.serviceUuid == null) {
            request.serviceUuid = MeshGattUuids.proxyServiceUuid;
            request.characteristicUuid = MeshGattUuids.baseUuidOne;
        }
        super.sendRequest(request);
    }

    /**
     * Connection setup begins by asking the client for an MTU of 517 on the paired address.
     * MtuResponseHandler handles the outcome.
     */
    @Override
    public void startConnect() {
        BluetoothClientHolder.getInstance().client.configMtu(pairBean.address, 517, new MtuResponseHandler(this));
    }

    /**
     * Passed to validatePpk in authentication step 3.
     */
    public String clientRandom = "";

    /**
     * Builds the pair command (code 1) from uuid, loginKey and devId as UTF-8 bytes. devId is
     * padded with zeros to 22 bytes, so a 12-byte id gets 10 zero bytes.
     */
    @Override
    public void onConfigState() {
        byte[] mac = pairBean.uuid.getBytes(ByteUtils3.UTF8);
        byte[] key = pairBean.loginKey.getBytes(ByteUtils3.UTF8);
        byte[] devId = pairBean.devId.getBytes(ByteUtils3.UTF8);
        byte[] fill = new byte[22 - devId.length];
        Arrays.fill(fill, (byte) 0x00);

        List<byte[]> fields = new ArrayList();
        fields.add(mac);
        fields.add(key);
        fields.add(devId);
        fields.add(fill);

        byte[] data = ByteUtils4.concatBytes(fields);

        CommandRequest request;
        // Unconfigured devices are addressed with key type 2, derived from authKey and srand.
        // Configured ones use key type 5, derived from loginKey and srand.
        if (pairBean.isNoConfig()) {
            byte[] secretKey = getSecretKey22();
            ActionCallback2 callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Exception e) {
                }

            };
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 1;
            request.payload = data;
            request.dataLength = data.length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 2;
            request.extraKey = null;
            request.retryLimit = blePacketSize;
            request.callback = callback;
        } else {
            byte[] secretKey = getSecretKey52();
            ActionCallback2 callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Exception e) {
                }

            };
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 1;
            request.payload = data;
            request.dataLength = data.length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = blePacketSize;
            request.callback = callback;
        }
        sendRequest(request);
    }

    /**
     * Key type 1: serverAuthKey decoded from hex. An empty or null serverAuthKey gives an empty
     * array.
     */
    public byte[] getSecretKey12() {
        L.i(TAG, "getSecretKey1() called");
        logTrace("[secretKey]getSecretKey1");
        byte[] secKey = new byte[0];
        if (!TextUtils.isEmpty(pairBean.serverAuthKey)) {
            String authKey = pairBean.serverAuthKey;
            secKey = ByteUtils3.hexToBytes(authKey);
        }
        return secKey;
    }

    /**
     * Key type 2: MD5 of (a base key + srand). It needs both srand and authKey, otherwise it
     * returns an empty array.
     */
    public byte[] getSecretKey22() {
        L.i(TAG, "getSecretKey2() called");
        logTrace("[secretKey]getSecretKey2");
        byte[] secKey = new byte[0];
        if (pairBean.srand != null && pairBean.authKey != null) {
            byte[] authKey = pairBean.authKey.getBytes();
            // With newAuthKey set, the base key is the hex-decoded serverAuthKey. Otherwise it is
            // the MD5 of the authKey string's bytes.
            if (pairBean.newAuthKey) {
                authKey = getSecretKey12();
            } else {
                authKey = TuyaCommonUtils.md5(authKey);
            }
            secKey = TuyaCommonUtils.md5(ByteUtils4.concatArrays(authKey, pairBean.srand));
        }
        return secKey;
    }

    /**
     * Key type 4: MD5 of the loginKey in UTF-8, or an empty array when loginKey is empty.
     */
    public byte[] getSecretKey42() {
        L.i(TAG, "getSecretKey4() called");
        logTrace("[secretKey]getSecretKey4");
        byte[] secKey2 = new byte[0];
        if (!TextUtils.isEmpty(pairBean.loginKey)) {
            secKey2 = TuyaCommonUtils.md5(pairBean.loginKey.getBytes(ByteUtils3.UTF8));
        }
        return secKey2;
    }

    /**
     * Key type 5, the session key used by most commands here: MD5 of loginKey bytes followed by
     * srand. It is empty until both exist.
     */
    public byte[] getSecretKey52() {
        L.i(TAG, "getSecretKey5() called");
        logTrace("[secretKey]getSecretKey5");
        byte[] secKey2 = new byte[0];
        if (!TextUtils.isEmpty(pairBean.loginKey) && pairBean.srand != null) {
            secKey2 = TuyaCommonUtils.md5(ByteUtils4.concatArrays(pairBean.loginKey.getBytes(ByteUtils3.UTF8), pairBean.srand));
        }
        return secKey2;
    }

    /**
     * Once connected, sends a status query (code 3) with an empty payload. Its reply is only
     * logged.
     */
    @Override
    public void onConnectedState() {
        byte[] secretKey = getSecretKey52();
        ActionCallback2 callback = new ActionCallback2() {

            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 3;
        request.payload = new byte[0];
        request.dataLength = 0;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;
        sendRequest(request);
    }

    /**
     * Sends command 5 with an empty payload. Its reply is handled by the code 5 branch of
     * onNotifyData.
     */
    @Override
    public void startPairing(IResultCallback iControlCallback) {
        byte[] secretKey = getSecretKey52();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                iControlCallback.onSuccess();
                // On success the caller is told first, and the connection is released 2000 ms
                // later. A failure releases at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        release();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                iControlCallback.onError("error", e.getMessage());
                release();
            }

        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 5;
        request.payload = new byte[0];
        request.dataLength = 0;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;
        sendRequest(request);
    }

    /**
     * Sends command 6 with an empty payload. The reply is handled in the code 6 branch, and
     * release follows the same timing as startPairing.
     */
    @Override
    public void resetFactory(IResultCallback iControlCallback) {
        L.i(TAG, "resetFactory() called with: iControlCallback = [" + iControlCallback + "]");
        byte[] secretKey = getSecretKey52();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                iControlCallback.onSuccess();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        release();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                iControlCallback.onError("error", e.getMessage());
                release();
            }

        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 6;
        request.payload = new byte[0];
        request.dataLength = 0;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;
        sendRequest(request);
    }


    /**
     * First OTA step: sends code 12 with the session's command type byte. The code 12 reply branch
     * decides whether the upgrade proceeds.
     */
    @Override
    public void startOta() {
        byte[] data = new byte[]{(byte) otaSession.commandType};
        byte[] secretKey = getSecretKey52();
        ActionCallback2 callback = new ActionCallback2() {

            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 12;
        request.payload = data;
        request.dataLength = 1;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;
        request.level = XRequest.Level.BLOCK;
        sendRequest(request);
        logMessage("request OTA");
        connectTime = System.currentTimeMillis();

    }

    @Override
    public void disconnect2() {

    }

    /**
     * Accepts only types 0 and 1 and rejects any other type through the listener. It then records
     * the mode, version and listener and posts message 301.
     */
    @Override
    public void startUpgrade(String fileName, int type, String version, OnBleUpgradeListener listener) {
        if (type != 0 && type != 1) {
            listener.onFail("error", "type not support");
        } else {
            // A new session is created only when no OTA is running, so a call during an upgrade
            // keeps the existing session.
            if (!otaRunning.get()) {
                otaSession = new OtaV3DataModel(handler, type, version, fileName);
            }

            // For type 1 the target version is also written into pairBean.mv.
            if (type == 1) {
                pairBean.mv = version;
            }

            upgradeMode = type;
            otaMessage = version;
            upgradeListener = listener;
            handler.sendEmptyMessage(301);
        }
    }

    /**
     * Maps a key type number to its key: 1, 2, 4 and 5 use the getSecretKey methods and 3 gives an
     * empty array. Any other number returns null.
     */
    @Override
    public byte[] loadBytes(int secKeyType) {
        // 按密钥类型返回对应的通信密钥
        byte[] secKey = null;
        if (secKeyType == 1) {
            secKey = getSecretKey12();
        } else if (secKeyType == 2) {
            secKey = getSecretKey22();
        } else if (secKeyType == 3) {
            logTrace("[secretKey]getSecretKey3");
            secKey = new byte[0];
        } else if (secKeyType == 4) {
            secKey = getSecretKey42();
        } else if (secKeyType == 5) {
            secKey = getSecretKey52();
        }
        return secKey;
    }

    /**
     * Acknowledges a device report. ackSn carries the frame sn being answered, and cmd is the
     * report's own code.
     */
    public final void sendDpResponse(int cmd, int channel, int version, int sn, int type, int flag, boolean isOk) {
        List<byte[]> fields = new ArrayList();
        byte[] bytesVersion = new byte[1];
        bytesVersion[0] = ((byte) version);
        fields.add(bytesVersion);
        // Payload layout: one version byte, the sn bytes from intToBytesBE, then type, flag and a
        // status byte.
        byte[] bytesSn = ByteUtils3.intToBytesBE(sn);
        fields.add(bytesSn);
        byte[] bytesType = new byte[3];
        bytesType[0] = ((byte) type);
        bytesType[1] = ((byte) flag);
        // The status byte is 0 when isOk is true and 1 otherwise.
        bytesType[2] = ((byte) (isOk ? 0 : 1 != 0 ? 1 : 0));
        fields.add(bytesType);

        byte[] data = ByteUtils4.concatBytes(fields);

        byte[] secretKey = getSecretKey52();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = channel;
        request.code = cmd;
        request.payload = data;
        request.dataLength = data.length;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;
        sendRequest(request);
    }

    // 发送设备信息查询请求，数据为包大小
    public final void sendDeviceInfoRequest(byte[] secretKey, byte[] extraKey, int encryptType) {
        // The reply arrives as code 0 in onNotifyData and fills pairBean. The key and encryption
        // type are chosen by the caller, because no session key exists before this reply.
        byte[] data = ByteUtils5.intToBytes(this.blePacketSize);
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception e) {

            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 0;
        request.payload = data;
        request.dataLength = data.length;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = encryptType;
        request.extraKey = extraKey;
        request.retryLimit = blePacketSize;
        request.callback = callback;
        sendRequest(request);
    }

    /**
     * Sends DP values as code 39. The caller's callback reports the outcome, and the device's
     * reply is only logged by the code 2 or 39 branch.
     */
    @Override
    public void sendDpCommand(final String devid, String dps, IResultCallback iControlCallback) {
        L.i(TAG, "sendDps() called with: devId = [" + devid + "], dps = [" + dps + "], iControlCallback = [" + iControlCallback + "]");
        logTrace("[publish] dps = " + dps);

        // DP commands are refused while an OTA transfer is running.
        if (otaRunning.get()) {
            iControlCallback.onError("error", "now is upgrade ota");
            L.e(TAG, "now is upgrade ota");
            logTrace("[send][error]now is upgrade ota");
            return;
        }

        DpRequestData command = TuyaCommonUtils.parseBleDps(2, devid, dps);

        // Rejects input that parseBleDps could not turn into complete id, type and package lists,
        // or that produced no ids.
        if (command.dpIds == null || command.packages == null || command.dpTypes == null || command.dpIds.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            logTrace("[publish]no dps or dps is invalid");
            iControlCallback.onError("error", "no dps or dps is invalid");
            return;
        }

        // commandSeq is pre-incremented, so the value sent is one more than the previous
        // command's.
        byte[] data = TuyaCommonUtils.getDataSequence1(true, ++commandSeq, command.dpIds, command.dpTypes, command.packages);

        byte[] secretKey = getSecretKey52();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                logTrace("[publish] onCommandSuccess ");
                iControlCallback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                logTrace("[publish] error " + e.getMessage());
                iControlCallback.onError("error", e.getMessage());
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 39;
        request.payload = data;
        request.dataLength = data.length;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;
        sendRequest(request);
        connectTime = System.currentTimeMillis();
    }

    /**
     * Sends raw bytes as code 35. The callback may be null, and null or empty data is rejected
     * before anything is sent.
     */
    @Override
    public void writeRawData(byte[] data, IResultCallback iControlCallback) {
        if (data == null || data.length == 0) {
            if (iControlCallback != null) {
                iControlCallback.onError("error", "data is empty");
            }
            return;
        }

        byte[] secretKey = getSecretKey52();
        ActionCallback2 callback = new ActionCallback2() {

            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                if (iControlCallback != null) {
                    iControlCallback.onSuccess();
                }
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                if (iControlCallback != null) {
                    iControlCallback.onError("error", e.getMessage());
                }
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 35;
        request.payload = data;
        request.dataLength = data.length;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;

        sendRequest(request);
    }

    /**
     * Data channel listeners are not supported here. Each registration gets an immediate onFail
     * with -1.
     */
    @Override
    public void registerDataChannelListener(DataChannelListener dataChannelListener) {
        dataChannelListener.onFail(-1, "not support");
    }

    /**
     * Sends the next OTA chunk as code 15, or the end request as code 16 once the session returns
     * no more data.
     */
    public final void sendOtaData() {
        // Message 306 is posted before the running check, so it goes out even when the method then
        // returns without sending.
        handler.sendEmptyMessage(306);
        logMessage("[send] sendOTAData3 percent = " + otaSession.getProgressPercent() + "%, index = " + otaSession.packageIndex);

        if (!otaRunning.get()) {
            logMessage("[ota error] isOta Status = false");
            return;
        }

        CommandRequest request;
        // A null package marks the end of the file and switches this call to the code 16 result
        // request.
        byte[] data = otaSession.getRequestPackage();
        if (data != null) {
            byte[] secretKey = getSecretKey52();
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
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 15;
            request.payload = data;
            request.dataLength = data.length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = blePacketSize;
            request.callback = callback;
            // Only the data chunks are marked non-transactional. The code 16 end request keeps the
            // request's default.
            request.transactional = false;
        } else {
            data = new byte[]{(byte) otaSession.commandType};
            byte[] secretKey = getSecretKey52();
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
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = 16;
            request.payload = data;
            request.dataLength = 1;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = blePacketSize;
            request.callback = callback;
        }
        request.level = XRequest.Level.BLOCK;
        sendRequest(request);
        connectTime = System.currentTimeMillis();
    }

    /**
     * Step 1 of certificate authentication, sent as code 21. The old flow sends a single zero
     * byte. The new flow sends version 1 followed by the certificate's public key and CA
     * signature, both decoded from hex.
     */
    public final void sendServerCert(boolean isOldFlow, SecurityServerCert cert) {
        byte[] cert1 = new byte[]{0};
        if (!isOldFlow) {
            List<byte[]> fields = new ArrayList();

            byte[] version = new byte[]{1};
            fields.add(version);
            byte[] publicKey = ByteUtils4.hexToBytes(cert.getPublicKey());
            fields.add(publicKey);
            byte[] caSignature = ByteUtils4.hexToBytes(cert.getCaSignature());
            fields.add(caSignature);

            cert1 = ByteUtils4.concatBytes(fields);
        }

        L.d(TAG, "step1SendServerCert() called with: cert = [" + ByteUtils4.bytesToHex(cert1) + "]");

        byte[] secretKey;
        int encryptType;
        // The key choice mirrors onConfigState: key type 2 for an unconfigured device and type 5
        // otherwise, with the matching securityFlag.
        if (pairBean.isNoConfig()) {
            secretKey = getSecretKey22();
            encryptType = 2;
        } else {
            secretKey = getSecretKey52();
            encryptType = 5;
        }

        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception e) {
            }

        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 21;
        request.payload = cert1;
        request.dataLength = cert1.length;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = encryptType;
        request.extraKey = null;
        request.retryLimit = blePacketSize;
        request.callback = callback;

        sendRequest(request);
    }
}
