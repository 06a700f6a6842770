/*
 * Runs the playback screen for a camera's recorded footage. The activity builds its views, then
 * lets a presenter drive them: the presenter reports connection, stream, recording, download and
 * storage-card events back through the IPlayBackView callbacks. User input goes the other way.
 * Taps, calendar choices, the day strip, the quick-play buttons and time-bar drags each become a
 * presenter call such as startPlayBack, seekPlayVideo or switchPlayBackSpeed. Portrait and
 * landscape share one set of view fields, and the isPortrait, isVFullScreen and isAnimation fields
 * decide which controls show and how the video area is sized. Steps that could interrupt a
 * recording first go through checkRecordingAction, which lets dialogAssist choose between its
 * onContinue and onStop paths.
 */
package com.tuya.smart.camera.newpanel.playback;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.camera.base.callback.RecordCallback;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.base.utils.CameraUIThemeUtils;
import com.tuya.smart.camera.base.utils.DeviceInfoUtils;
import com.tuya.smart.camera.base.utils.StatusBarCompat;
import com.tuya.smart.camera.base.utils.UrlRouterUtils;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnRenderZoomListener;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.newpanel.playback.action.DialogActionListener;
import com.tuya.smart.camera.newpanel.playback.adapter.PlayBackDayAdapter;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.newpanel.playback.utils.RotateUtil;
import com.tuya.smart.camera.newpanel.playback.widget.PlayBackEventFilterBottomSheet;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.action.base.BaseAction;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.panelimpl.dialog.utils.CameraToastUtil;
import com.tuya.smart.camera.panelimpl.playback.DefaultIPlayBackPanelMicroServiceImpl;
import com.tuya.smart.camera.panelimpl.util.HandlerUtil;
import com.tuya.smart.camera.uiview.calendar.Calendar;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.timerrulerview.TuyaTimelineUnitMode;
import com.tuya.smart.camera.utils.DensityUtil;
import com.tuya.smart.camera.uiview.utils.ThemeUtils;
import com.tuya.smart.camera.uiview.view.CameraCloudVideoOpera;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraFullToolBar;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.uiview.view.ChronometerLayout;
import com.tuya.smart.camera.uiview.view.FlickerImageView;
import com.tuya.smart.camera.uiview.view.MobileNetworkTipLayout;
import com.tuya.smart.camera.uiview.view.PhotoLayout;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.camera.utils.PermissionUtils;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.AbsCameraDoorLockService;
import com.tuya.smart.ipc.panel.api.AbsCameraFloatWindowService;
import com.tuya.smart.ipc.panel.api.base.basemvp.IBasePresenter;
import com.tuya.smart.ipc.panel.api.base.mircoservice.MicroServiceHelper;
import com.tuya.smart.ipc.panel.api.playback.bean.CameraDevOnlineStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDateBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDownLoadStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackRecordStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayVideoSpeed;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoPlayStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoStatusBean;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;
import com.tuya.smart.ipc.panel.api.playback.service.AbsPlayBackPanelMicroService;
import com.tuya.smart.ipc.panel.api.playback.service.IPlayBackPanelMicroService;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import unnamed.Tracer;

public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter>
        implements IPlayBackView, RXClickUtils.IRxCallback,CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {
    public String TAG = "CameraPlayBackPanelActivity";
    /**
     * One flag for every playAni call, whatever the target view. It is set in onAnimationStart and
     * cleared in onAnimationEnd. While it is true, playAni does not start a new animation, so one
     * running animation also blocks requests made for other views.
     */
    public boolean isAnimation = false;
    public boolean defaultShowTabs;
    /**
     * Read from the intent extra "extra_playback_start_time" in initView, with 0 when the extra is
     * absent. It is then passed with destroyCamera to mPresenter.initStartTime in initData.
     */
    public int startPlaytime = 0;
    /**
     * Passed to mVideoView.setAutoRotation on each tap of the video and then inverted. Taps
     * therefore send true, false, true, and so on, starting from true.
     */
    public boolean autoRotation=true;
    /**
     * Rotation from the "rotateZ" intent extra, 0 by default. It is applied to the render view in
     * onCreated and converted through RotateUtil.getRotate for snapshots and recordings.
     */
    public int rotateZ = 0;
    /**
     * Holds keyed delayed actions. Key 1025 polls the SD-card format progress and key 2096 hides
     * the landscape photo thumbnail. onDestroy tears the helper down before the activity finishes.
     */
    public HandlerUtil handlerUtil = new HandlerUtil();
    /**
     * Same value as the literal key that querySdCardFormatPercent posts its polling action under.
     */
    public final static int MSG_REQUEST_SD_FORMAT_PERCENT = 1025;
    public CameraPlayBackVideoController mCameraVideoController;
    public TuyaCameraView mVideoView;
    public FrameLayout mFLTimeBarView;
    public CameraCloudVideoOpera mCameraCloudVideoOpera;
    public LinearLayout cameraVideoOperaRl;
    public TextView mCameraVideoOsd;
    public ImageView mMuteView;
    public FlickerImageView mIvCameraPhoto;
    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public PhotoLayout mCameraPhotoLayout;
    public LoadingImageView mLoadingImageView;
    public ChronometerLayout mTimer;
    public ScaleButtonView mScaleButton;
    public ScaleButtonView mScaleButtonFull;
    public TextView mTvCameraSpeed;
    public TextView mTvCameraSpeedFullScreen;
    public TextView mTBTitleView;
    public RelativeLayout rl_video;
    public QuickPlayView portraitQuickView;
    public QuickPlayView landscapeQuickView;
    public PlayBackTimebarView mTimeView;
    public CalendarManager calendarManager;
    public PlayBackDayAdapter dayAdapter;
    public RecyclerView rv_day_list;
    /**
     * Range chosen on the time bar. onDragging writes it, showTimeBarSelectView(false, ...) resets
     * both ends to 0, and the download button passes it to dialogAssist.startDownLoad. If the user
     * never dragged, both values are still 0 when the download starts.
     */
    public long mSelectStartTime;
    public long mSelectEndTime;
    /**
     * Read from the "destroyCamera" intent extra and passed to mPresenter.initStartTime together
     * with startPlaytime.
     */
    public boolean destroyCamera;
    //竖屏下播放只有一个播放按钮
    public ImageView portraitPlayOnlyBtn;
    //是否播放过
    public boolean isShowNetTip;
    /**
     * Set to true after the mobile-network tip appears, so showCameraPlaybackUI shows that tip at
     * most once per activity instance.
     */
    public MobileNetworkTipLayout mobileNetworkTipLayout;
    public ImageView iv_event_filter;
    public LinearLayout playbackNoSdcard;
    public ImageView iv_play_calendar;
    public LinearLayout timelineTip;
    public RelativeLayout rl_time;
    /**
     * Heights in dp. The same numbers appear as literals elsewhere: 134, 44 and 52 in the vertical
     * full-screen height sum in requestVideoLayout, and 46 as the landscape time-bar height in
     * resetTimerBarView.
     */
    public final int TimerPortraitHeightDp = 134;
    public final int TimerLanceHeightDp = 46;
    public final int TimeDayHeightDp = 52;
    public final int ControlHeightDp = 44;
    /**
     * Created on first use by initEventFilterBottomSheet and kept for later event-filter queries,
     * so the listener is attached only once.
     */
    private PlayBackEventFilterBottomSheet eventFilterBottomSheet;
    /**
     * Created first thing in initView with this activity and mPresenter. It owns the
     * recording-check, delete, download, format and toast dialogs. Some methods null-check it and
     * others use it directly.
     */
    private PlayBackDialogAssist dialogAssist;
    /**
     * Animates the height of rl_video when vertical full screen is toggled. Its isAnimationRunning
     * result stops a second toggle from starting while a height change is still in progress.
     */
    public VideoAnimationHelper videoAnimationHelper=new VideoAnimationHelper();
    /**
     * Whether the portrait video area is stretched to leave only a small strip for the time bar.
     * It starts from the "defaultShowTabs" extra in initData and is flipped by the vertical
     * full-screen button.
     */
    public boolean isVFullScreen = false;
    /**
     * Changed only in onScreenViewConfigurationChanged. It starts as true, so everything that runs
     * before the first orientation event lays out and behaves as portrait.
     */
    private boolean isPortrait = true;
    /**
     * Set by initCameraFulltoolBar. portraitScreen returns early without changing any control
     * visibility while it is still null.
     */
    public CameraFullToolBar fullToolBar;
    /**
     * Receives render-view events from mVideoView. It is registered in initView before
     * createVideoView so that onCreated can reach it.
     */
    public AbsVideoViewCallback callback =new AbsVideoViewCallback(){

        // Runs when the render object exists. The object goes to mPresenter.generateMonitor, then
        // the view gets its template with argument 4, mode 0, render type 0 and the rotation from
        // the intent. onResume repeats the generateMonitor step with createdView.
        @Override
        public void onCreated(Object p2p) {
            mPresenter.generateMonitor(p2p);
            mVideoView.setEapilViewTemple(getTemplateName(CameraPlayBackPanelActivity.this), 4);
            mVideoView.setEapilViewMode(0);
            mVideoView.setEapilRenderType(0);
            mVideoView.setRotateAngle(rotateZ);
        }



        // Each tap first applies and inverts autoRotation, then asks the presenter for the play
        // status. In the callback, portrait shows the quick-play overlay and sets its button from
        // whether the status is PLAY. Landscape toggles the full-screen bars by passing the
        // opposite of the operate layout's current visibility.
        @Override
        public void videoViewClick() {
            mVideoView.setAutoRotation(autoRotation);
            autoRotation = !autoRotation;
            mPresenter.videoViewClick(isPortrait(), (VideoStatusBean videoPlayBean) -> {
                L.i(CameraPlayBackPanelActivity.this.TAG, "videoViewClick: "+videoPlayBean+" "+isPortrait()+" "+mPresenter.getPlayStatus()+" "+ mPresenter.getQuickPlayConfig());
                if (isPortrait()) {
                    portraitQuickView.showOrHide(true,false);
                    portraitQuickView.playStateChange(videoPlayBean.getStatus() == VideoPlayStatus.PlayStatus.PLAY);
                } else {
                    screenToolBarShow(!isScreenOperatorVisible());
                }
            });
        }
    };




    /**
     * Builds the filter sheet lazily, sized to the screen. Its listener reacts only when the sheet
     * reports start. It then restarts playback for the day chosen in the calendar, using the
     * selected events.
     */
    private void initEventFilterBottomSheet() {
        if (eventFilterBottomSheet == null) {
            eventFilterBottomSheet = new PlayBackEventFilterBottomSheet(this, getScreenWidth(), getScreenHeight());
            eventFilterBottomSheet.setListener(new PlayBackEventFilterBottomSheet.FilterSheetListener() {
                @Override
                public void onResult(boolean start, List<PlayBackSupportEventBean> selectList) {
                    L.i(TAG, "onResult: " + start + " " + selectList);
                    // A result with start false, such as a dismissed sheet, leaves playback
                    // untouched.
                    if (start) {
                        String chooseDayString = calendarManager.getChooseDayString();
                        mPresenter.startPlayBackWithEventFilter(chooseDayString, true, selectList);
                    }
                }
            });
        }
    }






    /**
     * Chooses one of three displays, in order of priority. A reconnect in progress shows the
     * connecting state, and a busy camera shows the busy error. Only otherwise is the given
     * message shown, and the error button is wired to rxOnClick, which maps it to
     * mPresenter.retryPlay.
     */
    private void showErrorState(String message, String login_message) {
        if (mPresenter.isReconnect()) {
            showConnecting();
        } else if (mPresenter.isInBusy()) {
            errorCameraInBusy();
        } else {
            mLoadingImageView.setErrorState(message, login_message);
            RXClickUtils.clickView(mLoadingImageView.getChildView(R.id.tv_error), this);
        }
    }

    /**
     * Uses the same reconnect and busy precedence as showErrorState, then sets the loading view to
     * the given state. When needClick is true, the error button is wired for state 3 and the
     * wake-up button for state 0. Other states get no click handler.
     */
    private void showState(int state, String message, boolean needClick) {
        if (mPresenter.isReconnect()) {
            showConnecting();
        } else if (mPresenter.isInBusy()) {
            errorCameraInBusy();
        } else {
            mLoadingImageView.setState(state, message);
            if (needClick) {
                if (state == 3) {
                    RXClickUtils.clickView(mLoadingImageView.getChildView(R.id.tv_error), this);
                } else if (state == 0) {
                    RXClickUtils.clickView(mLoadingImageView.getChildView(R.id.tv_wake_up), this);
                }
            }
        }
    }

    /**
     * Turns the playback controls on or off together. The portrait operation row and mute button
     * appear only when the controls are enabled and the screen is portrait; in landscape both stay
     * hidden even when enabled. The controller buttons, full-screen operate layout, landscape
     * quick view, full-screen speed label and full-screen zoom button follow isEnable.
     */
    public void allControllerBtnEnableState(boolean isEnable) {
        if (isEnable && isPortrait()) {
            cameraVideoOperaRl.setVisibility(View.VISIBLE);
            mMuteView.setVisibility(View.VISIBLE);
        } else {
            cameraVideoOperaRl.setVisibility(View.GONE);
            mMuteView.setVisibility(View.GONE);
        }

        mCameraVideoController.setChildEnabled(isEnable, R.id.iv_full_screen, R.id.iv_cloud_snapshot, R.id.iv_cloud_record, R.id.iv_cloud_delete, R.id.iv_cloud_download);
        mCameraFullScreenOperateLayout.allControllerEnableByPlayState(isEnable);
        landscapeQuickView.enable(isEnable);
        mTvCameraSpeedFullScreen.setEnabled(isEnable);

        mTvCameraSpeedFullScreen.setAlpha(isEnable ? 1f : 0.5f);
        // Disabling also stops the record timer refresh, so a running timer does not keep ticking
        // over a disabled panel.
        if (!isEnable) {
            mTimer.stopRecordRefresh();
        }
        mScaleButtonFull.setEnabled(isEnable);
    }

    /**
     * Opens the calendar through the recording check. The month's data is requested, with its
     * first argument true, only on the onStop path. The onContinue path keeps the wrapper's
     * default behaviour and fetches nothing.
     */
    public void calendarManagerShow() {

        checkRecordingAction(new RecordCallback() {
            @Override
            public void onStop() {
                // 表示录制已经结束
                mPresenter.getPlayBackCalendarDataFromMonth(true, calendarManager.getCurYear(), calendarManager.getCurMonth());
            }
        });
    }












    /**
     * Starts playback of the given day, passing true as the second argument. The day string comes
     * from the calendar's getChooseDayString or getTodayString, not from the format used by
     * updateDayText.
     */
    public void chooseCalenderData(String date) {
        mPresenter.startPlayBack(date, true);
    }

    /**
     * Lets dialogAssist decide what happens when a recording may be running, and forwards its
     * decision to the caller's callback. callback may be null; the decision still runs and nothing
     * is forwarded.
     */
    public void checkRecordingAction(RecordCallback callback) {
        dialogAssist.checkRecordingAction(new RecordCallback() {
            @Override
            public void onContinue() {
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                // On the continue path the time bar stops querying new video data before the
                // caller's onContinue runs. OnBarMoveListener's onContinue then turns querying
                // back on with setCanQueryData.
                CameraPlayBackPanelActivity.this.mTimeView.setQueryNewVideoData(false);
                if (callback != null) {
                    callback.onContinue();
                }
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
            }

            @Override
            public void onStop() {
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                Tracer.mark(0);
                Tracer.tick();
                // The stop path only forwards. The callers hold the follow-up work here, such as
                // seeking, fetching calendar data or leaving the screen.
                if (callback != null) {
                    callback.onStop();
                }
            }
        });
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
    }

    /**
     * Title for the toolbar, also used by initToolbar for the title view.
     */
    @Override
    protected String getPageName() {
        return getString(R.string.pps_flashback);
    }


    @Override
    public int getLayoutId() {
        // Layout inflated for this screen. Every id looked up in initView and the init helpers
        // must exist in it, or the casts and listener calls there fail.
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        return R.layout.activity_camera_playback_panel_layout;
    }

    @Override
    public int getCurrentThemeResId() {
        // Returns the theme resource currently chosen by CameraUIThemeUtils, so the activity
        // follows the app-wide camera theme.
        int currentThemeResId = CameraUIThemeUtils.getCurrentThemeResId();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        return currentThemeResId;
    }

    public void dismissPhoto() {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        // Hides the landscape photo thumbnail. showPhoto schedules this under handler key 2096 to
        // run 3000 after a landscape snapshot or recording.
        mIvCameraPhoto.setVisibility(View.GONE);
    }

    public void errorCameraPlaybackUI(int resId) {
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        // Generic playback error with a retry button. Unlike the two-argument overload, this
        // version leaves the calendar and event-filter buttons enabled, so the user can still pick
        // another day.
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        iv_event_filter.setEnabled(true);

        showErrorState(getString(resId), getString(R.string.ipc_panel_monitor_retry));
        allControllerBtnEnableState(false);
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    public void errorByNoSdcardCameraPlaybackUI() {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        // Shows the no-storage panel with texts chosen in setPlaybackNoSdcardVisibility and
        // disables the calendar and event filter, since there is nothing to pick. The loading view
        // and the other controls are not changed here.
        setPlaybackNoSdcardVisibility(true);
        iv_play_calendar.setEnabled(false);
        iv_event_filter.setEnabled(false);
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
    }

    public void errorBySdcardCameraPlaybackUI(int resId) {
        // Storage-card problems that still allow choosing days. The panel is hidden, the calendar
        // and filter stay usable, the message goes to the loading view as state 4 with needClick
        // false so no button is wired, and all controls are disabled.
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        iv_event_filter.setEnabled(true);

        showState(4, getString(resId), false);
        allControllerBtnEnableState(false);
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    public void errorCameraInBusy() {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        // Shows the busy message directly instead of going through showErrorState, which itself
        // routes busy cases here and would otherwise call back into this method. The retry button
        // is wired to rxOnClick, which calls mPresenter.retryPlay.
        setPlaybackNoSdcardVisibility(false);
        mLoadingImageView.setErrorState(getString(R.string.ipc_state_busy), getString(R.string.ipc_p2p_connect_retry));
        RXClickUtils.clickView(mLoadingImageView.getChildView(R.id.tv_error), this);
        allControllerBtnEnableState(false);
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
    }

    public void controlTimeBar(boolean controlViews) {
        // Passing true makes the time bar ignore touches. onDevSleepStatus blocks dragging while
        // the device sleeps, and the OPEN status passes false to allow it again.
        if (mTimeView != null) {
            mTimeView.setNotTouch(controlViews);
        }
        Tracer.mark(0);
        Tracer.mark(0);
    }

    @Override
    public void fakeConfigurationChanged(boolean isLandscape) {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        // Builds a Configuration that carries only the orientation and sends it to the shared
        // layout handler. The same portrait and landscape switch runs without a real system
        // configuration change and without super.onConfigurationChanged.
        Configuration configuration = new Configuration();
        configuration.orientation = isLandscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        this.onScreenViewConfigurationChanged(configuration);
    }

    public void fullScreen() {
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setFitsSystemWindows(false);
        // Fullscreen entry: the content root stops fitting system windows, the window gets
        // FLAG_FULLSCREEN when operateWindowFullScreenFlag allows it, the action bar is hidden and
        // the video gets landscape sizing. The portrait controls are then hidden and the landscape
        // bars toggled.
        if (operateWindowFullScreenFlag()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int actionBarLayout = R.id.action_bar_layout;
        if (findViewById(actionBarLayout) != null) {
            findViewById(actionBarLayout).setVisibility(View.GONE);
        }

        // Resizing happens before the null check below, so the video and time bar switch to
        // landscape sizing even when the control views are not yet bound.
        requestVideoLayout(false, false);

        // Returns early when any of these views is still unbound, for example if an orientation
        // event arrives before initView has finished.
        if (mCameraVideoController == null || cameraVideoOperaRl == null || mMuteView == null || mFLTimeBarView == null) {
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.mark(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.mark(0);
            return;
        }

        cameraVideoOperaRl.setVisibility(View.GONE);
        mMuteView.setVisibility(View.GONE);
        mCameraVideoController.setVisibility(View.GONE);
        rl_time.setVisibility(View.GONE);
        portraitQuickView.showOrHide(false, false);
        // Passes the opposite of the operate layout's visibility. Entering landscape with the bars
        // hidden shows them, and with them already visible hides them.
        screenToolBarShow(!isScreenOperatorVisible());
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.mark(0);
        Tracer.tick();
        Tracer.tick();
    }












    public void initCameraFullOperate() {
        // Wires the landscape snapshot, record and talk buttons to rxOnClick. The talk button gets
        // the themed background and mute icon here, and it toggles mute in rxOnClick like the
        // portrait mute button.
        RXClickUtils.clickView(mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_snapshot_btn), this);
        RXClickUtils.clickView(mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_record_btn), this);

        //初始化对讲音频键
        ImageView talk = (ImageView) mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_talk_btn);
        //设置全屏播放下的对讲控件的样式
        talk.setBackgroundResource(ThemeUtils.getTypedValueByAttribute(this, com.tuya.smart.ipc.camera.ui.R.attr.camera_operate_bg).resourceId);
        talk.setImageResource(ThemeUtils.getTypedValueByAttribute(this, com.tuya.smart.ipc.camera.ui.R.attr.camera_mute).resourceId);
        RXClickUtils.clickView(mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_talk_btn), this);
    }
    public void initDayRecyclerView(){
        // Horizontal strip of recorded days. The adapter is filled by onPlayBackDateList and
        // highlights the day passed to updateDayText.
        rv_day_list=findViewById(R.id.rv_day_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_day_list.setLayoutManager(linearLayoutManager);
        rv_day_list.setContentDescription("tuya_ipc_playback_date");
        dayAdapter=new PlayBackDayAdapter(this, new PlayBackDayAdapter.OnItemClickListener() {
            @Override
            public void onClick(PlayBackDateBean playBackDateBean) {
                // The bean's year, month and day strings are parsed with Integer.valueOf, so a
                // non-numeric value throws NumberFormatException. After the calendar selection
                // moves, the strip and time bar are updated with the display format and playback
                // starts with the query format.
                calendarManager.setCurrentSelectedDay(Integer.valueOf(playBackDateBean.getYear()) ,Integer.valueOf(playBackDateBean.getMonth()),
                        Integer.valueOf(playBackDateBean.getDay()));
                updateDayText(calendarManager.getChooseDayString2());
                chooseCalenderData(calendarManager.getChooseDayString());

            }
        });
        rv_day_list.setAdapter(dayAdapter);
    }

    public void initCameraFulltoolBar() {
        // Keeps the landscape toolbar in fullToolBar for screenToolBarShow and portraitScreen. Its
        // back button goes to rxOnClick, which switches to portrait, and its mute and clarity
        // children are hidden on this screen.
        CameraFullToolBar mCameraFullToolBar = (CameraFullToolBar) findViewById(R.id.camera_full_screen_too_bar);
        fullToolBar=mCameraFullToolBar;
        RXClickUtils.clickView(mCameraFullToolBar.getChildView(R.id.camera_toolbar_back), this);
        mCameraFullToolBar.getChildView(R.id.camera_full_mute).setVisibility(View.GONE);
        mCameraFullToolBar.getChildView(R.id.camera_full_clarity).setVisibility(View.GONE);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
    }

    public void initController() {
        // Hides the download and delete buttons when the presenter reports no support. The CONNECT
        // status applies the same checks again and can show them again, so the result is not fixed
        // at start-up.
        if (!mPresenter.isSupportDownload()) {
            mCameraVideoController.setChildGone(R.id.iv_cloud_download);
        }
        if (!mPresenter.isSupportDeleteByDay()) {
            mCameraVideoController.setChildGone(R.id.iv_cloud_delete);
        }
        mCameraVideoController.setOnChildClickListener(this);
        mCameraVideoController.getChildView(R.id.iv_cloud_snapshot).setContentDescription("tuya_ipc_playback_play");
        mCameraVideoController.getChildView(R.id.iv_cloud_snapshot).setContentDescription("tuya_ipc_playback_snap");
        mCameraVideoController.getChildView(R.id.iv_cloud_record).setContentDescription("tuya_ipc_playback_record_on");
        // The download button on the cloud opera bar goes to rxOnClick, which starts the download
        // with the range chosen on the time bar.
        RXClickUtils.clickView(mCameraCloudVideoOpera.getChildView(R.id.ll_cloud_download), this);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
    }

    public void initCalendar() {
        // The calendar uses the device's time zone, not the phone's, so day boundaries match the
        // recordings. It starts on the current day.
        calendarManager = new CalendarManager(mContext, getScreenWidth());
        calendarManager.setTimeZone(CameraTimeUtil.getTimeZone(mDevId));
        calendarManager.resetSelectCurrentDay();
        calendarManager.setOnChooseListener(new Calendar.OnChooseListener() {
            @Override
            public void onSingleChoose(int year, int month, int day, boolean future, int onlyDay,int onlyMonth) {
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                L.d(TAG, "onSingleChoose year:" + year + " month" + month + " day " + day + " overdue " + future);
                // onlyDay 0 marks a pick that is always accepted and that also closes the
                // calendar. Otherwise only days that are not in the future are accepted.
                boolean onlyDayFlag=false;
                if (onlyDay==0){
                    onlyDayFlag=true;
                }
                // Worked cases: a future day with onlyDay 1 is ignored. A past day is selected,
                // shown and played while the calendar stays open. Any day with onlyDay 0 is
                // selected, played and then the calendar is dismissed.
                if (!future || onlyDayFlag) {
                    calendarManager.setCurrentSelectedDay(year, month, day);
                    updateDayText(calendarManager.getChooseDayString2());
                    chooseCalenderData(calendarManager.getChooseDayString());
                    if (onlyDayFlag){
                        calendarManager.dismiss();
                    }
                }
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
            }
        });

        calendarManager.setOnCalenderShiftListener(new CalendarManager.OnCalenderOperateListener() {
            @Override
            public void onNextMonthClick(int year, int month) {
                // Month paging marks the calendar as querying, then requests that month's recorded
                // days. onPlayBackCalendarDataFromMonth clears the mark only when days come back.
                calendarManager.setQuery(true);
                queryCalendData(year, month);
            }

            @Override
            public void onPreMonthClick(int year, int month) {
                calendarManager.setQuery(true);
                queryCalendData(year, month);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
            }

            @Override
            public void onTodayClick() {
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                // Jumps to today. The display-format string goes to updateDayText and the
                // query-format string to chooseCalenderData, the same split used for calendar
                // picks.
                calendarManager.setQuery(true);
                updateDayText(calendarManager.getTodayString2());
                chooseCalenderData(calendarManager.getTodayString());
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
            }

            @Override
            public void cancel() {
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
            }
        });
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
    }

    public void initPlayAndQuickView(){
        // Both quick-play views share one listener. Portrait support is set with the single play
        // button as a fallback view, and landscape support without one, both from the presenter's
        // quick-play config.
        portraitPlayOnlyBtn = findViewById(R.id.iv_play);
        portraitQuickView = findViewById(R.id.portrait_quick_view);
        portraitQuickView.setSupportQuick(mPresenter.getQuickPlayConfig().isSupport(), portraitPlayOnlyBtn);
        QuickPlayView.ClickListener clickListener = new QuickPlayView.ClickListener() {
            @Override
            public void onQuickCenterClick() {
                // The centre button does not toggle playback here; it asks the presenter to check
                // the play status, and the presenter's report drives the UI.
                mPresenter.checkPlayStatus();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
            }

            @Override
            public void onQuickLeftClick() {
                // Left and right jump the time bar backwards (true) or forwards (false) by the
                // configured length. Any playback change follows from the time bar's own move
                // events.
                mTimeView.quickJumpTime(true,mPresenter.getQuickPlayConfig().getLength());
            }

            @Override
            public void onQuickRightClick() {
                Tracer.step(0);
                Tracer.step(0);
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                Tracer.mark();
                mTimeView.quickJumpTime(false,mPresenter.getQuickPlayConfig().getLength());
            }
        };
        portraitQuickView.setListener(clickListener);

        landscapeQuickView = findViewById(R.id.landscape_play_quick);

        landscapeQuickView.setSupportQuick(mPresenter.getQuickPlayConfig().isSupport());
        landscapeQuickView.setListener(clickListener);
    }

    @Override
    protected void initData() {
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();

        // The presenter picks the starting day from startPlaytime and destroyCamera. An empty
        // result falls back to the calendar's chosen day, which is today after initCalendar.
        String initDate = mPresenter.initStartTime(startPlaytime, destroyCamera);

        String date = TextUtils.isEmpty(initDate) ? calendarManager.getChooseDayString2() : initDate;
        updateDayText(date);
        // The vertical full-screen state starts from the intent. The controller button is told so
        // before the first layout, which then uses the right portrait height.
        isVFullScreen = defaultShowTabs;
        mCameraVideoController.setVFullScreenClicked(isVFullScreen);
        requestVideoLayout(isPortrait(), false);
        // Controls stay disabled until the stream opens. showCameraPlaybackUI enables them when
        // the OPEN status succeeds.
        allControllerBtnEnableState(false);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
    }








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
        // Dark status bar with a white back arrow and title. setPlaybackNoSdcardVisibility later
        // switches the toolbar between this style and a light one.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1B1B1B"));
        mTBTitleView = (TextView) findViewById(R.id.tb_title_view);
        mTBTitleView.setText(getPageName());
        setDisplayHomeAsUpEnabled(R.drawable.tysmart_back_white, null);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // dialogAssist is created first because several init steps and early callbacks use it.
        // When the presenter says the camera is not initialised, finish is requested, but the rest
        // of initView still runs.
        dialogAssist = new PlayBackDialogAssist(this, mPresenter);
        if (!mPresenter.isCameraInit()) {
            finish();
        }
        // The door-lock service is optional. When it is registered, it is told which device this
        // screen is for.
        AbsCameraDoorLockService service = (AbsCameraDoorLockService) ServiceRouter.getInstance().findService(AbsCameraDoorLockService.class.getName());
        if (service != null)
            service.onInit(mDevId);
        if (getIntent() != null) {
            // Reads the launch options that later steps depend on: rotation, vertical full screen
            // at start, start time and destroyCamera. Without an intent they keep their field
            // defaults.
            rotateZ = getIntent().getIntExtra("rotateZ", 0);
            defaultShowTabs = getIntent().getBooleanExtra("defaultShowTabs", false);
            startPlaytime = getIntent().getIntExtra("extra_playback_start_time", 0);
            destroyCamera = getIntent().getBooleanExtra("destroyCamera", false);
        }

        // Order matters. The calendar must exist before the day strip's click handler and initData
        // use it, and the quick views need the presenter's config.
        initToolbar();
        initCalendar();
        initDayRecyclerView();
        initPlayAndQuickView();
        rl_time = (RelativeLayout) findViewById(R.id.rl_time);
        playbackNoSdcard = (LinearLayout) findViewById(R.id.playback_no_sdcard);
        iv_play_calendar = (ImageView) findViewById(R.id.iv_play_calendar);
        iv_event_filter = (ImageView) findViewById(R.id.iv_event_filter);
        if (mPresenter.isSupportEventFilter()) {
            iv_event_filter.setVisibility(View.VISIBLE);
        }
        RXClickUtils.clickView(iv_event_filter, this);
        RXClickUtils.clickView(iv_play_calendar, this);
        initCameraFulltoolBar();
        mLoadingImageView = (LoadingImageView) findViewById(R.id.camera_loading_img);
        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
        mTimer = (ChronometerLayout) findViewById(R.id.camera_record_ly);
        mIvCameraPhoto = (FlickerImageView) findViewById(R.id.camera_iv_photo);
        mCameraPhotoLayout = (PhotoLayout) findViewById(R.id.camera_photo_layout);
        mobileNetworkTipLayout = (MobileNetworkTipLayout) findViewById(R.id.camera_network_layout);
        RXClickUtils.clickView(mCameraPhotoLayout.getPhotoBtn(), this);
        mMuteView = (ImageView) findViewById(R.id.iv_camera_mute);
        RXClickUtils.clickView(mMuteView, this);

        mTvCameraSpeed = (TextView) findViewById(R.id.tv_camera_speed);
        mTvCameraSpeed.setVisibility(mPresenter.isSupportPlaySpeed() ? View.VISIBLE : View.GONE);
        RXClickUtils.clickView(mTvCameraSpeed, this);

        mTvCameraSpeedFullScreen = (TextView) findViewById(R.id.tv_camera_speed_full_screen);
        RXClickUtils.clickView(mTvCameraSpeedFullScreen, this);

        cameraVideoOperaRl = (LinearLayout) findViewById(R.id.camera_playback_opera_rl);
        mVideoView = (TuyaCameraView) findViewById(R.id.camera_playback_video_view);
        // The callback is set before createVideoView so onCreated is delivered once the render
        // object is built with the presenter's SDK provider.
        mVideoView.setViewCallback(callback);
        mVideoView.createVideoView(mPresenter.getSdkProvider());
        // Pinch zoom reports the new factor, and both scale buttons show it through
        // updateScaleButtonText.
        mVideoView.setZoomListener(new OnRenderZoomListener() {
            @Override
            public void onZoomFree(float from, float to) {
                updateScaleButtonText(to);
            }
        });
        mCameraVideoOsd = (TextView) findViewById(R.id.tv_camera_video_osd);
        mTimeView = (PlayBackTimebarView) findViewById(R.id.ctv_playback);
        // The time bar uses unit mode Mode_600 and the device time zone. Drag ends go to the
        // static OnBarMoveListener, which holds the activity only weakly.
        mTimeView.setUnitMode(TuyaTimelineUnitMode.Mode_600);
        mTimeView.setOnBarMoveListener(new OnBarMoveListener(this));
        mTimeView.setTimeZone(CameraTimeUtil.getTimeZone(mDevId));
        mTimeView.setOnSelectedTimeListener(new PlayBackTimebarView.OnSelectedTimeListener() {
            @Override
            public void onDragging(long startTime, long endTime) {
                // Keeps the latest dragged selection for the download action in rxOnClick.
                mSelectStartTime = startTime;
                mSelectEndTime = endTime;
            }
        });
        mCameraVideoController = (CameraPlayBackVideoController) findViewById(R.id.camera_cloud_controller);
        mCameraCloudVideoOpera = (CameraCloudVideoOpera) findViewById(R.id.camera_cloud_opera);

        // initController runs only after mCameraVideoController and mCameraCloudVideoOpera are
        // bound above, since it calls methods on both.
        initController();

        showTimelineTip();

        mFLTimeBarView = (FrameLayout) findViewById(R.id.fl_timebar_view);

        mCameraFullScreenOperateLayout = (CameraFullScreenOperateLayout) findViewById(R.id.camera_full_screen_ol);

        // Called after mCameraFullScreenOperateLayout is bound, because it looks up that layout's
        // child buttons.
        initCameraFullOperate();
        mScaleButton = (ScaleButtonView) findViewById(R.id.camera_playback_scale_button);
        mScaleButtonFull = (ScaleButtonView) findViewById(R.id.camera_playback_scale_button_full);
        // One callback serves both zoom buttons, so a tap on either sets the same exact scale on
        // the video view.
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

    public boolean isScreenOperatorVisible() {
        // Used as the landscape "bars shown" state. The operate layout is animated in and out
        // together with the toolbar, time bar and quick view in screenToolBarShow.
        return mCameraFullScreenOperateLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // Back goes through the recording check first. On the stop path, an open time-range
        // selection is closed and playback resumed instead of leaving. Only without a selection
        // does the activity's normal back handling run.
        dialogAssist.checkRecordingAction(new RecordCallback() {
            @Override
            public void onStop() {
                super.onStop();
                if (null != mTimeView && mTimeView.isSelectTimeArea()) {
                    showTimeBarSelectView(false);
                } else {
                    CameraPlayBackPanelActivity.super.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onCameraVideoControllerChildClick(int id) {
        if (id == R.id.iv_cloud_snapshot) {

            // Dispatches the portrait controller buttons. Snapshot and record share their code
            // with the landscape buttons, and the full-screen button rotates to landscape.
            startSnapshot();

        } else if (id == R.id.iv_cloud_record) {

            recordClick();

        } else if (id == R.id.iv_cloud_delete) {

            // Opens the range selection, which pauses playback, before the delete dialog. The
            // dialog's dismissal closes the selection and resumes playback.
            showTimeBarSelectView(true);

            dialogAssist.deleteCurrentDayData(new DialogActionListener() {
                @Override
                public boolean onDismiss(Object result) {
                    showTimeBarSelectView(false);
                    return super.onDismiss(result);
                }
            });

        } else if (id == R.id.iv_cloud_download) {
            // Download: the time bar shows a selectable area with bounds 10 and 600, the download
            // bar appears, and selection mode pauses playback. The chosen range goes to the
            // download button handled in rxOnClick.
            mTimeView.showSelectTimeArea(true);
            mTimeView.setSelectTimeAreaRange(10L, 600L);
            mCameraCloudVideoOpera.setVisibility(View.VISIBLE);
            mCameraCloudVideoOpera.showDownloadView();
            showTimeBarSelectView(true);

        } else if (id == R.id.iv_full_screen) {

            switchToLandscape();

        } else if (id == R.id.iv_vertical_full_screen) {

            // Ignored while the height animation runs, so a quick double tap cannot flip the state
            // without its layout change. Otherwise the state flips and portraitScreen(true)
            // animates the new height.
            if (!videoAnimationHelper.isAnimationRunning()) {
                isVFullScreen = !isVFullScreen;

                mCameraVideoController.setVFullScreenClicked(isVFullScreen);
                portraitScreen(true);
            }

        }
    }









    @Override
    public String onDeleteDataResult(boolean flag) {
        // Returns the chosen day string after a successful delete and an empty string after a
        // failure. The result dialog shows in both cases.
        if (flag) {
            //delete success: hide the selection and clear the time ruler
            showTimeBarSelectView(false, false);
            updateTimerRuler(null, null, 0);
        }
        dialogAssist.showDeleteResultDialog(flag);
        if (flag) {
            return calendarManager.getChooseDayString();
        } else {
            return "";
        }
    }

    @Override
    public void onDevSleepStatus(boolean isSleeping) {
        // Blocks time-bar touches while sleeping and unblocks them when awake. Only the sleeping
        // case shows the error with the open-camera button text, which also disables the calendar
        // and filter.
        controlTimeBar(isSleeping);
        if (isSleeping) {
            errorCameraPlaybackUI(R.string.ipc_errmsg_device_sleep_tip, R.string.ipc_panel_open_camera);
        }
    }


    @Override
    public void onDeviceOnlineStatus(CameraDevOnlineStatus cameraDevOnlineStatus) {
        // Maps device status to UI. Sleep reuses the sleeping error, busy reuses
        // errorCameraInBusy, and an abnormal offline shows the offline text as state 4 with
        // controls disabled. The other statuses change nothing.
        switch (cameraDevOnlineStatus) {
            case DEV_DO_NOT_SLEEP:
                break;
            case DEV_SLEEP:
                errorCameraPlaybackUI(R.string.ipc_errmsg_device_sleep_tip, R.string.ipc_panel_open_camera);
                break;
            case DEV_NOT_SHOW_INVALID:
                break;
            case DEV_BUSY:
                errorCameraInBusy();
                break;
            case DEV_ABNORMAL_OFF_LINE:
                mLoadingImageView.setState(4, getString(R.string.equipment_offline));
                allControllerBtnEnableState(false);
                break;
            default:
                break;
        }
    }



    @Override
    public void onDownLoadResult(PlayBackDownLoadStatus playBackDownLoadStatus) {
        // Drives the download dialog from the presenter's status. START shows progress 0 on
        // success, PROCESS shows the reported progress, and END shows the final result. END and
        // CANCEL both close the range selection, which resumes playback.
        switch (playBackDownLoadStatus.getStatus()) {
            case START:
                if (playBackDownLoadStatus.isSuccess()) {
                    dialogAssist.showDownloadProgress(0);

                } else {
                    // Failure codes arrive as the status object, which must unbox to int; null or
                    // another type throws. Code -1 shows no failure dialog.
                    int code = (int) playBackDownLoadStatus.getObject();
                    if (code != -1) {
                        dialogAssist.showDownloadFinish(false, mDevId, code, null);
                    }
                }
                break;
            case PROCESS:
                int progress = (int) playBackDownLoadStatus.getObject();
                dialogAssist.showDownloadProgress(progress);
                break;
            case END:
                if (playBackDownLoadStatus.isSuccess()) {
                    dialogAssist.showDownloadFinish(true, mDevId, 0, null);
                } else {
                    int code = (int) playBackDownLoadStatus.getObject();
                    dialogAssist.showDownloadFinish(false, mDevId, code, null);

                }
                // After success or failure, showTimeBarSelectView(false) clears the range and
                // resumes playback.
                showTimeBarSelectView(false);
                break;
            case CANCEL:
                showTimeBarSelectView(false);
                dialogAssist.dismissDownLoadProgress();
                break;
            default:
                break;
        }


    }

    @Override
    public void onMaxScaleFactor(float maxScaleFactor) {
        // Zero or negative limits are ignored, leaving the earlier maximum on both buttons and the
        // view.
        if (maxScaleFactor > 0) {
            mScaleButton.setMaxScaleFactor(maxScaleFactor);
            mScaleButtonFull.setMaxScaleFactor(maxScaleFactor);
            mVideoView.setMaxScaleFactor(maxScaleFactor);
        }

    }

    @Override
    public void onMuteStatus(boolean enable, boolean status) {
        // enable false means the mute switch failed, and only a toast shows. Otherwise status true
        // shows the muted icon and false the unmuted one, on both the portrait button and the
        // landscape talk button.
        if (enable) {
            ImageView talkView = (ImageView) mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_talk_btn);
            if (!status) {
                mMuteView.setImageResource(R.drawable.camera_unmute);
                talkView.setImageResource(ThemeUtils.getTypedValueByAttribute(this, R.attr.camera_unmute).resourceId);
            } else {
                mMuteView.setImageResource(R.drawable.camera_mute);
                talkView.setImageResource(ThemeUtils.getTypedValueByAttribute(this, R.attr.camera_mute).resourceId);
            }
        } else {
            showToast(R.string.fail, 1);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the timeline tip animation and tears down the handler helper before
        // super.onDestroy. Pending polling or photo-dismiss actions are handed to
        // handlerUtil.onDestroy.
        if (timelineTip != null) {
            timelineTip.clearAnimation();
        }

        if (handlerUtil != null) {
            handlerUtil.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Real rotations take the same path as fakeConfigurationChanged, after the framework has
        // processed the change.
        super.onConfigurationChanged(newConfig);
        onScreenViewConfigurationChanged(newConfig);

    }




    //view

    //camera photo layout

    // land vertical layout

    // video controller

    // screen orientation

    // calendar




    @Override
    protected void onPause() {
        Tracer.tick();
        Tracer.step(0);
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
        Tracer.step(0);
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);

        // Pausing pauses the render view. An open range selection is closed without resuming
        // playback, unless a download is running and still needs that range. The dialog helper
        // gets its own pause.
        if (mVideoView != null) {
            mVideoView.onPause();
        }

        if (!mPresenter.isDownloading()) {
            showTimeBarSelectView(false, false);
        }

        dialogAssist.onPause();

        super.onPause();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
    }

    @Override
    public void onPlayBackDateList(List<PlayBackDateBean> dateList) {
        // Replaces the day strip's data and redraws it. An INITIAL status checks for an empty
        // adapter before fetching the month.
        dayAdapter.updateData(dateList);
        dayAdapter.notifyDataSetChanged();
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
        Tracer.step(0);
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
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
        Tracer.step(0);
        Tracer.tick();
    }

    @Override
    public void onPlayBackCalendarDataFromMonth(Map<String, List<String>> days) {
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
        Tracer.tick();
        Tracer.step(0);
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        // No days, null or empty, leaves the calendar marked as querying and adds nothing.
        // Otherwise the mark is cleared and the days are added as usable.
        if (days != null && days.size() != 0) {
            calendarManager.setQuery(false);
        } else {
            calendarManager.setQuery(true);
            return;
        }

        calendarManager.addUsableDays(days);
    }


    @Override
    public void onPlayBackSpeed(PlayVideoSpeed speedBean) {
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        if (speedBean != null && speedBean.isSuccess() && speedBean.getSpeed() != null) {
            // Starts from the 10X text, so a speed value outside the four cases still shows 10X.
            // Failed or empty results leave both labels unchanged.
            int res = R.string.camera_playback_speed_10X;
            switch (speedBean.getSpeed()) {
                case TY_SPEED_10TIMES:
                    res = R.string.camera_playback_speed_10X;
                    break;
                case TY_SPEED_05TIMES:
                    res = R.string.camera_playback_speed_05X;
                    break;
                case TY_SPEED_15TIMES:
                    res = R.string.camera_playback_speed_15X;
                    break;
                case TY_SPEED_20TIMES:
                    res = R.string.camera_playback_speed_20X;
                    break;
            }
            mTvCameraSpeed.setText(getString(res));
            mTvCameraSpeedFullScreen.setText(getString(res));
        }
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
        Tracer.step(0);
    }

    @Override
    public void onPlayVideoStatus(VideoPlayStatus status) {
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        // Main state machine of the stream. Each case maps a presenter status to loading text,
        // control enablement, error displays and time-bar updates. Several cases rely on
        // status.getObject holding a Boolean or a PlayBackBean.
        switch (status.getStatus()) {
            case INITIAL:
                // A successful INITIAL shows the stream loading text and disables controls. The
                // month's calendar data is fetched only while the day strip is still empty.
                if (status.isSuccess()) {
                    showVideoLoading(1, R.string.ipc_status_stream);
                    allControllerBtnEnableState(false);

                    if (dayAdapter != null && dayAdapter.isEmpty()) {
                        //查询当前月已存数据
                        mPresenter.getPlayBackCalendarDataFromMonth(false, calendarManager.getCurYear(), calendarManager.getCurMonth());
                    }

                    // The object must be a Boolean here. Boolean false clears the ruler, while
                    // null or true keeps the existing ruler data.
                    if (status.getObject() != null && !(Boolean) status.getObject()) {
                        updateTimerRuler(null, null, 0);
                    }
                }
                break;
            case CREATE:
                if (status.isSuccess()) {
                    // Connection setup shows the connecting text. A failure shows the
                    // connect-failed error with retry, which keeps the calendar usable.
                    showVideoLoading(1, R.string.ipc_errmsg_stream_connect);
                    allControllerBtnEnableState(false);
                } else {
                    errorCameraPlaybackUI(R.string.ipc_errmsg_stream_connectfail);
                }
                break;
            case CONNECT:
                // On connect, the speed label shows only when the presenter supports speed,
                // animated in for landscape. The label text is reset to 10X through
                // onPlayBackSpeed.
                if (isPortrait()) {
                    mTvCameraSpeed.setVisibility(mPresenter.isSupportPlaySpeed() ? View.VISIBLE : View.GONE);
                } else {
                    if (mPresenter.isSupportPlaySpeed()) {
                        playAni(mTvCameraSpeedFullScreen, R.anim.camera_newui_push_up_in, View.VISIBLE);
                    }
                }
                if (mPresenter.isSupportPlaySpeed()) {
                    if (isPortrait()) {
                        mTvCameraSpeed.setVisibility(View.VISIBLE);
                    } else {

                        mTvCameraSpeedFullScreen.setVisibility(View.VISIBLE);
                    }
                    onPlayBackSpeed(new PlayVideoSpeed(true, PlayVideoSpeed.Speed.TY_SPEED_10TIMES));
                } else {
                    mTvCameraSpeed.setVisibility(View.GONE);
                    mTvCameraSpeedFullScreen.setVisibility(View.GONE);
                }

                // Download and delete buttons are re-evaluated on every connect, so support
                // changes after start-up are reflected.
                if (!mPresenter.isSupportDownload()) {
                    mCameraVideoController.setChildGone(R.id.iv_cloud_download);
                } else {
                    mCameraVideoController.setChildVisible(R.id.iv_cloud_download);
                }

                if (!mPresenter.isSupportDeleteByDay()) {
                    mCameraVideoController.setChildGone(R.id.iv_cloud_delete);
                } else {
                    mCameraVideoController.setChildVisible(R.id.iv_cloud_delete);
                }

                break;
            case PLAY:
                // PLAY sets the quick views to the not-playing button state with
                // updatePlayUIStatus(false). In portrait it also shows the quick overlay.
                if (isPortrait()) {
                    portraitQuickView.showOrHide(true, false);
                }
                updatePlayUIStatus(false);
                break;
            case STOP:
                // Only a failed STOP is treated as an error: it hides loading, shows the
                // load-failed error with retry and clears the ruler. A successful STOP changes
                // nothing here.
                if (!status.isSuccess()) {
                    hideLoading();
                    errorCameraPlaybackUI(R.string.ipc_errormsg_data_load_failed, R.string.ipc_panel_monitor_retry);
                    updateTimerRuler(null, null, 0);
                }
                break;
            case SEARCH:
                // SEARCH is shown as "no recordings today". The calendar stays usable, so another
                // day can be picked, and the ruler is cleared.
                hideLoading();
                errorBySdcardCameraPlaybackUI(R.string.ipc_playback_no_records_today);
                updateTimerRuler(null, null, 0);
                break;
            case OPEN:
                // OPEN always hides loading and allows time-bar dragging. On success, the playback
                // UI and playing state are set only when no recording is running, so a recording's
                // control state is not overwritten.
                hideLoading();
                controlTimeBar(false);
                if (status.isSuccess()) {
                    if (!status.isRecording()) {
                        showCameraPlaybackUI();
                        updatePlayUIStatus(true);
                    }

                    // When the object is a PlayBackBean with both the piece list and the current
                    // piece, the ruler gets the list and is positioned at the current piece's
                    // start in milliseconds.
                    if (status.getObject() != null) {
                        PlayBackBean playBackBean = (PlayBackBean) status.getObject();

                        if (playBackBean.getCurrentTimePieceBean() != null && playBackBean.getTimePieceBeans() != null
                                ) {

                            updateTimerRuler(playBackBean.getTimePieceBeans(),
                                    playBackBean.getCurrentTimePieceBean(), playBackBean.getCurrentTimePieceBean().getStartTimeInMillisecond());

                        }
                    }
                } else {
                    errorCameraPlaybackUI(R.string.ipc_status_stream_failed);
                }
                break;

            case RENDERER_READY:
                // Repeats the OPEN ruler update when rendering starts, so the ruler matches the
                // first frame.
                if (status.getObject() != null) {
                    PlayBackBean playBackBean = (PlayBackBean) status.getObject();

                    if (playBackBean.getCurrentTimePieceBean() != null && playBackBean.getTimePieceBeans() != null
                            ) {

                        updateTimerRuler(playBackBean.getTimePieceBeans(),
                                playBackBean.getCurrentTimePieceBean(), playBackBean.getCurrentTimePieceBean().getStartTimeInMillisecond());

                    }
                }
                break;

            case RENDERER_OVER:
                if (status.getObject() != null) {
                    PlayBackBean playBackBean = (PlayBackBean) status.getObject();
                    // At the end of the footage, the end text shows with state 4. The bars are set
                    // to the not-playing state, the other controls and the landscape full-screen
                    // button are disabled, and the time bar moves to the end of the current piece.
                    showVideoLoading(4, R.string.ipc_video_end);
                    updatePlayUIStatus(false);
                    otherControllerBtnEableLiveState(false);
                    if (mCameraVideoController != null) {
                        mCameraVideoController.setHFullScreenEnable(false);
                    }
                    if (playBackBean.getCurrentTimePieceBean() != null) {
                        // End time times 1000L gives milliseconds in long arithmetic. An end of
                        // 3,000,000 gives 3,000,000,000, which would overflow int without the L.
                        setCurrentTimeInMillisecond(playBackBean.getCurrentTimePieceBean().getEndTime() * 1000L);
                    }
                } else {
                    showVideoLoading(4, R.string.ipc_video_end);
                }
                break;
            case NO_NAS:
                // The remaining storage statuses each pick a storage display. NO_NAS and
                // SDCARD_UNUSUAL keep the calendar usable, and SDCARD_WRITERERROR shows the
                // no-card panel.
                errorBySdcardCameraPlaybackUI(R.string.ipc_status_sdcard_format);
                break;
            case SDCARD_WRITERERROR:
                errorByNoSdcardCameraPlaybackUI();
                break;
            case SDCARD_UNUSUAL:
                errorBySdcardCameraPlaybackUI(R.string.ipc_status_nosdcard);
                // After the storage message, the user is offered formatting. Confirming shows the
                // formatting text before the helper's confirm runs and returns its result.
                dialogAssist.showFormatSDCardDialog(new DialogActionListener() {
                    @Override
                    public boolean onConfirm(Object object) {
                        CameraPlayBackPanelActivity.this.showVideoLoading(4, R.string.ipc_sdcard_format);
                        boolean confirmed = super.onConfirm(object);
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
                        Tracer.tick();
                        Tracer.step(0);
                        Tracer.tick();
                        return confirmed;
                    }
                });
                break;
        }
    }

    @Override
    public void onRecVideoFrameInfo(boolean result, long timeStamp) {
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        // Converts the frame time to milliseconds before moving the time bar; for example 3600
        // becomes 3,600,000.
        long second = timeStamp * 1000;
        setCurrentTimeInMillisecond(second);
        // The OSD text updates only for a successful frame report. A formatting exception is
        // printed and ignored, and the time bar has already moved.
        if (result) {
            try {
                showVideoOsd(CameraTimeUtil.timeYMDHMSFormat(second, mDevId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRecordStatus(PlayBackRecordStatus status) {
        Tracer.tick();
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
        // Not recording: the timer stops. Other controls come back unless the status is OVER,
        // since RENDERER_OVER keeps them disabled at the end of footage. Success shows the saved
        // video, and failure shows a toast.
        if (!status.isRecord()) {
            stopRecordRefresh();
            if (status.getStatus() != VideoPlayStatus.PlayStatus.OVER) {
                otherControllerBtnEableLiveState(true);
                setDeleteAndDownloadEnabled(true);
            }

            if (status.isSuccess()) {
                String mPhotoPath = status.getMsg();
                // The record button's flicker animation runs before the thumbnail loads. This
                // follows the same order as onSnapShootResult, which cancels any pending thumbnail
                // dismissal.
                startVideoSnapshot(R.id.camera_full_record_btn);
                showPhoto(mPhotoPath, mContext.getResources().getString(R.string.ipc_video_saved_tips_android));
            } else {
                showToast(R.string.ipc_errmsg_record_failed, 1);
            }
        } else {
            // Recording started: the timer starts, and the other controls plus delete and download
            // are disabled for the length of the recording.
            if (status.isSuccess()) {
                startRecordRefresh();
                otherControllerBtnEableLiveState(false);
                setDeleteAndDownloadEnabled(false);
            } else {
                // A negative error code only shows the parameter-change message and leaves the
                // timer and controls as they are. Other failures stop the timer and enable the
                // controls again.
                if (status.getErrCode() < 0) {
                    showToast(R.string.ipc_para_change_rec_break, 1);
                } else {
                    stopRecordRefresh();
                    showToast(R.string.fail, 1);
                    otherControllerBtnEableLiveState(true);
                    setDeleteAndDownloadEnabled(true);
                }
            }
        }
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
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
    }

    @Override
    protected void onResume() {

        if (mVideoView != null) {
            // The render object is handed to the presenter again on each resume, before the view
            // resumes, using whatever createdView returns at that time.
            mPresenter.generateMonitor(mVideoView.createdView());
            mVideoView.onResume();
        }
        super.onResume();
    }

    public void onScreenViewConfigurationChanged(Configuration newConfig) {
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();

        // This is the only place isPortrait changes. It is updated before the time bar is told
        // about the new orientation, so the layout calls that follow see the new value.
        isPortrait = (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        if (mTimeView != null) {
            mTimeView.setChangeOrientation(true, newConfig.orientation);
        }

        if (isPortrait) {
            // When rotating back while paused, the portrait quick view is shown with the paused
            // button, so the user can resume playback.
            if (VideoPlayStatus.PlayStatus.PAUSE == mPresenter.getPlayStatus()) {
                portraitQuickView.playStateChange(false);
                portraitQuickView.showOrHide(true, false);
            }

            portraitScreen(false);

        } else {
            fullScreen();
        }

        //如果抓拍布局显示了，需求关闭掉
        if (mCameraPhotoLayout != null) {
            // Any open photo preview is closed on rotation, in both the portrait layout and the
            // landscape thumbnail.
            mCameraPhotoLayout.setVisibility(View.GONE);
        }
        if (mIvCameraPhoto != null) {
            mIvCameraPhoto.setVisibility(View.GONE);
        }
    }



    /** True while an animation started by playAni is running. **/




    @Override
    public void onWakeUpDev(boolean result) {
        // A failed wake-up shows the no-permission toast. A successful one shows the waking text
        // as state 1 until the stream reports progress.
        if (!result) {
            showToast(R.string.ipc_errmsg_awaken_without_permission, 2);
        } else {
            showVideoLoading(1, R.string.ipc_status_awake);
        }
    }

    @Override
    public void onSdcardFormatPercent(boolean result, int formatPercent) {
        Tracer.tick();
        Tracer.step(0);
        // Polls format progress. For example, 45 updates the dialog and polls again after 1000,
        // 100 shows success, and any other value such as -1 shows a failure. A failed query polls
        // again after 6000 without updating the dialog.
        if (result) {
            if (dialogAssist != null) {
                dialogAssist.showSdcardFormatProgress(formatPercent, mContext.getString(R.string.pps_formate_sd), 150);
                // Polling continues only from inside the dialogAssist null check. A null helper
                // with a successful result stops the loop.
                if (formatPercent >= 0 && formatPercent < 100) {
                    querySdCardFormatPercent(1000);
                } else if (formatPercent == 100) {
                    showToast(R.string.pps_format_succeed, 0);
                    showVideoLoading(4, R.string.pps_format_succeed);
                } else showToast(R.string.fail, 1);
            }
        } else querySdCardFormatPercent(6000);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
    }

    @Override
    public void onSdcardFormat(boolean result, String msg) {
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        // A started format begins polling after 1000. A refused format shows the message as a
        // toast, but only when the message is not empty.
        if (result) querySdCardFormatPercent(1000);
        else {
            if (!TextUtils.isEmpty(msg) && dialogAssist != null) {
                dialogAssist.showTipToast(mContext, msg, false);
            }
        }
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
    }

    @Override
    public void onSnapShootResult(boolean result, String path) {
        if (result) {
            // Snapshot success runs the flicker animation toward the landscape snapshot button
            // first, then shows the photo with the saved-screenshot text. Failure shows a toast.
            startVideoSnapshot(R.id.camera_full_snapshot_btn);
            showPhoto(path, mContext.getResources().getString(R.string.ipc_screenshot_saved_tips_android));
        } else showToast(R.string.fail, 1);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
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
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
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
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Opening this screen closes the floating video window when that service is registered.
        AbsCameraFloatWindowService floatWindowService = (AbsCameraFloatWindowService)
                ServiceRouter.getInstance().findService(AbsCameraFloatWindowService.class.getName());
        if (floatWindowService != null) {
            floatWindowService.closeFloatWindow();
        }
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
    }

    @Override
    public void onSupportEventInfo(boolean isSuccess, ArrayList<PlayBackSupportEventBean> eventList) {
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
        Tracer.step(0);
        Tracer.tick();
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        // The sheet is created on first use. A successful query loads and shows the event list,
        // and a failure only shows a toast, so an older list is not shown.
        initEventFilterBottomSheet();
        if (isSuccess) {
            eventFilterBottomSheet.setFilterData(eventList);
            eventFilterBottomSheet.show(getSupportFragmentManager());
        } else {
            CameraToastUtil.shortToast(this, R.string.ipc_errmsg_op_failed);
        }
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
        Tracer.step(0);
        Tracer.step(0);
    }

    public void otherControllerBtnEableLiveState(boolean enable) {
        // Enables or disables the snapshot, full-screen extras, landscape quick view, zoom, speed
        // and mute controls together. Speed and mute are dimmed to half alpha when disabled.
        // Recording and end-of-footage use it.
        mCameraVideoController.setChildEnabled(enable, R.id.iv_cloud_snapshot);
        mCameraFullScreenOperateLayout.otherControllerEnableByRecordState(enable);
        landscapeQuickView.enable(enable);
        mScaleButtonFull.setEnabled(enable);
        mTvCameraSpeedFullScreen.setEnabled(enable);
        mTvCameraSpeedFullScreen.setAlpha(enable ? 1.0f : 0.5f);
        mMuteView.setEnabled(enable);
        mMuteView.setAlpha(enable ? 1.0f : 0.5f);
    }

    public void playAni(final View view, int anim, final int visibility) {
        Tracer.tick();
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
        Tracer.tick();
        Tracer.step(0);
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        // Loads the given animation and applies the final visibility when it ends. It does not
        // start while isAnimation is set, and then the view keeps its current visibility.
        Animation outAnimation = AnimationUtils.loadAnimation(this, anim);
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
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
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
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
                Tracer.step(0);
                Tracer.tick();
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
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In portrait the time bar view ends visible even when GONE was requested, so
                // hiding the landscape bars cannot leave the portrait time bar hidden.
                if (view.getId() == R.id.ctv_playback && isPortrait()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(visibility);
                }
                isAnimation = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
                Tracer.tick();
                Tracer.tick();
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.step(0);
                Tracer.tick();
                Tracer.step(0);
            }
        });
        // The guard reads the shared flag, which onAnimationStart sets. Calls made while another
        // view's animation is running are dropped, not queued.
        if (!isAnimation && view != null) {
            view.startAnimation(outAnimation);
        }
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
    }

    public void portraitScreen(boolean isOperat) {
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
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
        Tracer.step(0);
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
        // Leaving landscape: the fullscreen window flag is cleared when allowed, the action bar
        // returns, and the video is resized for portrait, animated when isOperat is true.
        if (operateWindowFullScreenFlag()) {
            // 设置竖屏时，去掉全屏的flag标志
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (findViewById(R.id.action_bar_layout) != null) {
            findViewById(R.id.action_bar_layout).setVisibility(View.VISIBLE);
        }
        requestVideoLayout(true, isOperat);
        // Returns early if any view used below is still unbound. In that case only the window
        // flags and the video size change.
        if (mCameraVideoController == null || mCameraFullScreenOperateLayout == null ||
                cameraVideoOperaRl == null || mMuteView == null || landscapeQuickView == null ||
                fullToolBar == null || mFLTimeBarView == null) {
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
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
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
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.tick();
            Tracer.tick();
            Tracer.step(0);
            return;
        }
        // Shows the portrait controller, operation row, mute button and date bar, and hides every
        // landscape-only control.
        mCameraVideoController.setVisibility(View.VISIBLE);
        mCameraFullScreenOperateLayout.setVisibility(View.GONE);
        mTvCameraSpeedFullScreen.setVisibility(View.GONE);
        cameraVideoOperaRl.setVisibility(View.VISIBLE);
        mMuteView.setVisibility(View.VISIBLE);
        landscapeQuickView.setVisibility(View.GONE);
        fullToolBar.setVisibility(View.GONE);
        rl_time.setVisibility(View.VISIBLE);
        mScaleButtonFull.setVisibility(View.GONE);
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
        Tracer.step(0);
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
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
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
    }

    public void queryCalendData(int year, int month) {
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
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
        Tracer.tick();
        Tracer.tick();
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
        Tracer.step(0);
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
        Tracer.tick();
        Tracer.step(0);
        Tracer.tick();
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.tick();
        Tracer.step(0);
        Tracer.step(0);
        // Requests one month's recorded days, with first argument true. The answer arrives in
        // onPlayBackCalendarDataFromMonth.
        mPresenter.getPlayBackCalendarDataFromMonth(
                true, year, month);
    }











    public void querySdCardFormatPercent(long delay) {
        // Schedules one progress request under key 1025 after the given delay. The format
        // callbacks schedule the next request themselves, so polling stops once a callback does
        // not schedule again.
        handlerUtil.postAction(1025, new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    L.i(TAG, "querySdCardFormatPercent");
                    mPresenter.requestSDFormatPercent();
                }
            }
        }, delay);
    }

    public void recordClick() {
        // Needs storage permission, requested with code 10. Without it nothing happens. With it, a
        // running recording stops and otherwise a new one starts. The file name is the current
        // time in milliseconds, written as text, under the device's record folder.
        if (PermissionUtils.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10)) {
            if (mPresenter.isRecording()) {
                mPresenter.stopRecordVideo(true);
            } else {
                String filePath = IPCCameraUtils.recordPath(this.mDevId);
                mPresenter.startVideoRecord(this.getApplicationContext(),
                        RotateUtil.getRotate(rotateZ, mDevId), filePath, System.currentTimeMillis() + "");
            }
        }
    }

    /**
     * 设置视频界面大小
     *
     * @param isSwitchScreen 为 true 时以动画改变竖屏下的视频高度
     */
    public void requestVideoLayout(final boolean portrait, boolean isSwitchScreen) {
        // Returns before any change if rl_video is not yet bound. Otherwise the base class
        // supplies the layout params for the orientation.
        if (rl_video == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = getLayoutParamsForVideoView(portrait);
        if (portrait) {
            mTimeView.setHFullScreen(true);
            // Vertical full screen reserves 134 + 44 + 52 = 230 dp below the video. If that is
            // more than a quarter of the screen, it reserves 67 + 44 + 52 = 163 dp, and if still
            // more, exactly the quarter. Example at 3 px per dp on a 2000 px screen: 690 > 500,
            // 489 fits, so the video is 1511 px tall.
            if (isVFullScreen) {
                int height = DensityUtil.dip2px(134.0f)
                        + DensityUtil.dip2px(44.0f) + DensityUtil.dip2px(52.0f);
                int temp = getScreenHeight() / 4;
                if (height > temp) {
                    height = DensityUtil.dip2px(67.0f)
                            + DensityUtil.dip2px(44.0f) + DensityUtil.dip2px(52.0f);
                }
                if (height > temp) {
                    height = temp;
                }
                layoutParams.height = getScreenHeight() - height;
            }
            // The time bar is reset at the start of the animation when isVFullScreen is false and
            // at the end when it is true. The height animates from the current value to the
            // target, with 150 passed as the duration argument.
            if (isSwitchScreen) {
                int currentHeight = rl_video.getLayoutParams().height;
                videoAnimationHelper.startVideoAnimation(rl_video, layoutParams, currentHeight, layoutParams.height, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (!CameraPlayBackPanelActivity.this.isVFullScreen) {
                            resetTimerBarView(portrait);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (CameraPlayBackPanelActivity.this.isVFullScreen) {
                            resetTimerBarView(portrait);
                        }
                    }
                }, 150);
            } else {
                rl_video.setLayoutParams(layoutParams);
                resetTimerBarView(portrait);
            }
        } else {
            mTimeView.setHFullScreen(false);
            rl_video.setLayoutParams(layoutParams);
            mVideoView.requestLayout();
            resetTimerBarView(portrait);
        }


        // The portrait zoom button shows only when the presenter supports it. Landscape hides it
        // and the timeline tip, since the landscape bars use mScaleButtonFull.
        if (portrait) {
            if (mPresenter.isSupportScaleButton()) // 支持轨道电子放大
                mScaleButton.setVisibility(View.VISIBLE);

        } else {
            if (timelineTip != null) {
                timelineTip.setVisibility(View.GONE);
            }
            mScaleButton.setVisibility(View.GONE);
        }
    }

    public void resetTimerBarView(final boolean portrait) {
        if (portrait) {
            ViewGroup viewGroup = (ViewGroup) mFLTimeBarView.getParent();
            ViewGroup targetV = null;
            // The rules go on the time bar frame when its own params are RelativeLayout params, or
            // on its parent when that parent's params are.
            if (mFLTimeBarView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                targetV = mFLTimeBarView;
            } else if (viewGroup.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                targetV = viewGroup;
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            if (isVFullScreen) {
                // Vertical full screen fills from below the date bar down to the bottom. Otherwise
                // the bar is 200 dp tall below the date bar, and passing 0 removes the bottom
                // alignment rule.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_time);
            } else {
                layoutParams.height = DensityUtil.dip2px(200f);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_time);
            }
            targetV.setLayoutParams(layoutParams);
        } else {
            ViewGroup viewGroup = (ViewGroup) mFLTimeBarView.getParent();
            ViewGroup targetV = null;
            if (mFLTimeBarView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                targetV = mFLTimeBarView;
            } else if (viewGroup.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                targetV = viewGroup;
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Landscape pins a 46 dp bar to the bottom and drops the rule placing it below the
            // date bar.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.height = DensityUtil.dip2px(46f);
            targetV.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void rxOnClick(View view) {
        // Routes every rxOnClick-wired view by id. Mute and the landscape talk button both toggle
        // mute, and the landscape back button returns to portrait. The error button retries, and
        // the photo views open the local gallery.
        if (R.id.iv_camera_mute == view.getId() || R.id.camera_full_talk_btn == view.getId()) {
            mPresenter.switchMute();
        } else if (R.id.camera_toolbar_back == view.getId()) {
            switchToPortrait();
        } else if (R.id.camera_full_record_btn == view.getId()) {
            recordClick();
        } else if (R.id.iv_play_calendar == view.getId()) {
            calendarManagerShow();
        } else if (R.id.iv_event_filter == view.getId()) {
            mPresenter.queryEventInfo();
        } else if (R.id.camera_full_snapshot_btn == view.getId()) {
            startSnapshot();
        } else if (R.id.tv_error == view.getId()) {
            mPresenter.retryPlay();
        } else if (R.id.camera_tv_goto_photos == view.getId() || R.id.camera_iv_photo == view.getId()) {
            UrlRouterUtils.gotoLocalVideoPhoto(this, mDevId, CameraUIThemeUtils.getCurrentThemeId());
        } else if (R.id.ll_cloud_download == view.getId()) {
            // Starts the download for the range last chosen on the time bar. A cancel from the
            // dialog closes the selection and resumes playback.
            dialogAssist.startDownLoad(mSelectStartTime, mSelectEndTime, new DialogActionListener() {
                @Override
                public boolean onCancel(Object data) {
                    showTimeBarSelectView(false);
                    return super.onCancel(data);
                }
            });
        } else if (R.id.tv_camera_speed == view.getId() || R.id.tv_camera_speed_full_screen == view.getId()) {
            // 切换播放速度
            mPresenter.switchPlayBackSpeed();
        }
    }

    public void screenToolBarShow(boolean show) {
        L.i(TAG, "screenToolBarShow: " + show);
        // Shows or hides the landscape bars together: toolbar, quick view, operate layout and time
        // bar. The speed label and zoom button follow only when the presenter supports them. All
        // of this goes through playAni and is subject to its single-animation guard.
        if (show) {
            playAni(fullToolBar, R.anim.camera_push_down_in, View.VISIBLE);
            playAni(landscapeQuickView, R.anim.camera_push_left_in, View.VISIBLE);
            playAni(mCameraFullScreenOperateLayout, R.anim.camera_newui_push_up_in, View.VISIBLE);
            if (mPresenter.isSupportPlaySpeed()) {
                // 全屏播放速度
                playAni(mTvCameraSpeedFullScreen, R.anim.camera_newui_push_up_in, View.VISIBLE);
            }
            playAni(mTimeView, R.anim.camera_c_push_up_in, View.VISIBLE);
            if (mPresenter.isSupportScaleButton()) { // 支持电子缩放
                playAni(mScaleButtonFull, R.anim.camera_push_left_in, View.VISIBLE);
            }
        } else {
            playAni(fullToolBar, R.anim.camera_push_up_out, View.GONE);
            playAni(landscapeQuickView, R.anim.camera_push_left_out, View.GONE);
            playAni(mCameraFullScreenOperateLayout, R.anim.camera_newui_push_down_out, View.GONE);
            if (mPresenter.isSupportPlaySpeed()) {
                playAni(mTvCameraSpeedFullScreen, R.anim.camera_newui_push_down_out, View.GONE);
            }
            playAni(mTimeView, R.anim.camera_push_down_out, View.GONE);
            if (mPresenter.isSupportScaleButton()) { // 支持电子缩放
                playAni(mScaleButtonFull, R.anim.camera_push_left_out, View.GONE);
            }
        }
    }

    public void setCurrentTimeInMillisecond(long time) {
        // Moves the time bar's current position, in milliseconds.
        mTimeView.setCurrentTimeInMillisecond(time);
    }


    public void setDeleteAndDownloadEnabled(boolean enable) {
        // Delete and download are enabled or disabled together, for example for the length of a
        // recording.
        mCameraVideoController.setChildEnabled(enable, R.id.iv_cloud_delete, R.id.iv_cloud_download);
    }








    @Override
    public void setPlaybackNoSdcardVisibility(boolean isVisibility) {
        playbackNoSdcard.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        if(isVisibility){
            ImageView iv_icon = playbackNoSdcard.findViewById(R.id.iv_icon);
            TextView tv_title = playbackNoSdcard.findViewById(R.id.tv_title);
            TextView tv_content = playbackNoSdcard.findViewById(R.id.tv_content);
            // Network video recorder sub-devices get their own icon and texts, and other devices
            // get the storage-card texts.
            if (com.tuya.smart.camera.base.utils.DeviceInfoUtils.isNvrSubDevice(mDevId)) {
                iv_icon.setImageResource(ThemeUtils.getTypedValueByAttribute(this, R.attr.camera_playback_no_sdcard_nvr).resourceId);
                tv_title.setText(this.getString(R.string.nvr_storage_page_none));
                tv_content.setText(this.getString(R.string.nvr_storage_page_none_help_tip));
            } else {
                iv_icon.setImageResource(ThemeUtils.getTypedValueByAttribute(this, R.attr.camera_playback_no_sdcard).resourceId);
                tv_title.setText(this.getString(R.string.ipc_sdcard_page_none));
                tv_content.setText(this.getString(R.string.ipc_sdcard_page_none_help_tip));
            }
        }

        // Light toolbar with a dark back icon and black title only while the panel is visible
        // under oldCameraTheme. Every other case restores the transparent bar with white icon and
        // title.
        if(isVisibility && CameraUIThemeUtils.getCurrentThemeResId()==R.style.oldCameraTheme) {
            setDisplayHomeAsUpEnabled(R.drawable.tysmart_back, null);
            if (mToolBar != null) {
                mToolBar.setBackgroundColor(Color.WHITE);
            }
            mTBTitleView.setTextColor(Color.BLACK);
        }else {
            setDisplayHomeAsUpEnabled(R.drawable.tysmart_back_white, null);
            if (mToolBar != null) {
                mToolBar.setBackgroundColor(Color.TRANSPARENT);
            }
            mTBTitleView.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void updateDayText(String day) {
        // The day string must be yyyy-MM-dd. It is parsed in the device time zone so the time bar
        // starts at that day's midnight for the camera.
        dayAdapter.setSelectTime(day);
        mTimeView.setCurrentTimeConfig(CameraTimeUtil.dateToStemp(day, "yyyy-MM-dd", CameraTimeUtil.getTimeZone(mDevId)));
    }

    @Override
    public void showCameraPlaybackUI() {
        // Playback running: the loading view goes to state 2 without click wiring and all controls
        // are enabled.
        this.showState(2, null, false);
        allControllerBtnEnableState(true);

        // The mobile-network tip shows only when the connection type is "gprs" and the tip has not
        // been shown before.
        if (!isShowNetTip && "gprs".equals(NetworkUtil.getNetConnType(AppUtils.getContext()))) {
            mobileNetworkTipLayout.show();
            isShowNetTip = true;
        }
    }

    @Override
    public void showConnecting() {
        // Connecting clears the no-card panel and enables the calendar, then shows the connecting
        // text as state 1. It does not enable the event filter.
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        this.mLoadingImageView.setState(1, this.getString(R.string.ipc_errmsg_stream_connect));
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(int messageId, int duration) {
        // The message is shown through dialogAssist's tip toast. Calls made before dialogAssist
        // exists are dropped.
        if (dialogAssist != null) {
            dialogAssist.showTipToast(this, getResources().getString(messageId), true);
        }
    }

    @Override
    public void showVideoLoading(int state, int messageId) {
        // Clears any storage panel, re-enables the calendar and filter, and shows the state with
        // click wiring, so states 0 and 3 get their buttons.
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        iv_event_filter.setEnabled(true);
        showState(state, getString(messageId), true);
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    public void showTimeBarSelectView(boolean show) {
        // The short form resumes playback when the selection closes.
        showTimeBarSelectView(show, true);
    }

    @Override
    public void startSnapshot() {
        // Needs storage permission, requested with code 10. The presenter takes the snapshot with
        // the device rotation and reports back through onSnapShootResult.
        if (PermissionUtils.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10)) {
            String path = IPCCameraUtils.recordSnapshotPath(mDevId);
            mPresenter.snapshot(this, RotateUtil.getRotate(rotateZ, mDevId), path);
        }
    }

    public void showTimelineTip() {
        timelineTip = findViewById(R.id.timeline_tip);
        timelineTip.clearAnimation();
        timelineTip.setVisibility(View.VISIBLE);
        // Fades from 1.0 to 0.2 over 1500, reversing four times. The fifth pass ends at 0.2 after
        // 7500 in total, and onAnimationEnd then hides the tip.
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation1.setDuration(1500);
        alphaAnimation1.setFillAfter(true);
        alphaAnimation1.setRepeatMode(Animation.REVERSE);
        alphaAnimation1.setRepeatCount(4);
        timelineTip.startAnimation(alphaAnimation1);
        alphaAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                timelineTip.setVisibility(View.GONE);
                timelineTip.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void startRecordRefresh() {
        // Recording: the timer starts, mute is locked, and both control sets switch to their
        // recording look.
        mTimer.startRecordRefresh(this);
        mMuteView.setEnabled(false);
        mCameraFullScreenOperateLayout.recordState(true);
        mCameraVideoController.recordState(true);
        mCameraVideoController.getChildView(R.id.iv_cloud_record).setContentDescription("tuya_ipc_playback_record_on");
    }

    @Override
    public void stopRecordRefresh() {
        // Reverses startRecordRefresh: the timer stops and is hidden, mute is unlocked, and the
        // buttons leave their recording look.
        mTimer.stopRecordRefresh();
        mMuteView.setEnabled(true);
        mTimer.setVisibility(View.GONE);
        mCameraFullScreenOperateLayout.recordState(false);
        mCameraVideoController.recordState(false);
        mCameraVideoController.getChildView(R.id.iv_cloud_record).setContentDescription("tuya_ipc_playback_recode_off");
    }

    @Override
    public void showVideoOsd(String message) {
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCameraVideoOsd.getLayoutParams();
            layoutParams.topMargin = DensityUtil.dip2px(10);
            // Smaller text and a 10 dp left margin in portrait. In landscape the margin is 10 + 54
            // = 64 dp with larger text, and the top margin is 10 dp in both.
            if (isPortrait()) {
                mCameraVideoOsd.setTextSize(10);
                layoutParams.leftMargin = DensityUtil.dip2px(10);

            } else {
                mCameraVideoOsd.setTextSize(14);
                layoutParams.leftMargin = DensityUtil.dip2px(10 + 54);
            }
            mCameraVideoOsd.setLayoutParams(layoutParams);
            mCameraVideoOsd.setText(message);
        }
    }

    @Override
    public void startVideoSnapshot(int phoneViewid) {
        // Landscape only: the thumbnail flickers and shrinks to 17% by 20% of the panel and moves
        // toward the given button, for 1000.
        if (!isPortrait()) {
            // Cancels any pending dismissal from an earlier photo, so the new thumbnail is not
            // hidden early by that timer.
            handlerUtil.cancelAction(2096);
            View rootView = findViewById(R.id.rl_camera_panel);
            float scaleX = 0.17f;
            float scaleY = 0.2f;
            int[] xy = calculateTranslationForSnapshotAnimation(rootView, scaleX, scaleY, findViewById(phoneViewid));
            mIvCameraPhoto.setFlickerAnimation(scaleX, scaleY, xy[0], xy[1], 1000, true);
        }
    }

    @Override
    public void showPhoto(String bitmapPath, String thumbnailPath) {
        // Portrait uses the photo layout with its text. Landscape loads the thumbnail, schedules
        // its dismissal under key 2096 after 3000, and makes it clickable to open the gallery.
        if (isPortrait()) {
            this.mCameraPhotoLayout.loadImage(bitmapPath, thumbnailPath);
        } else {
            this.mIvCameraPhoto.loadImage(bitmapPath);
            handlerUtil.postAction(2096, new Runnable() {
                @Override
                public void run() {
                    dismissPhoto();
                }
            }, 3000);
            RXClickUtils.clickView(mIvCameraPhoto, this);
        }
    }




    public void updatePlayUIStatus(boolean enabled) {
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        // Sets both quick views to the given play state. Record and mute are allowed only while
        // playing, and entering playing also stops the time bar from querying new data.
        portraitQuickView.playStateChange(enabled);
        landscapeQuickView.playStateChange(enabled);

        if (enabled) {
            // 播放态时，允许用户录制
            mCameraVideoController.setChildEnabled(true, R.id.iv_cloud_record);
            mMuteView.setEnabled(true);
            mMuteView.setAlpha(1.0f);
            mTimeView.setQueryNewVideoData(false);
        } else {
            // 非播放态时，禁止录制
            mCameraVideoController.setChildEnabled(false, R.id.iv_cloud_record);
            mMuteView.setEnabled(false);
            mMuteView.setAlpha(0.5f);
        }

        mCameraFullScreenOperateLayout.allControllerEnableByPlayState(enabled);
        // The landscape snapshot button is enabled and fully opaque after the play-state update,
        // even when the rest of that layout is disabled.
        mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_snapshot_btn).setEnabled(true);
        mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_snapshot_btn).setAlpha(1.0f);
    }

    public void updateScaleButtonText(float value) {
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        // Keeps both zoom buttons showing the factor reported by pinch zoom.
        mScaleButton.updateCurrentScaleFactor(value);
        mScaleButtonFull.updateCurrentScaleFactor(value);
    }

    public void updateTimerRuler(List<TimePieceBean> timeBarData, TimePieceBean beat, long curTime) {
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        L.e(TAG, "updateTimerRuler: " + timeBarData + " " + beat);
        // Hands the recorded clips and the current clip to the time bar. Callers pass nulls to
        // clear it.
        mTimeView.setRecordDataExistTimeClipsList(timeBarData, beat);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
    }

    public void showTimeBarSelectView(boolean isEnable, boolean isFullScreen) {
        if (isEnable) {
            // 选择时间段时暂停回放
            mPresenter.playBackPauseOrResume(true);
        } else {
            mCameraCloudVideoOpera.setVisibility(View.GONE);
            // Closing the selection hides the download bar, resets the stored range to 0 and hides
            // the selection area. Playback resumes only when the second argument is true.
            mSelectStartTime = 0;
            mSelectEndTime = 0;
            mTimeView.showSelectTimeArea(false);
            if (isFullScreen) {
                mPresenter.playBackPauseOrResume(false);
            }
        }

        // While selecting, the landscape full-screen button, both speed labels, the calendar and
        // the event filter are disabled and dimmed to half alpha. Closing the selection restores
        // them.
        mCameraVideoController.setHFullScreenEnable(!isEnable);
        mTvCameraSpeed.setEnabled(!isEnable);
        mTvCameraSpeed.setAlpha(isEnable ? 0.5f : 1f);
        mTvCameraSpeedFullScreen.setEnabled(!isEnable);
        mTvCameraSpeedFullScreen.setAlpha(isEnable ? 0.5f : 1f);
        iv_play_calendar.setEnabled(!isEnable);
        iv_play_calendar.setAlpha(isEnable ? 0.5f : 1f);
        iv_event_filter.setEnabled(!isEnable);
        iv_event_filter.setAlpha(isEnable ? 0.5f : 1f);
    }

    public void errorCameraPlaybackUI(int errorCode, int resId) {
        // Errors that also lock the calendar and event filter, such as a sleeping device or failed
        // loading. Otherwise it works like the one-argument overload, with a chosen button text.
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(false);
        iv_event_filter.setEnabled(false);
        showErrorState(getString(errorCode), getString(resId));
        allControllerBtnEnableState(false);    // 设置控制按钮不可用状态
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);    // 隐藏播放时间显示标签
        }
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
    }

    @Override
    public void onInitAction(Map<String, Class<? extends BaseAction>> actionMap) {
        // Adds nothing to actionMap.
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
        Tracer.mark();
        Tracer.step(0);
    }

    /**
     * Static and holding the activity only through a weak reference, so the time bar's listener
     * does not keep a finished activity reachable. Drag ends are ignored once the activity is
     * gone.
     */
    public static class OnBarMoveListener implements PlayBackTimebarView.OnBarMoveListener {
        private WeakReference<CameraPlayBackPanelActivity> activityWeak;

        public OnBarMoveListener(CameraPlayBackPanelActivity activity) {
            activityWeak = new WeakReference<>(activity);
        }

        @Override
        public void onBarMove(long startTime, long endTime, long currTime) {

        }

        @Override
        public void onBarMoveFinish(final long startTime, final long endTime, final long currTime, final long type, final boolean isEvent) {
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.step(0);
            Tracer.mark();
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            Tracer.mark();
            Tracer.step(0);
            // Reacts only while the activity is still reachable.
            if (null != activityWeak && null != activityWeak.get()) {
                // 三个时间均为 -1 时不跳转，只恢复数据查询
                if ((-1L == startTime) && (-1L == endTime) && (-1L == currTime)) {
                    activityWeak.get().mTimeView.setCanQueryData();
                } else {
                    // A real drag passes through the recording check. Continuing only allows
                    // querying again without seeking, while the stop path seeks.
                    activityWeak.get().checkRecordingAction(new RecordCallback() {
                        @Override
                        public void onContinue() {
                            activityWeak.get().mTimeView.setCanQueryData();
                        }

                        @Override
                        public void onStop() {
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.step(0);
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.step(0);
                            Tracer.mark();
                            Tracer.mark();
                            // Builds the seek target from the dragged times, narrowed to int, plus
                            // the clip type and event flag. The presenter seeks, then time-bar
                            // querying is allowed again.
                            TimePieceBean seekTimePieceBean = new TimePieceBean();
                            seekTimePieceBean.setStartTime((int) startTime);
                            seekTimePieceBean.setPlayTime((int) currTime);
                            seekTimePieceBean.setEndTime((int) endTime);
                            seekTimePieceBean.setType(type);
                            seekTimePieceBean.setEvent(isEvent);

                            activityWeak.get().mPresenter.seekPlayVideo(seekTimePieceBean);
                            activityWeak.get().mTimeView.setCanQueryData();
                        }
                    });
                }
            }
        }

        @Override
        public void onBarActionDown() {

        }
    }
}
