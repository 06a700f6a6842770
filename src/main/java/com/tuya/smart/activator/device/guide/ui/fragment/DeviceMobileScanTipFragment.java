/*
 * Shows the scan tip for devices activated in GPRS, NB or Bluetooth QR-code mode, and sends each
 * scan outcome to the right activation flow. The static factory stores an integer device type in
 * the arguments bundle. readArguments reads it back and maps it to a string key, and
 * createPresenter builds the DeviceScanPresenter that the other callbacks share through the
 * presenter field. A scan result is sent to the presenter's start method for that type and then to
 * ScanResultHandler; a failure quits the guide as a failure; exitScan asks the presenter for a
 * quit guide keyed by the string. exitScan and onScanResult use the presenter without a null
 * check, so createPresenter must run first.
 */
package com.tuya.smart.activator.device.guide.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.activator.device.guide.impl.ActivatorGuideFacade;
import com.tuya.smart.activator.device.guide.plug.api.bean.ActivatorDeviceGuideQuitBean;
import com.tuya.smart.activator.device.guide.ui.contract.IDeviceScanView;

import unnamed.ActivatorMode2;
import unnamed.ConfigNavigation;
import unnamed.DeviceScanPresenter;
import unnamed.ScanResultHandler;
import unnamed.Tracer;

/**
 * Passes itself to the presenter it creates as the IDeviceScanView, so the presenter can report
 * back to this fragment.
 */
public class DeviceMobileScanTipFragment extends ScanQRCodeTipFragment<DeviceScanPresenter> implements IDeviceScanView {

    /**
     * Holds the same instance createPresenter returns, so exitScan, onScanResult and onDestroy
     * reach it directly. It is null until createPresenter runs.
     */
    private DeviceScanPresenter presenter;

    /**
     * Starts at -1 and keeps that value only if readArguments receives a null bundle. A bundle
     * without the key yields 0 instead, because getInt defaults to 0.
     */
    private int deviceType = -1;

    /**
     * Set only for the GPRS, NB and BT_QRCODE types. For any other type it stays null, and
     * exitScan then returns without showing a quit guide.
     */
    private String deviceTypeKey;

    /**
     * The type is stored under "mobile_dev_type", the same key readArguments reads, so the two
     * strings must change together.
     */
    public static DeviceMobileScanTipFragment newInstance(int devType) {
        DeviceMobileScanTipFragment fragment = new DeviceMobileScanTipFragment();
        Bundle args = new Bundle();
        args.putInt("mobile_dev_type", devType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does not quit the guide itself; it only asks the presenter to show the quit guide for the
     * current device key.
     */
    @Override
    public void exitScan() {
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        // TextUtils.isEmpty is true for null as well as "", so an unmapped device type, whose key
        // was never assigned, leaves the scan screen without any quit guide.
        if (TextUtils.isEmpty(deviceTypeKey)) {
            return;
        }
        this.presenter.showQuitGuide(deviceTypeKey);
    }

    /**
     * The returned presenter is also cached in the field; the class's own methods use that field
     * rather than any copy the superclass keeps.
     */
    @Override
    public DeviceScanPresenter createPresenter() {
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        // The fragment passes itself as the view, so the presenter's callbacks arrive on this
        // instance.
        presenter = new DeviceScanPresenter(getActivity(), this);
        return presenter;
    }

    /**
     * Ends the whole guide rather than allowing a retry.
     */
    @Override
    public void onScanFailure(String errorMessage) {
        // The quit bean carries the raw device type, the error text and the FAILURE navigation
        // type. requireActivity throws IllegalStateException if the fragment is no longer attached
        // when the failure arrives.
        ActivatorGuideFacade.instance.quitGuide(requireActivity(), new ActivatorDeviceGuideQuitBean(deviceType, errorMessage, ConfigNavigation.FAILURE.getType()));
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
    }

    /**
     * Releases the presenter as the fragment goes away.
     */
    @Override
    public void onDestroy() {
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        // Superclass teardown runs before the presenter's.
        super.onDestroy();
        // The null check covers a fragment destroyed before createPresenter ever ran.
        if (presenter != null) presenter.onDestroy();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
    }

    /**
     * Runs the superclass's argument handling, then derives deviceType and deviceTypeKey, which
     * exitScan and onScanResult depend on.
     */
    @Override
    public void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            // Example: a bundle from newInstance(t) gives deviceType t. A bundle missing the key
            // gives 0, which maps to a key only if one of the three modes has type 0.
            this.deviceType = args.getInt("mobile_dev_type");
            // The if/else chain checks GPRS first, then NB, then BT_QRCODE, and the first match
            // sets the key: GPRS gives "gprs", NB gives "nb_iot", BT_QRCODE gives "bt_qrcode".
            // onScanResult tests the same three types, so adding a mode means updating both
            // chains.
            if (this.deviceType == ActivatorMode2.GPRS.getType()) {
                this.deviceTypeKey = "gprs";
            } else if(this.deviceType == ActivatorMode2.NB.getType()) {
                this.deviceTypeKey = "nb_iot";
            } else if(this.deviceType == ActivatorMode2.BT_QRCODE.getType()) {
                this.deviceTypeKey = "bt_qrcode";
            }
        }
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
    }

    /**
     * Starts activation with the scanned text according to the type read in readArguments.
     */
    @Override
    public void onScanResult(String result) {
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.markLevel(0);
        Tracer.markLevel(0);
        // Each branch gives the raw scanned string to a different presenter start method. A type
        // that matches none of the three starts no activation.
        if (deviceType == ActivatorMode2.GPRS.getType()) {
            presenter.startGprsActivation(result);
        } else if (deviceType == ActivatorMode2.NB.getType()) {
            presenter.startNbActivation(result);
        } else if (deviceType == ActivatorMode2.BT_QRCODE.getType()) {
            presenter.startQrCodeActivation(result);
        }

        // Runs for every result, whether or not a branch above matched, so the handler also sees
        // -1, 0 or other unmapped types.
        ScanResultHandler.instance.handle(deviceType);
    }
}
