/*
 * Shows a live video stream from a public monitor device and turns each connection status it is
 * given into loading-view states, status text and analytics events. onCreate looks up the views,
 * wires the back, rotate and retry clicks to onClick, and shows the device name from the launching
 * intent. onStatusChanged then drives the loading view through request, connecting, playing and
 * failure phases, and starts the stream once the connection is up. The device IDs passed to the
 * presenter come from the intent extras, and rotation changes hide or show the title and status
 * text.
 */
package com.tuya.community.visualspeak.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.base.api.VideoStatus;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.community.base.utils.StatisticsUtils;
import com.tuya.smart.utils.bleTipDialog;

import unnamed.BaseVideoActivity;
import unnamed.BundleKeys;
import unnamed.Tracer;

/**
 * Fills in the hooks of BaseVideoActivity (layout, device IDs, page name, orientation and
 * immersive flags) and acts as the single click listener for its own buttons and for the retry
 * text inside the loading view.
 */
public class PublicMonitorVideoActivity extends BaseVideoActivity implements View.OnClickListener {
    /**
     * Loading, progress and error overlay for the video; onStatusChanged changes its state, and
     * its inner tv_error child is the retry target.
     */
    private LoadingImageView loadingView;

    /**
     * Shows the device name from the intent; hidden in landscape.
     */
    private TextView titleView;
    /**
     * Gets the connected text only when the video starts playing; hidden in landscape along with
     * the title.
     */
    private TextView statusView;
    private ImageButton backButton;
    /**
     * Clicking it calls toggleOrientation through onClick.
     */
    private ImageView orientationSwitch;

    /**
     * Reads "device_name" from the intent extras and sets it as the title only when it is
     * non-empty, so a missing or empty name leaves the layout's own title text in place. It must
     * run after onCreate has assigned titleView.
     */
    private void showDeviceName() {
        String deviceName = getIntent() != null ? getIntent().getExtras().getString("device_name") : null;
        if (!TextUtils.isEmpty(deviceName)) {
            titleView.setText(deviceName);
        }
    }

    /**
     * Maps each VideoStatus to UI and analytics work, after the base class has handled the same
     * change. It touches loadingView and statusView, so it relies on onCreate having run first.
     * Statuses not listed in the chain, if any, get only the base-class handling.
     */
    @Override
    public void onStatusChanged(VideoStatus taskState, String result, String from) {
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        // The base handling runs before any of the branches below, for every status.
        super.onStatusChanged(taskState, result, from);
        // Only a CONNECTED status asks the presenter to start the stream; CONNECTING just logs its
        // own event and leaves the view alone.
        if (taskState == VideoStatus.CONNECTED) {
            StatisticsUtils.onEvent("ty_vg3nxqltbeb1ieypoho6xfx419viow9w");
            presenter.startStream();
        } else if (taskState == VideoStatus.CONNECTING) {
            StatisticsUtils.onEvent("ty_orc8uo547ij1euxv4iu4gmnxx2t7jnao");
        } else if (taskState == VideoStatus.REQUEST_DEVICE_INFO_FAIL) {
            trackFailure();
            this.loadingView.setErrorState(this.getResources().getString(R.string.ipc_status_stream_failed), this.getResources().getString(R.string.ipc_video_call_retry));
        } else if (taskState == VideoStatus.CONNECT_FAIL) {
            trackFailure();
        } else if (taskState == VideoStatus.VIDEO_PLAYING_FAIL) {
            trackFailure();
        } else if (taskState == VideoStatus.VIDEO_PLAYING) {
            StatisticsUtils.onEvent("ty_2ru6jxy22pggqzepefeouip33heme3yl");
            statusView.setText(getString(R.string.ty_sq_monitor_connected));
            this.loadingView.setState(2, null);
        } else if (taskState == VideoStatus.REQUEST_DEVICE_INFO) {
            this.loadingView.setState(1, getResources().getString(R.string.ipc_errmsg_stream_connect));
        } else if (taskState == VideoStatus.REQUEST_VIDEO) {
            StatisticsUtils.onEvent("ty_dpj4r3gbozq1drhv43gl9bt9fphdpakf");
            this.loadingView.setState(1, this.getResources().getString(R.string.ipc_status_stream));
        }
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
    }

    /**
     * One event name is shared by all three failure statuses in onStatusChanged, so they cannot be
     * told apart by this event alone.
     */
    private void trackFailure() {
        StatisticsUtils.onEvent("ty_3jlAohbIoWTTNZpiMI9AVN9d1COFIesf");
    }

    /**
     * Reads the extra under the key returned by BundleKeys.getKey(), which is not the "device_id"
     * extra that getSpeakDeviceId reads, so the two IDs can differ. It returns null when there is
     * no intent.
     */
    @Override
    public String getExtraDeviceId() {
        return (getIntent() != null) ? getIntent().getExtras().getString(BundleKeys.getKey()) : null;
    }

    /**
     * Returns the "device_id" intent extra, or null without an intent. onClick passes this ID,
     * with the session ID, to presenter.reportError. The many Tracer calls here do not change
     * which value is returned.
     */
    @Override
    public String getSpeakDeviceId() {
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        // The ID is read once and returned at the end of this branch, so the code after the branch
        // runs only when getIntent() is null.
        if (getIntent() != null) {
            String deviceId = getIntent().getExtras().getString("device_id");
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.step(0);
            return deviceId;
        }
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        // Reached only without an intent, so callers such as reportError may receive a null device
        // ID.
        return null;
    }

    /**
     * Returns the front-view layout for the base class. layoutId is a local that is set once, so
     * the calls that follow cannot change it.
     */
    @Override
    protected int getLayoutId() {
        int layoutId = R.layout.include_public_monitor_video_front;
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        return layoutId;
    }

    /**
     * Handles three view IDs: retry text, back button and orientation switch. A click on any other
     * view reaches only the tracking call and the Tracer calls.
     */
    @Override
    public void onClick(View v) {
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        // The click is passed to the tracking agent before it is dispatched, so every click is
        // recorded, including ones that match no branch.
        ViewTrackerAgent.onClick(v);
        if (v.getId() == R.id.tv_error) {
            // The session ID comes from the base class and the device ID from getSpeakDeviceId, so
            // a missing intent sends a null device ID here.
            presenter.reportError(getSessionId(), getSpeakDeviceId());
        } else if (v.getId() == R.id.btn_back) {
            onBackPressed();
        } else if (v.getId() == R.id.iv_orientation_switch) {
            toggleOrientation();
        }
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
    }


    /**
     * Always true, so the base class's immersive handling applies to this screen.
     */
    @Override
    protected boolean isImmersiveEnabled() {
        return true;
    }

    /**
     * Always returns false after the Tracer calls. It tells the base class this screen does not
     * use the default orientation, which fits onCreate leaving the requested orientation
     * unspecified.
     */
    @Override
    protected boolean isDefaultScreenOrientation() {
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        return false;
    }

    /**
     * Fixed page name reported to the base class.
     */
    @Override
    protected String getPageName() {
        return "PublicMonitorVideoActivity";
    }

    /**
     * Sets the orientation request, runs the base setup, then wires views and listeners. The order
     * matters because every field starts out null, and later callbacks such as onStatusChanged and
     * onConfigurationChanged dereference them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so the base setup already sees an unspecified
        // orientation and the system is free to rotate the screen, which onConfigurationChanged
        // then handles.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        super.onCreate(savedInstanceState);
        // The views are looked up only after the base onCreate has run, and the casts assume the
        // layout holds these exact widget types under these IDs.
        loadingView = (LoadingImageView) findViewById(R.id.iv_loading);
        titleView = (TextView) findViewById(R.id.tv_title);
        statusView = (TextView) findViewById(R.id.tv_status_connected);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        orientationSwitch = (ImageView) findViewById(R.id.iv_orientation_switch);
        // Starts in loading state 1 with no message until the first status change replaces it.
        loadingView.setState(1, null);
        // The retry target is the error text inside the loading view, not a view of this layout.
        // Its click lands in onClick under R.id.tv_error.
        loadingView.getChildView(R.id.tv_error).setOnClickListener(this);
        backButton.setOnClickListener(this);
        orientationSwitch.setOnClickListener(this);
        // Makes the status bar black, with the two flags passed as the helper expects, so it
        // matches the dark video screen.
        bleTipDialog.setStatusBarColor(this,Color.BLACK,true,false);
        // Called last so that titleView is already assigned when the device name is written.
        showDeviceName();
    }

    /**
     * The base class handles the change first, then the title and status text are shown only in
     * portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait, including landscape or undefined, hides both views
        // with GONE, so they free their space for the video instead of just turning invisible.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            titleView.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
            statusView.setVisibility(View.GONE);
        }
    }

}
