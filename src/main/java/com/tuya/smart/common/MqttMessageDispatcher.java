/*
 * Decodes one MQTT message held in a ProtocolPayload and hands the result to the listener, which
 * every delivery path casts to MqttDpReceiver. The first three content bytes choose the path. A
 * body that does not start with '{' is a binary frame whose first three bytes are its protocol
 * version, tried against 2.2, 2.1 and 1.1 in that order, each with its own signature check and
 * decoding. A JSON body is parsed directly, and only pv "2.0" device messages are
 * signature-checked and AES-decrypted. Failures go out as error codes through notifyError or
 * onMqttDpReceivedError, and successes through onMqttDpReceivedSuccess or onMqttDpReceived.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.ByteUtils;
import com.tuya.smart.android.common.utils.CRC32Utils;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;

import java.io.UnsupportedEncodingException;

public class MqttMessageDispatcher {
    private static final String TAG = "TuyaMessageManager";

    /**
     * The message being decoded: content is the raw body, ownerId the topic and tags the topic
     * prefixes. The binary path fills in token (the local key) and deviceId (the version text)
     * before the version handlers read them.
     */
    public final ProtocolPayload dispatcher;

    public MqttMessageDispatcher(ProtocolPayload payload) {
        this.dispatcher = payload;
    }

    /**
     * Runs on the caller's thread. provisioningListener must be an MqttDpReceiver, because each
     * branch casts it before delivering anything.
     */
    public void dispatchMessage(ProvisioningListener provisioningListener) {
        // With no content there is nothing to decode, so it returns without calling the listener.
        if (this.dispatcher.content == null) {
            return;
        }

        byte[] msgProtocolBt = new byte[3];
        // The content must be at least three bytes long, or arraycopy throws before any branch is
        // chosen.
        System.arraycopy(this.dispatcher.content, 0, msgProtocolBt, 0, 3);
        // Built with the platform default charset. For a JSON body these are just its first three
        // characters, so only the leading '{' matters.
        String msgProtocol = new String(msgProtocolBt);
        L.d(TAG, "msgProtocol " + msgProtocol);

        // Non-JSON payload: the first three bytes carry the protocol version
        if (!msgProtocol.startsWith("{")) {
            String topic = this.dispatcher.ownerId;
            L.d(TAG, "topic: " + topic);
            // The local key is looked up by the full topic, before any tag prefix is stripped.
            // With no key, the binary message is dropped without telling the listener.
            String localKey = ((MqttParseCallbackWrapper) this.dispatcher.encoding).listener.getLocalKey(topic);
            if (TextUtils.isEmpty(localKey)) {
                return;
            }
            // A decode is tried for each tag that prefixes the topic. The replace result only
            // changes the topic seen by the prefix test for later tags.
            for (String tag : this.dispatcher.tags) {
                if (topic.startsWith(tag)) {
                    topic = topic.replace(tag, "");
                    // The key and version go onto the shared payload before a handler is built,
                    // because each version handler reads its key and version from that payload.
                    this.dispatcher.token = localKey;
                    this.dispatcher.deviceId = msgProtocol;
                    if (TextUtils.isEmpty(localKey)) {
                        MqttDpReceiver dpOuput = (MqttDpReceiver) provisioningListener;
                        dpOuput.listener.onMqttDpReceivedError(dpOuput.source.devId, "F101", "localkey ==null");
                    }

                    // Versions are tried from highest to lowest, so only the first branch whose
                    // checkPvVersion test passes runs. How that comparison works is decided inside
                    // TuyaUtil.
                    if (TuyaUtil.checkPvVersion(this.dispatcher.deviceId, 2.2f)) {
                        L.d(TAG, "pv_2_2");
                        Protocol22MessageHandler protocol22 = new Protocol22MessageHandler(this.dispatcher);
                        protocol22.listener = provisioningListener;
                        ProtocolPayload protocolPayload = protocol22.payload;
                        String localKey1 = protocolPayload.token;
                        byte[] data = protocolPayload.content;
                        String uuid = protocolPayload.ownerId;

                        // Frame layout used here: bytes 0-2 are the version, 3-6 the CRC32
                        // signature, 7-10 s, 11-14 o, and 15 onward the encrypted body. The s and
                        // o values feed the repeat check.
                        byte[] sBt = new byte[4];
                        byte[] oBt = new byte[4];
                        System.arraycopy(data, 7, sBt, 0, 4);
                        System.arraycopy(data, 11, oBt, 0, 4);
                        int s = ByteUtils.bytesToInt2(sBt, 0);
                        int o = ByteUtils.bytesToInt2(oBt, 0);
                        // With no protocolType, no repeat check is made. Otherwise, when
                        // isDataUpdated returns true for this topic's s and o, 12003 is reported
                        // and decoding stops.
                        if (protocolPayload.protocolType != null
                                && ((MessageRepeatChecker) protocolPayload.protocolType).listener.isDataUpdated(uuid, s, o)) {
                            protocol22.notifyError("12003", "cloud command repeat with s:" + s + " o:" + o);
                        } else {
                            // For 2.2 the CRC covers everything from byte 7, meaning s, o and the
                            // body together. A 40-byte frame gives a 33-byte CRC input, and that
                            // CRC must equal the int read from bytes 3-6.
                            byte[] receiveData = new byte[data.length - 7];
                            System.arraycopy(data, 7, receiveData, 0, receiveData.length);

                            byte[] dataCrcBt = receiveData;

                            byte[] signBt = new byte[4];
                            System.arraycopy(data, 3, signBt, 0, 4);
                            int crc32 = CRC32Utils.crc32(dataCrcBt);
                            boolean isMatch = crc32 == ByteUtils.bytesToInt2(signBt, 0);
                            if (!isMatch) {
                                protocol22.notifyError("12002", "mqtt2_2: signature is not match" +
                                        "signStrBt" + CRC32Utils.crc32(dataCrcBt) + "signBt:" + ByteUtils.bytesToInt2(signBt, 0));
                            } else {
                                // Only bytes 15 onward are decrypted, for example 25 bytes of a
                                // 40-byte frame.
                                byte[] data1 = new byte[data.length - 15];
                                System.arraycopy(data, 15, data1, 0, data1.length);
                                String decryptData = null;
                                // An empty key, or a decrypt that throws, leaves decryptData null,
                                // and the message then ends in 12001.
                                if (!TextUtils.isEmpty(localKey1)) {
                                    AESUtil aesUtil = new AESUtil();
                                    aesUtil.setALGO("AES");
                                    aesUtil.setKeyValue(localKey1.getBytes());
                                    try {
                                        decryptData = aesUtil.decrypt(data1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (TextUtils.isEmpty(decryptData)) {
                                    protocol22.notifyError("12001", "mqtt2_2: data parsing failure");

                                } else {
                                    // The decrypted text must be a JSON object with an integer
                                    // protocol field. Without that field, 12004 is reported
                                    // instead of a delivery.
                                    JSONObject obj = JSONObject.parseObject(decryptData);

                                    Integer protocol = obj.getInteger("protocol");
                                    if (protocol == null) {
                                        protocol22.notifyError("12004", "protocol is not exist");
                                    } else {
                                        // A 2.2 frame is delivered through the receiver's inner
                                        // listener with the source's devId, not through
                                        // onMqttDpReceived.
                                        MqttDpReceiver dpOuput = (MqttDpReceiver) protocol22.listener;
                                        dpOuput.listener.onMqttDpReceivedSuccess(dpOuput.source.devId, protocol, obj);
                                    }
                                }
                            }
                        }

                    } else if (TuyaUtil.checkPvVersion(this.dispatcher.deviceId, 2.1f)) {
                        L.d(TAG, "pv_2_1");
                        MqttDpProtocol mqttDpProtocol = new MqttDpProtocol(this.dispatcher);
                        mqttDpProtocol.listener = provisioningListener;
                        ProtocolPayload protocolPayload = mqttDpProtocol.payload;
                        String deviceId = protocolPayload.deviceId;
                        String localKey1 = protocolPayload.token;
                        // 2.1 frames are text: after the three version characters come a
                        // 16-character signature and then Base64 ciphertext. The String is built
                        // with the platform default charset.
                        String originData = new String(mqttDpProtocol.payload.content).substring(3);
                        String uuid = mqttDpProtocol.payload.ownerId;
                        String signStr = originData.substring(0, 16);
                        String encryptData = originData.substring(16);
                        // The signature is recomputed from the payload's deviceId, the ciphertext
                        // and the local key. It is then compared to the received 16 characters,
                        // and case matters in that comparison.
                        String sign = MessageSignUtil.generateSignature(deviceId, encryptData, localKey1);
                        boolean isMatch = signStr.equals(sign);
                        if (isMatch) {
                            String decryptData = null;
                            if (!TextUtils.isEmpty(localKey1)) {
                                AESUtil aesUtil = new AESUtil();
                                aesUtil.setALGO("AES");
                                aesUtil.setKeyValue(localKey1.getBytes());
                                try {
                                    // Unlike 2.2, the ciphertext here is Base64 text, so it is
                                    // decoded and decrypted in one call. A null or empty result
                                    // ends in 12001.
                                    decryptData = aesUtil.decryptWithBase64(encryptData);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (TextUtils.isEmpty(decryptData)) {
                                mqttDpProtocol.notifyError("12001", "dealWithDeviceTopic2_1 data parsing failure");

                            } else {
                                JSONObject obj = JSONObject.parseObject(decryptData);

                                Integer protocol = obj.getInteger("protocol");

                                if (protocol == null) {
                                    mqttDpProtocol.notifyError("12004", "protocol is not exist");
                                } else {
                                    ((MqttDpReceiver) mqttDpProtocol.listener).onMqttDpReceived(protocol, obj);
                                }
                            }
                        } else {
                            mqttDpProtocol.notifyError("12002", "signature is not match 2_1");
                        }
                    } else if (TuyaUtil.checkPvVersion(this.dispatcher.deviceId, 1.1f)) {
                        L.d(TAG, "pv_1_1");
                        Protocol11MessageHandler protocol1_1 = new Protocol11MessageHandler(this.dispatcher);
                        protocol1_1.listener = provisioningListener;
                        ProtocolPayload protocolPayload = protocol1_1.payload;
                        String localKey1 = protocolPayload.token;
                        byte[] data = protocolPayload.content;
                        String uuid = protocolPayload.ownerId;


                        // A 1.1 frame has the same header layout as 2.2: version, a four-byte
                        // signature at offset 3, then s and o at offsets 7 and 11.
                        byte[] sBt = new byte[4];
                        byte[] oBt = new byte[4];
                        System.arraycopy(data, 7, sBt, 0, 4);
                        System.arraycopy(data, 11, oBt, 0, 4);
                        int s = ByteUtils.bytesToInt2(sBt, 0);
                        int o = ByteUtils.bytesToInt2(oBt, 0);
                        L.e("MsgProtocol1_1", "receiveData " + Thread.currentThread());
                        if (protocol1_1.payload.protocolType != null
                                && ((MessageRepeatChecker) protocol1_1.payload.protocolType).listener.isDataUpdated(uuid, s, o)) {
                            L.e("MsgProtocol1_1", "the data is dated");
                            L.e("MsgProtocol1_1", "receiveData ddd" + Thread.currentThread());

                            protocol1_1.notifyError("12003", "cloud command repeat with s:" + s + " o:" + o);
                        } else {
                            // A 1.1 body is not encrypted: bytes 15 onward are UTF-8 JSON, and
                            // their CRC32 becomes part of the signed block.
                            byte[] receiveData = new byte[data.length - 15];
                            System.arraycopy(data, 15, receiveData, 0, receiveData.length);
                            byte[] dataCrcBt = receiveData;

                            int crc32 = CRC32Utils.crc32(dataCrcBt);
                            byte[] signBt = new byte[4];
                            byte[] localKeyBt = localKey1.getBytes();

                            byte[] dataCrcBt1 = ByteUtils.intToBytes2(crc32);
                            // The signed block is s (4 bytes), then o (4), then the body's CRC32
                            // (4), then the key bytes. With a 16-byte key that is 28 bytes, and
                            // its CRC32 must equal the int at offset 3.
                            byte[] signStr = new byte[12 + localKeyBt.length];
                            System.arraycopy(sBt, 0, signStr, 0, 4);
                            System.arraycopy(oBt, 0, signStr, 4, 4);
                            System.arraycopy(dataCrcBt1, 0, signStr, 8, 4);
                            System.arraycopy(localKeyBt, 0, signStr, 12, localKeyBt.length);
                            System.arraycopy(data, 3, signBt, 0, 4);
                            if (CRC32Utils.crc32(signStr) != ByteUtils.bytesToInt2(signBt, 0)) {
                                L.e("MsgProtocol1_1", "crc32 is not equal");
                                L.e("MsgProtocol1_1", "data: " + ByteUtils.bytesToHexString(data, ":"));
                                L.e("MsgProtocol1_1", "signBt: " + ByteUtils.bytesToHexString(signBt, ":"));
                                L.e("MsgProtocol1_1", "sBt: " + ByteUtils.bytesToHexString(sBt, ":"));
                                L.e("MsgProtocol1_1", "oBt: " + ByteUtils.bytesToHexString(oBt, ":"));
                                L.e("MsgProtocol1_1", "dataCrcBt: " + ByteUtils.bytesToHexString(dataCrcBt1, ":"));
                                L.e("MsgProtocol1_1", "receiveData: " + ByteUtils.bytesToHexString(receiveData, ":"));

                                protocol1_1.notifyError("12002", "mqtt1_1: signature is not match" +
                                        "signStrBt" + CRC32Utils.crc32(signStr) + "signBt:" + ByteUtils.bytesToInt2(signBt, 0));
                            } else {
                                String messageStr = null;
                                try {
                                    // UTF-8 is always available, so in practice only an empty body
                                    // leads to the 12001 error below.
                                    messageStr = new String(receiveData, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    L.d("MsgProtocol1_1", "string parser error");
                                    e.printStackTrace();
                                }

                                if (TextUtils.isEmpty(messageStr)) {
                                    protocol1_1.notifyError("12001", "dealWithDeviceTopic1_1 data parsing failure");
                                } else {
                                    L.d("MsgProtocol1_1", "receiveData: " + messageStr);
                                    JSONObject obj = JSONObject.parseObject(messageStr);

                                    Integer protocol = obj.getInteger("protocol");
                                    if (protocol == null) {
                                        protocol1_1.notifyError("12004", "protocol is not exist null");
                                    } else {
                                        MqttDpReceiver dpOuput = (MqttDpReceiver) protocol1_1.listener;
                                        dpOuput.listener.onMqttDpReceivedSuccess(dpOuput.source.devId, protocol, obj);
                                    }
                                }
                            }
                        }
                    } else {
                        // A version that passes none of the three checks is only logged, and the
                        // listener is not told.
                        L.d(TAG, "pv：" + this.dispatcher.deviceId + " support min：" + 1.1f);
                    }
                }
            }
        } else {
            String topic = this.dispatcher.ownerId;
            // JSON path: the whole content is parsed. Topics outside smart/mb/in/ skip signing and
            // go straight to onMqttDpReceived.
            String data = new String(this.dispatcher.content);
            JSONObject obj = JSONObject.parseObject(data);
            L.d(TAG, "dealWithMqttArrivedTopic obj=" + obj.toString() + "---topic=" + topic);
            if (topic.startsWith("smart/mb/in/")) {
                L.d(TAG, "dealWithDeviceTopic obj=" + obj.toString() + "---topicId=" + topic);
                // getIntValue gives 0 when protocol is missing, so such a message goes on to the
                // pv check.
                int protocol = obj.getIntValue("protocol");

                // Protocol 16 is delivered as received, before any pv or signature handling.
                if (protocol == 16) {
                    MqttDpReceiver dpOuput = (MqttDpReceiver) provisioningListener;
                    dpOuput.onMqttDpReceived(protocol, obj);
                } else {
                    String v = obj.getString("pv");
                    // Only a pv of exactly "2.0" is verified. Any other pv, or none, is passed on
                    // unverified through onMqttDpReceived.
                    if (TextUtils.equals(v, "2.0")) {
                        L.d(TAG, "dealWithDeviceTopicSigned obj=" + obj.toString() + "---topicId=" + topic);
                        String sign = obj.getString("sign");
                        // On this path a missing key reports F101, unlike the binary path, which
                        // drops the message without a report.
                        String localKey = ((MqttParseCallbackWrapper) this.dispatcher.encoding).listener.getLocalKey(topic);
                        if (TextUtils.isEmpty(localKey)) {
                            MqttDpReceiver dpOuput = (MqttDpReceiver) provisioningListener;
                            dpOuput.listener.onMqttDpReceivedError(dpOuput.source.devId, "F101", "localKey == null");
                            return;
                        }

                        String sign1 = MessageSignUtil.generateSignature(obj, localKey);
                        // A missing sign never matches. Both sides are lower-cased first, so
                        // letter case does not affect the comparison.
                        boolean isMatch = sign != null && TextUtils.equals(sign1.toLowerCase(), sign.toLowerCase());
                        if (!isMatch) {
                            MqttDpReceiver dpOuput = (MqttDpReceiver) provisioningListener;
                            dpOuput.listener.onMqttDpReceivedError(dpOuput.source.devId, "11004",
                                    "sign is not equals");
                            return;
                        }

                        String data1 = obj.getString("data");
                        String decryptData = null;

                        if (!TextUtils.isEmpty(localKey)) {
                            AESUtil aesUtil = new AESUtil();
                            aesUtil.setALGO("AES");
                            aesUtil.setKeyValue(localKey.getBytes());
                            try {
                                decryptData = aesUtil.decrypt(data1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (TextUtils.isEmpty(decryptData)) {
                            MqttDpReceiver dpOuput = (MqttDpReceiver) provisioningListener;
                            dpOuput.listener.onMqttDpReceivedError(dpOuput.source.devId, "12001",
                                    "data parsing failure");
                            return;
                        }

                        // The encrypted data string is replaced by its parsed JSON object, so the
                        // listener receives the decoded payload in the same envelope.
                        JSONObject dataObj = JSONObject.parseObject(decryptData);
                        obj.remove("data");
                        obj.put("data", dataObj);

                        MqttDpReceiver dpOuput = (MqttDpReceiver) provisioningListener;
                        dpOuput.listener.onMqttDpReceivedSuccess(dpOuput.source.devId, protocol, obj);

                    } else {
                        ((MqttDpReceiver) provisioningListener).onMqttDpReceived(protocol, obj);

                    }

                }
            } else {
                // For topics outside smart/mb/in/, protocol likewise defaults to 0 when the field
                // is missing.
                int protocol = obj.getIntValue("protocol");
                ((MqttDpReceiver) provisioningListener).onMqttDpReceived(protocol, obj);
            }
        }
    }
}
