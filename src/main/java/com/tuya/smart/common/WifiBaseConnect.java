/*
 * Drives a BLE link to one device through connecting, notification setup, key exchange and
 * pairing, routing every step through numbered messages handled on the main looper. connectDevice2
 * registers a callback and starts the GATT connect. Message 202 then subscribes to notifications,
 * 204 sends a login or requests an auth key, 117 builds and sends the pairing payload, and 108 or
 * an error code ends the attempt. Frames arriving in notifyResponse are parsed and turned into the
 * next message, while outgoing requests queue on a BleWriteWorker thread that calls back into
 * writeData or writeDataWithResponse. State shared by these paths lives in pairBean, status and
 * connecting, and the concrete object must be a WifiV2Controller because it is cast to one.
 */
package com.tuya.smart.common;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.core.packet.bean.PairRep;
import com.tuya.sdk.ble.core.packet.bean.Reps;
import com.tuya.sdk.ble.core.packet.bean.Ret;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class WifiBaseConnect implements android.os.Handler.Callback, ByteArrayProvider, BleWriteChannel {
    /**
     * Callbacks waiting for the current attempt; both notify methods clear it, so each registered
     * callback hears one outcome and must register again for the next attempt.
     */
    public final List<ConnectCallback> connectCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Started in the constructor and fed by sendRequest; it writes through this object's
     * BleWriteChannel methods and is told each write's result through cancelWrite.
     */
    public BleWriteWorker sendThread;
    /**
     * Bound to the main looper with this object as callback, so every step of the flow runs in
     * handleMessage on the main thread, whatever thread posted it.
     */
    public SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
    /**
     * Set when a connect starts and again on success.
     */
    public long connectTime = 0;
    public PairBean pairBean;
    public BytesProxy packetParser;
    public ConfigErrorBean configError = null;
    /**
     * True while a GATT connect is in progress; the disconnect listener uses it to avoid reporting
     * a drop that happens during connecting.
     */
    public boolean connecting = false;
    // 0 initial, 1 connecting, 2 connected, 3 disconnected
    public AtomicInteger status = new AtomicInteger(0);

    public BleApiBusiness requestQueue = new BleApiBusiness();

    /**
     * Receives notifications from the device, parses them into a Ret and posts the next handler
     * message instead of acting inline.
     */
    public BleNotifyResponse notifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(String mac, UUID service, UUID character, byte[] value) {
            logDebug("received: " + TuyaCommonUtils.bytesToHexLiteral(value));
            // A null result produces no message, so the flow waits for further frames.
            Ret ret = packetParser.parseFrames(value);
            if (ret != null) {
                logDebug("[parsed] " + ret);
                int code = ret.code;
                if (code == 0) {
                    // A successful DeviceInfoRep copies the versions, srand and keys into
                    // pairBean; getAuthKeyBytes and getSrandLoginKeyBytes read these later when
                    // message 117 builds the pairing request.
                    if (ret.reps.success()) {
                        Reps reps = ret.reps;
                        if (reps instanceof DeviceInfoRep) {
                            DeviceInfoRep rep = (DeviceInfoRep) reps;
                            pairBean.dv = rep.deviceVersion;
                            pairBean.pv = rep.protocolVersion;
                            pairBean.srand = rep.srand;
                            pairBean.authKey = rep.authKey;
                            pairBean.oldDevId = rep.devId;
                            pairBean.newAuthKey = rep.newAuthKey;
                            if (pairBean.isNoConfig()) {
                                handler.sendEmptyMessage(117);
                                return;
                            }
                            handler.sendEmptyMessage(117);
                            return;
                        }
                    }
                    // Reached when code 0 fails or carries a reply other than DeviceInfoRep; 101
                    // is one of the codes handleMessage treats as a connection failure.
                    handler.sendEmptyMessage(101);
                } else if (code == 1) {
                    // A failed pair reply is only logged, so the attempt ends only through another
                    // message or the link dropping.
                    if (!ret.reps.success()) {
                        L.e("tyble_V2WIFIBaseConnect", "dealWithResponse:FUN_SENDER_PAIR parse error " + ret);
                    } else {
                        Reps reps = ret.reps;
                        // bindStatus alone chooses between 108, which reports success, and 107,
                        // which disconnects and reports an error.
                        if (reps instanceof PairRep) {
                            if (((PairRep) reps).bindStatus) {
                                L.d("tyble_V2WIFIBaseConnect", "dealWithResponse:FUN_SENDER_PAIR  bind success");
                                pairBean.isPaired = true;
                                handler.sendEmptyMessage(108);
                            } else {
                                L.e("tyble_V2WIFIBaseConnect", "dealWithResponse:FUN_SENDER_PAIR bind fail");
                                handler.sendEmptyMessage(107);
                            }
                        }
                    }
                } else {
                    // Codes other than 0 and 1 go to the controller's business handling.
                    WifiV2Controller wifiV2Controller = (WifiV2Controller) WifiBaseConnect.this;
                    wifiV2Controller.handlerBusinessRet(ret);
                }
            }
        }

        @Override
        public void onResponse(int code) {
            // Result of subscribing to notifications: success continues with 204 and anything else
            // posts 203, a failure code.
            if (code == 0) {
                handler.sendEmptyMessage(204);
            } else {
                handler.sendEmptyMessage(203);
            }
        }
    };
    /**
     * Watches the link after connecting; only status 32 is acted on.
     */
    public final BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            logDebug("onConnectStatusChanged mac " + mac + " mStatus " + status +
                    ", mStatus = " + WifiBaseConnect.this.status.get() + ", this " + this);
            if (status == 32) {
                // A drop outside a connect attempt posts 208, which reports an error without a
                // second disconnect, unless status already shows 3.
                if (!connecting && WifiBaseConnect.this.status.get() != 3) {
                    handler.sendEmptyMessage(208);
                }
                // Only a link that was at status 2 is moved to 3 here and passed to the
                // controller's disconnect handling.
                if (WifiBaseConnect.this.status.get() == 2) {
                    WifiBaseConnect.this.status.set(3);
                    WifiV2Controller wifiV2Controller = (WifiV2Controller) WifiBaseConnect.this;
                    wifiV2Controller.disconnectAfterConnected();
                }
            }
        }
    };

    /**
     * The write thread is started before pairBean exists, and the parser is given this object as
     * its ByteArrayProvider so it can fetch keys through loadBytes.
     */
    public WifiBaseConnect() {
        sendThread = new BleWriteWorker(this);
        sendThread.start();
        pairBean = new PairBean();
        packetParser = new BytesProxy(this);
    }

    /**
     * Static setter that returns the value it stored, so a caller can set the flag and use it in
     * one expression.
     */
    public static boolean setConnecting(WifiBaseConnect connect, boolean connecting) {
        connect.connecting = connecting;
        return connecting;
    }

    /**
     * Used for failures while the link may still be up: it disconnects the address before telling
     * the callbacks.
     */
    public final void handleConnectError(int code) {
        L.d("tyble_V2WIFIBaseConnect", "onConnectError() called with: code = [" + code + "], disconnect address = " + pairBean.address);
        BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
        notifyConnectError2(code);
    }

    /**
     * Asks the shared Bluetooth client instead of reading status, so it reflects the real link;
     * writeData and connectDevice2 both depend on it.
     */
    public boolean isConnected2() {
        return BluetoothClientHolder.getInstance().client.getConnectStatus(pairBean.address) == 2;
    }

    /**
     * Marks status 2 before notifying, so a connectDevice2 call made from a callback sees the link
     * as connected.
     */
    public final void notifyConnectSuccess() {
        logDebug("notifyConnectSuccess , connectCallbacks size = " + connectCallbacks.size());
        connectTime = System.currentTimeMillis();
        status.set(2);
        // Iterates a copy and clears afterwards, so a callback that registers or removes callbacks
        // while being called does not alter this round.
        synchronized (connectCallbacks) {
            ArrayList<ConnectCallback> connectCallbacksCopy = new ArrayList<>(connectCallbacks);
            for (ConnectCallback item : connectCallbacksCopy) {
                item.onConnectSuccess();
            }
            connectCallbacksCopy.clear();
            connectCallbacks.clear();
        }
    }

    /**
     * Every step of the connect flow arrives here; returning false tells the Handler.Callback
     * contract that the message was not fully consumed.
     */
    @Override
    public boolean handleMessage(final Message msg) {
        logDebug("handleMessage:base msg.what = " + msg.what + ", codeMsg = " + TuyaCommonUtils.getStatusNote(msg.what));
        switch (msg.what) {
            // connection failure codes
            case 101:
            case 107:
            case 110:
            case 114:
            case 200:
            case 201:
            case 203:
            case 207:
                // Each of these codes disconnects and reports the code through
                // notifyConnectError2.
                handleConnectError(msg.what);
                break;
            // Subscribes to the data notify characteristic with notifyResponse, whose onResponse
            // then posts 204 or 203.
            case 202:
                BluetoothClientHolder.getInstance().client.notify(pairBean.address, MeshGattUuids.meshDataServiceAltUuid, MeshGattUuids.meshDataWriteUuid, notifyResponse);
                break;
            case 204: {
                // Without config data the flow fetches an auth key from the request queue;
                // otherwise it sends an empty command protected by the MD5 of the login key, with
                // security type 4, the same number loadBytes maps to that key.
                if (pairBean.isNoConfig()) {
                    configError = null;
                    requestQueue.requestAuthKey(pairBean.uuid, new AuthKeyResultListener3(this));
                } else {
                    sendCommand(getLoginKeyBytes(), null, 4);
                }
            }
            break;
            // The link is already gone here, so only the callbacks are told.
            case 208:
                notifyConnectError2(msg.what);
                break;
            case 108:
                notifyConnectSuccess();
                break;
            // Builds the pairing payload from uuid, login key and device id, then sends it as code
            // 0x01.
            case 117: {
                int length;
                byte[] data;
                byte[] secretKey;
                byte[] uuidBytes;
                // Only a 20-character uuid is packed; any other length is sent as its UTF-8 bytes.
                if (pairBean.uuid.length() == 20) {
                    // pack each character of the uuid into 6 bits
                    String uuid = pairBean.uuid;
                    if (TextUtils.isEmpty(uuid)) {
                        uuidBytes = new byte[0];
                    } else {
                        StringBuilder sb2 = new StringBuilder();
                        for (int i = 0; i < uuid.length(); ++i) {
                            char ch = uuid.charAt(i);
                            int uu;
                            // Digits map to 0 to 9, lowercase to 10 to 35 and uppercase to 36 to
                            // 61, so each fits in six bits; any other character becomes 0. For
                            // example 'a' gives 10, written as 001010.
                            if (ch >= '0' && ch <= '9') {
                                uu = ch - 48;
                            } else if (ch >= 'a' && ch <= 'z') {
                                uu = ch - 97 + 10;
                            } else if (ch >= 'A' && ch <= 'Z') {
                                uu = ch - 65 + 10 + 26;
                            } else {
                                uu = 0;
                            }

                            // The binary string is left-padded with zeros to exactly six digits.
                            String s2 = Integer.toBinaryString(uu);
                            StringBuilder ss = new StringBuilder(s2);

                            for (int get = ss.length(); get < 6; ++get) {
                                ss.insert(0, "0");
                            }
                            sb2.append(ss.toString());
                        }
                        // Pads the bit string to a multiple of 8 with 1 bits; 20 characters give
                        // 120 bits, already a multiple of 8, so no padding is added.
                        int wcl = sb2.toString().length() % 8;
                        wcl = 8 - wcl;
                        wcl %= 8;

                        for (int i = 0; i < wcl; ++i) {
                            sb2.append("1");
                        }

                        int len = sb2.toString().length();
                        ArrayList<byte[]> bytesList = new ArrayList<>();
                        // Each 8-bit group is parsed as a number and converted through a two-digit
                        // hex string; the 120 bits become 15 groups.
                        for (int i = 0; i < len; i += 8) {
                            String s = sb2.substring(i, i + 8);
                            int i1 = Integer.parseInt(s, 2);
                            String stc = Integer.toHexString(i1);
                            if ((stc.length() % 2) != 0) {
                                stc = "0" + stc;
                            }
                            byte[] bytes1 = ByteUtils3.hexToBytes(stc);
                            bytesList.add(bytes1);
                        }
                        uuidBytes = FrameUtils.concatBytes(bytesList);
                    }
                    // Shorter results are filled up to 16 with 0xFF bytes, so 15 packed bytes gain
                    // one 0xFF byte.
                    int fillZero = 16 - uuidBytes.length;
                    if (fillZero > 0) {
                        byte[] fillBytes = new byte[fillZero];
                        Arrays.fill(fillBytes, (byte) 255);
                        uuidBytes = FrameUtils.concatArrays(uuidBytes, fillBytes);
                    }
                } else {
                    // No padding applies here, so the uuid part varies in length.
                    uuidBytes = pairBean.uuid.getBytes(ByteUtils3.UTF8);
                }
                byte[] loginKeyBytes;
                byte[] devIdBytes;

                /**不绑定用{0}填充*/
                if (pairBean.isNoConfig()) {
                    // Fixed sizes keep the payload layout: a 16-byte packed uuid plus 6 and 22
                    // zero bytes gives 44 bytes.
                    loginKeyBytes = new byte[6];
                    devIdBytes = new byte[22];
                    Arrays.fill(loginKeyBytes, (byte) 0);
                    Arrays.fill(devIdBytes, (byte) 0);
                } else {
                    loginKeyBytes = pairBean.loginKey.getBytes(ByteUtils3.UTF8);
                    devIdBytes = pairBean.devId.getBytes(ByteUtils3.UTF8);
                }

                // Order matters to the device: uuid, then login key, then device id.
                List<byte[]> contentList = new ArrayList<>();
                contentList.add(uuidBytes);
                contentList.add(loginKeyBytes);
                contentList.add(devIdBytes);
                data = FrameUtils.concatBytes(contentList);
                // The no-config path is encrypted with the auth key under security type 2;
                // otherwise the MD5 of login key and srand under type 5. Both numbers match
                // loadBytes.
                if (pairBean.isNoConfig()) {
                    length = data.length;
                    secretKey = getAuthKeyBytes();
                    V2WifiConnectListener listener = new V2WifiConnectListener(this);
                    CommandRequest request = new CommandRequest();
                    request.ackSn = 0;
                    request.code = 0x01;
                    request.payload = data;
                    request.dataLength = length;
                    request.sessionKey = secretKey;
                    request.extraData = null;
                    request.securityFlag = 2;
                    request.extraKey = null;
                    request.retryLimit = 20;
                    request.callback = listener;
                    sendRequest(request);
                } else {
                    // Here the payload length depends on the login key and device id strings,
                    // since they are not padded.
                    length = data.length;
                    secretKey = getSrandLoginKeyBytes();
                    V2WifiBaseConnectDelegate delegate = new V2WifiBaseConnectDelegate(this);
                    CommandRequest request = new CommandRequest();
                    request.ackSn = 0;
                    request.code = 0x01;
                    request.payload = data;
                    request.dataLength = length;
                    request.sessionKey = secretKey;
                    request.extraData = null;
                    request.securityFlag = 5;
                    request.extraKey = null;
                    request.retryLimit = 20;
                    request.callback = delegate;
                    sendRequest(request);
                }
            }
            break;
            default:
                break;
        }
        // Always false, on every branch.
        return false;
    }

    /**
     * Sets status 3 and reports a mapped code and message to each waiting callback, then clears
     * them; it does not disconnect, unlike handleConnectError.
     */
    public final void notifyConnectError2(int errorCode) {
        logDebug("notifyConnectError() called with: code = [" + errorCode + "], msg = [" + TuyaCommonUtils.getStatusNote(errorCode) + "], disconnect address = " + pairBean.address);
        status.set(3);
        synchronized (connectCallbacks) {
            ArrayList<ConnectCallback> connectCallbacksCopy = new ArrayList<>(connectCallbacks);
            for (ConnectCallback item : connectCallbacksCopy) {
                String errorMsg = TuyaCommonUtils.getConnectMessage(errorCode);
                item.onConnectError2(TuyaCommonUtils.getErrorCode(errorCode), errorMsg);
            }
            connectCallbacksCopy.clear();
            connectCallbacks.clear();
        }
    }

    /**
     * Only logs whether the link is up; no state is changed.
     */
    @Override
    public void reset() {
        L.d("tyble_V2WIFIBaseConnect", "checkStateLock: isConnected = " + isConnected2());
    }

    /**
     * Hex-decodes the server auth key; an empty or null key gives an empty array.
     */
    public final byte[] getServerAuthKeyBytes() {
        logDebug("getSecretKey1() called");
        byte[] secretKeyBytes;
        if (!TextUtils.isEmpty(pairBean.serverAuthKey)) {
            secretKeyBytes = ByteUtils3.hexToBytes(pairBean.serverAuthKey);
        } else {
            secretKeyBytes = new byte[0];
        }

        return secretKeyBytes;
    }

    /**
     * Returns an empty array when srand or authKey is missing. With newAuthKey the decoded server
     * key replaces the MD5 of authKey before srand is appended and hashed.
     */
    public final byte[] getAuthKeyBytes() {
        logDebug("getSecretKey2() called");
        // MD5 of the (server or hashed) auth key joined with srand
        byte[] secretKeyBytes;
        if (pairBean.srand != null && pairBean.authKey != null) {
            // authKey.getBytes() uses the platform default charset, unlike the UTF-8 used for the
            // login key.
            byte[] authKeyMd5 = pairBean.newAuthKey ? getServerAuthKeyBytes(): TuyaCommonUtils.md5(pairBean.authKey.getBytes());
            byte[] authKeyBytesSrandMixed = FrameUtils.concatArrays(authKeyMd5, pairBean.srand);
            secretKeyBytes = TuyaCommonUtils.md5(authKeyBytesSrandMixed);
        } else {
            secretKeyBytes = new byte[0];
        }

        return secretKeyBytes;
    }

    /**
     * MD5 of the UTF-8 login key, or an empty array when the login key is empty.
     */
    public final byte[] getLoginKeyBytes() {
        logDebug("[secretKey]getSecretKey4");
        byte[] secretKeyBytes;
        if (TextUtils.isEmpty(pairBean.loginKey)) {
            secretKeyBytes = new byte[0];
        } else {
            byte[] loginKeyMd5 = TuyaCommonUtils.md5(pairBean.loginKey.getBytes(ByteUtils3.UTF8));
            secretKeyBytes = loginKeyMd5;
        }
        return secretKeyBytes;
    }

    /**
     * Needs both login key and srand, which arrives in the device info reply, so it is empty until
     * that reply is parsed.
     */
    public byte[] getSrandLoginKeyBytes() {
        logDebug("[secretKey]getSecretKey5");
        byte[] secretKeyBytes;
        if (TextUtils.isEmpty(pairBean.loginKey) || pairBean.srand == null) {
            secretKeyBytes = new byte[0];
        } else {
            byte[] loginKeyMd5 = TuyaCommonUtils.md5(FrameUtils.concatArrays(pairBean.loginKey.getBytes(ByteUtils3.UTF8), pairBean.srand));
            secretKeyBytes = loginKeyMd5;
        }
        return secretKeyBytes;
    }

    /**
     * Requests without a service are pointed at the data service and notify characteristic; a
     * request that names a service keeps its own characteristic value.
     */
    public void sendRequest(XRequest request) {
        if (request.serviceUuid == null) {
            request.serviceUuid = MeshGattUuids.meshDataServiceUuid;
            request.characteristicUuid = MeshGattUuids.meshDataNotifyUuid;
        }
        sendThread.addRequest(request);
    }

    /**
     * Entry point of the flow: the callback is added once even if passed again, then the connect
     * is started, joined or answered at once.
     */
    public void connectDevice2(ConnectCallback callback) {
        logDebug("connectDevicePhy() called " + this + ",address = "  + pairBean.address + ",callbacks size = " + connectCallbacks.size());
        if (!connectCallbacks.contains(callback)) {
            connectCallbacks.add(callback);
        }
        // step 1 连接
        if (TextUtils.isEmpty(pairBean.address)) {
            // 200 is a failure code, so a missing address is reported through handleConnectError.
            handler.sendEmptyMessage(200);
        } else {
            // A second caller during a connect only waits; it is told the result when the running
            // attempt finishes.
            if (status.get() == 1) {
                logDebug("connectDevice: already for STATUS_CONFIG_ING");
            } else if (status.get() == 2 && isConnected2()) { //已经连接上
                notifyConnectSuccess();
            } else {
                logDebug("connectToGatt: ");

                // Status and connecting are set before connect is called so the disconnect
                // listener and later calls see the attempt as running.
                status.set(1);
                connecting = true;
                connectTime = System.currentTimeMillis();
                // Up to 3 connect retries with a 10000 ms timeout, and 3 service discovery retries
                // with 3000 ms each.
                BleConnectOptions options = new BleConnectOptions.Builder()
                        .setConnectRetry(3)
                        .setConnectTimeout(10000)
                        .setServiceDiscoverRetry(3)
                        .setServiceDiscoverTimeout(3000)
                        .build();

                // ConnectStatusHandler receives the connect result for this object.
                BluetoothClientHolder.getInstance().client.connect(pairBean.address, options, new ConnectStatusHandler(this));
            }
        }
    }

    /**
     * Maps a key number to the matching key bytes; any number other than 1 to 5 gives null, and 3
     * always gives an empty array.
     */
    @Override
    public byte[] loadBytes(int type) {
        byte[] bytes = null;

        if (type == 1) {
            bytes = getServerAuthKeyBytes();
        } else if (type == 2) {
            bytes = getAuthKeyBytes();
        } else if (type == 3) {
            logDebug("[secretKey]getSecretKey3");
            bytes = new byte[0];
        } else if (type == 4) {
            bytes = getLoginKeyBytes();
        } else if (type == 5) {
            bytes = getSrandLoginKeyBytes();
        }

        return bytes;
    }

    /**
     * Writes to logcat and to the per-address BLE log, so pairBean must exist before it is called.
     */
    public void logDebug(String msg) {
        L.i("tyble_V2WIFIBaseConnect", "Log[" + msg + "]");
        BleLogWriter.instance.writeBleLog(pairBean.address, msg);
    }

    /**
     * Returns true once a write without response is handed to the client; its outcome reaches the
     * write thread later through cancelWrite.
     */
    @Override
    public boolean writeData(UUID service, UUID character, byte[] value) {
        L.v("tyble_V2WIFIBaseConnect", "writeFrame frame =[" + TuyaCommonUtils.bytesToHexLiteral(value) + "],character = " + character);
        if (TextUtils.isEmpty(pairBean.address) || service == null || character == null) {
            return false;
        }
        if (!isConnected2()) {
            return false;
        }
        BluetoothClientHolder.getInstance().client.writeNoRsp(pairBean.address, service, character, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                L.i("tyble_V2WIFIBaseConnect", "onResponse: code = "  + code);
                // A code of 0 counts as success for the write thread.
                sendThread.cancelWrite(code == 0);
            }
        });
        return true;
    }


    /**
     * Same guards as writeData but uses an acknowledged write, and logs the frame with its
     * response code.
     */
    @Override
    public boolean writeDataWithResponse(UUID service, UUID character, byte[] value) {
        if (TextUtils.isEmpty(pairBean.address) || service == null || character == null) {
            return false;
        }
        if (!isConnected2()) {
            return false;
        }
        BluetoothClientHolder.getInstance().client.write(pairBean.address, service, character, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                logDebug("writeFrame frame =[" + TuyaCommonUtils.bytesToHexLiteral(value) + "] response code = "  + code);
                sendThread.cancelWrite(code == 0);
            }
        });
        return true;
    }

    /**
     * Sends a code 0x00 request with an empty payload, used here to log in with the given key and
     * security type; the callback only logs the outcome.
     */
    public final void sendCommand(byte[] secretKey, byte[] extra, int secretTpe) {
        int dataLength = 0;
        byte[] frame = new byte[0];
        ActionCallback2 callback = new ActionCallback2() {
            @Override
            public void onFailure(Exception exception) {
                L.e("tyble_V2WIFIBaseConnect", "onError: " + exception.getMessage());
            }

            @Override
            public void onSuccess() {
                L.d("tyble_V2WIFIBaseConnect", "onCommandSuccess() called");
            }
        };
        CommandRequest request = new CommandRequest();
        request.ackSn = 0;
        request.code = 0x00;
        request.payload = frame;
        request.dataLength = dataLength;
        request.sessionKey = secretKey;
        request.extraData = null;
        request.securityFlag = secretTpe;
        request.extraKey = extra;
        request.retryLimit = 20;
        request.callback = callback;
        sendRequest(request);
    }

    /**
     * Implemented by callers of connectDevice2; exactly one of the two methods is called per
     * attempt, after which the callback is dropped.
     */
    public interface ConnectCallback {
        void onConnectSuccess();

        void onConnectError2(String errorCode, String message);
    }


}
