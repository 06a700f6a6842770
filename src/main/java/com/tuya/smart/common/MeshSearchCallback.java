/*
 * Forwards BLE mesh search results to the MeshLoginActivator behind the activator's listener. A
 * search that ends or is canceled resets the login status to INIT and reports a result code with
 * the pending mesh id. A found device starts a connection only while the login is in SEARCH state,
 * and every found device stops the search.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.MeshClientStatusEnum;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;

public class MeshSearchCallback implements SearchCallback {
    public final DeviceActivator deviceActivator;

    public MeshSearchCallback(DeviceActivator deviceActivator) {
        this.deviceActivator = deviceActivator;
    }

    @Override
    public void onSearchFinished() {
        DeviceActivator.Callback2 callback = deviceActivator.listener;
        if (callback != null) {
            // The listener is assumed to be a MeshLoginActivator.LoginCallback; any other
            // Callback2 would throw ClassCastException.
            MeshLoginActivator.LoginCallback loginCallback = (MeshLoginActivator.LoginCallback) callback;
            L.d("MeshLogin", "searchDeviceBean onSearchNothing");
            loginCallback.outer.status = MeshClientStatusEnum.INIT;
            // Code 241 is reported for a finished search, against the mesh id still pending.
            loginCallback.outer.resultSuccess(241, loginCallback.outer.pendingMeshId);
        }
    }

    @Override
    public void onSearchCanceled() {
        DeviceActivator.Callback2 callback = deviceActivator.listener;
        if (callback != null) {
            MeshLoginActivator outer = ((MeshLoginActivator.LoginCallback) callback).outer;
            outer.status = MeshClientStatusEnum.INIT;
            // Code 248 distinguishes a canceled search from a finished one.
            outer.resultSuccess(248, outer.pendingMeshId);
        }
    }

    @Override
    public synchronized void onDeviceFound(SearchDeviceBean searchDeviceBean) {
        L.d("BleSearchDevSingle", "name: " + searchDeviceBean.getMeshName());
        DeviceActivator.Callback2 callback = deviceActivator.listener;
        if (callback != null) {
            MeshLoginActivator.LoginCallback loginCallback = (MeshLoginActivator.LoginCallback) callback;
            L.e("MeshLogin", "found blueMesh " + searchDeviceBean.getMacAdress() + "   status:" + loginCallback.outer.status);
            // Only the first device found in SEARCH state is connected; later ones see CONNECTING
            // and are ignored.
            if (loginCallback.outer.status == MeshClientStatusEnum.SEARCH) {
                loginCallback.outer.status = MeshClientStatusEnum.CONNECTING;
                // The pending mesh id becomes current before the connect call starts.
                loginCallback.outer.currentMeshId = loginCallback.outer.pendingMeshId;
                loginCallback.outer.searchBean = searchDeviceBean;
                loginCallback.outer.connectDevice(searchDeviceBean.getMacAdress());
            }
        }
        // Runs even with no listener, so any found device ends the search.
        deviceActivator.bleManager.stopSearch();
    }
}
