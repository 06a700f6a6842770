/*
 * Receives the server's verdict on the device certificate and moves the security handshake
 * forward. On failure it logs and reports error 123 through onFetchDeviceInfoError. On success it
 * stores the server random and re-arms a 10-second timeout message. It then sends the random to
 * the device as a command 23 request, encrypted under a session key chosen by the delegate's
 * useV4Auth flag.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

/**
 * CertValidateListener - 设备证书服务端校验回调
 * <p>
 * - 成功: 服务端返回的随机数作为 step3SendServerRandom 的入参发给设备
 * - 失败: 记录日志, 上报一个错误标识
 */
public class CertValidateListener implements Business.ResultListener {

    public final P4SecurityProtocolDelegate session;

    /**
     * @param session 所属的 P4SecurityProtocolDelegate 实例
     */
    public CertValidateListener(P4SecurityProtocolDelegate session) {
        this.session = session;
    }

    @Override
    public void onFailure(BusinessResponse response, Object requestData, String action) {
        String userData = (String) requestData;

        L.e("tyble_P4SecurityProtocolDelegate", "validateDeviceCertByServer onFailure() called with: getErrorCode = [" + response.getErrorCode() + "], getErrorMsg = [" + response.getErrorMsg() + "]");

        // Unlike the empty-result branch of onSuccess, this path does not touch the handler's
        // timeout message.
        session.onFetchDeviceInfoError(123, "CONFIG_DOUBLE_AUTH_ERROR");
    }

    @Override
    public void onSuccess(BusinessResponse response, Object requestData, String action) {
        String bizResult = (String) requestData;
        L.d("tyble_P4SecurityProtocolDelegate", "validateDeviceCertByServer bizResult:" + bizResult);

        // Removing message 100 first keeps only one timeout pending; the new one is queued before
        // the empty check, so it stays pending on both branches.
        session.handler.removeMessages(100);

        session.serverRandom = bizResult;
        session.handler.sendEmptyMessageDelayed(100, 10000L);

        if (TextUtils.isEmpty(bizResult)) {
            session.handler.sendEmptyMessage(123);
            return;
        }
        // A zero byte is prepended to the decoded random, so hex "a1b2" yields {0x00, 0xa1, 0xb2}
        // and a length of 3.
        byte[] randomBytes = FrameUtils.concatArrays(new byte[]{0}, FrameUtils.hexToBytes(bizResult));

        L.d("tyble_P4SecurityProtocolDelegate", "step3SendServerRandom() called with: input = [" + FrameUtils.bytesToHex(randomBytes) + "]");

        // 会话密钥和协议版本号
        final int proto;
        final byte[] sessionKey;
        // The security flag sent in the request and the key that encrypts it are chosen together
        // from useV4Auth.
        if (session.useV4Auth) {
            proto = 5;
            sessionKey = session.deriveSecretKey5();
        } else {
            proto = 2;
            sessionKey = session.deriveSecretKey2();
        }
        // The delegate's packet size, which each of its requests carries.
        int seq = session.packetSize;
        int length = randomBytes.length;
        CommandCallbackAdapter adapter = new CommandCallbackAdapter(session);
        // 包装, 字段依次: cmdId, cmdType, payload, payloadLength,
        // sessionKey, _ , protocolVersion, _, sequence, callback
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 23;
        request.payload = randomBytes;
        request.dataLength = length;
        request.sessionKey = sessionKey;
        request.iv = null;
        request.securityFlag = proto;
        request.extraKey = null;
        request.retryLimit = seq;
        request.callback = adapter;

        session.dispatchRequest(request);
    }
}
