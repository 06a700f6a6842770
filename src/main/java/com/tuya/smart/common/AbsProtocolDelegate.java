package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.controller.bean.ControllerBean;
import com.tuya.sdk.ble.core.packet.bean.DeviceInfoRep;
import com.tuya.sdk.ble.service.exception.BleConnectionException;
import com.tuya.sdk.ble.service.request.XRequest;
import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.smart.android.ble.api.DataChannelListener;
import com.tuya.smart.android.ble.api.OnBleDataTransferListener;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for BLE protocol delegates. Pending device-info, pair and per-step OTA work is guarded by
 * delayed main-looper messages 100, 101 and 102. Each success or error path removes its own
 * message, so only one timeout or one result reaches the callback.
 */
public abstract class AbsProtocolDelegate implements Handler.Callback, MarkerInterface, StringPairCallback, DeviceConnector, NotifyCallback {
   public final List<OnBleDataTransferListener> dataTransferListeners;
   public String deviceAddress;
   public Handler handler;
   public BtleConnection ble;
   public DeviceStateReceiver dpsReceiver;
   public TypedCallback<String> stringCallback;
   public TypedCallback<PairResult> pairCallback;
   public TypedCallback<DeviceInfoBean> deviceInfoCallback;
   public StringPairCallback statusListener;
   public DeviceRequestListener channel;
   public SigMeshDeviceMarker otaTarget;
   public DataPacket2 protocolController;
   public int packetSize;
   public int otaPercent;
   public PairBean connectionInfo;


   public AbsProtocolDelegate(String deviceAddress) {
      // Copy-on-write so listeners can be added or removed while the list is being iterated from
      // another thread.
      this.dataTransferListeners = new CopyOnWriteArrayList();
      this.deviceAddress = "";
      // Default payload size per write, used until a larger one is negotiated.
      this.packetSize = 20;
      this.otaPercent = 0;
      this.deviceAddress = deviceAddress;
      // Callbacks run on the main looper, so the timeout handling in handleMessage shares one
      // thread with anything else posted there.
      this.handler = new Handler(Looper.getMainLooper(), this);
      this.connectionInfo = new PairBean();
   }

   public void dispatchRequest(XRequest request) {
      // Requests with no service UUID are sent to the mesh data service and notify characteristic.
      // A preset service UUID keeps its own characteristic.
      if(request.serviceUuid == null) {
         request.serviceUuid = MeshGattUuids.meshDataServiceUuid;
         request.characteristicUuid = MeshGattUuids.meshDataNotifyUuid;
      }

      request.mac = this.deviceAddress;
      int connectionState = BluetoothClientHolder2.SingletonHolder.INSTANCE.client.getConnectStatus(this.deviceAddress);
      // State 2 is taken as connected. Any other state fails the request at once and does not
      // queue it.
      if(connectionState == 2) {
         CommonCacheManager dispatcher = CommonCacheManager.getInstance();
         BleTransferThread worker = dispatcher.typedCaches.get(request.mac);
         // Fast path without the lock. The state is checked again under the dispatcher lock,
         // because another caller may have started a worker in the meantime.
         if(worker != null && worker.isAlive()) {
            worker.addRequest(request);
         } else {
            String address = request.mac;
            BleTransferThread target;
            synchronized(dispatcher) {
               target = dispatcher.typedCaches.get(address);
               if(target == null || !target.isAlive()) {
                  BleTransferThread reusable = null;
                  // take over a live worker of another device that is still inside its keep-alive window
                  for(String key : dispatcher.typedCaches.keySet()) {
                     BleTransferThread candidate = dispatcher.typedCaches.get(key);
                     // The 50 ms margin skips workers that are about to expire. For example, with
                     // a keep-alive of 3000 ms, a worker idle for 2960 ms is not reused.
                     if(candidate != null && candidate.isAlive() && candidate.idleSince > 0L
                           && System.currentTimeMillis() - candidate.idleSince <= candidate.idleTimeoutMillis - 50L) {
                        // Removed from the other device's key so that one thread never serves two
                        // addresses at the same time.
                        dispatcher.typedCaches.remove(key);
                        reusable = candidate;
                        break;
                     }
                  }
                  if(reusable != null) {
                     dispatcher.typedCaches.put(address, reusable);
                  } else {
                     // Drops a dead worker before its replacement is stored.
                     dispatcher.typedCaches.remove(address);
                     reusable = new BleTransferThread();
                     reusable.start();
                     dispatcher.typedCaches.put(address, reusable);
                  }
                  target = reusable;
               }
            }
            target.addRequest(request);
         }
      } else {
         request.notifyError(new BleConnectionException("connect break."));
      }

   }

   /**
    * Resets the OTA statistics and stamps the start time. It is a no-op unless an OTA target with
    * a callback is set.
    */
   public void onOtaReady(int version) {
      L.d("tyble_AbsProtocolDelegate", "onOtaReady version:" + version);
      if(this.otaTarget != null) {
         FirmwareUpgrader.UpgradeCallback callback = ((OtaHelper)this.otaTarget).delegate.callback;
         if(callback != null) {
            BleDeviceController.DeviceOtaCallback listener = (BleDeviceController.DeviceOtaCallback) callback;
            OtaStatHelper statHelper = OtaStatHelper.SingletonHolder.INSTANCE;
            ControllerBean controllerBean = listener.deviceController.controllerBean;
            String devId = controllerBean.devId;
            int deviceType = controllerBean.deviceType;
            int otaType = ((OtaHelper)this.otaTarget).delegate.upgradeType;
            synchronized(statHelper) {
               statHelper.statParams.clear();
               statHelper.devId = devId;
               // statistics label from device type, protocol version and firmware kind (0 = module)
               String type = deviceType == 100 ? version == 3 ? "ble_ota_v1_pro" : "ble_ota_v1"
                     : deviceType == 102 ? "ble_ota_v1_plus"
                     : deviceType == 400 ? otaType == 0 ? "ble_ota_v4" : "ble_ota_mcu_v4"
                     : otaType == 0 ? "ble_ota_v2" : "ble_ota_mcu_v2";
               statHelper.statParams.put("type", type);
               statHelper.statParams.put("beginTime", System.currentTimeMillis());
            }
         }
      }

   }

   @Override
   public boolean handleMessage(Message msg) {
      L.d("tyble_AbsProtocolDelegate", "handleMessage() called with: msg = [" + msg.what + "]");
      boolean consumed = false;
      switch(msg.what) {
      // Device-info timeout. It goes through onFetchDeviceInfoError, which also clears the pending
      // message.
      case 100:
         this.onFetchDeviceInfoError(100, "WHAT_DEVICE_INFO_TIMEOUT");
         break;
      case 101:
         if(this.pairCallback != null) {
            this.pairCallback.onError(101, "WHAT_DEVICE_PAIR_TIMEOUT");
         }
         break;
      case 102:
         // Per-step OTA timeout. It is re-armed on every progress update, so this fires only after
         // 15 s with no progress.
         this.onOtaError(102, "WHAT_OTA_PER_STEP_TIMEOUT");
      }

      // Always returns false, even when the message was handled here.
      return consumed;
   }

   public void onOtaError(int errorCode, String errorMsg) {
      L.e("tyble_AbsProtocolDelegate", "onOtaError() called with: code = [" + errorCode + "], msg = [" + errorMsg + "]");
      this.handler.removeMessages(102);
      if(this.otaTarget != null) {
         OtaHelper otaHelper = (OtaHelper)this.otaTarget;
         L.d("tyble_OtaHelper", "otaDevice onOtaError code:" + errorCode + ", msg:" + errorMsg);
         otaHelper.delegate.onUpgradeFailed(errorMsg);
      }

   }

   public void disconnectBleAction() {
      L.i("tyble_AbsProtocolDelegate", "disconnectBleConnectAction: ");
      CommonCacheManager connectionManager = CommonCacheManager.getInstance();
      BleTransferThread connection = connectionManager.typedCaches.get(this.deviceAddress);
      if(connection != null) {
         BluetoothClient gatt = BluetoothClientHolder2.SingletonHolder.INSTANCE.client;
         if(gatt != null) {
            gatt.disconnect(this.deviceAddress);
         }
         // Pending requests and the listener are cleared even when there is no GATT object, so
         // nothing further is delivered for this address.
         connection.requestQueue.clear();
         connectionManager.concurrentCaches.remove(this.deviceAddress);
      }
   }

   public void onOtaProgress(int percent) {
      L.d("tyble_AbsProtocolDelegate", "onOtaPercentUpdate: percent = " + percent);
      // Restarts the 15 s stall watchdog. Repeated percentages still count as activity, but they
      // are not forwarded to the listener.
      this.handler.removeMessages(102);
      this.handler.sendEmptyMessageDelayed(102, 15000L);
      if(this.otaPercent != percent) {
         this.otaPercent = percent;
         if(this.otaTarget != null) {
            OtaHelper otaHelper = (OtaHelper)this.otaTarget;
            L.d("tyble_OtaHelper", "otaDevice onOtaPercent percent:" + percent);
            OnBleUpgradeListener upgradeListener = otaHelper.delegate.upgradeListener;
            if(upgradeListener != null) {
               upgradeListener.onUpgrade(percent);
            }
         }
      }

   }

   public void onOtaSuccess(int type) {
      this.handler.removeMessages(102);
      L.d("tyble_AbsProtocolDelegate", "onOtaSuccess: ");
      if(this.otaTarget != null) {
         OtaHelper otaHelper = (OtaHelper)this.otaTarget;
         L.d("tyble_OtaHelper", "otaDevice onOtaSuccess type:" + type);
         // The upgrading flag is cleared before listeners run, so a callback may start a new
         // upgrade.
         otaHelper.delegate.running.set(false);
         OnBleUpgradeListener upgradeListener = otaHelper.delegate.upgradeListener;
         if(upgradeListener != null) {
            upgradeListener.onSuccess();
         }
         FirmwareUpgrader upgrader = otaHelper.delegate;
         FirmwareUpgrader.UpgradeCallback callback = upgrader.callback;
         if(callback != null) {
            long fileSize = upgrader.firmwareSize;
            String version = upgrader.version;
            BleDeviceController.DeviceOtaCallback listener = (BleDeviceController.DeviceOtaCallback) callback;
            L.d("tyble_BleDeviceController", "otaHelper onSuccess size:" + fileSize + ", version:" + version);
            BleLogWriter.instance.writeUpgradeLog(listener.deviceController.controllerBean.address, "upgradeSuccess");
            int otaType = upgrader.upgradeType;
            // Type 0 (module firmware) ends with a disconnect. Type 1 (MCU) uses its own
            // completion path.
            if(otaType == 0) {
               ((AbsProtocolDelegate) listener.deviceController.connectionDelegate).disconnectBleAction();
            } else if(otaType == 1) {
               BleDeviceController.handleMcuOtaSuccess(listener.deviceController);
            }
            OtaStatHelper statHelper = OtaStatHelper.SingletonHolder.INSTANCE;
            ControllerBean controllerBean = listener.deviceController.controllerBean;
            statHelper.statSuccess(controllerBean.devId, controllerBean.productId, fileSize, version);
            // Drops the upgrader reference so later calls find no active OTA.
            listener.deviceController.otaHelper = null;
         }
      }

   }

   public void onFetchDeviceInfoError(int code, String msg) {
      L.e("tyble_AbsProtocolDelegate", "superFetchDeviceInfoRetError() called with: code = [" + code + "], msg = [" + msg + "]");
      this.handler.removeMessages(100);
      if(this.deviceInfoCallback != null) {
         this.deviceInfoCallback.onError(code, msg);
      }

   }

   @Override
   public void requestDevice(StatusHolder statusHolder, TypedCallback<DeviceInfoBean> callback) {
      L.i("tyble_AbsProtocolDelegate", "superFetchDeviceInfoRet: ");
      this.connectionInfo.uuid = statusHolder.label;
      this.deviceInfoCallback = callback;
      // Sets a 10 s deadline. If no success or error arrives first, message 100 reports a timeout.
      // The timer is not cleared beforehand, so calling this twice leaves two timers armed.
      this.handler.sendEmptyMessageDelayed(100, 10000L);
   }

   public void onError(int code, String msg) {
      L.e("tyble_AbsProtocolDelegate", "onError() called with: code = [" + code + "], msg = [" + msg + "]");
      if(this.stringCallback != null) {
         this.stringCallback.onError(code, msg);
      }

   }

   public void onPairError(int code, String msg) {
      L.e("tyble_AbsProtocolDelegate", "superPairDeviceError() called with: code = [" + code + "], msg = [" + msg + "]");
      this.handler.removeMessages(101);
      if(this.pairCallback != null) {
         this.pairCallback.onError(code, msg);
      }

   }

   @Override
   public void onCompleted(String expectMac, String vt) {
      L.d("tyble_AbsProtocolDelegate", "onStatusChanged() called with: mac = [" + expectMac + "], state = [" + vt + "]");

      if(this.statusListener != null) {
         this.statusListener.onCompleted(expectMac, vt);
      }

   }

   @Override
   public void configureChannel(DataPacket2 protocolController, SigMeshDeviceMarker target) {
      this.protocolController = protocolController;
      this.otaTarget = target;
      // Arms the first OTA step watchdog before any progress arrives.
      this.handler.sendEmptyMessageDelayed(102, 15000L);
      this.onOtaReady(-1);
   }

   @Override
   public void requestSubDevice(PairParam param, TypedCallback<PairResult> callback) {
      this.connectionInfo.uuid = param.uuid;
      this.connectionInfo.devId = param.devId;
      this.connectionInfo.loginKey = param.loginKey;
      this.pairCallback = callback;
      // Pairing allows 30 s before message 101 reports a timeout.
      this.handler.sendEmptyMessageDelayed(101, 30000L);
   }

   @Override
   public void connect() {

   }

   @Override
   public void setDataChannelListener(DataChannelListener listener) {

   }

   /**
    * Unsupported by default. The callback always receives an error.
    */
   @Override
   public void sendData(byte[] commandBytes, IResultCallback callback) {
      if(callback != null) {
         callback.onError("error", "not support");
      }

   }

   @Override
   public boolean isConnected() {
      return false;
   }

   public abstract ServiceHolder createConnector();

   public void onDeviceInfoSuccess(DeviceInfoRep deviceInfo) {
      L.i("tyble_AbsProtocolDelegate", "superFetchDeviceInfoRetSuccess: rep " + deviceInfo);
      // Keys are kept in connectionInfo for later sessions as well as being returned in the bean.
      this.connectionInfo.newAuthKey = deviceInfo.newAuthKey;
      this.connectionInfo.srand = deviceInfo.srand;
      this.connectionInfo.authKey = deviceInfo.authKey;
      DeviceInfoBean bean = new DeviceInfoBean();
      bean.dv = deviceInfo.deviceVersion;
      bean.pv = deviceInfo.protocolVersion;
      bean.isBind = deviceInfo.isBind;
      bean.newAuthKey = deviceInfo.newAuthKey;
      bean.authKey = deviceInfo.authKey;
      bean.oldDevId = deviceInfo.devId;
      bean.mv = deviceInfo.mcuVersion;
      // The timeout is removed only after the bean is built, just before the callback.
      this.handler.removeMessages(100);
      if(this.deviceInfoCallback != null) {
         this.deviceInfoCallback.onSuccess(bean);
      }

   }

   public void onPairSuccess(PairResult result) {
      L.d("tyble_AbsProtocolDelegate", "superPairDeviceSuccess.");

      this.handler.removeMessages(101);
      if(this.pairCallback != null) {
         this.pairCallback.onSuccess(result);
      }

   }

   /**
    * The decoded data points go to the receiver that the owning controller set.
    */
   public void onDpsReceived(int dps, int sequence, BLEDpResponseBean bleDpResponseBean) {
      if(this.dpsReceiver != null) {
         BleDpResult result = new BleDpResult(dps, sequence, bleDpResponseBean);
         DeviceStateReceiver listener = this.dpsReceiver;
         L.d("tyble_BleDeviceController", "onBleDpsReceiveListener dps:" + JSON.toJSONString(result));
         listener.onDpsReceived(result.code, result.sequence, result.response);
      }

   }

}
