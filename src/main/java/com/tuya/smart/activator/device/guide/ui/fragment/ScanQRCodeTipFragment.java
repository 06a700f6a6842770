package com.tuya.smart.activator.device.guide.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tuya.smart.activator.device.guide.R;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

/**
 * The device guide's scan page: a hint (a tap hides it), the tip under the scan, the loading while a scanned device
 * activates, and a close button that leaves the scan. A page reads its arguments and makes its presenter on create,
 * and says what a scan result, a failed scan and leaving do. The camera that reads the code is not in the tree.
 */
public abstract class ScanQRCodeTipFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;
    /** The tip under the scan. */
    protected View binding;
    private View loading;

    public abstract void exitScan();

    public abstract void onScanResult(String result);

    /** The page's presenter, null where the page needs none. */
    public P createPresenter() {
        return null;
    }

    public void readArguments(Bundle args) {
    }

    public void onScanFailure(String errorMessage) {
        showError(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        mPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activator_fragment_scan_tip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = view.findViewById(R.id.tv_scan_tip);
        loading = view.findViewById(R.id.pb_scan_loading);
        View hint = view.findViewById(R.id.tv_scan_hint);
        hint.setOnClickListener(v -> hideHintView(hint));
        view.findViewById(R.id.tv_scan_close).setOnClickListener(v -> exitScan());
    }

    public void hideHintView(View view) {
        view.setVisibility(View.GONE);
    }

    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    public void showError(String message) {
        showToast(message);
    }
}
