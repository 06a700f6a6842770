package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.tuyasmart.stencil.base.fragment.BaseFragment;

import unnamed.FreeScanBindPresenter;

/**
 * The page that binds devices found without a scan; a subclass names the presenter that binds them.
 */
public abstract class FreeScanDeviceBindFragment extends BaseFragment {

    protected FreeScanBindPresenter presenter;

    protected abstract FreeScanBindPresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    /** Closes the page's activity, when the page still has one. */
    public void finishActivity() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
