/*
 * Handles the result of a connect command sent during mesh device search. Failure reports a
 * provisioning failure for the bean. Success tells the provision callback the device is ready,
 * stops the connect timer, then starts provisioning with the auth-key record stored for the bean's
 * MAC and the given key. Both paths treat task.config as a MeshDeviceActivator.SearchListenerImpl
 * and do nothing when it is null.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SearchConnectCallback implements BleCommandSender2.CommandCallback {
    public final SessionHolder task;
    public final SearchDeviceBean bean;
    public final String key;

    public SearchConnectCallback(SessionHolder task, SearchDeviceBean bean, String key) {
        this.task = task;
        this.bean = bean;
        this.key = key;
    }

    /**
     * The code and error from the command are passed on to onProvisionFailed unchanged.
     */
    @Override
    public void onFailure(String code, String error) {
        BleCallBack config = task.config;
        if (config != null) {
            ((MeshDeviceActivator.SearchListenerImpl)config).outer.onProvisionFailed(bean, code, error);
        }
    }

    @Override
    public void onSuccess() {
        // config is read again when the callback runs, so a session cleared meanwhile skips all
        // work.
        BleCallBack config = task.config;
        if (config != null) {
            SearchDeviceBean bean = SearchConnectCallback.this.bean;
            String authKey = key;

            MeshDeviceActivator.SearchListenerImpl listener = (MeshDeviceActivator.SearchListenerImpl) config;
            SigMeshProvisionCallback provisionCallback = listener.outer.provisionCallback;
            if (provisionCallback != null) {
                provisionCallback.onDeviceReady(bean, "20026");
            }

            ((BleConnectionController) listener.outer.connector).connectTimer.cancel();
            // Lookup is by MAC address; if no record is found, provisioning fails with "20020" and
            // the MAC in the message.
            AuthKeyStore.AuthKeyUuidBean getDeviceParams = listener.outer.authKeyBeans.get(bean.getMacAdress());

            if (getDeviceParams!= null) {
                listener.outer.connector.startProvision(bean, getDeviceParams, authKey);
            } else {
                listener.outer.onProvisionFailed(bean, "20020", bean.getMacAdress() + "  authKeyUUIDBean is null");

            }
        }
    }
}
