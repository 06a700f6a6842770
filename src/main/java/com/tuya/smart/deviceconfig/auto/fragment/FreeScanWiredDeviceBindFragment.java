/*
 * Wired-device variant of the free-scan bind screen: it plugs in the wired bind presenter and
 * reports the configuration result back to the hosting activity.
 */
package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.content.Intent;

import unnamed.FreeScanBindPresenter;
import unnamed.FreeScanWiredBindPresenter;

public class FreeScanWiredDeviceBindFragment extends FreeScanDeviceBindFragment {

    @Override
    protected FreeScanBindPresenter createPresenter() {
        return new FreeScanWiredBindPresenter(getActivity(), this, this);
    }

    /**
     * Returns the device id under "configId" and the success flag under "configStatus". The result
     * is set only while the fragment is attached, but the activity is asked to finish either way.
     */
    public void finishWithConfig(String deviceId, boolean isSuccess) {
        Intent data = new Intent();
        data.putExtra("configId", deviceId);
        data.putExtra("configStatus", isSuccess);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK,data);
        }
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
