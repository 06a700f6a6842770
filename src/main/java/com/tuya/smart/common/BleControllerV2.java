/*
 * Runs one BLE device session: it turns notification frames into typed responses and acts on each
 * by command code, and it builds encrypted command requests for pairing, data points, unbind,
 * reset, raw data and firmware upgrade. Incoming bytes go through packetParser.parseFrames. The
 * result then updates pairBean, deviceStorage or otaSession, posts a message to handler, or sends
 * a reply. The upgrade runs as a chain of request/reply steps in which each device reply triggers
 * the next send, from OTA start through file info, offset, data packets and result. Keys are
 * derived from pairBean fields and are handed to the parser through loadBytes.
 */
package com.tuya.smart.common;

import android.os.Message;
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
import com.tuya.sdk.ble.core.packet.bean.ResetRep;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.core.packet.bean.StatusDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.StatusTimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.Time1ReqRep;
import com.tuya.sdk.ble.core.packet.bean.Time2ReqRep;
import com.tuya.sdk.ble.core.packet.bean.TimeDpsReportRep;
import com.tuya.sdk.ble.core.packet.bean.UnbindRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Implements ByteArrayProvider so the frame parser, which is built with this controller, can ask
 * for session keys by numeric type through loadBytes.
 */
public class BleControllerV2 extends AbsBleController implements ByteArrayProvider {

    private static final String TAG = "tyble_ControllerV2";

    /**
     * One parser per controller, fed every notification payload; it holds a reference back to this
     * controller for key lookup.
     */
    public BytesProxy packetParser = new BytesProxy(this);

    //======= command
    protected static final int FUN_SENDER_DEVICE_INFO = 0;
    /**
     * Outgoing command codes; the device's reply carries the same code, so onNotifyData switches
     * on these values to match replies to requests.
     */
    protected static final int FUN_SENDER_PAIR = 1;
    protected static final int FUN_SENDER_DPS = 2;
    //设备解绑
    protected static final int FUN_SENDER_REMOVE = 5;
    //重置设备
    protected static final int FUN_SENDER_RESET = 6;
    /**
     * Used both for outgoing raw writes in writeRawData and for the device's data replies, which
     * are passed to notifyDataReceived.
     */
    protected static final int FUN_SENDER_DATA_TRANSFER = 35;

    //======= status command
    protected static final int FUN_SENDER_DEVICE_STATUS = 3;

    //======= OTA
    protected static final int FUN_SENDER_OTA_START = 0x000C;
    /**
     * The OTA codes 0x000C to 0x0010 equal decimal 12 to 16, which are the literal case labels in
     * onNotifyData.
     */
    protected static final int FUN_SENDER_OTA_FILE = 0x000D;
    protected static final int FUN_SENDER_OTA_UPGRADE = 0x000F;
    protected static final int FUN_SENDER_OTA_OFFSET = 0x000E;
    protected static final int FUN_SENDER_OTA_RESULT = 0x0010;

    //======= report
    protected static final int FUN_RECEIVE_DP = 0x8001;
    //=== status report
    protected static final int FUN_RECEIVE_STATUS_DP = 0x8004;
    /**
     * Report codes with the 0x8000 bit set start on the device side; the report handlers answer
     * each one with a reply that reuses the report's code and sequence number.
     */
    protected static final int FUN_RECEIVE_STATUS_TIME_DP = 0x8005;
    protected static final int FUN_RECEIVE_TIME_DP = 0x8003;
    //接收时间请求1
    protected static final int FUN_RECEIVE_TIME1_REQ = 0x8011;
    //接收时间请求2
    protected static final int FUN_RECEIVE_TIME2_REQ = 0x8012;

    /**
     * Null until the first startUpgrade call; every OTA step reads and advances it, and only
     * getUpgradePercent checks it for null.
     */
    public OtaV3DataModel otaSession;

    @Override
    public void onNotifyData(UUID serviceUUID, UUID charUUID, byte[] data) {
        // The frame is logged as hex both to logcat and to the trace log before parsing, so a raw
        // frame is kept even when parsing fails.
        L.d(TAG, "onNotificationReceived: " + TuyaCommonUtils.bytesToHexLiteral(data));
        logTrace("received: " + TuyaCommonUtils.bytesToHexLiteral(data));
        // Nothing is dispatched when parseFrames returns null.
        Ret ret = packetParser.parseFrames(data);
        if (ret != null) {
            // A failed parse is only logged here and still dispatched; each case checks success
            // again and takes its own failure path.
            if (!ret.reps.success()) {
                L.e(TAG, "onNotificationReceived: parse error " + ret);
            }
            logTrace("[parsed] " + ret);
            L.i(TAG, "[parsed] " + ret);
            // Codes without a case are logged above and otherwise ignored.
            switch (ret.code) {
                // Reply to the OTA start request sent by startOta.
                case 12:
                    logMessage("[receive] ret = " + ret);
                    //OTA START
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_START parse error " + ret);
                        otaStatus = "BLE_OTA_DEVICE_STATE_FAIL";
                        handler.sendEmptyMessage(304);
                    } else if (ret.reps instanceof OTAStartRep) {
                        OTAStartRep reps = (OTAStartRep) ret.reps;
                        // The upgrade continues only when the device allows it and reports OTA
                        // version 3; any other answer ends in the failure message 304.
                        if (reps.allowUpdate && reps.otaVersion == 3) {
                            // The packet size is kept at 10 or more: a maxLimit of 4 gives 10,
                            // while 128 stays 128.
                            otaSession.packetSize = reps.maxLimit >= 10 ? reps.maxLimit : 10;
                            // Firmware loading for this session is handed to the shared executor
                            // through BleUpgradeFileLoader.
                            TuyaExecutor.getInstance().excutorCallerRunsPolicy(new BleUpgradeFileLoader(otaSession));
                        } else {
                            otaStatus = "BLE_OTA_DEVICE_STATE_FAIL";
                            handler.sendEmptyMessage(304);
                        }
                    }
                    break;
                case 13:
                    logMessage("[receive] ret = " + ret);
                    //OTA START FILE CHECK
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_FILE parse error " + ret);
                        otaStatus = "BLE_OTA_DEVICE_FILE_CHECK_FAIL";
                        handler.sendEmptyMessage(304);
                    } else if (ret.reps instanceof OTAFileRep) {
                        OTAFileRep reps = (OTAFileRep) ret.reps;
                        // Only state 0 accepts the file info; any other state fails the upgrade
                        // with BLE_OTA_DEVICE_FILE_CHECK_FAIL.
                        if (reps.state == 0) {
                            // The starting index is derived by the session from the device's
                            // file-check reply.
                            int index = otaSession.getFileAccessIndex(reps);

                            int resultType = otaSession.commandType;
                            // The offset payload is the command type byte followed by the index
                            // bytes: for commandType 1 it starts with 0x01, and the output of
                            // intToBytesBE(index) follows.
                            byte[] result = new byte[]{(byte) resultType};
                            result = FrameUtils.concatArrays(result, ByteUtils3.intToBytesBE(index));
                            int length = result.length;
                            byte[] secretKey = getSecretKey5();
                            ActionCallback2 callback = new BleCommandLogCallback(this);
                            CommandRequest request = new CommandRequest();
                            request.ackSn = 0;
                            request.code = FUN_SENDER_OTA_OFFSET;
                            request.payload = result;
                            request.dataLength = length;
                            request.sessionKey = secretKey;
                            request.extraData = null;
                            request.securityFlag = 5;
                            request.extraKey = null;
                            request.retryLimit = 20;
                            request.callback = callback;
                            // OTA steps are queued at BLOCK level, like the file info, start and
                            // data requests.
                            request.level = XRequest.Level.BLOCK;
                            sendRequest(request);
                            // connectTime is refreshed after each OTA send here and in the other
                            // senders.
                            connectTime = System.currentTimeMillis();
                        } else {
                            otaStatus = "BLE_OTA_DEVICE_FILE_CHECK_FAIL";
                            handler.sendEmptyMessage(304);
                        }
                    }
                    break;
                case 14:
                    logMessage("[receive] ret = " + ret);
                    //OTA START FILE CHECK OFFSET
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_OFFSET parse error " + ret);
                        otaStatus = "BLE_OTA_OFFSET_INDEX_FAIL";
                        handler.sendEmptyMessage(304);
                    } else if (ret.reps instanceof OTAOffsetRep) {
                        OTAOffsetRep reps = (OTAOffsetRep) ret.reps;
                        // The session is moved to the offset the device returned before the first
                        // data packet is taken, so a resumed upgrade sends from that point.
                        otaSession.setOffsetIndex3(reps.offset);
                        sendOtaDataPacket();
                    }
                    break;
                case 15:
                    //OTA START UPGRADE
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_UPGRADE parse error " + ret);
                        logMessage("[receive][error] ret = " + ret);
                        otaStatus = "BLE_OTA_ACK_FAIL";
                        handler.sendEmptyMessage(304);
                    } else if (ret.reps instanceof OTASendRep) {
                        OTASendRep reps = (OTASendRep) ret.reps;
                        // Each data-packet ack with state 0 triggers the next packet, so only one
                        // packet is outstanding at a time and the device's acks set the pace.
                        if (reps.state == 0) {
                            sendOtaDataPacket();
                        } else {
                            logMessage("[receive][error] ret = " + ret);
                            otaStatus = "BLE_OTA_ACK_FAIL";
                            handler.sendEmptyMessage(304);
                        }
                    }
                    break;
                case 16:
                    logMessage("[receive] ret = " + ret);
                    //OTA START UPGRADE RESULT TRANSFER
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_OTA_UPGRADE parse error " + ret);
                        otaStatus = "BLE_OTA_RESULT_FAIL";
                        handler.sendEmptyMessage(304);
                    } else if (ret.reps instanceof OTAResultRep) {
                        OTAResultRep reps = (OTAResultRep) ret.reps;
                        // State 0 ends the upgrade with message 305; any other state, or a parse
                        // failure, sets BLE_OTA_RESULT_FAIL and posts 304.
                        if (reps.state == 0) {
                            handler.sendEmptyMessage(305);
                        } else {
                            otaStatus = "BLE_OTA_RESULT_FAIL";
                            handler.sendEmptyMessage(304);
                        }
                    }
                    break;
                // Reply to the code-0 request that startConnect sends through sendRawCommand.
                case FUN_SENDER_DEVICE_INFO:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_INFO parse error " + ret);
                    } else if (ret.reps instanceof DeviceInfoRep) {
                        DeviceInfoRep reps = (DeviceInfoRep) ret.reps;
                        // These fields feed key derivation: srand, authKey and newAuthKey are read
                        // by getSecretKey2, and srand by getSecretKey5, which both return empty
                        // keys until this reply arrives.
                        pairBean.dv = reps.deviceVersion;
                        pairBean.pv = reps.protocolVersion;
                        pairBean.srand = reps.srand;
                        pairBean.authKey = reps.authKey;
                        pairBean.oldDevId = reps.devId;
                        pairBean.mv = reps.mcuVersion;
                        pairBean.newAuthKey = reps.newAuthKey;
                        //如果是配网状态 但返回该设备已被绑定 则 停止配网
                        boolean isBind = reps.isBind;
                        // In the unconfigured state a device that reports itself bound stops
                        // pairing with 101, unless pairBean.isShare is set; otherwise 102 is
                        // posted, and the configured state posts 117.
                        if (pairBean.isNoConfig()) {
                            if (isBind && !pairBean.isShare) {
                                //已被绑定直接停止配网
                                L.e(TAG, "dealWithResponse: FUN_SENDER_DEVICE_INFO device is already bind , stop config");
                                handler.sendEmptyMessage(101);
                            } else {
                                handler.sendEmptyMessage(102);
                            }
                        } else {
                            handler.sendEmptyMessage(117);
                        }
                    }
                    break;
                case FUN_SENDER_PAIR:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_PAIR parse error " + ret);
                    } else if (ret.reps instanceof PairRep) {
                        PairRep reps = (PairRep) ret.reps;
                        // A true bindStatus marks pairBean as paired and posts 108; false posts
                        // 107 and leaves isPaired unchanged.
                        if (reps.bindStatus) {
                            //配对成功
                            L.d(TAG, "dealWithResponse:FUN_SENDER_PAIR  bind success");
                            pairBean.isPaired = true;
                            handler.sendEmptyMessage(108);
                        } else {
                            //配对失败
                            L.e(TAG, "dealWithResponse:FUN_SENDER_PAIR bind fail");
                            handler.sendEmptyMessage(107);
                        }
                    }
                    break;
                case FUN_SENDER_REMOVE:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_UNBIND parse error " + ret);
                    } else if (ret.reps instanceof UnbindRep) {
                        UnbindRep reps = (UnbindRep) ret.reps;
                        boolean unbindSucess = reps.status;
                        L.e(TAG, "dealWithResponse:FUN_SENDER_UNBIND, unbindRet = " + unbindSucess);
                        // Message 112 is posted whatever the status is, and the outcome is passed
                        // separately through reportResult.
                        handler.sendEmptyMessage(112);
                        if (unbindSucess) {
                            reportResult(true, "");
                        } else {
                            reportResult(false, "unbindRet = " + unbindSucess);
                        }
                    }
                    break;
                case FUN_SENDER_RESET:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET parse error " + ret);
                    } else if (ret.reps instanceof ResetRep) {
                        ResetRep reps = (ResetRep) ret.reps;
                        boolean resetRet = reps.status;
                        L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_RESET, resetRet = " + resetRet);
                        // Handled the same way as the unbind reply: 112 is always posted, then the
                        // status goes to reportResult.
                        handler.sendEmptyMessage(112);
                        if (resetRet) {
                            reportResult(true, "");
                        } else {
                            reportResult(false, "resetRet = " + resetRet);
                        }
                    }
                    break;
                case FUN_SENDER_DPS:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_DPS parse error " + ret);
                    } else if (ret.reps instanceof DpsSendRep) {
                        // The reply to a data-point send is only logged; the caller's callback is
                        // driven by the request's own ActionCallback2 in sendDpCommand.
                        DpsSendRep reps = (DpsSendRep) ret.reps;
                        L.i(TAG, "dealWithResponse:FUN_SENDER_DPS, sendDpsRet = " + reps.status);
                    }
                    break;
                case FUN_SENDER_DEVICE_STATUS:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_DEVICE_STATUS parse error " + ret);
                    } else if (ret.reps instanceof DeviceStatusSendRep) {
                        DeviceStatusSendRep reps = (DeviceStatusSendRep) ret.reps;
                        L.d(TAG, "dealWithResponse:FUN_SENDER_DEVICE_STATUS, statusQueryRet = " + reps.status);
                    }
                    break;
                // Timed data-point report: it is acknowledged first, then stored with flag 0 and
                // the report's dpTime.
                case FUN_RECEIVE_TIME_DP:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME_DP parse error " + ret);
                        // A report that fails to parse is still answered, with a failure byte, so
                        // the device gets a reply in either case.
                        sendFlagCommand(FUN_RECEIVE_TIME_DP, ret.sn, false);
                    } else if (ret.reps instanceof TimeDpsReportRep) {
                        sendFlagCommand(FUN_RECEIVE_TIME_DP, ret.sn, true);
                        TimeDpsReportRep reps = (TimeDpsReportRep) ret.reps;
                        deviceStorage.updateDpStatus(0, reps.dpTime, reps.bleDpResponseBean);
                    }
                    break;
                case FUN_RECEIVE_STATUS_DP:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_RECEIVE_STATUS_DP parse error " + ret);
                        sendFlagCommand(FUN_RECEIVE_STATUS_DP, ret.sn, false);
                    } else if (ret.reps instanceof StatusDpsReportRep) {
                        StatusDpsReportRep reps = (StatusDpsReportRep) ret.reps;
                        // Status reports are acknowledged with their rsnh, rshl and flag echoed
                        // back in the 4-byte reply built by sendStatusDpReport.
                        sendStatusDpReport(FUN_RECEIVE_STATUS_DP, ret.sn, true, reps.rsnh, reps.rshl, reps.flag);
                        // A status report without a time is stored with time 0, while the
                        // status-time variant below passes its dpTime.
                        deviceStorage.updateDpStatus(reps.flag, 0, reps.bleDpResponseBean);
                    }
                    break;
                case FUN_RECEIVE_STATUS_TIME_DP:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_RECEIVE_STATUS_TIME_DP parse error " + ret);
                        sendFlagCommand(FUN_RECEIVE_STATUS_TIME_DP, ret.sn, false);
                    } else if (ret.reps instanceof StatusTimeDpsReportRep) {
                        StatusTimeDpsReportRep reps = (StatusTimeDpsReportRep) ret.reps;
                        sendStatusDpReport(FUN_RECEIVE_STATUS_TIME_DP, ret.sn, true, reps.rsnh, reps.rshl, reps.flag);
                        deviceStorage.updateDpStatus(reps.flag, reps.dpTime, reps.bleDpResponseBean);
                    }
                    break;
                case FUN_RECEIVE_DP:
                    //接收指定dp成功，上报成功
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_RECEIVE_DP parse error " + ret);
                        sendFlagCommand(FUN_RECEIVE_DP, ret.sn, false);
                    } else if (ret.reps instanceof DpsReportRep) {
                        sendFlagCommand(FUN_RECEIVE_DP, ret.sn, true);
                        DpsReportRep reps = (DpsReportRep) ret.reps;
                        // A plain report is stored with both flag and time set to 0.
                        deviceStorage.updateDpStatus(0, 0, reps.bleDpResponseBean);
                    }
                    break;
                case FUN_RECEIVE_TIME1_REQ:
                    //设备请求时间
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME1_REQ parse error " + ret);
                    } else if (ret.reps instanceof Time1ReqRep) {
                        // The request's code and sequence number are captured for the listener, so
                        // the server time can be sent back against this request.
                        final int sn = ret.sn;
                        final int code = ret.code;
                        activatorManager.getServerTime(new TimeSyncListener3(this, code, sn));
                    }
                    break;
                case FUN_RECEIVE_TIME2_REQ:
                    //设备请求时间
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_RECEIVE_TIME2_REQ parse error " + ret);
                    } else if (ret.reps instanceof Time2ReqRep) {
                        final int sn = ret.sn;
                        final int code = ret.code;
                        activatorManager.getServerTime(new TimeSyncListener3(this, code, sn));
                    }
                    break;
                case FUN_SENDER_DATA_TRANSFER:
                    if (!ret.reps.success()) {
                        L.e(TAG, "dealWithResponse:FUN_SENDER_DATA_TRANSFER parse error " + ret);
                    } else if (ret.reps instanceof DataTransferRep) {
                        DataTransferRep reps = (DataTransferRep) ret.reps;
                        // The device's data reply is forwarded as-is to the data listeners through
                        // notifyDataReceived.
                        notifyDataReceived(reps.value);
                    }
                    break;
            }

        }
    }

    @Override
    public void startUpgrade(String deviceId, int type, String version, OnBleUpgradeListener listener) {
        // Only types 0 and 1 are accepted; any other type fails the listener and returns before
        // any state changes.
        if (type != 0) {
            if (type != 1) {
                listener.onFail("error", "type not support");
                return;
            }
        }

        //如果没在ota中，再初始化session，否则继续ota
        if (!otaRunning.get()) {
            // A session that is still running is kept, together with the type, version and
            // progress it was built with, even if this call passes different values.
            otaSession = new OtaV3DataModel(handler, type, version, deviceId);
        }

        // For type 1 the target version is written into pairBean.mv.
        if (type == 1)
            pairBean.mv = version;

        // The mode, version and listener are stored on the controller for the later OTA steps and
        // for reporting.
        upgradeMode = type;
        otaMessage = version;
        upgradeListener = listener;

        // Message 301 is posted after all fields are set, so its handling sees this call's
        // listener and mode.
        handler.sendEmptyMessage(301);
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.d(TAG, "handleMessage: msg " + msg.what);
        switch (msg.what) {
            case 303:
                // Message 303 is turned into the common failure path: set otaStatus, then post
                // 304.
                otaStatus = "BLE_OTA_FILE_LOAD_FAIL";
                handler.sendEmptyMessage(304);
                break;
            case 302:
                // send the OTA file info to the device
                otaStartTime = otaSession.firmware.length;
                // The file-info payload is built by the session from the loaded firmware and
                // pairBean.productId; the device's reply arrives as code 13.
                byte[] data = otaSession.getStartPackage(pairBean.productId);
                int length = data.length;
                byte[] secretKey = getSecretKey5();
                ActionCallback2 callback = new BleCommandLogCallback(this);
                CommandRequest request = new CommandRequest();
                request.ackSn = 0;
                request.code = FUN_SENDER_OTA_FILE;
                request.payload = data;
                request.dataLength = length;
                request.sessionKey = secretKey;
                request.extraData = null;
                request.securityFlag = 5;
                request.extraKey = null;
                request.retryLimit = 20;
                request.callback = callback;
                request.level = XRequest.Level.BLOCK;
                sendRequest(request);
                connectTime = System.currentTimeMillis();
                break;
            default:
                return super.handleMessage(msg);
        }
        return false;
    }

    @Override
    public void startOta() {
        int type = otaSession.commandType;
        // The statistics tag depends on the command type: 0 uses "ble_ota_v2" and any other value
        // uses "ble_ota_mcu_v2".
        OtaStatHelper.SingletonHolder.INSTANCE.statStart(pairBean.devId, type == 0 ? "ble_ota_v2" : "ble_ota_mcu_v2");
        // The start payload is the single command type byte, so dataLength is fixed at 1.
        byte[] data = new byte[]{(byte) type};
        byte[] secretKey = getSecretKey5();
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
        request.code = FUN_SENDER_OTA_START;
        request.payload = data;
        request.dataLength = 1;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        request.level = XRequest.Level.BLOCK;
        sendRequest(request);
        logMessage("request OTA");
        connectTime = System.currentTimeMillis();
    }

    public final void sendOtaDataPacket() {
        // Message 306 is posted before the running check, so it goes out even when the upgrade has
        // stopped.
        handler.sendEmptyMessage(306);
        logMessage("[send] sendOTAData3 percent = " + otaSession.getProgressPercent() + "%, index = " + otaSession.packageIndex);
        // Once otaRunning is cleared, the chain of data packets stops here, because later acks
        // reach this method and return early.
        if (!otaRunning.get()) {
            logMessage("[ota error] isOta Status = false");
            return;
        }

        // The session returns its next chunk, or null once every packet has been handed out, which
        // switches this call to the result request.
        byte[] data = otaSession.getRequestPackage();
        ActionCallback2 callback;
        CommandRequest request;
        if (data != null) {
            int length = data.length;
            byte[] secretKey = getSecretKey5();
            callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                }

                @Override
                public void onFailure(Exception error) {
                    L.e(TAG, "onError: " + error.getMessage());
                }
            };
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = FUN_SENDER_OTA_UPGRADE;
            request.payload = data;
            request.dataLength = length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = callback;
            // Data packets are sent with transactional off; the result request below keeps the
            // request's default.
            request.transactional = false;
        } else {
            // all packets sent, ask the device for the result
            int type = otaSession.commandType;
            byte[] value = new byte[]{(byte) type};
            byte[] secretKey = getSecretKey5();
            callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                }

                @Override
                public void onFailure(Exception error) {
                    L.e(TAG, "onError: " + error.getMessage());
                }
            };
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = FUN_SENDER_OTA_RESULT;
            request.payload = value;
            request.dataLength = 1;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = callback;
        }
        request.level = XRequest.Level.BLOCK;
        sendRequest(request);
        connectTime = System.currentTimeMillis();
    }

    public byte[] getSecretKey1() {
        L.i(TAG, "getSecretKey1() called");
        logTrace("[secretKey]getSecretKey1");
        // The key is the hex-decoded serverAuthKey, or an empty array when none is set.
        if (!TextUtils.isEmpty(pairBean.serverAuthKey)) {
            return ByteUtils3.hexToBytes(pairBean.serverAuthKey);
        }
        return new byte[0];
    }

    public byte[] getSecretKey2() {
        L.i(TAG, "getSecretKey2() called");
        logTrace("[secretKey]getSecretKey2");
        // Without srand and authKey from the device-info reply the key is empty.
        if (pairBean.srand == null || pairBean.authKey == null) {
            return new byte[0];
        }
        byte[] authKey;
        // newAuthKey chooses the base: the decoded server auth key, or the MD5 of the authKey
        // string's bytes.
        if (pairBean.newAuthKey) {
            authKey = getSecretKey1();
        } else {
            authKey = TuyaCommonUtils.md5(pairBean.authKey.getBytes());
        }

        // The key is MD5 over the base followed by srand, for example 16 base bytes plus 6 srand
        // bytes gives a 22-byte input and a 16-byte key.
        byte[] pair = FrameUtils.concatArrays(authKey, pairBean.srand);
        return TuyaCommonUtils.md5(pair);
    }

    public byte[] getSecretKey4() {
        L.i(TAG, "getSecretKey4() called");
        logTrace("[secretKey]getSecretKey4");
        // Derived from loginKey alone with no srand, so it can be used before the device-info
        // reply; startConnect uses it for that request.
        if (TextUtils.isEmpty(pairBean.loginKey)) {
            return new byte[0];
        }
        byte[] loginKeyBytes = pairBean.loginKey.getBytes(ByteUtils3.UTF8);
        return TuyaCommonUtils.md5(loginKeyBytes);
    }

    //登录的Key
    public byte[] getSecretKey5() {
        L.i(TAG, "getSecretKey5() called");
        logTrace("[secretKey]getSecretKey5");
        // Both loginKey and srand are needed; the key is MD5 of the UTF-8 loginKey bytes followed
        // by srand, and it is empty when either is missing.
        if (TextUtils.isEmpty(pairBean.loginKey) || pairBean.srand == null) {
            return new byte[0];
        }
        byte[] loginSecretKey = pairBean.loginKey.getBytes(ByteUtils3.UTF8);
        byte[] pair = FrameUtils.concatArrays(loginSecretKey, pairBean.srand);
        return TuyaCommonUtils.md5(pair);
    }

    @Override
    public byte[] loadBytes(int type) {
        byte[] key;
        if (type == 1) {
            key = getSecretKey1();
        } else if (type == 2) {
            key = getSecretKey2();
        } else if (type == 3) {
            logTrace("[secretKey]getSecretKey3");
            key = new byte[0];
        } else if (type == 4) {
            key = getSecretKey4();
        } else if (type == 5) {
            key = getSecretKey5();
        } else {
            key = null;
        }
        return key;
    }

    //======================command====================

    @Override
    public void startConnect() {
        // Unconfigured devices first ask the server for an auth key through AuthKeyListener;
        // configured devices go straight to the device-info request.
        if (pairBean.isNoConfig()) {
            activatorManager.requestAuthKey(pairBean.uuid, new AuthKeyListener(this));
        } else {
            // Code 0 is the device-info request, signed with key type 4 and security flag 4 to
            // match it.
            sendRawCommand(getSecretKey4(), null, 4);
        }
    }

    @Override
    public void writeRawData(byte[] data, IResultCallback callback) {
        // Null or empty data is never sent; the callback, when given, gets "data is empty"
        // instead.
        if (data != null && data.length != 0) {
            int length = data.length;
            byte[] secretKey = getSecretKey5();
            ActionCallback2 actionCallback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                    // The caller's callback is optional and is checked for null on both outcomes.
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    L.e(TAG, "onError: " + error.getMessage());
                    if (callback != null) {
                        callback.onError("error", error.getMessage());
                    }
                }
            };
            CommandRequest request = new CommandRequest();
            request.ackSn = 0;
            request.code = FUN_SENDER_DATA_TRANSFER;
            request.payload = data;
            request.dataLength = length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = actionCallback;
            sendRequest(request);
            return;
        }
        if (callback != null) {
            callback.onError("error", "data is empty");
        }
    }

    @Override
    public void onConnectedState() {
        // After connecting, an empty status query is sent; its reply under code 3 is only logged.
        byte[] data = new byte[0];
        byte[] secretKey = getSecretKey5();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Exception error) {
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = FUN_SENDER_DEVICE_STATUS;
        request.payload = data;
        request.dataLength = 0;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        sendRequest(request);
    }

    @Override
    public void onConfigState() {
        // The pair payload is uuid, loginKey and devId in UTF-8, then zero bytes that pad the
        // device id part to 22 bytes.
        byte[] uuid = pairBean.uuid.getBytes(ByteUtils3.UTF8);
        byte[] loginKeyBytes = pairBean.loginKey.getBytes(ByteUtils3.UTF8);
        String devId = pairBean.devId;
        byte[] data = devId.getBytes(ByteUtils3.UTF8);

        // pad the device id with zeros up to 22 bytes
        int loginFlag = 22 - data.length;
        byte[] secondFlag = new byte[loginFlag];
        Arrays.fill(secondFlag, (byte) 0);
        List<byte[]> list = new ArrayList<>();
        list.add(uuid);
        list.add(loginKeyBytes);
        list.add(data);
        list.add(secondFlag);
        byte[] content = FrameUtils.concatBytes(list);
        ActionCallback2 callback;
        CommandRequest request;
        int length;
        byte[] secretKey;
        // The unconfigured state signs with key 2 and flag 2, and the configured state with key 5
        // and flag 5; each flag matches the key type number used by loadBytes.
        if (pairBean.isNoConfig()) {
            length = content.length;
            secretKey = getSecretKey2();
            callback = new ActionCallback2() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Exception error) {
                }
            };
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = FUN_SENDER_PAIR;
            request.payload = content;
            request.dataLength = length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 2;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = callback;
        } else {
            length = content.length;
            secretKey = getSecretKey5();
            callback = new ActionCallback2() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Exception error) {
                }
            };
            request = new CommandRequest();
            request.ackSn = 0;
            request.code = FUN_SENDER_PAIR;
            request.payload = content;
            request.dataLength = length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = callback;
        }

        sendRequest(request);
    }

    @Override
    public void startPairing(IResultCallback iControlCallback) {
        byte[] data = new byte[0];
        byte[] secretKey = getSecretKey5();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
                iControlCallback.onSuccess();
                // On success the caller is told first and release runs 2000 ms later, while a
                // failure releases at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        release();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(Exception error) {
                L.e(TAG, "onError: " + error.getMessage());
                iControlCallback.onError("error", error.getMessage());
                release();
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = FUN_SENDER_REMOVE;
        request.payload = data;
        request.dataLength = 0;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        sendRequest(request);
    }

    @Override
    public void resetFactory(IResultCallback iControlCallback) {
        L.i(TAG, "resetFactory() called with: iControlCallback = [" + iControlCallback + "]");
        byte[] data = new byte[0];
        byte[] secretKey = getSecretKey5();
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
            public void onFailure(Exception error) {
                L.e(TAG, "onError: " + error.getMessage());
                iControlCallback.onError("error", error.getMessage());
                release();
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = FUN_SENDER_RESET;
        request.payload = data;
        request.dataLength = 0;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        sendRequest(request);
    }

    @Override
    public void sendDpCommand(String devId, String dps, IResultCallback iControlCallback) {
        L.i(TAG, "sendDps() called with: devId = [" + devId + "], dps = [" + dps + "], iControlCallback = [" + iControlCallback + "]");
        logTrace("[publish] dps = " + dps);
        // Data-point writes are refused while an upgrade is running.
        if (otaRunning.get()) {
            iControlCallback.onError("error", "now is upgrade ota");
            L.e(TAG, "now is upgrade ota");
            logTrace("[send][error]now is upgrade ota");
            return;
        }
        // The dps string is parsed into parallel lists of ids, types and packages, which
        // getDataSequence encodes into the command payload.
        DpRequestData command = TuyaCommonUtils.parseBleDps(2, devId, dps);
        // All three lists must exist and dpIds must be non-empty, otherwise the caller gets "no
        // dps or dps is invalid".
        if (command.dpIds != null && command.dpTypes != null && command.packages != null &&
                command.dpIds.size() != 0) {
            byte[] deviceCommand = TuyaCommonUtils.getDataSequence(command.dpIds, command.dpTypes, command.packages);
            int length = deviceCommand.length;
            byte[] secretKey = getSecretKey5();
            ActionCallback2 callback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                    logTrace("[publish] onCommandSuccess ");
                    iControlCallback.onSuccess();
                }

                @Override
                public void onFailure(Exception error) {
                    L.e(TAG, "onError: " + error.getMessage());
                    logTrace("[publish] error " + error.getMessage());
                    iControlCallback.onError("error", error.getMessage());
                }
            };
            CommandRequest request = new CommandRequest();
            request.ackSn = 0;
            request.code = FUN_SENDER_DPS;
            request.payload = deviceCommand;
            request.dataLength = length;
            request.sessionKey = secretKey;
            request.extraData = null;
            request.securityFlag = 5;
            request.extraKey = null;
            request.retryLimit = 20;
            request.callback = callback;
            sendRequest(request);
            connectTime = System.currentTimeMillis();
        } else {
            L.e(TAG, "sendDps dpIdList is empty");
            logTrace("[publish]no dps or dps is invalid");
            iControlCallback.onError("error", "no dps or dps is invalid");
        }
    }

    @Override
    public void disconnect2() {

    }

    @Override
    public void registerDataChannelListener(DataChannelListener listener) {
        // Every listener is immediately failed with code -1, because this controller does not
        // offer a data channel.
        listener.onFail(-1, "not support");
    }

    @Override
    public int getUpgradePercent() {
        // Returns 0 before any upgrade has created a session.
        if (otaSession != null)
            return otaSession.getProgressPercent();

        return 0;
    }

    /**
     * Sends an empty code-0 request with a caller-chosen key and security flag; the extraData
     * argument goes into extraKey, and request.extraData stays null.
     */
    public final void sendRawCommand(byte[] secretKey, byte[] extraData, int secretKeyType) {
        byte[] data = new byte[0];
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception error) {
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 0;
        request.payload = data;
        request.dataLength = 0;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = secretKeyType;
        request.extraKey = extraData;
        request.retryLimit = 20;
        request.callback = callback;
        sendRequest(request);
    }

    /**
     * Builds the reply to a device report: ackSn ties it to the report's sequence number, and the
     * single payload byte is 0 for success or 1 for failure.
     */
    public final void sendFlagCommand(int cmd, int sn, boolean success) {
        byte[] data = new byte[]{success ? (byte) 0 : (byte) 1};
        int length = 1;
        byte[] secretKey = getSecretKey5();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(Exception error) {
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = sn;
        request.code = cmd;
        request.payload = data;
        request.dataLength = length;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        sendRequest(request);
    }

    /**
     * Status-report reply layout: cidHigh, cidLow, the flag's low byte, then 0 for success or 1
     * for failure; for example flag 2 with success gives [cidHigh, cidLow, 0x02, 0x00].
     */
    public final void sendStatusDpReport(int cmd, int sn, boolean success, byte cidHigh, byte cidLow, int flag) {
        byte[] data = new byte[4];
        data[0] = cidHigh;
        data[1] = cidLow;
        data[2] = (byte) flag;
        data[3] = success ? (byte) 0 : (byte) 1;
        byte[] secretKey = getSecretKey5();
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception error) {
                L.e(TAG, "onError: " + error.getMessage());
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = sn;
        request.code = cmd;
        request.payload = data;
        request.dataLength = 4;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = 5;
        request.extraKey = null;
        request.retryLimit = 20;
        request.callback = callback;
        sendRequest(request);
    }
}
