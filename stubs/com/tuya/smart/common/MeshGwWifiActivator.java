/* Stands in for the SDK's mesh gateway Wi-Fi pairing (the gateway reached over BLE, then given the network's SSID
   and password; that exchange is in no file): there is no radio here, so each gateway of the run is connected
   through the BLE client stand-in, whose connect fails, is reported failed, and the run then finishes. */
package com.tuya.smart.common;

import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;

import java.util.ArrayList;
import java.util.List;

public class MeshGwWifiActivator implements ITuyaBlueMeshActivator {
    private final TuyaBlueMeshActivatorBuilder builder;
    private volatile boolean stopped;

    public MeshGwWifiActivator(TuyaBlueMeshActivatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void startActivator() {
        stopped = false;
        List<SearchDeviceBean> devices = builder.getSearchDeviceBeans() == null
                ? new ArrayList<SearchDeviceBean>() : builder.getSearchDeviceBeans();
        connectNext(devices, 0);
    }

    private void connectNext(final List<SearchDeviceBean> devices, final int index) {
        final ITuyaBlueMeshActivatorListener listener = builder.getTuyaBlueMeshActivatorListener();
        if (stopped) {
            return;
        }
        if (index >= devices.size()) {
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        final String mac = devices.get(index).getMacAdress();
        BleConnectOptions options = new BleConnectOptions.Builder().setConnectTimeout(10000).build();
        BluetoothClientHolder3.instance.bluetoothClient.connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, Object data) {
                if (code != 0 && listener != null && !stopped) {
                    listener.onError(mac, "20019", "connect mesh gateway fail");
                }
                connectNext(devices, index + 1);
            }
        });
    }

    @Override
    public void stopActivator() {
        stopped = true;
    }
}
