/*
 * Drives one BLE device over protocol 1.0 "plus": it pairs and logs in, exchanges data points,
 * resets it to factory settings and pushes firmware updates. Outgoing commands are built as
 * SecureRequest objects and encrypted with a key that loadBytes derives from pairBean. Incoming
 * notifications go through onNotifyData, which parses them natively and then either updates
 * pairBean and deviceStorage or posts numbered messages to the shared handler. Firmware transfer
 * is a loop: startUpgrade posts 301, the loaded file arrives as message 302 in handleMessage, and
 * sendOtaDataPacket sends chunks until the transfer model runs out and the device reports a
 * result.
 */
package com.tuya.smart.common;

import android.os.Message;
import android.text.TextUtils;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.sdk.ble.core.bean.BLEDevInfoBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.BLEOtaBean;
import com.tuya.sdk.ble.core.bean.ExtTypeResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseSecretBean;
import com.tuya.sdk.ble.core.bean.OTA2AccessBean;
import com.tuya.sdk.ble.core.bean.OTA2IndexBean;
import com.tuya.sdk.ble.core.bean.TimeDpResponseBean;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Its ByteArrayProvider role is loadBytes, which maps a numeric source to one of the key
 * derivations below. The same number is used as securityFlag on each request that uses that key.
 */
public class BleControllerV1Plus extends AbsBleController implements ByteArrayProvider {
    private static final String TAG = "tyble_ControllerV1_PLUS";

    /**
     * Firmware transfer state: packet index, retry count, loaded image and progress. It is created
     * by startUpgrade and read by the OTA send loop and by getUpgradePercent.
     */
    public BleUpgradeDataModel otaTransfer;
    /**
     * Passed to the native parser on every notification so it can call back into this controller.
     */
    public V1PlusDataReceiver packetCallback;
    /**
     * Separate channel for notifications on the fast-provision UUID. Pairing (subType 1) gives it
     * the device address and id.
     */
    public DataChannelController dataChannel;

    public BleControllerV1Plus() {
        // The receiver is given this controller, so it must be built here rather than shared
        // between controllers.
        packetCallback = new V1PlusDataReceiver(this);
        dataChannel = new DataChannelController();
    }

    @Override
    public void startUpgrade(String devId, int upgradeMode, String otaMessage, OnBleUpgradeListener listener) {
        // A transfer that is already running keeps its model, so a repeated call does not reset
        // the packet index or the loaded firmware.
        if (!otaRunning.get()) {
            otaTransfer = new BleUpgradeDataModel(handler, devId);
        }
        this.upgradeMode = upgradeMode;
        this.otaMessage = otaMessage;
        this.upgradeListener = listener;
        // Mode, message and listener are stored before 301 is posted, so that whatever handles 301
        // reads the current values.
        handler.sendEmptyMessage(301);
    }

    @Override
    public void startOta() {
        // Asks the device to accept an OTA with code 12 and no payload, using key 5. The answer
        // comes back in onNotifyData as subType 12.
        OtaStatHelper.SingletonHolder.INSTANCE.statStart(pairBean.devId, "ble_ota_v1_plus");
        logMessage("request OTA");
        byte[] payload = new byte[0];
        byte[] secretKey = secretKeyFromSrand();
        ActionCallback2 callback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        SecureRequest request = new SecureRequest();
        request.code = 12;
        request.input = payload;
        request.extraData = null;
        request.type = payload.length;
        request.key = secretKey;
        request.securityFlag = 5;
        request.extra = null;
        request.callback = callback2;
        // BLOCK level is also used for every firmware packet.
        request.level = XRequest.Level.BLOCK;
        sendRequest(request);
    }

    @Override
    public void onNotifyData(UUID serviceUUID, UUID uuid, byte[] data) {
        // Notifications on the fast-provision UUID belong to the data channel and never reach the
        // native parser.
        if (MeshGattUuids.fastProvisionNotifyUuid.equals(uuid)) {
            dataChannel.onNotificationReceived2(data);
            return;
        }
        L.d(TAG, "onCharacteristicChanged.... bytes " + TuyaCommonUtils.bytesToHexLiteral(data));
        logTrace("receive:[" + TuyaCommonUtils.bytesToHexLiteral(data) + "]");
        // A null result means the frame is split across several notifications. The parser keeps
        // the partial data and a later call returns the whole bean.
        Object ret = BLEJniLib.getInstance().parseResponse(data, packetCallback);
        if (ret == null) {
            L.i(TAG, "onNotificationReceived: wait for next package");
            return;
        }
        L.d(TAG, "onCharacteristicChanged  .... ret " + ret.toString());
        logTrace("Parse:[" + ret.toString() + "]");
        // Every bean type is reduced to a subType and a result code, both defaulting to -1. A bean
        // not listed below therefore falls into the default case and does nothing.
        int subType = -1;
        int normalRet = -1;
        if (ret instanceof BLEDevInfoBean) {
            subType = 0;
        } else if (ret instanceof NormalResponseBean) {
            subType = ((NormalResponseBean) ret).getType();
            normalRet = ((NormalResponseBean) ret).getData();
        } else if (ret instanceof ExtTypeResponseBean) {
            subType = ((ExtTypeResponseBean) ret).type;
            normalRet = ((ExtTypeResponseBean) ret).subType;
        } else if (ret instanceof TimeDpResponseBean) {
            subType = ((TimeDpResponseBean) ret).type;
            normalRet = ((TimeDpResponseBean) ret).subType;
        } else if (ret instanceof BLEDpResponseBean) {
            subType = ((BLEDpResponseBean) ret).getType();
        } else if (ret instanceof NormalResponseSecretBean) {
            subType = ((NormalResponseSecretBean) ret).getType();
            byte[] data2 = ((NormalResponseSecretBean) ret).getData();
            // Only the first byte is used, read as unsigned. For example (byte) 0x81 is -127 as a
            // signed byte but becomes 129 here, which is the value case 10 compares against.
            if (data2 != null && data2.length != 0) {
                normalRet = data2[0] & 0xFF;
            } else {
                normalRet = -1;
            }
        } else if (ret instanceof BLEOtaBean) {
            L.d(TAG, "notify BLEOtaBean   .... status " + ((BLEOtaBean) ret).getStatus());
            logMessage("notify BLEOtaBean   .... status " + ((BLEOtaBean) ret).getStatus());
            // OTA results are final. 0 posts 305, and any other status posts 304 with otaStatus
            // set. The early return skips the subType switch.
            int status = ((BLEOtaBean) ret).getStatus();
            switch (status) {
                case 0:
                    logMessage("[upload][SUCCESS] upgrade success!");
                    handler.sendEmptyMessage(305);
                    break;
                case 1:
                    logMessage("[upload][ERROR] upgrade fail");
                    otaStatus = "BLE_OTA_RESULT_FAIL";
                    handler.sendEmptyMessage(304);
                    break;
                default:
                    logMessage("[upload][ERROR] upgrade fail unknown");
                    otaStatus = "BLE_OTA_RESULT_FAIL";
                    handler.sendEmptyMessage(304);
                    break;
            }
            return;
        } else if (ret instanceof OTA2AccessBean) {
            // Both OTA2 beans feed their type and status into the same switch as the other
            // responses.
            subType = ((OTA2AccessBean) ret).getType();
            normalRet = ((OTA2AccessBean) ret).getStatus();
        } else if (ret instanceof OTA2IndexBean) {
            subType = ((OTA2IndexBean) ret).getType();
            normalRet = ((OTA2IndexBean) ret).getStatus();
        }

        L.d(TAG, "type  " + subType + "  normalRet " + normalRet);
        switch (subType) {
            case 5:
                L.d(TAG, "type  FRM_PWD_SET_RESP " + subType + "  normalRet " + normalRet);
                // After the password is set (result 0), the login key is sent next. Any other
                // result posts 115.
                if (normalRet == 0) {
                    sendLoginKeySet();
                } else {
                    handler.sendEmptyMessage(115);
                    logTrace("[ERROR] login key set error, ret = " + normalRet);
                }
                break;
            case 0:
                L.d(TAG, "type  FRA_QRY_DEV_INFO_RESP " + subType + "  normalRet " + normalRet);
                if (ret instanceof BLEDevInfoBean) {
                    BLEDevInfoBean bleDevInfoBean = (BLEDevInfoBean) ret;
                    // srand must be stored before any key 5 or key 2 is derived, because both mix
                    // it into their MD5 input.
                    pairBean.dv = bleDevInfoBean.getDeviceVersionString();
                    pairBean.pv = bleDevInfoBean.getProtocalVersionString();
                    pairBean.srand = bleDevInfoBean.getRandom();
                    pairBean.authKey = bleDevInfoBean.getAuthKeyHexString();
                    pairBean.newAuthKey = true;
                    // Devices without configuration go on with message 102 and configured ones
                    // with 117.
                    if (pairBean.isNoConfig()) {
                        handler.sendEmptyMessage(102);
                    } else {
                        handler.sendEmptyMessage(117);
                    }
                }
                break;
            case 1:
                L.d(TAG, "type  PAIR_RESP " + subType + "  normalRet " + normalRet);
                if (normalRet == 0) {
                    // Marks the pair as done and hands the address and id to the data channel
                    // before 108 is posted, so later data-channel traffic has a target.
                    pairBean.isPaired = true;
                    dataChannel.setDeviceInfo(pairBean.address, pairBean.devId);
                    handler.sendEmptyMessage(108);
                    logTrace("[SUCCESS] pair success ");
                } else {
                    handler.sendEmptyMessage(107);
                    logTrace("[ERROR] pair error, ret = " + normalRet);
                }
                break;
            case 3: {
                // Reported data points are saved with zero for both extra arguments. A reply with
                // code 3 and an empty payload is then sent, whatever bean type arrived.
                if (ret instanceof BLEDpResponseBean) {
                    deviceStorage.updateDpStatus(0, 0, (BLEDpResponseBean) ret);
                }
                byte[] payload = new byte[0];
                byte[] secretKey = secretKeyFromSrand();
                SecureRequest request = new SecureRequest();
                request.code = 3;
                request.input = payload;
                request.extraData = null;
                request.type = payload.length;
                request.key = secretKey;
                request.securityFlag = 5;
                request.extra = null;
                request.callback = new ControllerV1Listener(this);
                sendRequest(request);
                break;
            }
            case 4:
                // Same update as case 3, but no reply is sent.
                if (ret instanceof BLEDpResponseBean) {
                    deviceStorage.updateDpStatus(0, 0, (BLEDpResponseBean) ret);
                }
                break;
            case 2:
                if (normalRet == 0) {
                    L.d(TAG, "cmd send success ");
                }
                break;
            case 6:
                handler.sendEmptyMessage(112);
                break;
            case 10:
                // For result codes 129 and 130 the server time is fetched, each tagged with its
                // own constant for TimeSyncListener2. Code 132 opens the data channel without a
                // listener.
                if (normalRet == 129) {
                    activatorManager.getServerTime(new TimeSyncListener2(this, 32785));
                } else if (normalRet == 130) {
                    activatorManager.getServerTime(new TimeSyncListener2(this, 32786));
                } else if (normalRet == 132) {
                    dataChannel.openDataChannel(null);
                } else if (normalRet == 133) {
                    // For code 133 the bean carries a timestamp. If it also holds data points,
                    // they are saved with that time and a confirmation with flag 0 is sent. If
                    // not, flag 1 is sent.
                    if (ret instanceof TimeDpResponseBean) {
                        int time = ((TimeDpResponseBean) ret).dpTime;
                        BLEDpResponseBean responseBean = ((TimeDpResponseBean) ret).dpResponseBean;
                        if (responseBean != null) {
                            //dps
                            deviceStorage.updateDpStatus(0, time, responseBean);
                            sendConfirmation(true);
                        } else {
                            //nodp
                            sendConfirmation(false);
                        }
                    }
                } else {
                    L.e(TAG, "onNotificationReceived: unhandled subtype  = " + normalRet);
                }
                break;
            case 12:
                // Result 0 means the device accepted the upgrade. The firmware is then loaded off
                // the UI path, and the task is expected to answer with message 302 or 303.
                if (normalRet == 0) {
                    logMessage("[start][WARNING] upgrade start OTA 1.0 function");
                    TuyaExecutor.getInstance().excutorCallerRunsPolicy(new FirmwareLoadTask(otaTransfer, 1));
                } else {
                    logMessage("[start][ERROR] upgrade reject. ret = " + String.valueOf(normalRet));
                    otaStatus = "BLE_OTA_DEVICE_STATE_FAIL";
                    handler.sendEmptyMessage(304);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.d(TAG, "handleMessage: msg " + msg.what);
        switch (msg.what) {
            case 302:
                // arg1 == 1 means the firmware loaded successfully. Any other value fails the OTA
                // as unknown.
                if (msg.arg1 == 1) {
                    // The length of the firmware image is stored in otaStartTime before the first
                    // packet goes out.
                    otaStartTime = otaTransfer.firmwareData.length;
                    sendOtaDataPacket();
                } else {
                    otaStatus = "BLE_OTA_UNKNOWN";
                    handler.sendEmptyMessage(304);
                }
                break;
            case 303:
                otaStatus = "BLE_OTA_FILE_LOAD_FAIL";
                handler.sendEmptyMessage(304);
                break;
            default:
                return super.handleMessage(msg);
        }
        // Handled cases return false, while all other messages go to the base class.
        return false;
    }

    /**
     * Key 1 is the server auth key decoded from hex, or an empty array when none is set.
     */
    public final byte[] secretKeyFromServerAuth() {
        L.d(TAG, "getSecretKey1() called");
        logTrace("[secretKey]getSecretKey1");
        byte[] data = new byte[0];
        if (!TextUtils.isEmpty(pairBean.serverAuthKey)) {
            //secretkey1
            data = ByteUtils3.hexToBytes(pairBean.serverAuthKey);
        }
        return data;
    }

    /**
     * Key 4 is the MD5 of the login key's UTF-8 bytes, or an empty array when no login key is set.
     */
    public final byte[] secretKeyFromLoginKey() {
        L.d(TAG, "getSecretKey4() called");
        logTrace("[secretKey]getSecretKey4");
        byte[] data = new byte[0];
        if (!TextUtils.isEmpty(pairBean.loginKey)) {
            //secretkey4
            data = TuyaCommonUtils.md5(pairBean.loginKey.getBytes(ByteUtils3.UTF8));
        }
        return data;
    }

    /**
     * Key 5 is MD5(loginKey bytes followed by srand). It stays empty until both are present, which
     * means before the device-info response has stored srand. Most session commands use this key.
     */
    public final byte[] secretKeyFromSrand() {
        L.d(TAG, "getSecretKey5() called");
        logTrace("[secretKey]getSecretKey5");
        byte[] data = new byte[0];
        if (!TextUtils.isEmpty(pairBean.loginKey) && pairBean.srand != null) {
            //secretkey5
            byte[] bytes = pairBean.loginKey.getBytes(ByteUtils3.UTF8);
            byte[] kbuff = FrameUtils.concatArrays(bytes, pairBean.srand);
            data = TuyaCommonUtils.md5(kbuff);
        }
        return data;
    }

    /**
     * Key 2 is MD5(key 1 followed by srand). It is only computed when srand and authKey are both
     * non-null and is otherwise empty.
     */
    private byte[] secretKeyFromServerAuth2() {
        L.d(TAG, "getSecretKey2() called");
        logTrace("[secretKey]getSecretKey2");
        byte[] data = new byte[0];
        if (pairBean.srand != null && pairBean.authKey != null) {
            //secretkey2
            byte[] result = secretKeyFromServerAuth();
            byte[] kbuff = FrameUtils.concatArrays(result, pairBean.srand);
            data = TuyaCommonUtils.md5(kbuff);
        }
        return data;
    }

    /**
     * Builds a two-byte payload: 0x85 and then a flag. For example isClear = true gives [0x85,
     * 0x00] and a type of 2. The payload is sent with code 10 under key 5.
     */
    public final void sendConfirmation(boolean isClear) {
        byte[] cmd = {(byte) 0x85};
        byte[] flag;
        if (isClear) {
            flag = new byte[]{0x00};
        } else {
            flag = new byte[]{0x01};
        }
        byte[] data2 = FrameUtils.concatArrays(cmd, flag);

        int type = data2.length;
        byte[] keys = secretKeyFromSrand();
        ActionCallback2 callback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        SecureRequest request = new SecureRequest();
        request.code = 10;
        request.input = data2;
        request.extraData = null;
        request.type = type;
        request.key = keys;
        request.securityFlag = 5;
        request.extra = null;
        request.callback = callback2;
        sendRequest(request);
    }

    /**
     * The payload is the UUID's UTF-8 bytes followed directly by the login key's bytes, with no
     * separator. An unconfigured device gets this under key 2 and flag 2. A configured one gets it
     * under key 5 and flag 5. Both use code 1.
     */
    public final void sendLoginKeySet() {
        byte[] uuidBuff = pairBean.uuid.getBytes(ByteUtils3.UTF8);
        byte[] keyBuff = pairBean.loginKey.getBytes(ByteUtils3.UTF8);
        List<byte[]> bytesList = new ArrayList<>();
        bytesList.add(uuidBuff);
        bytesList.add(keyBuff);
        byte[] data = FrameUtils.concatBytes(bytesList);
        if (pairBean.isNoConfig()) {
            int length = data.length;
            // Unconfigured devices use key 2, built from the server auth key and srand.
            byte[] secretKey = loadBytes(2);
            ActionCallback2 callback2 = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                }

                @Override
                public void onFailure(Exception e) {
                    L.e(TAG, "onError: " + e.getMessage());
                }
            };
            SecureRequest request = new SecureRequest();
            request.code = 1;
            request.input = data;
            request.extraData = null;
            request.type = length;
            request.key = secretKey;
            request.securityFlag = 2;
            request.extra = null;
            request.callback = callback2;
            sendRequest(request);
        } else {
            int length = data.length;
            // Configured devices use key 5, built from the login key and srand.
            byte[] secretKey = loadBytes(5);
            ActionCallback2 sendCallback = new ActionCallback2() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "onCommandSuccess() called");
                }

                @Override
                public void onFailure(Exception e) {
                    L.e(TAG, "onError: " + e.getMessage());
                }
            };
            SecureRequest request = new SecureRequest();
            request.code = 1;
            request.input = data;
            request.extraData = null;
            request.type = length;
            request.key = secretKey;
            request.securityFlag = 5;
            request.extra = null;
            request.callback = sendCallback;
            sendRequest(request);
        }
    }

    @Override
    public int getUpgradePercent() {
        // Reads progress from the transfer model, so this depends on startUpgrade having created
        // it.
        return otaTransfer.getProgress();
    }

    @Override
    public void startConnect() {
        // Unconfigured devices first need an auth key from the server, which is handled by
        // AuthKeyListener2. Configured devices get code 0 with an empty payload straight away,
        // under key 4 and flag 4.
        if (pairBean.isNoConfig()) {
            activatorManager.requestAuthKey(pairBean.uuid, new AuthKeyListener2(this));
        } else {
            sendRawCommand(secretKeyFromLoginKey(), null, 4);
        }
    }

    @Override
    public void onConfigState() {
        // Entering the config state sends the same login-key frame as a successful password-set
        // response does.
        sendLoginKeySet();
    }

    @Override
    public void onConnectedState() {
        // Sends code 4 with no payload under key 5. onNotifyData saves data-point beans of subType
        // 4 without replying.
        byte[] payload = new byte[0];
        byte[] secretKey = secretKeyFromSrand();
        ActionCallback2 callback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        SecureRequest request = new SecureRequest();
        request.code = 4;
        request.input = payload;
        request.extraData = null;
        request.type = payload.length;
        request.key = secretKey;
        request.securityFlag = 5;
        request.extra = null;
        request.callback = callback2;
        sendRequest(request);
    }

    @Override
    public void resetFactory(final IResultCallback callback) {
        byte[] payload = new byte[0];
        byte[] secretKey = secretKeyFromSrand();
        ActionCallback2 callback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess: ");
                // On success the caller is told first, the result is reported, and release runs
                // one second later on the handler.
                callback.onSuccess();
                reportResult(true, "");
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        release();
                    }
                }, 1000L);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed send is still reported as a possible success, and release runs at once.
                L.e(TAG, "onError: " + e.getMessage());
                callback.onError("error", "cmd send error");
                reportResult(false, "cmd send error ,maybe success");
                release();
            }
        };
        SecureRequest request = new SecureRequest();
        request.code = 6;
        request.input = payload;
        request.extraData = null;
        request.type = payload.length;
        request.key = secretKey;
        request.securityFlag = 5;
        request.extra = null;
        request.callback = callback2;
        sendRequest(request);
    }

    @Override
    public byte[] loadBytes(int source) {
        // Source numbers 1 to 5 select the derivations above. Source 3 and any unknown number give
        // an empty array.
        if (source == 1) {
            //secretkey1
            return secretKeyFromServerAuth();
        } else if (source == 2) {
            //secretkey2
            return secretKeyFromServerAuth2();
        } else if (source == 3) {
            //secretkey3
            logTrace("[secretKey]getSecretKey3");
            byte[] data = new byte[0];
            return data;
        } else if (source == 4) {
            return secretKeyFromLoginKey();
        } else if (source == 5) {
            return secretKeyFromSrand();
        }

        return new byte[0];
    }

    @Override
    public void writeRawData(byte[] data, IResultCallback callback) {
        // No data is ever written. A non-null callback is told the operation is not supported.
        if (callback != null) {
            callback.onError("error", "not support");
        }
    }

    @Override
    public void sendDpCommand(String deviceId, String dps, final IResultCallback iControlCallback) {
        L.d(TAG, "sendDps() called with: devId = [" + deviceId + "], dps = [" + dps + "], iControlCallback = [" + iControlCallback + "]");
        logTrace("[1.0publish] dps = " + dps);
        // 判断 otaStatus状态
        if (otaRunning.get()) {
            iControlCallback.onError("error", "now is upgrade ota");
            L.e(TAG, "now is upgrade ota");
            logTrace("[send][error]now is upgrade ota");
            return;
        }
        DpRequestData command = TuyaCommonUtils.parseBleDps(0, deviceId, dps);
        // The command must contain ids, types, packages and at least one dp id. Otherwise the
        // caller gets an error and nothing is sent.
        if (command.dpIds == null || command.dpTypes == null || command.packages == null || command.dpIds.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            logTrace("[1.0publish]no dps or dps is invalid");
            iControlCallback.onError("error", "no dps or dps is invalid");
            return;
        }
        // The data and length arrays run parallel by package index and are passed with the id and
        // type arrays to the native packer.
        byte[][] dpsList = new byte[command.packages.size()][];
        int[] dpsLenList = new int[command.packages.size()];
        for (int i = 0; i < command.packages.size(); i++) {
            dpsList[i] = command.packages.get(i).getData();
            dpsLenList[i] = command.packages.get(i).getLen();
        }
        int[] dpsIds = TuyaCommonUtils.toIntArray(command.dpIds);
        int[] headerStatusInt = TuyaCommonUtils.toIntArray(command.dpTypes);
        byte[] buffer = BLEJniLib.getInstance().getDpsData(dpsIds, headerStatusInt, dpsLenList, dpsList);
        int length = buffer.length;
        byte[] secretKey = secretKeyFromSrand();
        // The caller's callback is used only for the two rejections above. The result of the send
        // itself is only logged.
        ActionCallback2 callback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess: ");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        SecureRequest request = new SecureRequest();
        request.code = 2;
        request.input = buffer;
        request.extraData = null;
        request.type = length;
        request.key = secretKey;
        request.securityFlag = 5;
        request.extra = null;
        request.callback = callback2;
        sendRequest(request);
        // Stamps connectTime after each dp send, as the OTA loop does after each packet.
        connectTime = System.currentTimeMillis();
    }

    @Override
    public void registerDataChannelListener(DataChannelListener listener) {
        // Opens the data channel with the caller's listener. Case 10 with result 132 opens it with
        // a null listener.
        dataChannel.openDataChannel(listener);
    }

    @Override
    public void disconnect2() {
        // Only sends a check command over the data channel; nothing here closes the GATT link.
        dataChannel.sendCheckCommand();
    }

    @Override
    public void startPairing(final IResultCallback callback) {
        // Pairing is carried out as a factory reset with the same callback.
        resetFactory(callback);
    }

    public final void sendOtaDataPacket() {
        // Stops the loop as soon as otaRunning is cleared, including a step that was already
        // scheduled.
        if (!otaRunning.get()) {
            logMessage("[ota error] isOta Status = false");
            return;
        }
        // The model hands out the next chunk and returns null once every chunk has been sent.
        byte[] buffer = otaTransfer.buildRequestPackage();
        XRequest request;
        // Message 306 is posted before every packet and before the end frame.
        handler.sendEmptyMessage(306);
        if (buffer == null) {
            logMessage("[send][OVER] sendOtaData over  waiting ota return ");
            // The end frame carries the final packet index, the image length and the retry count.
            byte[] overPackage = BLEJniLib.getInstance().getOtaEndRequest(otaTransfer.packageIndex, otaTransfer.firmwareData.length, otaTransfer.retryCount);
            // A successful end frame does nothing further. The device's BLEOtaBean notification
            // decides whether the OTA succeeded.
            request = new XRequest(overPackage, new ActionCallback2() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure(Exception e) {
                    otaStatus = "BLE_OTA_SEND_FAIL";
                    handler.sendEmptyMessage(304);
                }
            });
        } else {
            logMessage("[send] sendOtaData percent = " + otaTransfer.getProgress() + "%, index = " + otaTransfer.packageIndex);
            request = new XRequest(buffer, new ActionCallback2() {
                @Override
                public void onSuccess() {
                    // paced resend of the next OTA packet
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            sendOtaDataPacket();
                        }
                    }, 30L);
                }

                @Override
                public void onFailure(Exception e) {
                    otaStatus = "BLE_OTA_SEND_FAIL";
                    handler.sendEmptyMessage(304);
                }
            });
        }
        request.level = XRequest.Level.BLOCK;
        // Firmware packets are written as raw frames to the provision service UUIDs, bypassing
        // SecureRequest encryption.
        request.serviceUuid = MeshGattUuids.provisionServiceUuid;
        request.characteristicUuid = MeshGattUuids.provisionNotifyUuid;
        sendRequest(request);
        connectTime = System.currentTimeMillis();
    }

    /**
     * Sends code 0 with an empty payload, using the caller's key, extra bytes and security flag.
     * startConnect uses it with key 4.
     */
    public final void sendRawCommand(byte[] secretKey, byte[] extra, int securityFlag) {
        byte[] payload = new byte[0];
        ActionCallback2 callback2 = new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess() called");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        };
        SecureRequest request = new SecureRequest();
        request.code = 0;
        request.input = payload;
        request.extraData = null;
        request.type = payload.length;
        request.key = secretKey;
        request.securityFlag = securityFlag;
        request.extra = extra;
        request.callback = callback2;
        sendRequest(request);
    }
}
