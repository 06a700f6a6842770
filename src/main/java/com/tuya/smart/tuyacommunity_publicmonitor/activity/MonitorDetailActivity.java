/*
 * Plays live video from one camera, taking the camera uuid and display name from the launching
 * intent. onCreate has a fixed order: views and extras first, then the presenter built with the
 * uuid, then the camera view created from the presenter's SDK provider. The camera view's
 * onCreated callback hands the render view to the presenter. The presenter updates the screen
 * through the showConnecting, showConnectFailed and showConnected callbacks, which toggle the
 * status and retry texts. Lifecycle methods forward to both objects: resume reattaches the view
 * and resumes the presenter, pause pauses the view, stop disconnects and destroy releases the
 * presenter.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.camera.base.activity.BaseCameraActivity;
import com.tuya.smart.camera.devicecontrol.mode.PTZDirection;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.utils.AudioUtils;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.tuyacommunity_publicmonitor.R;
import com.tuya.smart.tuyacommunity_publicmonitor.view.IMonitorDetailView;

import unnamed.AppContextProvider;
import unnamed.MonitorDetailPresenter;
import unnamed.StatusBarUtils;

public class MonitorDetailActivity extends BaseCameraActivity implements View.OnClickListener, IMonitorDetailView {
    private TuyaCameraView cameraView;
    private String cameraUuid;
    private String deviceName;
    private ImageView IVHead;
    private MonitorDetailPresenter presenter;
    private TextView titleView;
    private StatService statService;
    private TextView TVMonitorState;
    private TextView TVConnectResult;
    private TextView tvConnectRetry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AudioUtils.getModel(AppContextProvider.getContext());
        // requestWindowFeature has to run before setContentView, or Android throws. That is why it
        // comes before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // SHOW_WHEN_LOCKED lets the video appear over the lock screen, and KEEP_SCREEN_ON keeps
        // the display awake. onPause clears the second flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.community_activity_monitor_detail);
        // The order matters. initViews reads cameraUuid before initPresenter passes it on, and
        // initCameraView needs the presenter for getSdkProvider.
        initViews();
        initPresenter();
        initCameraView();
        initBackButton();
    }

    @Override
    public void initSystemBarColor() {
        StatusBarUtils.applyStatusBar(this, 0, false, false);
    }

    private void initViews() {
        initToolbar();
        Intent intent = getIntent();
        // Both extras come from PublicMonitorServiceImpl.openMonitorDetail and are null if the
        // activity is started without them.
        deviceName = intent.getStringExtra("monitor_deviceName");
        cameraUuid = intent.getStringExtra("extra_camera_uuid");
        titleView = (TextView) findViewById(R.id.tv_monitor_title);
        cameraView = (TuyaCameraView) findViewById(R.id.camera_video_view);
        TVMonitorState = (TextView) findViewById(R.id.tv_monitor_state);
        TVConnectResult = (TextView) findViewById(R.id.tv_contect_result);
        tvConnectRetry = (TextView) findViewById(R.id.tv_connect_retry);
        IVHead = (ImageView) findViewById(R.id.iv_title_bar_back);
        titleView.setText(deviceName);
        // initBackButton later sets a new listener on this same view, which replaces this one.
        // Both paths end in finish.
        IVHead.setOnClickListener(this);
        tvConnectRetry.setOnClickListener(this);
        View statusBar = findViewById(R.id.view_status_bar);
        // From API 23 on, the placeholder view is resized to the system status bar height. On
        // older versions it keeps its layout size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewGroup.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            statusBar.setLayoutParams(lp1);
        }
        // This may be null if the service is not registered. showConnectFailed checks for that
        // before reporting.
        statService = (StatService) AppContextProvider.getServiceManager().getService(StatService.class.getName());
    }

    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        // This looks up the framework dimension by name. If it is not found the id is 0, and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen",
                "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private void initPresenter() {
        presenter = new MonitorDetailPresenter(this, cameraUuid, this);
    }

    private void initCameraView() {
        cameraView.setCameraViewCallback(new TuyaCameraView.CreateVideoViewCallback() {
            @Override
            public void onCreated(Object o) {
                // Fires once the SDK view exists. onResume passes the view again, so the presenter
                // always holds the current one.
                presenter.setRenderView(cameraView.createdView());
            }

            @Override
            public void startCameraMove(PTZDirection ptzDirection) {

            }

            @Override
            public void onActionUP() {

            }

            @Override
            public void videoViewClick() {

            }
        });
        // Building the view with the presenter's provider is what later triggers onCreated above.
        cameraView.createVideoView(presenter.getSdkProvider());
    }

    private void initBackButton() {
        findViewById(R.id.iv_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTrackerAgent.onClick(v);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showConnecting() {
        TVConnectResult.setVisibility(View.VISIBLE);
        TVConnectResult.setText(getResources().getString(R.string.ty_sq_monitor_connecting));
        // The retry text stays hidden while a connection attempt is in progress.
        tvConnectRetry.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConnectFailed() {
        TVConnectResult.setVisibility(View.VISIBLE);
        tvConnectRetry.setVisibility(View.VISIBLE);
        TVConnectResult.setText(getResources()
                .getString(R.string.ty_sq_monitor_connect_failed));
        if (statService != null) {
            // The failure event is only reported when the stat service lookup succeeded.
            statService.event("ty_3jlAohbIoWTTNZpiMI9AVN9d1COFIesf");
        }
    }

    @Override
    public void showConnected() {
        TVConnectResult.setVisibility(View.INVISIBLE);
        tvConnectRetry.setVisibility(View.INVISIBLE);
        TVMonitorState.setVisibility(View.VISIBLE);
        TVMonitorState.setText(getResources().getString(R.string.ty_sq_monitor_connected));
    }

    @Override
    public void onClick(View v) {
        ViewTrackerAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_title_bar_back) {
            finish();
        } else if (id == R.id.tv_connect_retry) {
            // Retry asks the presenter to start playback again for the same camera uuid.
            presenter.startPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is set again on every resume, before presenter.resume runs, so playback resumes
        // onto the view cameraView currently reports.
        presenter.setRenderView(cameraView.createdView());
        cameraView.onResume();
        presenter.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the activity leaves the screen, the presenter disconnects the camera.
        presenter.disconnect();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraView.onPause();
        // This clears the keep-screen-on flag added in onCreate. Nothing in onResume adds it back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public String getPageName() {
        return "MonitorDetailActivity";
    }
}
