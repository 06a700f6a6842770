/*
 * Adapts the inherited sig mesh search events. listener2 forwards found devices to the inherited
 * listener with two id codes rewritten. On a status event it looks up the stored auth key by MAC
 * address, then hands the key to the view or reports code 20020.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

import java.util.List;

public class BleConnector extends SigMeshSearchPresenter {
    public BleSearchCallback listener2 = new BleSearchCallback() {
        @Override
        public void onDeviceFound(SearchDeviceBean searchDeviceBean, String devId) {
            // With no listener set, found devices are dropped without any other report.
            if (listener != null) {
                // Only two exact codes are rewritten, 20010 to 20024 and 20018 to 20022; any other
                // id passes through as is.
                if (TextUtils.equals("20010", devId)) {
                    devId = "20024";
                } else if (TextUtils.equals("20018", devId)) {
                    devId = "20022";
                }
                listener.onDeviceReady(searchDeviceBean, devId);
            }

        }

        @Override
        public void onDeviceStatus(SearchDeviceBean searchDeviceBean, boolean online) {
            // When no key is stored under this exact MAC string, the device is reported through
            // onDeviceConnected with the missing-key message and never reaches the view.
            AuthKeyStore.AuthKeyUuidBean authKeyUUIDBean = callbacks.get(searchDeviceBean.getMacAdress());
            if (null == authKeyUUIDBean) {
                onDeviceConnected(searchDeviceBean, "20020", searchDeviceBean.getMacAdress() + "  authKeyUUIDBean is null");
            } else {
                view.onAuthKeyFound(searchDeviceBean, authKeyUUIDBean);
            }
        }

        @Override
        public void onDeviceFoundWithExtra(SearchDeviceBean searchDeviceBean, String devId, String error) {
            onDeviceConnected(searchDeviceBean, devId, error);
        }

        @Override
        public void onServicesDiscovered(List<BleGattService> services) {

        }


    };

    /**
     * Has no overrides; getBleCallback hands out this one shared instance.
     */
    public CommandCallback bleCallback = new CommandCallback() {


    };
    public CommandCallback getBleCallback(){
        return bleCallback;
    }
    public BleConnector(DeviceSearchCallback listener, SigMeshProvisionCallback sigMeshProvisionListener) {
        super(listener, sigMeshProvisionListener);

    }

}
