package com.tuya.smart.camera.newpanel.playback;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.camera.base.callback.RecordCallback;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.base.utils.StatusBarCompat;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnRenderZoomListener;
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.newpanel.playback.action.DialogActionListener;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.panelimpl.playback.DefaultIPlayBackPanelMicroServiceImpl;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.timerrulerview.TuyaTimelineUnitMode;
import com.tuya.smart.camera.uiview.view.CameraCloudVideoOpera;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.uiview.view.ChronometerLayout;
import com.tuya.smart.camera.uiview.view.FlickerImageView;
import com.tuya.smart.camera.uiview.view.MobileNetworkTipLayout;
import com.tuya.smart.camera.uiview.view.PhotoLayout;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R$drawable;
import com.tuya.smart.ipc.camera.ui.R$id;
import com.tuya.smart.ipc.panel.api.AbsCameraDoorLockService;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBasePresenter;
import com.tuya.smart.ipc.panel.api.base.mircoservice.MicroServiceHelper;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;
import com.tuya.smart.ipc.panel.api.playback.service.AbsPlayBackPanelMicroService;
import com.tuya.smart.ipc.panel.api.playback.service.IPlayBackPanelMicroService;

/**
 * Playback panel for a camera device. It wires the video view, the time bar, the snapshot and
 * record controls and the full-screen modes to an IPlayBackPresenter.
 */
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter>
        implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {

    public boolean destroyCamera;
    public ChronometerLayout mTimer;

    public TuyaCameraView mVideoView;

    public PhotoLayout mCameraPhotoLayout;
    public LoadingImageView mLoadingImageView;

    public TextView mTvCameraSpeed;
    public TextView mTvCameraSpeedFullScreen;
    public ImageView mMuteView;
    public FlickerImageView mIvCameraPhoto;
    public RelativeLayout rl_video;
    public LinearLayout playbackNoSdcard;
    public int startPlaytime = 0;
    public int rotateZ = 0;
    public TextView mTBTitleView;
    public boolean isVFullScreen;
    private boolean isPortrait;
    public boolean defaultShowTabs;
    public long mSelectStartTime;
    public long mSelectEndTime;
    public PlayBackTimebarView mTimeView;
    public TextView mCameraVideoOsd;
    public CameraPlayBackVideoController mCameraVideoController;
    public LinearLayout cameraVideoOperaRl;
    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public ScaleButtonView mScaleButton;
    public ScaleButtonView mScaleButtonFull;
    public VideoAnimationHelper videoAnimationHelper;
    public CameraCloudVideoOpera mCameraCloudVideoOpera;
    public FrameLayout mFLTimeBarView;
    public RelativeLayout rl_time;
    public ImageView iv_play_calendar;
    public AbsVideoViewCallback callback;
    public ImageView iv_event_filter;
    private PlayBackDialogAssist dialogAssist;
    public MobileNetworkTipLayout mobileNetworkTipLayout;

    /**
     * Builds the presenter through the micro-service helper. DefaultIPlayBackPanelMicroServiceImpl
     * is given as the default implementation, and the presenter is bound to mDevId.
     */
    @Override
    public IBasePresenter initPresenter() {
        //noinspection unchecked
        return (IBasePresenter) MicroServiceHelper.create(AbsPlayBackPanelMicroService.class)
                .setDefaultServiceImpl(DefaultIPlayBackPanelMicroServiceImpl.class)
                .getService(IPlayBackPanelMicroService.class)
                .getPresenter(mDevId)
                .getResult();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1B1B1B"));
        mTBTitleView = (TextView) findViewById(R$id.tb_title_view);
        mTBTitleView.setText(getPageName());
        setDisplayHomeAsUpEnabled(R$drawable.tysmart_back_white, null);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        dialogAssist = new PlayBackDialogAssist(this, mPresenter);
        // finish() only schedules the close and does not return from this method, so the setup
        // below still runs when the camera is not initialised.
        if (!mPresenter.isCameraInit()) {
            finish();
        }
        AbsCameraDoorLockService service = (AbsCameraDoorLockService) ServiceRouter.getInstance().findService(AbsCameraDoorLockService.class.getName());
        if (service != null)
            service.onInit(mDevId);
        // Missing extras fall back to 0 for rotation and start time and to false for the two
        // flags.
        if (getIntent() != null) {
            rotateZ = getIntent().getIntExtra("rotateZ", 0);
            defaultShowTabs = getIntent().getBooleanExtra("defaultShowTabs", false);
            startPlaytime = getIntent().getIntExtra("extra_playback_start_time", 0);
            destroyCamera = getIntent().getBooleanExtra("destroyCamera", false);
        }

        // The toolbar, calendar, day list and play views are set up after the intent extras are
        // read.
        initToolbar();
        initCalendar();
        initDayRecyclerView();
        initPlayAndQuickView();
        rl_time = (RelativeLayout) findViewById(R$id.rl_time);
        playbackNoSdcard = (LinearLayout) findViewById(R$id.playback_no_sdcard);
        iv_play_calendar = (ImageView) findViewById(R$id.iv_play_calendar);
        iv_event_filter = (ImageView) findViewById(R$id.iv_event_filter);
        // The event filter icon is made visible only when the presenter supports it. Its click
        // handler is attached either way.
        if (mPresenter.isSupportEventFilter()) {
            iv_event_filter.setVisibility(View.VISIBLE);
        }
        RXClickUtils.clickView(iv_event_filter, this);
        RXClickUtils.clickView(iv_play_calendar, this);
        initCameraFulltoolBar();
        mLoadingImageView = (LoadingImageView) findViewById(R$id.camera_loading_img);
        rl_video = (RelativeLayout) findViewById(R$id.rl_video);
        mTimer = (ChronometerLayout) findViewById(R$id.camera_record_ly);
        mIvCameraPhoto = (FlickerImageView) findViewById(R$id.camera_iv_photo);
        mCameraPhotoLayout = (PhotoLayout) findViewById(R$id.camera_photo_layout);
        mobileNetworkTipLayout = (MobileNetworkTipLayout) findViewById(R$id.camera_network_layout);
        RXClickUtils.clickView(mCameraPhotoLayout.getPhotoBtn(), this);
        mMuteView = (ImageView) findViewById(R$id.iv_camera_mute);
        RXClickUtils.clickView(mMuteView, this);

        mTvCameraSpeed = (TextView) findViewById(R$id.tv_camera_speed);
        // The speed control shows only when play speed is supported. The full-screen speed text is
        // always wired without this check.
        mTvCameraSpeed.setVisibility(mPresenter.isSupportPlaySpeed() ? View.VISIBLE : View.GONE);
        RXClickUtils.clickView(mTvCameraSpeed, this);

        mTvCameraSpeedFullScreen = (TextView) findViewById(R$id.tv_camera_speed_full_screen);
        RXClickUtils.clickView(mTvCameraSpeedFullScreen, this);

        cameraVideoOperaRl = (LinearLayout) findViewById(R$id.camera_playback_opera_rl);
        mVideoView = (TuyaCameraView) findViewById(R$id.camera_playback_video_view);
        // The view callback is attached before the video view is created from the SDK provider.
        mVideoView.setViewCallback(callback);
        mVideoView.createVideoView(mPresenter.getSdkProvider());
        // Keeps the scale button label in step with pinch zoom on the video.
        mVideoView.setZoomListener(new OnRenderZoomListener() {
            @Override
            public void onZoomFree(float from, float to) {
                updateScaleButtonText(to);
            }
        });
        mCameraVideoOsd = (TextView) findViewById(R$id.tv_camera_video_osd);
        mTimeView = (PlayBackTimebarView) findViewById(R$id.ctv_playback);
        mTimeView.setUnitMode(TuyaTimelineUnitMode.Mode_600);
        mTimeView.setOnBarMoveListener(new OnBarMoveListener(this));
        mTimeView.setTimeZone(CameraTimeUtil.getTimeZone(mDevId));
        // The latest dragged range is stored on every drag update, so later actions read the span
        // as last shown.
        mTimeView.setOnSelectedTimeListener(new PlayBackTimebarView.OnSelectedTimeListener() {
            @Override
            public void onDragging(long startTime, long endTime) {
                mSelectStartTime = startTime;
                mSelectEndTime = endTime;
            }
        });
        mCameraVideoController = (CameraPlayBackVideoController) findViewById(R$id.camera_cloud_controller);
        mCameraCloudVideoOpera = (CameraCloudVideoOpera) findViewById(R$id.camera_cloud_opera);

        initController();

        showTimelineTip();

        mFLTimeBarView = (FrameLayout) findViewById(R$id.fl_timebar_view);

        mCameraFullScreenOperateLayout = (CameraFullScreenOperateLayout) findViewById(R$id.camera_full_screen_ol);

        initCameraFullOperate();
        mScaleButton = (ScaleButtonView) findViewById(R$id.camera_playback_scale_button);
        mScaleButtonFull = (ScaleButtonView) findViewById(R$id.camera_playback_scale_button_full);
        // Both scale buttons share one callback, so portrait and full screen apply the same zoom
        // path.
        ScaleButtonView.ClickCallback iconCallback = new ScaleButtonView.ClickCallback() {
            @Override
            public void onScale(float scale) {
                // Applies the chosen zoom factor to the video view
                mVideoView.setExactScaleFactor(scale);
            }
        };
        mScaleButton.setClickCallback(iconCallback);
        mScaleButtonFull.setClickCallback(iconCallback);
    }

    @Override
    public boolean isActivityFinishing() {
        return isFinishing();
    }

    @Override
    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * Full-screen controls count as shown only when their layout is exactly VISIBLE. INVISIBLE and
     * GONE both count as hidden.
     */
    public boolean isScreenOperatorVisible() {
        return mCameraFullScreenOperateLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Before leaving, any recording in progress is stopped first. Back then closes an open time
     * selection if there is one, and only otherwise leaves the screen.
     */
    @Override
    public void onBackPressed() {
        dialogAssist.checkRecordingAction(new RecordCallback() {
            @Override
            public void onStop() {
                // This super call goes to RecordCallback.onStop, not to the activity.
                super.onStop();
                if (null != mTimeView && mTimeView.isSelectTimeArea()) {
                    showTimeBarSelectView(false);
                } else {
                    // The call is qualified because a plain super here would refer to
                    // RecordCallback rather than the activity.
                    CameraPlayBackPanelActivity.super.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onCameraVideoControllerChildClick(int id) {
        if (id == R$id.iv_cloud_snapshot) {

            startSnapshot();

        } else if (id == R$id.iv_cloud_record) {

            recordClick();

        } else if (id == R$id.iv_cloud_delete) {

            // The selection view stays shown while the delete dialog is open. It is hidden again
            // on every dismiss, whatever the result.
            showTimeBarSelectView(true);

            dialogAssist.deleteCurrentDayData(new DialogActionListener() {
                @Override
                public boolean onDismiss(Object result) {
                    showTimeBarSelectView(false);
                    return super.onDismiss(result);
                }
            });

        } else if (id == R$id.iv_cloud_download) {
            // The select area is turned on before the download view appears, so the user picks the
            // range on the bar.
            mTimeView.showSelectTimeArea(true);
            // Limits the download span to between 10 and 600, in the time bar's own units.
            mTimeView.setSelectTimeAreaRange(10L, 600L);
            mCameraCloudVideoOpera.setVisibility(View.VISIBLE);
            mCameraCloudVideoOpera.showDownloadView();
            showTimeBarSelectView(true);

        } else if (id == R$id.iv_full_screen) {

            switchToLandscape();

        } else if (id == R$id.iv_vertical_full_screen) {

            // Taps are ignored while the animation runs, so the toggled flag never gets ahead of
            // the layout that is being animated.
            if (!videoAnimationHelper.isAnimationRunning()) {
                // The flag is flipped before the controller and the layout are updated, so both
                // read the new state.
                isVFullScreen = !isVFullScreen;

                mCameraVideoController.setVFullScreenClicked(isVFullScreen);
                portraitScreen(true);
            }

        }
    }
}
