package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.ble.jni.BLEJniLib;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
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
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Protocol delegate for BLE devices on the P1 normal protocol. Requests are built by BLEJniLib and
 * notifications are parsed through responseParser. Two OTA paths share this class: firmwareInfo
 * drives the frame-by-frame path and otaDataModel drives the versioned file path.
 */
public class BleP1NormalDelegate extends AbsProtocolDelegate implements ByteArrayProvider {
    public Md5Digest otaDataModel;
    public DataChannelController dataChannel = new DataChannelController();
    public ResponseParser responseParser;
    public OtaV1DataModel firmwareInfo;

    public BleP1NormalDelegate(String deviceId) {
        super(deviceId);
        responseParser = new ResponseParser(this);
    }

    /**
     * Flattens the package list into one byte array so the whole list goes out as a single
     * XRequest. Failures are only logged, so a caller gets no feedback from this path.
     */
    public final void sendRequestPackages(List<RequestPackage> requestPackageList) {
        byte[][] rawPackage = TuyaCommonUtils.extractPackageData(requestPackageList);
        dispatchRequest(new XRequest(rawPackage, new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1NormalDelegate", "onCommandSuccess: ");
            }

            @Override
            public void onFailure(Exception e) {
                L.e("tyble_P1NormalDelegate", "onError: " + e.getMessage());
            }
        }));
    }

    @Override
    public ServiceHolder createConnector() {
        // normalChars holds one characteristic and fastProvisionChars holds two. The third
        // argument of the second fast-provision entry is false, unlike the others.
        List<BleServiceMatcher.CharacteristicInfo> normalChars = new ArrayList<>();
        List<BleServiceMatcher.CharacteristicInfo> fastProvisionChars = new ArrayList<>();
        String devAddress = deviceAddress;

        normalChars.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.meshDataServiceUuid, MeshGattUuids.meshDataNotifyUuid));
        fastProvisionChars.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.meshDataServiceAltUuid, MeshGattUuids.meshDataWriteUuid));
        fastProvisionChars.add(new BleServiceMatcher.CharacteristicInfo(MeshGattUuids.fastProvisionServiceAltUuid, MeshGattUuids.fastProvisionNotifyUuid, false));
        // The address check runs after the lists are built but before anything uses them, so an
        // empty address fails with no matcher created.
        if (TextUtils.isEmpty(devAddress)) {
            throw new IllegalArgumentException("address is null");
        }
        ServiceHolder serviceHolder = new ServiceHolder();
        // 40000L and 23 are passed unchanged to BleServiceMatcher.
        serviceHolder.primary = new BleServiceMatcher(devAddress, 40000L, normalChars, fastProvisionChars, 23);
        // This object supplies the key bytes through loadBytes and also receives the callbacks.
        serviceHolder.tertiary = this;
        serviceHolder.secondary = this;
        return serviceHolder;
    }

    @Override
    public void requestDevice(StatusHolder holder, TypedCallback<DeviceInfoBean> cb) {
        super.requestDevice(holder, cb);
        BLEJniLib bleJniLib = BLEJniLib.getInstance();
        byte[] bytes = bleJniLib.getDeviceInfoRequest();
        dispatchRequest(new XRequest(bytes, new ActionCallback2() {
            @Override
            public void onSuccess() {
                L.d("tyble_P1NormalDelegate", "onCommandSuccess: ");
            }

            @Override
            public void onFailure(Exception e) {
                L.e("tyble_P1NormalDelegate", "onError: " + e.getMessage());
                onFetchDeviceInfoError(10000, e.getMessage());
            }
        }));
    }

    @Override
    public byte[] loadBytes(int i) {
        byte[] sessionKey = buildSessionKey();
        if (sessionKey == null) {
            return new byte[0];
        }
        return sessionKey;
    }

    @Override
    public void onDataReceived(UUID serviceUuid, UUID characteristicsUuid, byte[] value) {
        if (MeshGattUuids.fastProvisionNotifyUuid.equals(characteristicsUuid)) {
            dataChannel.onNotificationReceived2(value);
            return;
        }
        Object response = BLEJniLib.getInstance().parseResponse(value, responseParser);
        // Both type and normalRet start at -1, so an unrecognised bean type falls through to the
        // default case.
        int type = -1;
        int normalRet = -1;
        if (response != null) {
            if (response instanceof BLEDevInfoBean) {
                type = 0;
            } else if (response instanceof NormalResponseBean) {
                NormalResponseBean normalResponseBean = (NormalResponseBean) response;
                type = ((NormalResponseBean) response).getType();
                normalRet = normalResponseBean.getData();
            } else if (response instanceof ExtTypeResponseBean) {
                ExtTypeResponseBean extTypeResponseBean = (ExtTypeResponseBean) response;
                type = extTypeResponseBean.type;
                normalRet = extTypeResponseBean.subType;
            } else if (response instanceof TimeDpResponseBean) {
                TimeDpResponseBean timeDpResponseBean = (TimeDpResponseBean) response;
                type = timeDpResponseBean.type;
                normalRet = timeDpResponseBean.subType;
            } else if (response instanceof BLEDpResponseBean) {
                type = ((BLEDpResponseBean) response).getType();
            } else if (response instanceof NormalResponseSecretBean) {
                NormalResponseSecretBean normalResponseSecretBean = (NormalResponseSecretBean) response;
                type = normalResponseSecretBean.getType();
                // The result code arrives encrypted with the session key. An empty decrypt result
                // leaves normalRet at -1, which counts as failure below. A non-numeric result
                // throws NumberFormatException.
                String result = TuyaCommonUtils.decryptAes(normalResponseSecretBean.getData(), loadBytes(5), false);
                if (!TextUtils.isEmpty(result)) {
                    normalRet = Integer.parseInt(result);
                }
            } else if (response instanceof BLEOtaBean) {
                BLEOtaBean otaBean = (BLEOtaBean) response;
                L.d("tyble_P1NormalDelegate", "notify BLEOtaBean   .... status " + otaBean.getStatus());
                int status = otaBean.getStatus();
                // Frame-path OTA finishes here without going through the type switch. Only status
                // 0 counts as success.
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
                if (response instanceof OTA2AccessBean) {
                    OTA2AccessBean ota2AccessBean = (OTA2AccessBean) response;
                    type = ota2AccessBean.getType();
                    normalRet = ota2AccessBean.getStatus();
                } else if (response instanceof OTA2IndexBean) {
                    OTA2IndexBean ota2IndexBean = (OTA2IndexBean) response;
                    type = ota2IndexBean.getType();
                    normalRet = ota2IndexBean.getStatus();
                }
            }
            L.d("tyble_P1NormalDelegate", "type  " + type + "  normalRet " + normalRet);
            switch (type) {
                case 0:
                    L.d("tyble_P1NormalDelegate", "type  FRA_QRY_DEV_INFO_RESP " + type + "  normalRet " + normalRet);
                    if (response instanceof BLEDevInfoBean) {
                        BLEDevInfoBean bleDevInfoBean = (BLEDevInfoBean) response;
                        DeviceInfoRep rep = new DeviceInfoRep();
                        rep.deviceVersion = bleDevInfoBean.getDeviceVersionString();
                        rep.protocolVersion = bleDevInfoBean.getProtocalVersionString();
                        rep.srand = bleDevInfoBean.getRandom();
                        rep.authKey = bleDevInfoBean.getAuthKeyString();
                        // The device-info response carries no device id or MCU version, so both
                        // fields are set to empty strings.
                        rep.devId = "";
                        rep.mcuVersion = "";
                        onDeviceInfoSuccess(rep);
                    }
                    break;
                case 4:
                    if (response instanceof BLEDpResponseBean) {
                        onDpsReceived(0, 0, (BLEDpResponseBean) response);
                    }
                    break;
                // Type 3 delivers the DPs and then answers with a type-3 request that has an empty
                // payload.
                case 3:
                    if (response instanceof BLEDpResponseBean) {
                        onDpsReceived(0, 0, (BLEDpResponseBean) response);
                    }
                    // The shared JNI request list is cleared before it is rebuilt, otherwise
                    // packages from an earlier request would be sent again.
                    BLEJniLib bleJniLib = BLEJniLib.getInstance();
                    bleJniLib.clearRequestPackageList();
                    bleJniLib.getNormalRequestData(3, new byte[0], 0, bleJniLib.requestPackageList);
                    sendRequestPackages(bleJniLib.getRequestPackageList());
                    break;
                case 1:
                    L.d("tyble_P1NormalDelegate", "type  PAIR_RESP " + type + "  normalRet " + normalRet);
                    if (normalRet == 0) {
                        // The data channel only gets the device identity on a successful pair. The
                        // pair result is still reported on failure, with success set to false.
                        dataChannel.setDeviceInfo(deviceAddress, connectionInfo.devName);
                    }
                    PairResult result = new PairResult();
                    result.success = (normalRet == 0);
                    onPairSuccess(result);
                    break;
                case 5:
                    L.d("tyble_P1NormalDelegate", "type  FRM_PWD_SET_RESP " + type + "  normalRet " + normalRet);
                    // Once the password is set, pairing continues with a pair request built from
                    // the product id, the local key and the session key.
                    if (normalRet == 0) {
                        BLEJniLib bleJniLib1 = BLEJniLib.getInstance();
                        PairBean connectionInfo = this.connectionInfo;
                        List<RequestPackage> pkgs = bleJniLib1.getPairRequest(connectionInfo.productId, connectionInfo.loginKey, buildSessionKey());
                        sendRequestPackages(pkgs);
                    } else {
                        onPairError(115, "CONFIG_DEVICE_RESET_PWD_ERROR");
                    }
                    break;
                // Type 10 is an extended response, and the subtype in normalRet selects the
                // handler. Subtypes 129 and 130 ask the channel for a time sync; the second
                // ResponseHolder argument is 0 or 1 and picks the format in bindDevice. Subtype
                // 132 opens the data channel with no listener. Subtype 133 carries timed DPs.
                case 10:
                    switch (normalRet) {
                        case 129:
                            if (channel != null) {
                                ResponseHolder responseHolder = new ResponseHolder(0, 0);
                                channel.onTimeSync(responseHolder);
                            }
                            break;
                        case 130:
                            if (channel != null) {
                                ResponseHolder responseHolder = new ResponseHolder(0, 1);
                                channel.onTimeSync(responseHolder);
                            }
                            break;
                        case 132:
                            dataChannel.openDataChannel((DataChannelListener) null);
                            break;
                        case 133:
                            if (response instanceof TimeDpResponseBean) {
                                TimeDpResponseBean bleDpResponseBean1 = ((TimeDpResponseBean) response);
                                int dpTime = bleDpResponseBean1.dpTime;
                                BLEDpResponseBean dpResponseBean = bleDpResponseBean1.dpResponseBean;
                                if (dpResponseBean != null) {
                                    onDpsReceived(0, dpTime, dpResponseBean);
                                    // The 133 reply byte is 0 when DPs were present and 1 when
                                    // they were absent; see sendDpSwitch.
                                    sendDpSwitch(true);
                                } else {
                                    sendDpSwitch(false);
                                }
                            }
                            break;
                        default:
                            L.e("tyble_P1NormalDelegate", "onNotificationReceived: unhandled subtype  = " + normalRet);
                            break;
                    }
                    break;
                case 11:
                    // Resume reply: the device's accepted index becomes the send offset, and chunk
                    // numbering restarts at 0. A null otaDataModel throws NullPointerException.
                    if (normalRet == 0) {
                        Md5Digest otaDataModel = this.otaDataModel;
                        OTA2IndexBean otaV2GetOffsetIndexBean = (OTA2IndexBean) response;
                        int offsetIndex = otaV2GetOffsetIndexBean.getIndex();
                        if (otaDataModel != null) {
                            L.d("tyble_OtaV1PlusDataModel", "setOffsetIndex() called with: offsetIndex = [" + offsetIndex + "]");
                            otaDataModel.position = offsetIndex;
                            otaDataModel.state = 0;
                            sendOtaDataChunk();
                        } else {
                            throw null;
                        }
                    } else {
                        onOtaError(304, "ota 2.0 upgrade can't update for index check error");
                    }
                    break;
                case 12:
                    // OTA start reply. Version 3 takes the file-info path. Any other version falls
                    // back to frame-by-frame sending.
                    if (normalRet == 0) {
                        NormalResponseBean normalResponseBean = (NormalResponseBean) response;
                        int otaVersion = normalResponseBean.getVersion();
                        L.d("tyble_P1NormalDelegate", "[start][WARNING] upgrade start ,OTA version = " + otaVersion);
                        onOtaReady(otaVersion);
                        if (otaVersion == 3) {
                            Md5Digest otaDataModel = this.otaDataModel;
                            int offset = normalResponseBean.getMaximum();
                            // The chunk size is the device's maximum, with a floor of 10. For
                            // example, a maximum of 4 gives a chunk size of 10, and 128 stays 128.
                            otaDataModel.limit = offset < 10 ? 10 : offset;
                            Md5Digest otaDataModel1 = this.otaDataModel;
                            String magic = protocolController.key;
                            byte[] payload;
                            // With no firmware data, an empty file-info payload is sent instead.
                            if (otaDataModel1.data == null) {
                                payload = new byte[0];
                            } else {
                                // File-info body, in order: header text, four 0xff bytes, the MD5
                                // digest, the file length, the CRC16 of the file, and 16 zero
                                // reserve bytes. The length and the CRC are little-endian ints.
                                ArrayList<byte[]> collector = new ArrayList<>();
                                collector.add(magic.getBytes(CharsetConstants.UTF8));
                                collector.add(new byte[]{(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff});
                                collector.add(otaDataModel1.digest);
                                collector.add(ByteUtils3.intToBytesLE(otaDataModel1.data.length));
                                collector.add(ByteUtils3.intToBytesLE(Crc16Util.crc16(otaDataModel1.data)));
                                byte[] reserve = new byte[16];
                                Arrays.fill(reserve, (byte) 0);
                                collector.add(reserve);
                                byte[] payloadCandidate = FrameUtils.concatBytes(collector);

                                L.i("tyble_OtaV1PlusDataModel", "packageFileInfo: value = " + TuyaCommonUtils.bytesToHexLiteral(payloadCandidate));

                                // The packed body is prefixed with its own length and CRC16, both
                                // as little-endian ints. A 50-byte body gets an 8-byte head, for
                                // 58 bytes in total.
                                byte[] lengthBytes = ByteUtils3.intToBytesLE(payloadCandidate.length);
                                byte[] crcBytes = ByteUtils3.intToBytesLE(Crc16Util.crc16(payloadCandidate));
                                byte[] headCandidate = FrameUtils.concatArrays(lengthBytes, crcBytes);
                                payload = FrameUtils.concatArrays(headCandidate, payloadCandidate);

                                L.i("tyble_OtaV1PlusDataModel", "packageFileInfo: head = " + TuyaCommonUtils.bytesToHexLiteral(headCandidate));

                                L.i("tyble_OtaV1PlusDataModel", "packageFileInfo: packageV = " + TuyaCommonUtils.bytesToHexLiteral(payload));
                            }
                            BLEJniLib bleJniLib2 = BLEJniLib.getInstance();
                            bleJniLib2.clearRequestPackageList();
                            bleJniLib2.getNormalRequestData(13, payload, payload.length, bleJniLib2.requestPackageList);
                            sendRequestPackages(bleJniLib2.getRequestPackageList());
                        } else {
                            sendOtaFrame();
                        }
                    } else {
                        onOtaError(304, "upgrade reject. ret = " + normalRet);
                    }
                    break;
                case 13:
                    // File-info reply. The device's resume point is used only when its MD5 matches
                    // ours and its CRC16 over data[0, alreadyIndex) matches our own calculation.
                    // Otherwise the transfer restarts at 0.
                    if (normalRet == 0) {
                        OTA2AccessBean ota2AccessBean = (OTA2AccessBean) response;
                        Md5Digest otaDataModel = this.otaDataModel;
                        if (otaDataModel != null) {
                            int index = 0;
                            if (Arrays.equals(ota2AccessBean.getMd5(), otaDataModel.digest)) {
                                int alreadyIndexCrc = ota2AccessBean.getAlreadyCrc();
                                int alreadyIndex = ota2AccessBean.getAlreadyIndex();
                                if (alreadyIndexCrc == Crc16Util.crc16(FrameUtils.subArray(otaDataModel.data, 0, alreadyIndex))) {
                                    index = ota2AccessBean.getAlreadyIndex();
                                }
                            } else {
                                L.e("tyble_OtaV1PlusDataModel", "getFileAccessIndex: md5 is not equal ，start from 0");
                            }
                            BLEJniLib bleJniLib3 = BLEJniLib.getInstance();
                            // The offset is sent as a 4-byte little-endian int, and the device
                            // answers with type 11.
                            byte[] packageV = ByteUtils3.intToBytesLE(index);
                            List<RequestPackage> pkgs = bleJniLib3.getOtaOffsetRequest(packageV);
                            sendRequestPackages(pkgs);

                        } else {
                            throw null;
                        }
                    } else {
                        onOtaError(304, "ota 2.0 file info check error ret = " + normalRet);
                    }
                    break;
                case 14:
                    // Each acknowledged chunk triggers the next one, so only one chunk is in
                    // flight at a time.
                    if (normalRet == 0) {
                        sendOtaDataChunk();
                    } else {
                        onOtaError(304, "send ota check data error!");
                    }
                    break;
                case 15:
                    if (normalRet == 0) {
                        onOtaSuccess(0);
                    } else {
                        onOtaError(304, " ota 2.0  result error ");
                    }
                    break;
                case 2:
                    if (normalRet == 0) {
                        L.d("tyble_P1NormalDelegate","cmd send success ");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void configureChannel(DataPacket2 dataPacket, SigMeshDeviceMarker pairState) {
        super.configureChannel(dataPacket, pairState);
        firmwareInfo = new OtaV1DataModel(dataPacket.payload);
        //ota2.0 的包
        otaDataModel = new Md5Digest(dataPacket.payload);
        BLEJniLib bleJniLib2 = BLEJniLib.getInstance();
        bleJniLib2.clearRequestPackageList();
        bleJniLib2.getNormalRequestData(12, new byte[0], 0, bleJniLib2.requestPackageList);
        sendRequestPackages(bleJniLib2.getRequestPackageList());
    }

    @Override
    public void requestSubDevice(PairParam pairParam, TypedCallback<PairResult> cb) {
        super.requestSubDevice(pairParam, cb);
        if (!pairParam.loginRequired) {
            BLEJniLib bleJniLib2 = BLEJniLib.getInstance();
            String localKey = connectionInfo.loginKey;
            bleJniLib2.clearRequestPackageList();
            byte[] localKeyBytes = localKey.getBytes(CharsetConstants.UTF8);
            bleJniLib2.getNormalRequestData(5, localKeyBytes, localKeyBytes.length, bleJniLib2.requestPackageList);
            List<RequestPackage> pkgs = bleJniLib2.getRequestPackageList();
            sendRequestPackages(pkgs);
        } else {
            BLEJniLib bleJniLib1 = BLEJniLib.getInstance();
            PairBean connectionInfo = this.connectionInfo;
            List<RequestPackage> pkgs = bleJniLib1.getPairRequest(connectionInfo.productId, connectionInfo.loginKey, buildSessionKey());
            sendRequestPackages(pkgs);
        }
    }

    /**
     * The session key is the srand bytes followed by the local key bytes, fed to madeSessionKey,
     * which writes a 16-byte key. Returns null when the local key is empty or the random bytes are
     * missing.
     */
    public final byte[] buildSessionKey() {
        if (TextUtils.isEmpty(connectionInfo.loginKey) || connectionInfo.srand == null) {
            return null;
        }
        byte[] srand = connectionInfo.srand;
        // getBytes() here uses the platform default charset, unlike the UTF-8 used elsewhere in
        // this class.
        byte[] localKey = connectionInfo.loginKey.getBytes();
        byte[] secret = new byte[srand.length + localKey.length];
        System.arraycopy(srand, 0, secret, 0, srand.length);
        System.arraycopy(localKey, 0, secret, srand.length, localKey.length);
        byte[] sessionKey = new byte[16];
        BLEJniLib.madeSessionKey(secret, 12, sessionKey);
        return sessionKey;
    }

    @Override
    public void sendCommand(DeviceCommand data, TypedCallback<Boolean> callback) {
        List<Integer> dpIdList = data.ids;
        if (dpIdList == null || data.otherIds == null || data.packages == null || dpIdList.size() == 0) {
            L.e("tyble_P1NormalDelegate", "sendDps dpIdList is empty");
            callback.onError(10010, "no dps or dps is invalid");
            return;
        } else {
            // Items whose flag is 0x02 have their bytes reversed in place before sending, which
            // changes the caller's objects. The flags and dataItems lists are assumed to line up
            // index by index.
            for (int i = 0; i < data.otherIds.size(); i++) {
                if (data.otherIds.get(i) == 0x02) {
                    data.packages.get(i).reversalByteArray();
                }
            }
            byte[][] bytes = new byte[data.packages.size()][];
            int[] lengths = new int[data.packages.size()];
            for (int i = 0; i < data.packages.size(); i++) {
                bytes[i] = data.packages.get(i).getData();
                lengths[i] = data.packages.get(i).getLen();
            }
            List<RequestPackage> packages = BLEJniLib.getInstance().getDpsRequest(TuyaCommonUtils.toIntArray(dpIdList), TuyaCommonUtils.toIntArray(data.otherIds), lengths, bytes, buildSessionKey());
            dispatchRequest(new XRequest(TuyaCommonUtils.extractPackageData(packages),
                    new ActionCallback2() {
                        @Override
                        public void onSuccess() {
                            if (callback != null) {
                                callback.onSuccess(true);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            if (callback != null) {
                                callback.onError(101000, e.getMessage());
                            }
                        }
                    }
            ));

        }
    }

    public final void sendDpSwitch(boolean dps) {
        List<RequestPackage> pkgs;
        if (dps) {
            pkgs = BLEJniLib.getInstance().getExtTypeRequest(133, new byte[]{0});
        } else {
            pkgs = BLEJniLib.getInstance().getExtTypeRequest(133, new byte[]{1});
        }
        sendRequestPackages(pkgs);
    }

    @Override
    public void checkConnection(TypedCallback<Boolean> callback) {
        List<RequestPackage> packages = BLEJniLib.getInstance().getCheckRequest();
        dispatchRequest(new XRequest(TuyaCommonUtils.extractPackageData(packages), new BoolResultCallback(this, callback
        )));
    }

    @Override
    public void setDataChannelListener(DataChannelListener dataChannelListener) {
        dataChannel.openDataChannel(dataChannelListener);
    }

    @Override
    public void connect() {
        dataChannel.sendCheckCommand();
    }

    @Override
    public void bindDevice(ResponseHolder responseHolder, TypedCallback<Boolean> callback) {
        switch (responseHolder.count) {
            case 0:
                Object data = responseHolder.data;
                if (data instanceof Long) {
                    long timestamp = (long) data;
                    String tp = String.valueOf(timestamp);
                    StringBuilder timeStampBuilder = new StringBuilder(tp);
                    int total = tp.length();
                    // Left-pads the timestamp to 13 digits. For example, "123" becomes
                    // "0000000000123". Longer values are left as they are.
                    for (int i = total; i < 13; i++) {
                        timeStampBuilder.insert(0, "0");
                    }
                    String timestampS = timeStampBuilder.toString();
                    byte[] ts = timestampS.getBytes(CharsetConstants.UTF8);
                    byte[] tz = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
                    byte[] timeZoneReq = FrameUtils.concatArrays(ts, tz);
                    List<RequestPackage> requestPackages = BLEJniLib.getInstance().getExtTypeRequest(129, timeZoneReq
                    );
                    sendRequestPackages(requestPackages);
                }
                break;
            case 1:
                data = responseHolder.data;
                if (data instanceof Long) {
                    long timestamp = (long) data;
                    Calendar timestampCalendar = Calendar.getInstance();
                    timestampCalendar.setTimeInMillis(timestamp);
                    int year = timestampCalendar.get(Calendar.YEAR);
                    int month = timestampCalendar.get(Calendar.MONTH);
                    int day = timestampCalendar.get(Calendar.DAY_OF_MONTH);
                    int hour = timestampCalendar.get(Calendar.HOUR_OF_DAY);
                    int minute = timestampCalendar.get(Calendar.MINUTE);
                    int second = timestampCalendar.get(Calendar.SECOND);
                    int dayOfWeek = timestampCalendar.get(Calendar.DAY_OF_WEEK);
                    // Field layout: year minus 2000, month from 1, day, hour, minute, second, and
                    // weekday with Sunday as 0. For example, 2024-03-05 14:07:09 on a Tuesday
                    // becomes 24,3,5,14,7,9,2.
                    byte[] tzTimestamp = {(byte) (year - 2000), (byte) (month + 1), (byte) day, (byte) hour, (byte) minute, (byte) second, (byte) (dayOfWeek - 1)};
                    byte[] tz = ByteUtils3.hexToBytes(TuyaCommonUtils.getTimezoneOffsetHours());
                    byte[] req = FrameUtils.concatArrays(tzTimestamp, tz);
                    List<RequestPackage> requestPackages = BLEJniLib.getInstance().getExtTypeRequest(130, req);
                    sendRequestPackages(requestPackages);
                }
                break;
        }
    }

    @Override
    public void fetchVersion(TypedCallback<String> cb) {
        BLEJniLib bleJniLib2 = BLEJniLib.getInstance();
        bleJniLib2.clearRequestPackageList();
        // Unlike the other callers, this passes a null payload with length 0. cb is never called
        // here.
        bleJniLib2.getNormalRequestData(4, null, 0, bleJniLib2.requestPackageList);
        List<RequestPackage> pkgs = bleJniLib2.getRequestPackageList();
        sendRequestPackages(pkgs);
    }

    /**
     * Frame-path OTA: reports progress, then sends the next frame and schedules the following one
     * 20 ms after each successful write. When no frames remain, it sends the end request with the
     * index, the firmware length and the checksum.
     */
    public final void sendOtaFrame() {
        onOtaProgress(firmwareInfo.getPercent());

        byte[] otaFrame = firmwareInfo.nextRequestPackage();

        XRequest request;
        if (otaFrame == null) {
            BLEJniLib bleJniLib2 = BLEJniLib.getInstance();
            byte[] data = bleJniLib2.getOtaEndRequest(firmwareInfo.index, firmwareInfo.firmware.length, firmwareInfo.checksum);
            request = new XRequest(data, new ActionCallback2() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(Exception e) {
                    onOtaError(304, "send Error");
                }
            });
        } else {
            request = new XRequest(otaFrame, new ActionCallback2() {
                @Override
                public void onSuccess() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendOtaFrame();
                        }
                    }, 20);
                }

                @Override
                public void onFailure(Exception e) {
                    onOtaError(304, "send Error");
                }
            });
        }
        // OTA frames go to the provision service characteristics rather than the default channel.
        request.serviceUuid = MeshGattUuids.provisionServiceUuid;
        request.characteristicUuid = MeshGattUuids.provisionNotifyUuid;
        dispatchRequest(request);
    }

    /**
     * Builds one chunk and advances the offset. A chunk is the index as a short, the length as a
     * short, the CRC16 as an int, then the data, with all numbers little-endian. Once the offset
     * reaches the end, it sends type 15 to finish. For example, a 100-byte file with a chunk size
     * of 40 gives chunks of 40, 40 and 20 bytes.
     */
    public final void sendOtaDataChunk() {
        Md5Digest otaDataModel = this.otaDataModel;
        byte[] packageV = null;
        byte[] nextRequestPackage;
        if (otaDataModel != null) {
            L.i("tyble_OtaV1PlusDataModel", "getRequestPackage: index = " + otaDataModel.state + ", offset = " + otaDataModel.position + ", length = " + otaDataModel.data.length + ", percent = " + ((float) otaDataModel.position * 1.0f / otaDataModel.data.length));

            if (otaDataModel.position < otaDataModel.data.length) {
                byte[] packet = FrameUtils.subArray(otaDataModel.data, otaDataModel.position, otaDataModel.limit);

                otaDataModel.position += packet.length;

                byte[] crcBytes = ByteUtils3.intToBytesLE(Crc16Util.crc16(packet));
                byte[] lengthBytes = ByteUtils3.shortToBytesLE(packet.length);

                int index = otaDataModel.state;
                byte[] indexShort = ByteUtils3.shortToBytesLE(index);

                otaDataModel.state++;

                ArrayList<byte[]> packageData = new ArrayList<>();
                packageData.add(indexShort);
                packageData.add(lengthBytes);
                packageData.add(crcBytes);
                packageData.add(packet);

                packageV = FrameUtils.concatBytes(packageData);
            } else {
                L.d("tyble_OtaV1PlusDataModel", "getRequestPackage:  send Over");
            }
            nextRequestPackage = packageV;
        } else {
            throw null;
        }
        Md5Digest otaDataModel1 = this.otaDataModel;
        // Progress is reported as 0 until the first chunk has been counted, and after that as the
        // percentage of the offset.
        onOtaProgress(otaDataModel1.state == 0 ? 0 : (int) ((float) otaDataModel1.position * 1.0f / otaDataModel1.data.length * 100.0f));
        if (nextRequestPackage != null) {
            BLEJniLib bleJniLib2 = BLEJniLib.getInstance();
            bleJniLib2.clearRequestPackageList();
            bleJniLib2.getNormalRequestData(14, nextRequestPackage, nextRequestPackage.length, bleJniLib2.requestPackageList);
            List<RequestPackage> pkgs = bleJniLib2.getRequestPackageList();
            L.d("tyble_P1NormalDelegate", "otaV2SendData " + pkgs.size());
            sendRequestPackages(pkgs);
        } else {
            BLEJniLib bleJniLib2 = BLEJniLib.getInstance();
            bleJniLib2.clearRequestPackageList();
            bleJniLib2.getNormalRequestData(15, new byte[0], 0, bleJniLib2.requestPackageList);
            List<RequestPackage> pkgs = bleJniLib2.getRequestPackageList();
            sendRequestPackages(pkgs);
        }
    }

    @Override
    public void addTask(TypedCallback<Boolean> callback) {
        List<RequestPackage> packages = BLEJniLib.getInstance().getCheckRequest();
        dispatchRequest(
                new XRequest(TuyaCommonUtils.extractPackageData(packages),
                        new BoolResultCallback(this, callback)));
    }
}
