/*
 * Routes BLE search and connection events during SigMesh provisioning between a view, cast to
 * BleConnectionController throughout, and a SigMeshProvisionCallback listener. Found devices go
 * straight to the listener, and a status event starts a session connection for the controller's
 * current device. Failures and selections stop the controller's connection, notify the listener,
 * then restart the controller after a delay on the main thread. The connection, scan and pairing
 * callbacks are empty implementations exposed through getters.
 */
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SigMeshSearchPresenter {

    public DeviceSearchCallback view;
    public Handler mHandler;
    public SigMeshProvisionCallback listener;
    public Map<String, AuthKeyStore.AuthKeyUuidBean> callbacks = new HashMap<>();

    public SigMeshSearchPresenter(DeviceSearchCallback view, SigMeshProvisionCallback listener) {
        this.view = view;
        this.listener = listener;
        // The handler is bound to the main looper, so delayed restarts run on the main thread
        // whichever thread delivered the event.
        mHandler = new Handler(Looper.getMainLooper());
    }

    public BleSearchCallback deviceCallback = new BleSearchCallback() {
        @Override
        public void onDeviceFound(SearchDeviceBean searchDeviceBean, String extra) {
            if (null != listener) {
                listener.onDeviceReady(searchDeviceBean, extra);
            }
        }

        @Override
        public void onServicesDiscovered(List<BleGattService> services) {

        }

        @Override
        public void onDeviceStatus(SearchDeviceBean device, boolean status) {
            // starts a session connection for the controller's current device
            BleConnectionController controller = (BleConnectionController) view;
            ProvisionSession session = controller.provisionSession;
            SearchDeviceBean current = controller.currentDevice;
            // The device and status arguments are ignored. The session takes the controller's
            // currentDevice and state 3, then gets a new BleSessionConnector that connects at once
            // with that device's MAC address and session key.
            session.state = 3;
            session.device = current;
            (session.connector = new BleSessionConnector(current.getMacAdress(), session.device.getSessionKey(),
                    new SessionConnectCallback(session))).connect();
        }

        @Override
        public void onDeviceFoundWithExtra(SearchDeviceBean device, String errorCode, String errorMsg) {
            // Delegates to onDeviceConnected, so this event is reported to the listener as a
            // failed device.
            onDeviceConnected(device, errorCode, errorMsg);
        }
    };

    public ConnectionCallback connectionCallback = new ConnectionCallback() {
    };

    public ScanStateCallback scanCallback = new ScanStateCallback() {
    };

    public PairingStateCallback pairingCallback = new PairingStateCallback() {
    };

    /**
     * This is the failure path: it clears the pairing callback and stops connecting before the
     * listener hears of the failure, then restarts the controller 300 ms later. view must be a
     * BleConnectionController or these casts throw.
     */
    public void onDeviceConnected(SearchDeviceBean device, String errorCode, String errorMsg) {
        ((BleConnectionController)view).pairingCallback.clear();
        ((BleConnectionController)view).stopConnect();
        if (null != listener) {
            listener.onDeviceFailed(device, errorCode, errorMsg);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                ((BleConnectionController)view).restart();
            }
        }, 300);
    }

    public ScanStateCallback getScanCallback() {
        return scanCallback;
    }
    public ConnectionCallback getConnectionCallback() {
        return connectionCallback;
    }
    public PairingStateCallback getPairingCallback() {
        return pairingCallback;
    }

    /**
     * Same sequence as onDeviceConnected, except that the item is reported through onDeviceFound
     * and the restart waits 500 ms.
     */
    public void onDeviceSelected(SearchDeviceBean item) {
        ((BleConnectionController)view).pairingCallback.clear();
        ((BleConnectionController)view).stopConnect();
        if (null != listener) {
            listener.onDeviceFound(item);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((BleConnectionController)view).restart();
            }
        }, 500);
    }

    public BleSearchCallback getDeviceCallback() {
        return deviceCallback;
    }

}
