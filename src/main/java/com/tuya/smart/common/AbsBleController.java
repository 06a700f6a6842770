/*
 * Drives one Bluetooth LE device through connection, activation, data writes and firmware upgrade,
 * with every step sent as a numbered message through a main-looper handler into handleMessage.
 * startActivation fills the shared PairBean and registers a link listener; connectDevice then
 * opens the GATT link and arms timeouts 111 and 121. Later steps chain through further messages,
 * passing through notification setup (202, 204, 205) and the activation choice (102, 104, 108).
 * The flow ends in notifyConfigSuccess, notifyConfigError or notifyDisconnect, which set status to
 * 2 or 3 and tell the registered ConnectStatusListeners. Subclasses supply the notification
 * parsing, state hooks and upgrade steps.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.analysis.BleConfigStatHelper;
import com.tuya.sdk.ble.core.analysis.BleConnectStatHelper;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.utils.DataKV;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbsBleController implements Handler.Callback, BleDeviceApi, BleWriteChannel {

      private static final String TAG = "tyble_AbsController";

      public OnBleUpgradeListener upgradeListener;
      public final List<ConnectStatusListener> connectStatusListeners = new CopyOnWriteArrayList<>();
      public final List<OnBleDataTransferListener> dataTransferListeners = new CopyOnWriteArrayList<>();

      /**
       * Built on the main looper, so every handleMessage step runs on the main thread, whichever
       * thread posts the message.
       */
      public SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);
      public ConfigErrorBean configError = null;
      /**
       * Sent with a failed upgrade's stats; case 307 sets it to the timeout value before calling
       * upgradeFail.
       */
      public String otaStatus = "BLE_OTA_UNKNOWN";
      public long otaStartTime = 0;
      public long connectTime = 0;
      public String otaMessage = "";
      /**
       * Case 305 reads this after an upgrade: 0 drops the link, 1 re-reports firmware versions,
       * and any other value does neither.
       */
      public int upgradeMode = 0;
      // 是否正在执行升级
      public AtomicBoolean otaRunning = new AtomicBoolean(false);
      /**
       * True while the current attempt began with no devId, so the finish steps record pairing
       * stats rather than connection stats; each finish path resets it.
       */
      public AtomicBoolean configuring = new AtomicBoolean(false);
      // 蓝牙状态：0 初始，1 连接中，2 连接成功，3 断开或失败
      public AtomicInteger status = new AtomicInteger(0);
      /**
       * Set true by connectToGatt; while it is true, the link listener does not turn a status-32
       * event into notifyDisconnect.
       */
      public boolean connected = false;
      /**
       * When printErrorAndDisconnect finds this true, it asks the server to remove the device;
       * case 108 and connectToGatt clear it.
       */
      public boolean removePending = false;
      /**
       * Only the bit with value 8 is read, in case 204, to decide whether a second notification
       * subscription is made.
       */
      public int notifyFlags = 0;

      public BleApiBusiness activatorManager = new BleApiBusiness();
      public BleWriteWorker requestThread;
      public PairBean pairBean;
      public DpsCache deviceStorage;

      /**
       * The write worker thread starts here, so queued requests can be processed from construction
       * on; the cache gets the same handler the controller uses.
       */
      public AbsBleController() {
            requestThread = new BleWriteWorker(this);
            requestThread.start();
            pairBean = new PairBean();
            deviceStorage = new DpsCache(handler);
      }

      /**
       * Returns the value it stored, so callers can set the flag and test it in one expression.
       */
      public static boolean setConnected(AbsBleController controller, boolean connected) {
            controller.connected = connected;
            return connected;
      }

      public static boolean setRemovePending(AbsBleController controller, boolean removePending) {
            controller.removePending = removePending;
            return removePending;
      }

      // 主要的监听
      public final BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String mac, int mStatus) {
                  L.i(TAG, "onConnectStatusChanged mac " + mac + " mStatus " + mStatus + ", isConnect = " + connected + ", mStatus = " + status.get() + ", this " + this);
                  logTrace("onConnectStatusChanged mac " + mac + " mStatus " + mStatus + ", isConnect = " + connected + ", mStatus = " + status.get() + ", this " + this);
                  // Reports a drop only when the event value is 32, the connected flag is false
                  // and status is not already 3, so a failure already reported is not reported
                  // twice.
                  if (mStatus == 32 && !connected && status.get() != 3) {
                        notifyDisconnect();
                  }
            }
      };

      public BleNotifyResponse otaNotifyResponse = new BleNotifyResponse() {
            @Override
            public void onNotify(String mac, UUID service, UUID character, byte[] value) {
                  onNotifyData(service, character, value);
            }

            @Override
            public void onResponse(int i) {
                  // A successful subscription on the second characteristic goes straight to 205,
                  // which starts the subclass connect step; any failure code goes to 203, which
                  // disconnects.
                  if (i == 0) {
                        handler.sendEmptyMessage(205);
                  } else {
                        handler.sendEmptyMessage(203);
                  }
            }
      };
      public BleNotifyResponse notifyResponse = new BleNotifyResponse() {
            @Override
            public void onNotify(String mac, UUID service, UUID character, byte[] value) {
                  onNotifyData(service, character, value);
            }

            @Override
            public void onResponse(int i) {
                  // Success moves to 204, where the flag bit decides whether a second subscription
                  // is needed; a non-zero code goes to 203 and ends the attempt.
                  if (i == 0) {
                        handler.sendEmptyMessage(204);
                  } else {
                        handler.sendEmptyMessage(203);
                  }
            }
      };


      /**
       * 获取服务的Uuid
       */
      public UUID getServiceUuid() {
            return MeshGattUuids.meshDataServiceUuid;
      }

      /**
       * 获取通知的Uuid
       */
      public UUID getNotifyUuid() {
            return MeshGattUuids.meshDataNotifyUuid;
      }

      /**
       * 获取写Uuid
       */
      public UUID getWriteUuid() {
            return MeshGattUuids.meshDataWriteUuid;
      }


      /**
       * 接受到通知的数据
       */
      public abstract void onNotifyData(UUID serviceUuid, UUID characterUuid, byte[] value);


      public abstract void startOta();


      public abstract void onConnectedState();

      public abstract void onConfigState();


      /**
       * 获取升级百分百
       */
      public abstract int getUpgradePercent();

      /**
       * 开始连接
       */
      public abstract void startConnect();

      /** The device API's name for the connection's start (as the Wi-Fi controllers have it). */
      @Override
      public void unbind() {
            connectDevice();
      }

      public void connectDevice() {
            L.i(TAG, "connectDevice() called address = " + pairBean.address + ",isDirectly = " + pairBean.directly);
            logTrace("connectDevice() called  address = " + pairBean.address + ",isDirectly = " + pairBean.directly);
            // An empty address only logs, with no listener callback, so startActivation must run
            // first.
            if (TextUtils.isEmpty(pairBean.address)) {
                  L.e(TAG, "checkAddress: address is null,");
            } else if (status.get() == 1) {
                  L.i(TAG, "connectDevice: already for STATUS_CONFIG_ING");
            } else if (status.get() == 2 && isDeviceConnected()) {
                  L.i(TAG, "connectDevice: STATUS_CONFIG_CONNECT_SUCCESS");
                  notifyConfigSuccess();
            } else {
                  connectToGatt();
            }
      }

      /**
       * 连接到gatt
       */
      private void connectToGatt() {
            L.i(TAG, "connectToGatt: ");
            logTrace("connectToGatt: ");
            // Status 1 makes later connectDevice calls return early until this attempt ends.
            status.set(1);
            connectTime = System.currentTimeMillis();
            connected = true;
            removePending = false;

            // Link attempt: 2 connect retries with a 20000 ms timeout each, then 1 service
            // discovery retry with a 3500 ms timeout.
            BleConnectOptions options = new BleConnectOptions.Builder().setConnectRetry(2).setConnectTimeout(20000).setServiceDiscoverRetry(1)
                    .setServiceDiscoverTimeout(3500).build();

            synchronized (connectStatusListeners) {
                  // Listeners are called on a copy, so a listener that adds or removes listeners
                  // during its callback does not disturb this loop.
                  ArrayList<ConnectStatusListener> listeners = new ArrayList<>(connectStatusListeners);
                  for (ConnectStatusListener listener : listeners) {

                        listener.onConnectStatusChanged(pairBean.devId, "CONNECTING");
                  }
            }
            // Overall 60 s guard; success, config error and disconnect all remove message 111,
            // otherwise it arrives and ends the attempt through printErrorAndDisconnect.
            handler.sendEmptyMessageDelayed(111, 60000L);

            // Example: an empty devId makes configuring true, so pairing stats start; a non-empty
            // devId starts connection stats, which also record the directly flag.
            configuring.set(TextUtils.isEmpty(pairBean.devId));
            if (configuring.get()) {
                  BleConfigStatHelper.INSTANCE.configStatStart(pairBean.uuid, pairBean.deviceType != 100);
            } else {
                  BleConnectStatHelper.INSTANCE.connectStatStart(pairBean.uuid, pairBean.deviceType != 100, pairBean.directly);
            }

            // The result comes back through BleConnectResponseHandler, which holds this
            // controller.
            BluetoothClientHolder.getInstance().client.connect(pairBean.address, options, new BleConnectResponseHandler(this));
      }


      /**
       * 配网异常点
       */
      public final void printErrorAndDisconnect(int msg) {
            String msgString = TuyaCommonUtils.getConnectMessage(msg);

            L.i(TAG, "onErrorPrint() called with: code = [" + msg + "],msg = [" + msgString + "], disconnect address = " + pairBean.address);
            // Calls both client disconnect methods on the same address before the pending removal
            // and the listener notice.
            BluetoothClientHolder.getInstance().client.onlyDisconnect(pairBean.address);
            BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
            // Cleared before the removal request, so one failure sends at most one removal even if
            // another error follows.
            if (removePending) {
                  removePending = false;
                  ModuleBusiness.INSTANCE.removeDevice(pairBean.devId, new UnbindResultCallback(this));
            }
            notifyConfigError(msg, msgString);
      }

      public final void notifyConfigError(int msg, String msgString) {
            L.e(TAG, "notifyConfigError  code = " + msg + ", msg = " + msgString + ", listener size = " + connectStatusListeners.size());
            // Drops both pending timeouts so that neither can report a second failure after this
            // one.
            handler.removeMessages(111);
            handler.removeMessages(121);
            logTrace("onErrorPrint() called with: code = [" + msg + "], disconnect address = " + pairBean.address);
            status.set(3);

            if (configuring.get()) {
                  BleConfigStatHelper.INSTANCE.configStatFail(pairBean.uuid, pairBean.productId, msg, msgString);
                  configuring.set(false);
            } else {
                  BleConnectStatHelper.INSTANCE.connectStatFail(pairBean.uuid, pairBean.productId, msg, msgString);
            }

            // Example: directly true and code 111 send getErrorCode(206) to listeners, while
            // msgString still holds the text for 111; directly is reset, so the next failure
            // reports its own code.
            if (pairBean.directly) {
                  pairBean.directly = false;
                  msg = 206;
                  logTrace("onErrorPrint() CONNECT_DIRECTLY_ERROR  raw msg = [" + msgString + "], disconnect address = " + pairBean.address);
            }

            synchronized (connectStatusListeners) {
                  ArrayList<ConnectStatusListener> listeners = new ArrayList<>(connectStatusListeners);
                  for (ConnectStatusListener listener : listeners) {
                        listener.notifyResult(pairBean.devId, pairBean.uuid, pairBean.devName, pairBean.isForce,
                                TuyaCommonUtils.getErrorCode(msg), msgString,
                                configError);
                        listener.onConnectStatusChanged(pairBean.devId, "CONNECT_BREAK");
                  }
                  // Clears only the local copy; the registered listeners stay in
                  // connectStatusListeners.
                  listeners.clear();
            }

            // Any detail a step stored for this failure goes out only with this report; case 104
            // also resets it before activating.
            configError = null;
      }

      public final void updateFirmwareInfo() {
            // Only a null devId is skipped; an empty one is still sent, and the server's answer is
            // only logged.
            if (pairBean.devId == null) {
                  return;
            }
            activatorManager.updateDevice(pairBean.devId, pairBean.dv, pairBean.pv, pairBean.mv, new Business.ResultListener<Boolean>() {
                  @Override
                  public void onFailure(BusinessResponse bizResponse, Boolean bo, String apiName) {
                        L.d(TAG, "firmwareUpgradeInfoUpdate onFailure code = " + bizResponse.getErrorCode() + ", msg = " + bizResponse.getErrorMsg());
                  }

                  @Override
                  public void onSuccess(BusinessResponse bizResponse, Boolean bo, String apiName) {
                        L.d(TAG, "firmwareUpgradeInfoUpdate isSuccess  = " + bo);
                  }
            });
      }

      public final void notifyConfigSuccess() {
            // Looked up first, so listeners receive the stored device for this devId along with
            // the CONNECTED notice.
            DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(pairBean.devId);
            logTrace("notifyConfigSuccess , listener size = " + connectStatusListeners.size());
            connectTime = System.currentTimeMillis();

            // A directly-connected attempt that succeeds no longer has a failure rewritten to code
            // 206 later.
            pairBean.directly = false;
            // Both timeouts are removed before status becomes 2, so neither can turn this success
            // into a failure.
            handler.removeMessages(111);
            handler.removeMessages(121);
            status.set(2);

            // Links the Bluetooth address to the device id in the cache built in the constructor.
            deviceStorage.bindDevice(pairBean.address, pairBean.devId);

            // Stores the current time under the key uuid plus "_time".
            DataKV.INSTANCE.saveUpdateTime(pairBean.uuid + "_time", System.currentTimeMillis());
            if (configuring.get()) {
                  BleConfigStatHelper.INSTANCE.configStatSuccess(pairBean.uuid, pairBean.productId);
                  configuring.set(false);
            } else {
                  BleConnectStatHelper.INSTANCE.connectStatSuccess(pairBean.uuid, pairBean.productId);
            }
            synchronized (connectStatusListeners) {
                  ArrayList<ConnectStatusListener> listeners = new ArrayList<>(connectStatusListeners);
                  for (ConnectStatusListener listener : listeners) {
                        listener.notifyDevice(pairBean.uuid, deviceBean);
                        listener.onConnectStatusChanged(pairBean.devId, "CONNECTED");
                  }
                  listeners.clear();
            }
      }


      public final void upgradeFail() {
            L.e(TAG, "upgradeFail() called with: msg = []");
            logMessage("upgradeFail() called with: msg");
            // Removes the 307 watchdog first, so a timeout cannot call this method a second time
            // for the same upgrade.
            handler.removeMessages(307);
            otaRunning.set(false);
            BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
            OtaStatHelper.SingletonHolder.INSTANCE.statFailure(pairBean.devId, pairBean.productId, otaStatus, otaStartTime, otaMessage);
            // Gives the write worker back its normal lowest priority level, which dispatchState(4)
            // raised to BLOCK for the upgrade.
            requestThread.minLevel = XRequest.Level.NORMAL;
            if (upgradeListener != null) {
                  upgradeListener.onFail("error", "upgrade fail");
            }
      }


      /**
       * Maps a step number to a subclass hook: 1 connect, 2 config, 3 connected, 4 upgrade.
       */
      public final void dispatchState(int status) {
            switch (status) {
                  case 1:
                        // Step 1 arms a 10 s timeout; messages 102, 117 and 122 remove it,
                        // otherwise 121 ends the attempt.
                        handler.sendEmptyMessageDelayed(121, 10000L);
                        startConnect();
                        break;
                  case 2:
                        onConfigState();
                        break;
                  case 3:
                        onConnectedState();
                        break;
                  case 4:
                        // A second upgrade request while one runs is logged and dropped, so
                        // startOta is never entered twice at once.
                        if (otaRunning.get()) {
                              L.e(TAG, "already in ota ing");
                              break;
                        }
                        // 30 s watchdog; each 306 progress message re-arms it for 15 s, and if it
                        // fires, 307 fails the upgrade.
                        handler.sendEmptyMessageDelayed(307, 30_000);
                        otaRunning.set(true);
                        requestThread.minLevel = XRequest.Level.BLOCK;
                        // to ota model
                        startOta();
                        break;
            }
      }


      @Override
      public BLEDpResponseBean getDpResponse() {
            return deviceStorage.pendingResponse;
      }

      @Override
      public boolean isConnected() {
            return status.get() == 1;
      }


      @Override
      public boolean handleMessage(Message msg) {
            L.i(TAG, "handleMessage: msg.what = " + msg.what + ", codeMsg = " + TuyaCommonUtils.getStatusNote(msg.what));
            logTrace("handleMessage: msg.what = " + msg.what + ", codeMsg = " + TuyaCommonUtils.getStatusNote(msg.what));
            switch (msg.what) {
                  case 101:
                        handler.removeMessages(121);
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 102:
                        // judge active type
                        handler.removeMessages(121);
                        // Activation choice: a saved old id is reused and activated, a shared and
                        // bound device is activated as is, and otherwise the device is first
                        // registered through ActivationCallback.
                        if (!TextUtils.isEmpty(pairBean.oldDevId)) {
                              pairBean.devId = pairBean.oldDevId;
                              handler.sendEmptyMessage(104);
                        } else if (pairBean.isShare && pairBean.isBind) {
                              handler.sendEmptyMessage(104);
                        } else {
                              activatorManager.registerDevice(pairBean.newAuthKey, pairBean.uuid,
                                      pairBean.authKey, pairBean.productId, pairBean.address,
                                      new ActivationCallback(this));
                        }
                        break;
                  case 103:
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 104:
                        L.i(TAG, "active() called"
                                + " mVirtualDevId = " + pairBean.devId
                                + ", authkey = " + MD5Util.md5AsBase64For16(pairBean.authKey)
                                + ",productId = " + pairBean.productId);
                        // Clears any earlier error detail before the activation request, so a
                        // failure reports only what this activation sets.
                        configError = null;
                        activatorManager.activeDevice(pairBean.newAuthKey, pairBean.devId, pairBean.authKey,
                                pairBean.productId, pairBean.pv, pairBean.dv, pairBean.mv, pairBean.isShare,
                                new ActivationResultListener(this));
                        break;
                  case 105:
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 106:
                        ModuleBusiness.INSTANCE.queryDev(pairBean.devId, new DeviceNameFetchCallback(this));
                        break;
                  case 107:
                        L.i(TAG, "handleMessage: config fail");
                        printErrorAndDisconnect(msg.what);
                        break;
                  // Activation finished: the device is announced as connected, its firmware
                  // versions are sent, and the subclass connected hook runs.
                  case 108:
                        removePending = false;
                        notifyConfigSuccess();
                        updateFirmwareInfo();
                        dispatchState(3);
                        break;
                  // Each of these codes, including the 60 s timeout 111, ends the attempt the same
                  // way.
                  case 110:
                  case 111:
                  case 112:
                  case 113:
                  case 114:
                  case 115:
                  case 116:
                        printErrorAndDisconnect(msg.what);
                        break;
                  // The config step cancels the 10 s step-1 timeout before the subclass config
                  // hook runs.
                  case 117:
                        handler.removeMessages(121);
                        dispatchState(2);
                        break;
                  case 121:
                        // On the step-1 timeout, an empty string is saved under the device uuid
                        // before the failure is reported.
                        DataKV.INSTANCE.saveV(pairBean.uuid, "");
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 122:
                        handler.removeMessages(121);
                        break;
                  case 123:
                  case 200:
                  case 201:
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 202:
                        // First notification subscription, on the characteristic returned by
                        // getNotifyUuid; its result arrives in notifyResponse.
                        BluetoothClientHolder.getInstance().client.notify(pairBean.address, getServiceUuid(), getNotifyUuid(), notifyResponse);
                        break;
                  case 203:
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 204:
                        // Example: notifyFlags 12 gives 12 & 8 = 8, so the second subscription is
                        // made; notifyFlags 4 gives 0, so the code skips straight to 205.
                        if ((notifyFlags & 8) != 0) {
                              // ota
                              BluetoothClientHolder.getInstance().client.notify(pairBean.address, MeshGattUuids.fastProvisionServiceAltUuid,
                                      MeshGattUuids.fastProvisionNotifyUuid, otaNotifyResponse);
                        } else {
                              handler.sendEmptyMessage(205);
                        }
                        break;
                  case 205:
                        dispatchState(1);
                        break;
                  case 207:
                        // Cleared first, so the clearPending failure keeps its own code rather
                        // than being reported as 206.
                        pairBean.directly = false;
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 210:
                        printErrorAndDisconnect(msg.what);
                        break;
                  case 300:
                        Result result = (Result) msg.obj;
                        // msg.obj must be a Result; a null payload, an empty string or "{}" is not
                        // forwarded as a command event.
                        String dps = result.getObj() == null ? null : String.valueOf(result.getObj());
                        if (!TextUtils.isEmpty(dps) && !TextUtils.equals(dps, "{}")) {
                              TuyaCommonUtils.sendCommandEvent(pairBean.devId, dps);
                        }
                        break;
                  case 301:
                        dispatchState(4);
                        break;
                  case 304:
                        upgradeFail();
                        break;
                  case 305:
                        logMessage("upgradeSuccess");
                        handler.removeMessages(307);
                        // 恢复最小优先级
                        requestThread.minLevel = XRequest.Level.NORMAL;
                        // Watchdog and priority are reset before mode handling; stats and the
                        // listener follow, and otaRunning is cleared before onSuccess.
                        if (upgradeMode == 0) {
                              BluetoothClientHolder.getInstance().client.disconnect(pairBean.address);
                        } else if (upgradeMode == 1) {
                              // update dev info
                              updateFirmwareInfo();
                        }

                        OtaStatHelper.SingletonHolder.INSTANCE.statSuccess(pairBean.devId, pairBean.productId, otaStartTime, otaMessage);
                        otaRunning.set(false);
                        L.d(TAG, "upgradeSuccess() called with:");
                        if (upgradeListener != null) {
                              upgradeListener.onSuccess();
                        }
                        break;
                  case 306: {
                        // Every progress message pushes the watchdog out to 15 s from now, so the
                        // upgrade fails only after 15 s without progress.
                        int percent = getUpgradePercent();
                        L.i(TAG, "upgradePercent: percent = " + percent);
                        handler.removeMessages(307);
                        handler.sendEmptyMessageDelayed(307, 15_000);
                        if (upgradeListener != null) {
                              upgradeListener.onUpgrade(percent);
                        }
                        break;
                  }
                  case 307:
                        otaStatus = "BLE_OTA_TIME_OUT";
                        logMessage("ota update timeout ");
                        upgradeFail();
                        break;
                  default:
                        break;
            }
            return false;
      }

      @Override
      public void reset() {
            logTrace(requestThread.currentRequest.toString());
      }

      @Override
      public int getConnectionState() {
            return pairBean.deviceType;
      }

      @Override
      public void connect() {
            connectDevice();
      }

      @Override
      public void bindController(ControllerBean controllerBean) {

      }

      /**
       * 释放资源
       * 断开连接 同时清空所有的状态
       * 取消注册监听
       */
      public void release() {
            // A null token removes every pending message, so no queued timeout or step can fire
            // after release.
            handler.removeCallbacksAndMessages(null);
            // Reports failure code 1 to listeners and sets status 3.
            printErrorAndDisconnect(1);
            // Undoes the link listener registered in startActivation for this address.
            BluetoothClientHolder.getInstance().client.unregisterConnectStatusListener(pairBean.address, connectStatusListener);
      }

      @Override
      public void clearPending() {
            // Goes through the handler, so the failure is reported on the main thread after
            // messages already queued.
            handler.sendEmptyMessage(207);
      }


      @Override
      public boolean isRunning() {
            // Run first, so a link that dropped while status was 2 is reported and moves status to
            // 3; this then returns false.
            checkConfigConnection();
            return status.get() == 2;
      }

      @Override
      public void stopActivator() {

      }

      @Override
      public void stopConfig() {
            handler.sendEmptyMessage(113);
      }

      @Override
      public void cancelUpgrade() {

      }

      public void sendRequest(XRequest request) {
            // Default UUIDs are filled only when the service is null; in that case the
            // characteristic is replaced too.
            if (request.serviceUuid == null) {
                  request.serviceUuid = getServiceUuid();
                  request.characteristicUuid = getWriteUuid();
            }
            requestThread.addRequest(request);
            // Queues first, then reports a dropped link if status was 2 and the link is down.
            checkConfigConnection();
      }

      /**
       * 已连接成功但蓝牙实际已断开时，上报错误
       */
      public final void checkConfigConnection() {
            // Status 2 with the link down is reported as error 209, with directly cleared so the
            // code is not replaced by 206.
            if (status.get() == 2 && !isDeviceConnected()) {
                  pairBean.directly = false;
                  notifyConfigError(209, TuyaCommonUtils.getConnectMessage(209));
            }
      }

      public final boolean isDeviceConnected() {
            // Only client connection state 2 counts as connected; every other value returns false.
            return BluetoothClientHolder.getInstance().client.getConnectStatus(pairBean.address) == 2;
      }


      @Override
      public int registerRssiListener(BleRssiListener listener) {
            // One read per call, not a repeating listener; the value is passed to the listener as
            // an Integer, and the method always returns 0.
            BluetoothClientHolder.getInstance().client.readRssi(pairBean.address, new BleReadRssiResponse() {
                  @Override
                  public void onResponse(int code, Object o) {
                        Integer integer = (Integer) o;
                        if (listener != null) {
                              listener.onResult(code == 0, integer);
                        }
                  }
            });
            return 0;
      }

      public void logMessage(String data) {
            BleLogWriter.instance.writeUpgradeLog(pairBean.address, data);
      }

      @Override
      public long getTimestamp() {
            return connectTime;
      }

      public void logTrace(String data) {
            BleLogWriter.instance.writeBleLog(pairBean.address, data);
      }

      @Override
      public String getDeviceId() {
            return pairBean.uuid;
      }

      @Override
      public String getDeviceName() {
            return pairBean.devId;
      }

      @Override
      public void refreshState() {
            // Uploads cached data only when a cache key has been set.
            if (!TextUtils.isEmpty(deviceStorage.dpCacheStore.cacheKey)) {
                  deviceStorage.dpCacheStore.uploadCachedData();
            }
      }

      @Override
      public void removeDeviceListener(ConnectStatusListener connectStatusListener) {
            if (connectStatusListener != null && !connectStatusListeners.contains(connectStatusListener)) {
                  connectStatusListeners.add(connectStatusListener);
            }
      }

      @Override
      public void addDeviceListener(ConnectStatusListener connectStatusListener) {

      }

      @Override
      public boolean writeData(final UUID serviceUuid, final UUID character, byte[] frame) {
            L.v(TAG, "writeFrameNoResponse frame =[" + TuyaCommonUtils.bytesToHexLiteral(frame) + "],character = " + character);
            // Returns false without writing when the address is empty, either UUID is null or the
            // link is down; true only means the write was handed to the client.
            if (TextUtils.isEmpty(pairBean.address) || serviceUuid == null || character == null) {
                  return false;
            }
            if (!isDeviceConnected()) {
                  return false;
            }
            // Write without response; the outcome goes to WriteNoRspCallback, which holds this
            // controller and the frame.
            BluetoothClientHolder.getInstance().client.writeNoRsp(pairBean.address, serviceUuid, character, frame, new WriteNoRspCallback(this, 0, serviceUuid, character, frame));
            return true;
      }

      @Override
      public boolean writeDataWithResponse(final UUID serviceUuid, final UUID characterUuid, final byte[] frame) {
            L.v(TAG, "writeFrame frame =[" + TuyaCommonUtils.bytesToHexLiteral(frame) + "],character = " + characterUuid);
            if (TextUtils.isEmpty(pairBean.address) || serviceUuid == null || characterUuid == null) {
                  return false;
            }
            if (!isDeviceConnected()) {
                  return false;
            }
            // Acknowledged write; the client's result code is passed on when it arrives, not in
            // this method's return value.
            BluetoothClientHolder.getInstance().client.write(pairBean.address, serviceUuid, characterUuid, frame, new BleWriteResponse() {
                  @Override
                  public void onResponse(int i) {
                        L.i(TAG, "onResponse: code = " + i);
                        logTrace("writeFrame frame =[" + TuyaCommonUtils.bytesToHexLiteral(frame) + "] response code = " + i);
                        // Gives the write worker a success flag, where true means code 0.
                        requestThread.cancelWrite(i == 0);
                  }
            });
            return true;
      }

      @Override
      public void registerDataTransferListener(OnBleDataTransferListener listener) {
            // Null is ignored, and a listener already registered is not added twice.
            if (listener == null) return;
            if (!dataTransferListeners.contains(listener)) {
                  dataTransferListeners.add(listener);
            }
      }

      @Override
      public void unregisterDataTransferListener(OnBleDataTransferListener listener) {
            if (listener == null) return;
            dataTransferListeners.remove(listener);
      }

      public void notifyDataReceived(byte[] data) {
            // A null or empty payload is dropped before any listener is called.
            if (data == null || data.length == 0) return;
            synchronized (dataTransferListeners) {
                  ArrayList<OnBleDataTransferListener> listeners = new ArrayList<>(dataTransferListeners);
                  for (OnBleDataTransferListener listener : listeners) {
                        listener.onReceive(data);
                  }
            }
      }

      private final void notifyDisconnect() {
            L.d(TAG, "notifyDisconnect() called size = " + connectStatusListeners.size());
            logTrace("notifyDisconnect() called " + "size = " + connectStatusListeners.size());
            // Both connect timeouts are removed so that none of them reports a failure for a link
            // that is already gone.
            handler.removeMessages(111);
            handler.removeMessages(121);

            // An upgrade under way is failed first, which also disconnects and tells the upgrade
            // listener.
            if (otaRunning.get()) {
                  upgradeFail();
            }

            status.set(3);
            synchronized (connectStatusListeners) {
                  ArrayList<ConnectStatusListener> listeners = new ArrayList<>(connectStatusListeners);
                  for (ConnectStatusListener listener : listeners) {
                        // The final false is passed with each drop notice, before the
                        // CONNECT_BREAK status change.
                        listener.notifyError(pairBean.devId, pairBean.uuid, pairBean.devName, false);
                        listener.onConnectStatusChanged(pairBean.devId, "CONNECT_BREAK");
                  }
                  listeners.clear();
            }
      }

      @Override
      public void startActivation(boolean directly, boolean isForce, String address, int deviceType,
                                  String loginKey, String devId, String uuid, String productId, String devName,
                                  boolean isBind, boolean isShare, Map<String, Object> map) {

            // Every field used by the connect and activation steps is set here and must be set
            // before connectDevice.
            pairBean.directly = directly;
            pairBean.isForce = isForce;
            pairBean.address = address;
            pairBean.deviceType = deviceType;
            pairBean.loginKey = loginKey;
            pairBean.devId = (devId);
            // Marked as paired when a device id was given; configuring is set from the same test
            // in connectToGatt.
            pairBean.isPaired = !TextUtils.isEmpty(devId);
            pairBean.uuid = uuid;
            pairBean.productId = productId;
            pairBean.devName = devName;
            // Cleared so case 102 does not reuse an id left from an earlier attempt.
            pairBean.oldDevId = "";
            pairBean.isBind = isBind;
            pairBean.isShare = isShare;
            // Link events for this address now reach connectStatusListener; release unregisters
            // it.
            BluetoothClientHolder.getInstance().client.registerConnectStatusListener(pairBean.address, connectStatusListener);
      }

      public void reportResult(boolean result, String mac) {
            TuyaCommonUtils.postMeshDeleteLog(pairBean.devId, result, mac);
      }
}
