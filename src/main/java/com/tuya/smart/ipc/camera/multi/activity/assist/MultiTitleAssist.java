/*
 * Drives the title bar of the multi-camera screen. On construction it colors the status bar black,
 * finds the title, tip and close views, and attaches click handlers. A tip click sends action code
 * 8 to the listener, and a close click runs the activity's back-press handling. updateTitle is the
 * per-camera entry point: it writes the selected camera's device name and a red or green status
 * icon into the title view.
 */
package com.tuya.smart.ipc.camera.multi.activity.assist;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.camera.base.utils.StatusBarCompat;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.multi.activity.CameraMultiActivity;
import com.tuya.smart.ipc.camera.multi.camera.bean.MultiCameraBean;
import com.tuya.smart.ipc.camera.multi.camera.ui.MultiCameraView;
import com.tuya.smart.ipc.camera.multi.contract.IMultiPresenter;
import com.tuya.smart.ipc.camera.multi.listener.MultiActionListener;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.Tracer;

public class MultiTitleAssist {

    private final IMultiPresenter presenter;
    private final CameraMultiActivity activity;
    /**
     * Set once in initViews; updateTitle checks it for null, so an update before the view is
     * found, or on a layout without it, does nothing.
     */
    private TextView titleView;
    /**
     * Only assigned in the constructor, but it may be null, which is why the tip click checks it
     * before use.
     */
    private MultiActionListener listener;

    /**
     * initViews runs inside the constructor, so the views and click handlers are ready once the
     * object exists.
     */
    public MultiTitleAssist(CameraMultiActivity activity, IMultiPresenter presenter, MultiActionListener listener) {
        this.presenter = presenter;
        this.activity = activity;
        this.listener = listener;
        initViews();
    }

    /**
     * The close-button callback reaches the activity through this static accessor; it returns the
     * activity passed to the constructor.
     */
    static CameraMultiActivity activityOf(MultiTitleAssist assist) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        return assist.activity;
    }

    /**
     * Public, and also called by the constructor. "#000000" is parsed to opaque black for the
     * status bar before the title, tip and close views are looked up on the activity.
     */
    public void initViews() {
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        StatusBarCompat.setStatusBarColor(activity, Color.parseColor("#000000"));
        titleView = activity.findViewById(R.id.tb_title_view);
        ImageView tipView = activity.findViewById(R.id.iv_multi_tip);
        ImageView closeView = activity.findViewById(R.id.iv_multi_close);

        // Sends code 8 only when a listener was supplied; with a null listener the click is
        // ignored.
        RXClickUtils.clickView(tipView, new RXClickUtils.IRxCallback() {
            @Override
            public void rxOnClick(View view) {
                if (listener != null)
                    listener.onAction(8);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
            }
        });

        // Closing goes through the activity's onBackPressed, so it follows the same path as the
        // system back action instead of finishing the activity directly.
        RXClickUtils.clickView(closeView, new RXClickUtils.IRxCallback() {
            @Override
            public void rxOnClick(View view) {
                activityOf(MultiTitleAssist.this).onBackPressed();
            }
        });
        RXClickUtils.clickView(titleView, null);
    }

    /**
     * Does nothing when either the title view or the camera view is null. The name is written only
     * when the camera view has a bean, but the status icon is set in both cases, so a view without
     * a bean keeps the previous name while its icon still updates.
     */
    public void updateTitle(MultiCameraView multiCameraView) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        if (titleView != null && multiCameraView != null) {
            MultiCameraBean multiCameraBean = multiCameraView.getCameraBean();
            if (multiCameraBean != null) {
                // The bean's device is used without a check, so the bean must carry a non-null
                // DeviceBean here, or getName throws.
                DeviceBean deviceBean = multiCameraBean.getDeviceBean();
                titleView.setText(deviceBean.getName());
            }
            // Red status dot when either state flag is set, green otherwise
            boolean isShow = multiCameraView.isStatusAbnormal() || multiCameraView.isStatusWarning();
            // For example, abnormal false and warning true gives the red icon; only both false
            // gives green. The drawable goes in the start slot, with nothing in the other three.
            if (isShow) {
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.multi_list_title_status_red, 0, 0, 0);
            } else {
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.multi_list_title_status_green, 0, 0, 0);
            }
        }
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
    }
}
