/*
 * Produces a ready-to-send request from stored control info. It optionally AES-encrypts the
 * payload with sessionTag as the key, signs the payload, then prepends subKey and the signature.
 * The finished HRequest, or an error, goes to the callback. Nothing is sent here.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.hardwareprotocol.bean.HRequest;
import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.ByteUtils;

public class ProtocolV31Control extends DeviceRequest {
    public ProtocolV31Control(StorageInfo localControlRequest) {
        super(localControlRequest);
    }

    @Override
    public void send(RequestCallback<HRequest> callback) {
        HRequest  hRequest = toHRequest();
        // Encryption runs only when sessionTag is non-empty; otherwise the plain data is signed as
        // is.
        if (!TextUtils.isEmpty(sessionTag)) {
            AESUtil aesUtil = new AESUtil();
            aesUtil.setALGO("AES");
            aesUtil.setKeyValue(sessionTag.getBytes());
            try {
                // The payload is replaced by the bytes of its Base64 ciphertext. If encryption
                // throws, the data stays unencrypted and processing still continues to signing.
                String dataEncrypt = aesUtil.encryptWithBase64(new String(hRequest.getData()));
                hRequest.setData(dataEncrypt.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The signature covers the payload as it stands after the optional encryption. An empty
        // signature reports error 11005 and returns before onSuccess.
        String signtureString = TuyaCommonUtils.signData(subKey, new String(hRequest.getData()), sessionTag);
        if (TextUtils.isEmpty(signtureString)) {
            if (callback != null) {
                callback.onError("11005", "SIGNTURE NOT EQUALS");
            }
            return;
        }
        // The final layout is subKey bytes, then signature bytes, then payload, with no
        // separators. Strings are converted with the platform default charset.
        hRequest.setData(ByteUtils.contact(subKey.getBytes(), signtureString.getBytes(), hRequest.getData()));
        if (callback != null) {
            callback.onSuccess(hRequest);
        }
    }
}
