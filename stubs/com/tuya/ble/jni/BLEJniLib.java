/*
 * Stand-in for the native BLE frame library (libBLEJni) of the first BLE protocol (the v1 controllers and the P1
 * delegates), written in Java. Its frame layout is this stand-in's own, the one its callers' receivers read
 * (ResponseParser, V1PlusDataReceiver):
 * - a frame is cut into packets of at most 20 bytes, each led by its index as a varint; the first also carries the
 *   body's length (varint) and a flag byte whose high nibble is the frame type;
 * - a receiver gives back [type, body length, body] and the body is read by type: 0 device info (version 2 bytes,
 *   protocol 2 bytes, random 6 bytes, auth key), 7 OTA 1.0 result (status), 10 extended (subtype, then for 133 the
 *   time (4 bytes big-endian) and data points), 11 OTA 2.0 offset (status, index 4 bytes little-endian), 12 OTA start
 *   (result, version, largest packet 2 bytes little-endian), 13 OTA 2.0 file check (status, MD5 16 bytes, length
 *   held and its CRC-16, 4 bytes little-endian each), 2 command answer (its bytes, as the device sent them), 3 and 4
 *   data points (id, type, length, value each), any other a result byte;
 * - the pair and data point command bodies are AES-encrypted with the session key when there is one.
 * The checksum of one OTA packet is the project's CRC-16 (Crc16Util). No BLE device answers here.
 */
package com.tuya.ble.jni;

import com.tuya.sdk.ble.core.bean.BLEDevInfoBean;
import com.tuya.sdk.ble.core.bean.BLEDpBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.BLEOtaBean;
import com.tuya.sdk.ble.core.bean.ExtTypeResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseBean;
import com.tuya.sdk.ble.core.bean.NormalResponseSecretBean;
import com.tuya.sdk.ble.core.bean.OTA2AccessBean;
import com.tuya.sdk.ble.core.bean.OTA2IndexBean;
import com.tuya.sdk.ble.core.bean.RequestPackage;
import com.tuya.sdk.ble.core.bean.TimeDpResponseBean;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.common.Crc16Util;
import com.tuya.smart.common.FrameParser;
import com.tuya.smart.common.FrameUtils;
import com.tuya.smart.common.TuyaCommonUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BLEJniLib {
    private static final BLEJniLib INSTANCE = new BLEJniLib();

    /** The packets built by {@link #getNormalRequestData}, until cleared. */
    public List<RequestPackage> requestPackageList = new ArrayList<>();

    public static BLEJniLib getInstance() {
        return INSTANCE;
    }

    /** The checksum of the first length bytes of one OTA packet. */
    public static int crc4otaPackage(byte[] data, int length) {
        return Crc16Util.crc16(data, length);
    }

    /** The 16-byte session key: the MD5 of the first length bytes of the random and key. */
    public static void madeSessionKey(byte[] secret, int length, byte[] sessionKey) {
        byte[] md5 = TuyaCommonUtils.md5(Arrays.copyOf(secret, Math.min(length, secret.length)));
        System.arraycopy(md5, 0, sessionKey, 0, Math.min(md5.length, sessionKey.length));
    }

    public void clearRequestPackageList() {
        requestPackageList.clear();
    }

    public List<RequestPackage> getRequestPackageList() {
        return new ArrayList<>(requestPackageList);
    }

    /** Adds the packets of one frame of this type, with the first length bytes of data as its body, to list. */
    public void getNormalRequestData(int type, byte[] data, int length, List<RequestPackage> list) {
        list.addAll(frame(type, data == null ? new byte[0] : Arrays.copyOf(data, length)));
    }

    /** The one packet that asks the device for its info (type 0). */
    public byte[] getDeviceInfoRequest() {
        return frame(0, new byte[0]).get(0).getData();
    }

    /** The pair request (type 1): the device's uuid and login key. */
    public List<RequestPackage> getPairRequest(String uuid, String loginKey, byte[] sessionKey) {
        return frame(1, encrypt((uuid + loginKey).getBytes(StandardCharsets.UTF_8), sessionKey));
    }

    /** The data points' body: id, type, length and value of each. */
    public byte[] getDpsData(int[] dpIds, int[] dpTypes, int[] dpLengths, byte[][] dpValues) {
        List<byte[]> parts = new ArrayList<>();
        for (int i = 0; i < dpIds.length; i++) {
            parts.add(new byte[]{(byte) dpIds[i], (byte) dpTypes[i], (byte) dpLengths[i]});
            parts.add(Arrays.copyOf(dpValues[i], dpLengths[i]));
        }
        return FrameUtils.concatBytes(parts);
    }

    /** The data point command (type 2). */
    public List<RequestPackage> getDpsRequest(int[] dpIds, int[] dpTypes, int[] dpLengths, byte[][] dpValues,
                                              byte[] sessionKey) {
        return frame(2, encrypt(getDpsData(dpIds, dpTypes, dpLengths, dpValues), sessionKey));
    }

    /** The reset request (type 6). */
    public List<RequestPackage> getResetRequest() {
        return frame(6, new byte[0]);
    }

    /** An extended frame (type 10): its subtype, then data. */
    public List<RequestPackage> getExtTypeRequest(int subType, byte[] data) {
        return frame(10, FrameUtils.concatArrays(new byte[]{(byte) subType}, data));
    }

    /** The OTA 2.0 offset the device is to resume from (type 11). */
    public List<RequestPackage> getOtaOffsetRequest(byte[] index) {
        return frame(11, index);
    }

    /** The OTA 1.0 closing packet: the packets sent, the file's length and its CRC-16 (big-endian). */
    public byte[] getOtaEndRequest(int index, int fileLength, int crc) {
        return new byte[]{(byte) 0xff, (byte) 0xff, (byte) (index >> 8), (byte) index, (byte) (fileLength >> 24),
                (byte) (fileLength >> 16), (byte) (fileLength >> 8), (byte) fileLength, (byte) (crc >> 8), (byte) crc};
    }

    /** Reads one received packet; gives the answer once its frame is complete, else null. */
    public Object parseResponse(byte[] value, FrameParser parser) {
        byte[] out = parser.process(value);
        if (out == null || out.length < 2) {
            return null;
        }
        int type = out[0] & 0xff;
        byte[] body = Arrays.copyOfRange(out, 2, Math.min(out.length, 2 + (out[1] & 0xff)));
        switch (type) {
            case 0:
                return new BLEDevInfoBean(Arrays.copyOfRange(body, 0, 2), Arrays.copyOfRange(body, 2, 4),
                        Arrays.copyOfRange(body, 4, 10), Arrays.copyOfRange(body, 10, Math.max(10, body.length)));
            case 2:
                return new NormalResponseSecretBean(type, body);
            case 3:
            case 4:
                return readDps(type, body, 0);
            case 7:
                return new BLEOtaBean(at(body, 0));
            case 10:
                if (at(body, 0) == 133) {
                    int time = (at(body, 1) << 24) | (at(body, 2) << 16) | (at(body, 3) << 8) | at(body, 4);
                    return new TimeDpResponseBean(type, 133, time, body.length > 5 ? readDps(type, body, 5) : null);
                }
                return new ExtTypeResponseBean(type, at(body, 0));
            case 11:
                return new OTA2IndexBean(type, at(body, 0), littleEndian(body, 1, 4));
            case 12:
                return new NormalResponseBean(type, at(body, 0), at(body, 1), littleEndian(body, 2, 2));
            case 13:
                return new OTA2AccessBean(type, at(body, 0), Arrays.copyOfRange(body, 1, 17),
                        littleEndian(body, 17, 4), littleEndian(body, 21, 4));
            default:
                return new NormalResponseBean(type, at(body, 0), 0, 0);
        }
    }

    private static BLEDpResponseBean readDps(int type, byte[] body, int from) {
        BLEDpResponseBean bean = new BLEDpResponseBean();
        bean.setType(type);
        for (int i = from; i + 3 <= body.length; i += 3 + at(body, i + 2)) {
            bean.getDpList().add(new BLEDpBean(at(body, i), at(body, i + 1),
                    Arrays.copyOfRange(body, i + 3, Math.min(body.length, i + 3 + at(body, i + 2)))));
        }
        return bean;
    }

    private static int at(byte[] body, int index) {
        return index < body.length ? body[index] & 0xff : -1;
    }

    private static int littleEndian(byte[] body, int from, int count) {
        int value = 0;
        for (int i = count - 1; i >= 0; i--) {
            value = (value << 8) | (from + i < body.length ? body[from + i] & 0xff : 0);
        }
        return value;
    }

    private static byte[] encrypt(byte[] body, byte[] sessionKey) {
        if (sessionKey == null) {
            return body;
        }
        AESUtil aes = new AESUtil();
        aes.setALGO("AES/ECB/PKCS5Padding");
        aes.setKeyValue(sessionKey);
        try {
            return aes.encryptWithBytes(body);
        } catch (Exception e) {
            return body;
        }
    }

    private static List<RequestPackage> frame(int type, byte[] body) {
        List<RequestPackage> packets = new ArrayList<>();
        int offset = 0;
        int index = 0;
        do {
            byte[] head = TuyaCommonUtils.encodeVarint(index);
            if (index == 0) {
                head = FrameUtils.concatArrays(FrameUtils.concatArrays(head, TuyaCommonUtils.encodeVarint(body.length)),
                        new byte[]{(byte) (type << 4)});
            }
            byte[] part = Arrays.copyOfRange(body, offset, Math.min(body.length, offset + 20 - head.length));
            packets.add(new RequestPackage(FrameUtils.concatArrays(head, part)));
            offset += part.length;
            index++;
        } while (offset < body.length);
        return packets;
    }

    /** The connection check (added for the v1 protocol delegate): the status query (type 4) the v1 controller also sends once connected. */
    public List<RequestPackage> getCheckRequest() {
        return frame(4, new byte[0]);
    }
}
