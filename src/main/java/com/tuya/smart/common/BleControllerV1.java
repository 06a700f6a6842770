/*
 * Drives one BLE device over the first protocol generation: BLEJniLib builds frames that go out as
 * XRequests, and each notification returns through onNotifyData, where the JNI parser yields a
 * bean whose type and result code pick the next step. Pairing runs startConnect, then
 * onConfigState, then the pair reply. OTA begins in startOta; the start reply picks OTA 1.0, a
 * timed packet stream in sendOtaV1Data, or OTA 2.0, an ack-driven exchange in sendOtaV2Package.
 * buildSessionKey derives a key from pairBean's srand and loginKey that pairing, DP commands and
 * secret replies share.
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
import com.tuya.sdk.ble.core.bean.RequestPackage;
import com.tuya.sdk.ble.core.bean.TimeDpResponseBean;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.UUID;


public class BleControllerV1 extends AbsBleController implements ByteArrayProvider {

    private static final String TAG = "tyble_ControllerV1";

    /**
     * Carries the raw fast-provision notifications and is given the device address and id once
     * pairing succeeds.
     */
    public DataChannelController dataChannel;

    /**
     * Holds 1 or 3 as chosen by the device's OTA start reply; getUpgradePercent uses it to read
     * progress from the matching model.
     */
    public int otaVersion = 1;

    /**
     * This model and otaV2Model stay null until startUpgrade creates them, so OTA messages must
     * not arrive before that call.
     */
    public BleUpgradeDataModel otaV1Model;

    public UpgradeDataModel otaV2Model;

    /**
     * Built with this controller as its ByteArrayProvider, so loadBytes hands the parser the
     * current session key.
     */
    public ResponseParser responseParser;

    public BleControllerV1() {
        responseParser = new ResponseParser(this);
        dataChannel = new DataChannelController();
    }

    /**
     * Flattens all packages into one byte payload for a single XRequest; a blocking send also
     * refreshes connectTime, while a normal one leaves it alone.
     */
    public final void sendPackages(List<RequestPackage> requestPackages, boolean isBlock) {
        XRequest xRequest = new XRequest(TuyaCommonUtils.extractPackageData(requestPackages), new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess: ");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        });
        xRequest.level = isBlock ? XRequest.Level.BLOCK : XRequest.Level.NORMAL;
        sendRequest(xRequest);
        if(isBlock) {
            connectTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onNotifyData(UUID apskuuid, UUID characteristic, byte[] value) {
        if(MeshGattUuids.fastProvisionNotifyUuid.equals(characteristic)) {
            dataChannel.onNotificationReceived2(value);
            return;
        }
        L.d(TAG, "onCharacteristicChanged.... bytes " + TuyaCommonUtils.bytesToHexLiteral(value));
        logTrace("receive:[" + TuyaCommonUtils.bytesToHexLiteral(value) + "]");
        Object object = BLEJniLib.getInstance().parseResponse(value, responseParser);
        // A null parse result means the frame was only part of a multi-packet response, so nothing
        // is dispatched until the rest arrives.
        if (object == null) {
            L.i(TAG, "onNotificationReceived: wait for next package");
            return;
        }

        L.i(TAG, "onCharacteristicChanged  .... ret " + object.toString());
        // the local key is a secret, so only whether it is set is logged
        logTrace("Parse:[" + object.toString() + "]\uff0c" + "localKey = ["
                + (TextUtils.isEmpty(pairBean.loginKey) ? "" : "***") + "]");
        int type = -1;
        int normalRet = -1;
        if (object instanceof BLEDevInfoBean) {
            type = 0;
        } else if (object instanceof NormalResponseBean) {
            NormalResponseBean responesBonderbean = (NormalResponseBean) object;
            type = responesBonderbean.getType();
            normalRet = responesBonderbean.getData();
        } else if (object instanceof ExtTypeResponseBean) {
            ExtTypeResponseBean extTypeBean = (ExtTypeResponseBean) object;
            type = extTypeBean.type;
            normalRet = extTypeBean.subType;
        } else if (object instanceof TimeDpResponseBean) {
            TimeDpResponseBean timeDpBean = (TimeDpResponseBean) object;
            type = timeDpBean.type;
            normalRet = timeDpBean.subType;
        } else if (object instanceof BLEDpResponseBean) {
            BLEDpResponseBean responesBonderbean = (BLEDpResponseBean) object;
            type = responesBonderbean.getType();
        } else if (object instanceof NormalResponseSecretBean) {
            NormalResponseSecretBean responesBonderbean = (NormalResponseSecretBean) object;
            type = responesBonderbean.getType();
            String ret = TuyaCommonUtils.decryptAes(responesBonderbean.getData(), buildSessionKey(), false);
            if(!TextUtils.isEmpty(ret)) {
                normalRet = Integer.parseInt(ret);
            }
        } else if (object instanceof BLEOtaBean) {
            BLEOtaBean otaResponesBonderbean = (BLEOtaBean) object;

            L.d(TAG, "notify BLEOtaBean   .... status " + otaResponesBonderbean.getStatus());
            logMessage("notify BLEOtaBean   .... status " + otaResponesBonderbean.getStatus());
            switch (otaResponesBonderbean.getStatus()) {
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
        } else if (object instanceof OTA2AccessBean) {
            OTA2AccessBean responesBonderbean = (OTA2AccessBean) object;
            type = responesBonderbean.getType();
            normalRet = responesBonderbean.getStatus();

        } else if (object instanceof OTA2IndexBean) {
            OTA2IndexBean responesBonderbean = (OTA2IndexBean) object;
            type = responesBonderbean.getType();
            normalRet = responesBonderbean.getStatus();
        }
        L.d(TAG, "type  " + type + "  normalRet " + normalRet);
        switch (type) {
            case 0:
                L.d(TAG, "type  FRA_QRY_DEV_INFO_RESP " + type + "  normalRet " + normalRet);
                // Type 0 stores the device version, protocol version, random and auth key in
                // pairBean; srand is what buildSessionKey needs later. isNoConfig decides which of
                // two messages follows.
                if (object instanceof BLEDevInfoBean) {
                    BLEDevInfoBean devInfoBean = (BLEDevInfoBean) object;
                    pairBean.dv = devInfoBean.getDeviceVersionString();
                    pairBean.pv = devInfoBean.getProtocalVersionString();
                    pairBean.srand = devInfoBean.getRandom();
                    pairBean.authKey = devInfoBean.getAuthKeyString();
                    if (pairBean.isNoConfig()) {
                        handler.sendEmptyMessage(102);
                    } else {
                        handler.sendEmptyMessage(117);
                    }
                }
                break;
            case 5:
                L.d(TAG, "type  FRM_PWD_SET_RESP " + type + "  normalRet " + normalRet);
                // Only a successful login-key write goes on to the same pair request that
                // onConfigState sends directly for a configured device.
                if (normalRet == 0) {
                    List<RequestPackage> requestPackages = BLEJniLib.getInstance().getPairRequest(pairBean.uuid, pairBean.loginKey, buildSessionKey());
                    sendPackages(requestPackages, false);
                } else {
                    handler.sendEmptyMessage(115);
                    logTrace("[ERROR] login key set error, ret = " + normalRet);
                }
                break;
            case 1:
                L.d(TAG, "type  PAIR_RESP " + type + "  normalRet " + normalRet);
                if (normalRet == 0) {
                    // On success the pair flag is set and the data channel learns the device
                    // address and id before the pair-success message is posted.
                    pairBean.isPaired = true;
                    dataChannel.setDeviceInfo(pairBean.address, pairBean.devId);
                    handler.sendEmptyMessage(108);
                    logTrace("[SUCCESS] pair success ");
                } else {
                    handler.sendEmptyMessage(107);
                    logTrace("[ERROR] pair error, ret = " + normalRet);
                }
                break;
            case 2:
                if (normalRet == 0) {
                    L.d(TAG, "cmd send success ");
                }
                break;
            case 3:
                // A DP report is stored and then acknowledged with an empty type-3 request,
                // whereas type 4 below stores it without an acknowledgement.
                if (object instanceof BLEDpResponseBean) {
                    deviceStorage.updateDpStatus(0, 0, (BLEDpResponseBean) object);
                }
                BLEJniLib dpAckLib = BLEJniLib.getInstance();
                dpAckLib.clearRequestPackageList();
                dpAckLib.getNormalRequestData(3, new byte[0], 0, dpAckLib.requestPackageList);
                List<RequestPackage> requestPackages = dpAckLib.getRequestPackageList();
                sendPackages(requestPackages, false);
                break;
            case 4:
                if (object instanceof BLEDpResponseBean) {
                    deviceStorage.updateDpStatus(0, 0, (BLEDpResponseBean) object);
                }
                break;
            case 6:
                handler.sendEmptyMessage(112);
                break;
            case 10:
                // Extended subtypes: 129 and 130 both request server time but give the listener
                // different codes, 132 opens the data channel with no listener, and 133 carries a
                // timestamped DP that is always answered by sendDpTimeAck.
                if (normalRet == 129) {
                    activatorManager.getServerTime(new TimeSyncResultListener2(this, 32785));
                } else if (normalRet == 130) {
                    activatorManager.getServerTime(new TimeSyncResultListener2(this, 32786));
                } else if (normalRet == 132) {
                    dataChannel.openDataChannel(null);
                } else if (normalRet == 133) {
                    if (object instanceof TimeDpResponseBean) {
                        TimeDpResponseBean timeDpResponseBean = (TimeDpResponseBean) object;
                        int dpTime = timeDpResponseBean.dpTime;
                        BLEDpResponseBean dpResponseBean = timeDpResponseBean.dpResponseBean;
                        if (dpResponseBean != null) {
                            deviceStorage.updateDpStatus(0, dpTime, dpResponseBean);
                            sendDpTimeAck(true);
                        } else {
                            sendDpTimeAck(false);
                        }
                    }
                } else {
                    L.e(TAG, "onNotificationReceived: unhandled subtype  = " + normalRet);
                }
                break;
            case 12:
                if (normalRet == 0) {
                    NormalResponseBean responesBonderbean = (NormalResponseBean) object;
                    int version = responesBonderbean.getVersion();
                    logMessage("[start][WARNING] upgrade start ,OTA version = " + version);
                    L.d(TAG, "[start][WARNING] upgrade start ,OTA version = " + version);
                    // Version 3 selects OTA 2.0. The device's maximum becomes the package size
                    // with a floor of 10, so a reported 4 gives 10 and 200 stays 200. The argument
                    // passed to startLoadCacheFirmware, 3 here and 1 below, matches the arg1
                    // values that case 302 of handleMessage tells apart.
                    if (version == 3) {
                        OtaStatHelper.SingletonHolder.INSTANCE.statStart(pairBean.devId, "ble_ota_v1_pro");

                        otaVersion = 3;

                        int maximum = responesBonderbean.getMaximum();
                        otaV2Model.setPackageSize(maximum < 10 ? 10 : maximum);

                        otaV2Model.startLoadCacheFirmware(3);

                        logMessage("[start][WARNING] upgrade start OTA 2.0 function, maximun = " + responesBonderbean.getMaximum());
                    } else {
                        OtaStatHelper.SingletonHolder.INSTANCE.statStart(pairBean.devId, "ble_ota_v1");
                        otaVersion = 1;
                        logMessage("[start][WARNING] upgrade start OTA 1.0 function");
                        otaV1Model.startLoadCacheFirmware(1);
                    }
                } else {
                    // A refused start records a device-state failure, which stops both OTA paths
                    // before any firmware is loaded.
                    logMessage("[start][ERROR] upgrade reject. ret = " + String.valueOf(normalRet));
                    otaStatus = "BLE_OTA_DEVICE_STATE_FAIL";
                    handler.sendEmptyMessage(304);
                }
                break;
            case 14:
                // Each acknowledged OTA 2.0 data package triggers the next one, so the transfer
                // advances one package per ack, never on a timer.
                if (normalRet == 0) {
                    L.i(TAG, "onNotificationReceived: check normal start Next");
                    logMessage("[upload] onNotificationReceived: check normal ");
                    sendOtaV2Package();
                } else {
                    logMessage("[start][ERROR] send ota check data error! ");
                    otaStatus = "BLE_OTA_ACK_FAIL";
                    handler.sendEmptyMessage(304);
                }
                break;
            case 13:
                // After the device accepts the file info, the model computes the index to resume
                // from, which is sent as a little-endian int in an offset request; the device's
                // answer arrives as type 11.
                if (normalRet == 0) {
                    logMessage("[start] ota 2.0 file info check normal");
                    OTA2AccessBean responesBonderbean = (OTA2AccessBean) object;
                    int accessIndex = otaV2Model.getFileAccessIndex(responesBonderbean);
                    List<RequestPackage> accessPackage = BLEJniLib.getInstance().getOtaOffsetRequest(ByteUtils3.intToBytesLE(accessIndex));
                    sendPackages(accessPackage, true);
                } else {
                    logMessage("[start]\u3010ERROR\u3011 ota 2.0 file info check error ret = " + normalRet);
                    otaStatus = "BLE_OTA_DEVICE_FILE_CHECK_FAIL";
                    handler.sendEmptyMessage(304);
                }
                break;
            case 11:

                if (normalRet == 0) {
                    OTA2IndexBean responesBonderbean = (OTA2IndexBean) object;
                    logMessage("[start] ota 2.0  offset =  " + responesBonderbean.getIndex());
                    // The offset the device returns replaces the model's index before the first
                    // data package is built, so sending starts where the device expects.
                    otaV2Model.setOffsetIndex(responesBonderbean.getIndex());
                    sendOtaV2Package();
                } else {
                    logMessage("[start][ERROR] ota 2.0 upgrade can't update for index check error ");
                    otaStatus = "BLE_OTA_OFFSET_INDEX_FAIL";
                    handler.sendEmptyMessage(304);
                }
                break;

            case 15:
                // Type 15 answers the empty end request sent by sendOtaV2Package once no data
                // remains, and it ends OTA 2.0.
                if (normalRet == 0) {
                    logMessage("[upload] ota 2.0 mcu result success");
                    handler.sendEmptyMessage(305);
                } else {
                    logMessage("[upload][ERROR] ota 2.0 mcu result error ");
                    otaStatus = "BLE_OTA_RESULT_FAIL";
                    handler.sendEmptyMessage(304);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onConnectedState() {
        BLEJniLib jniLib = BLEJniLib.getInstance();
        jniLib.clearRequestPackageList();
        jniLib.getNormalRequestData(4, null, 0, jniLib.requestPackageList);
        List<RequestPackage> requestPackages = jniLib.getRequestPackageList();
        sendPackages(requestPackages, false);
    }

    @Override
    public void startOta() {
        OtaStatHelper.SingletonHolder.INSTANCE.statStart(pairBean.devId, "ble_ota_v1");
        logMessage("request OTA");
        BLEJniLib jniLib = BLEJniLib.getInstance();
        jniLib.clearRequestPackageList();
        jniLib.getNormalRequestData(12, new byte[0], 0, jniLib.requestPackageList);
        List<RequestPackage> otaRequerstData = jniLib.getRequestPackageList();
        sendPackages(otaRequerstData, true);
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.i(TAG, "handleMessage: msg " + msg.what);
        switch (msg.what) {
            case 302:
                if (msg.arg1 == 1) {
                    otaStartTime = otaV1Model.getFileLength();
                    sendOtaV1Data();
                } else if (msg.arg1 == 3) {
                    otaStartTime = otaV2Model.getFileLength();
                    logMessage("[start] ota 2.0 start  send file info");
                    byte[] fileInfo = otaV2Model.packageFileInfo(pairBean.productId);
                    BLEJniLib jniLib = BLEJniLib.getInstance();
                    jniLib.clearRequestPackageList();
                    jniLib.getNormalRequestData(13, fileInfo, fileInfo.length, jniLib.requestPackageList);
                    List<RequestPackage> otaRequestPackages = jniLib.getRequestPackageList();
                    sendPackages(otaRequestPackages, true);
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

        // Handled messages return false.
        return false;
    }

    /**
     * Returns null when there is no login key or no device random; callers pass that null on to
     * the JNI builders, and loadBytes turns it into an empty array.
     */
    public final byte[] buildSessionKey() {
        if (TextUtils.isEmpty(pairBean.loginKey) || pairBean.srand == null) {
            return null;
        }
        byte[] loginKeyBytes = pairBean.loginKey.getBytes();

        // The buffer is srand followed by the login key bytes; for example, a 4-byte random and an
        // 8-character key give 12 bytes.
        byte[] allBytess = new byte[pairBean.srand.length + loginKeyBytes.length];
        System.arraycopy(pairBean.srand, 0, allBytess, 0, pairBean.srand.length);
        System.arraycopy(loginKeyBytes, 0, allBytess, pairBean.srand.length, loginKeyBytes.length);
        // The JNI derivation gets the fixed count 12 rather than the buffer length, and writes its
        // result into the 16-byte output array.
        int readProductKeyBytesLen = 12;

        byte[] readProductKeyBytes = new byte[16];
        BLEJniLib.madeSessionKey(allBytess, readProductKeyBytesLen, readProductKeyBytes);
        return readProductKeyBytes;
    }

    /**
     * Streams OTA 1.0 firmware: each successful write schedules the next call 20 ms later on the
     * handler, until the model returns null and the end request is sent. The end request's success
     * does nothing further, because the outcome arrives as a BLEOtaBean in onNotifyData. Any write
     * failure ends the upgrade with a send-failure status.
     */
    public final void sendOtaV1Data() {
        // Checked on every call, so clearing otaRunning stops the delayed chain at its next step.
        if (!otaRunning.get()) {
            logMessage("[ota error] isOta Status = false");
            return;
        }
        byte[] otaData = otaV1Model.buildRequestPackage();

        // Message 306 is posted once per packet, including the end request.
        handler.sendEmptyMessage(306);

        XRequest xRequest;
        if(otaData == null) {
            logMessage("[send][OVER] sendOtaData over  waiting ota return ");
            otaData = BLEJniLib.getInstance().getOtaEndRequest(otaV1Model.packageIndex, otaV1Model.getFileLength(), otaV1Model.retryCount);
            xRequest = new XRequest(otaData, new ActionCallback2() {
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
            logMessage("[send] sendOtaData percent = " + otaV1Model.getProgress() + "%, index = " + otaV1Model.packageIndex);
            xRequest = new XRequest(otaData, new ActionCallback2() {
                @Override
                public void onSuccess() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendOtaV1Data();
                        }
                    }, 20);
                }

                @Override
                public void onFailure(Exception e) {
                    otaStatus = "BLE_OTA_SEND_FAIL";
                    handler.sendEmptyMessage(304);
                }
            });
        }
        // OTA 1.0 data is written blocking to the provision service and characteristic UUIDs given
        // here instead of through sendPackages.
        xRequest.level = XRequest.Level.BLOCK;
        xRequest.serviceUuid = MeshGattUuids.provisionServiceUuid;
        xRequest.characteristicUuid = MeshGattUuids.provisionNotifyUuid;
        sendRequest(xRequest);
        connectTime = System.currentTimeMillis();
    }

    /**
     * Sends the next OTA 2.0 package as a type-14 request, or an empty type-15 end request once
     * the model has no data left; both are blocking. Each reply re-enters through onNotifyData
     * cases 14 and 15, so this is called once per ack, not in a loop.
     */
    public final void sendOtaV2Package() {
        if (!otaRunning.get()) {
            logMessage("[v2ota error] isOta Status = false");
            return;
        }
        final byte[] requestPackage = otaV2Model.getRequestPackage();
        handler.sendEmptyMessage(306);
        List<RequestPackage> otaRequerstData;
        BLEJniLib jniLib = BLEJniLib.getInstance();
        if (requestPackage != null) {
            jniLib.clearRequestPackageList();
            jniLib.getNormalRequestData(14, requestPackage, requestPackage.length, jniLib.requestPackageList);
            otaRequerstData = jniLib.getRequestPackageList();
            L.d(TAG, "otaV2SendData " + otaRequerstData.size());
            logMessage("[upload] ota 2.0 send per big package  percent = " + otaV2Model.getProgress() + "%");
        } else {
            jniLib.clearRequestPackageList();
            jniLib.getNormalRequestData(15, new byte[0], 0, jniLib.requestPackageList);
            otaRequerstData = jniLib.getRequestPackageList();
            logMessage("[upload] ota 2.0 send last package! wait mcu result");
        }
        sendPackages(otaRequerstData, true);

    }

    @Override
    public void onConfigState() {
        if (pairBean.isNoConfig()) {
            BLEJniLib jniLib = BLEJniLib.getInstance();
            String loginKey = pairBean.loginKey;
            jniLib.clearRequestPackageList();
            byte[] loginKeyCmd = loginKey.getBytes(CharsetConstants.UTF8);
            jniLib.getNormalRequestData(5, loginKeyCmd, loginKeyCmd.length, jniLib.requestPackageList);
            List<RequestPackage> requestPackages = jniLib.getRequestPackageList();
            sendPackages(requestPackages, false);
        } else {
            List<RequestPackage> requestPackages = BLEJniLib.getInstance().getPairRequest(pairBean.uuid, pairBean.loginKey,buildSessionKey());
            sendPackages(requestPackages, false);
        }
    }

    @Override
    public int getUpgradePercent() {
        // Any otaVersion other than 3 reads the OTA 1.0 model, so before an upgrade starts this
        // reads otaV1Model.
        return otaVersion == 3 ?
                otaV2Model.getProgress() : otaV1Model.getProgress();
    }

    @Override
    public void startConnect() {
        byte[] firthFrameBytes = BLEJniLib.getInstance().getDeviceInfoRequest();
        sendRequest(new XRequest(firthFrameBytes, new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess: ");
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
            }
        }));
    }

    @Override
    public void resetFactory(IResultCallback resultCallback) {
        List<RequestPackage> resetPackages = BLEJniLib.getInstance().getResetRequest();
        ResetCallbackAdapter adapter = new ResetCallbackAdapter(this, resultCallback);
        sendRequest(new XRequest(TuyaCommonUtils.extractPackageData(resetPackages), adapter));
    }

    @Override
    public void startUpgrade(String srcData, int upgradeMode, String version, OnBleUpgradeListener mListener) {
        if (!otaRunning.get()) {
            otaV1Model = new BleUpgradeDataModel(handler, srcData);
            otaV2Model = new UpgradeDataModel(handler, srcData);
        }
        this.upgradeMode = upgradeMode;
        this.otaMessage = version;
        this.upgradeListener = mListener;
        handler.sendEmptyMessage(301);
    }

    @Override
    public byte[] loadBytes(int resId) {
        byte[] bytes = buildSessionKey();
        return bytes == null ? new byte[0] : bytes;
    }

    @Override
    public void writeRawData(byte[] packet, IResultCallback callback) {
        if(callback != null) {
            callback.onError("error", "not support");
        }
    }

    /**
     * Acknowledges an extended-type 133 DP: byte 0x00 when the DP was present and stored, 0x01
     * when it was missing.
     */
    public final void sendDpTimeAck(boolean time) {
        byte[] returnBytes;
        if (time) {
            returnBytes = new byte[]{0x00};
        } else {
            returnBytes = new byte[]{0x01};
        }
        List<RequestPackage> sendSwitch = BLEJniLib.getInstance().getExtTypeRequest(133, returnBytes);
        sendPackages(sendSwitch, false);
    }

    @Override
    public void sendDpCommand(String devId, String dps, IResultCallback iControlCallback) {
        L.d(TAG, "sendDps() called with: devId = [" + devId + "], dps = [" + dps + "], iControlCallback = [" + iControlCallback + "]");
        logTrace("[1.0publish] dps = " + dps);
        if (otaRunning.get()) {
            iControlCallback.onError("error", "now is upgrade ota");
            L.e(TAG, "now is upgrade ota");
            logTrace("[send][error]now is upgrade ota");
            return;
        }
        DpRequestData deviceCommand = TuyaCommonUtils.parseBleDps(0, devId, dps);
        if (deviceCommand.dpIds == null || deviceCommand.dpTypes == null || deviceCommand.packages == null || deviceCommand.dpIds.size() == 0) {
            L.e(TAG, "sendDps dpIdList is empty");
            logTrace("[1.0publish]no dps or dps is invalid");
            iControlCallback.onError("error", "no dps or dps is invalid");
            return;
        }
        // Values and lengths are laid out as parallel arrays, where entry i of each comes from
        // package i; the JNI builder encrypts the frame with the session key.
        byte[][] dpValues = new byte[deviceCommand.packages.size()][];
        int[] dpValueLen = new int[deviceCommand.packages.size()];
        for (int i = 0; i < deviceCommand.packages.size(); i++) {
            dpValues[i] = deviceCommand.packages.get(i).getData();
            dpValueLen[i] = deviceCommand.packages.get(i).getLen();
        }
        List<RequestPackage> sendSwitch = BLEJniLib.getInstance().getDpsRequest(TuyaCommonUtils.toIntArray(deviceCommand.dpIds),
                TuyaCommonUtils.toIntArray(deviceCommand.dpTypes),
                dpValueLen, dpValues, buildSessionKey());

        XRequest xRequest = new XRequest(TuyaCommonUtils.extractPackageData(sendSwitch), new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d(TAG, "onCommandSuccess: ");
                iControlCallback.onSuccess();
            }

            @Override
            public void onFailure(Exception e) {
                L.e(TAG, "onError: " + e.getMessage());
                iControlCallback.onError("error", e.getMessage());
            }
        });

        // Sent at normal level, yet connectTime is still refreshed, unlike in a non-blocking
        // sendPackages call.
        sendRequest(xRequest);
        connectTime = System.currentTimeMillis();

    }

    @Override
    public void registerDataChannelListener(DataChannelListener listener) {
        dataChannel.openDataChannel(listener);
    }

    @Override
    public void disconnect2() {
        dataChannel.sendCheckCommand();
    }

    @Override
    public void startPairing(IResultCallback callback) {
        List<RequestPackage> resetPackages = BLEJniLib.getInstance().getResetRequest();
        ResetCallbackAdapter adapter = new ResetCallbackAdapter(this, callback);
        sendRequest(new XRequest(TuyaCommonUtils.extractPackageData(resetPackages), adapter));
    }


}
