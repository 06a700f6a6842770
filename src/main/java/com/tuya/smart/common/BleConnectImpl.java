/*
 * Drives the last phase of a BLE connection. notifyFrom walks the device's characteristics in list
 * order and enables notifications on each one that notifyCache.extras marks. Each success moves to
 * the next index, and any failure or 10-second timeout goes to onDealError. After the last
 * characteristic it negotiates the MTU when it differs from 23, or finishes at once through
 * onDealSuccess. Success and error each deliver their result to connectResponse once and then
 * clear it. Every outcome is also broadcast to stateListeners as a state string together with the
 * device MAC.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 1. 失败的时候，除了业务本身的连接动作的失败外，也有需要协议连接notify通知的是否失败
 */
public class BleConnectImpl implements ErrorCallback {
    private static final String TAG = "tyble_ConnectImpl";

    public NotifyCallback gattClient;
    public BleServiceMatcher deviceInfo;
    public BleConnectAction notifyCache = null;
    public MarkerInterface connectResponse;
    /**
     * A copy-on-write list, so notifyStateChange iterates a snapshot and a listener may add or
     * remove listeners during the broadcast without breaking the loop.
     */
    public List<StringPairCallback> stateListeners = new CopyOnWriteArrayList<>();

    public BleConnectImpl() {
    }

    @Override
    public void onWarning(String wrnCode) {
        // Starts the notify walk from the first characteristic.
        notifyFrom(0);
    }

    public void notifyFrom(final int index) {
        L.i(TAG, "startNotify: index = " + index);
        // A null characteristic list counts as empty, so the walk goes straight to the MTU step.
        List<BleServiceMatcher.CharacteristicInfo> list = deviceInfo.characteristics == null ? new ArrayList<BleServiceMatcher.CharacteristicInfo>() : deviceInfo.characteristics;
        if (index < list.size()) { // 遍历通道
            BleServiceMatcher.CharacteristicInfo info = list.get(index);
            boolean isAvailable = isAvailableNotify(info);
            if (isAvailable) {
                TypedCallback<Boolean> callback = new TypedCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Only a confirmed notify advances the walk, so characteristics are
                        // enabled one at a time and never in parallel.
                        notifyFrom(index + 1);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // The first failure ends the walk, and later characteristics are not
                        // tried.
                        onDealError(BleConnectImpl.this, errorCode, errorMessage);
                    }
                };
                NotifyTimeoutHandler notifyClient = new NotifyTimeoutHandler(deviceInfo.mac, gattClient, info, callback);
                // reports a notify timeout if no response arrives within 10 seconds
                notifyClient.mainHandler.sendEmptyMessageDelayed(100, 10000L);
                L.d("tyble_BleNotifyAction", "startAction: ");
                CommonCacheManager cacheManager = CommonCacheManager.getInstance();
                DelegatingWrapper responseListener = new DelegatingWrapper(notifyClient);
                // Records the handler's client under the device MAC in the shared cache before the
                // notify request goes out.
                cacheManager.concurrentCaches.put(notifyClient.mac, notifyClient.notifyClient);
                // Sends the notify request for this characteristic's UUID and service UUID; the
                // reply is handed to a forwarder built from the cache and the wrapped timeout
                // handler.
                BleClientManager.Holder.INSTANCE.client.notify(notifyClient.mac,
                        notifyClient.characteristic.characteristicUuid,
                        notifyClient.characteristic.serviceUuid,
                        new BleNotifyForwarder(cacheManager, responseListener));
            } else {
                // Characteristics that the extras map does not mark are skipped without sending a
                // request.
                notifyFrom(index + 1);
            }

        } else { // 需要判断MTU size
            // 23 is the default ATT MTU, so only a different value needs a negotiation round,
            // which starts at attempt 0.
            if (deviceInfo.mtu != 23) {
                new MtuRetryRequest(deviceInfo.mac, deviceInfo.mtu, new IntResultAdapter(this)).configMtuWithRetry(0);
            } else {
                onDealSuccess(23);
            }
        }
    }

    /**
     * Returns true only when extras maps this characteristic's UUID string to exactly this
     * service's UUID string; a null map or a mismatch gives false. notifyCache is read without a
     * null check, so it must be set before notifyFrom runs.
     */
    private boolean isAvailableNotify(BleServiceMatcher.CharacteristicInfo info) {
        boolean result = false;
        HashMap<String, String> notifyMap = notifyCache.extras;
        if (notifyMap != null) {
            if (TextUtils.equals(notifyMap.get(info.characteristicUuid.toString()), info.serviceUuid.toString())) {
                result = true;
            }
        }

        return result;
    }

    public void notifyStateChange(String mac, String device) {
        for (StringPairCallback listener : stateListeners) {
            listener.onCompleted(mac, device);
        }
    }

    @Override
    public void onErrorCode(String mac, int code, String info) {
        L.d(TAG, "onConnectError() called with: mac = [" + mac + "], code = [" + code + "], msg = [" + info + "] connectResponse = " + connectResponse);
        // Clearing connectResponse after the error makes the result one-shot: a later success or
        // error finds it null and skips the delegate.
        if (connectResponse != null) {
            ((AbsProtocolDelegate) connectResponse).onError(code, info);
            connectResponse = null;
        }
        notifyStateChange(mac, "CONNECT_BREAK");
        // After CONNECT_BREAK the listeners are dropped, so no later state change reaches them
        // unless they register again.
        stateListeners.clear();
        gattClient = null;
    }

    public final void onDealSuccess(int mtu) {
        L.d(TAG, "onDealSuccess() called with: mtu = [" + mtu + "] connectResponse = " + connectResponse);
        // With the default MTU of 23, the delegate's packetSize becomes 20.
        if (connectResponse != null) {
            String mac1 = deviceInfo.mac;
            AbsProtocolDelegate delegate = (AbsProtocolDelegate) connectResponse;
            L.d("tyble_AbsProtocolDelegate", "onConnectSuccess() called with: mac = [" + mac1 + "]");
            // the usable payload excludes the 3-byte ATT header
            delegate.packetSize = mtu - 3;
            DeviceCounterCache sequenceCache = DeviceCounterCache.getInstance();
            String devId = delegate.deviceAddress;
            // The per-device counter is reset to 0 under the cache lock and created first if this
            // device has none, so each new connection starts its sequence from zero.
            synchronized (DeviceCounterCache.LOCK) {
                CounterHolder counter = sequenceCache.counters.get(devId);
                if (counter == null) {
                    counter = new CounterHolder();
                    sequenceCache.counters.put(devId, counter);
                }
                counter.counter.set(0);
            }
            TypedCallback<String> connectCallback = delegate.stringCallback;
            if (connectCallback != null) {
                connectCallback.onSuccess(mac1);
            }
            connectResponse = null;
        }
        // CONNECTED is broadcast even when no connectResponse was waiting.
        notifyStateChange(deviceInfo.mac, "CONNECTED");
    }

    public static void onDealError(BleConnectImpl connect, final int status, String err) {
        L.d(TAG, "onDealError() called with: code = [" + status + "], msg = [" + err + "]");
        // Disconnects through notifyCache first when one is set, then reports the error with the
        // device MAC.
        if (connect.notifyCache != null) {
            connect.notifyCache.disconnect();
        }
        connect.onErrorCode(connect.deviceInfo.mac, status, err);
    }

    @Override
    public void onError(String mac) {
        // Unlike onErrorCode, this keeps both the listeners and the pending response.
        notifyStateChange(mac, "DISCONNECT");
    }
}
