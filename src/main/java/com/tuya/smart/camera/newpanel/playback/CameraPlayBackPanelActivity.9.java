package com.tuya.smart.camera.newpanel.playback;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.base.utils.CameraUIThemeUtils;
import com.tuya.smart.camera.base.utils.UrlRouterUtils;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.newpanel.playback.action.DialogActionListener;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.newpanel.playback.utils.RotateUtil;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.panelimpl.util.HandlerUtil;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.utils.DensityUtil;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraFullToolBar;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.camera.utils.PermissionUtils;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter> implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener,FakeConfigurator {

    public String TAG = "CameraPlayBackPanelActivity";

    public int rotateZ = 0;
    public boolean isVFullScreen;
    public HandlerUtil handlerUtil = new HandlerUtil();
    public VideoAnimationHelper videoAnimationHelper;

    public TuyaCameraView mVideoView;
    public RelativeLayout rl_video;
    public PlayBackTimebarView mTimeView;
    public FrameLayout mFLTimeBarView;
    public ScaleButtonView mScaleButton;
    public CameraPlayBackVideoController mCameraVideoController;


    public TextView mTvCameraSpeedFullScreen;
    public CameraFullToolBar fullToolBar;
    public QuickPlayView landscapeQuickView;
    public LinearLayout timelineTip;
    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public ImageView iv_event_filter;
    public ScaleButtonView mScaleButtonFull;
    public ImageView iv_play_calendar;

    /**
     * This range is set by the time bar selection and used for cloud download.
     */
    public long mSelectStartTime;
    public long mSelectEndTime;

    private PlayBackDialogAssist dialogAssist;


    public void querySdCardFormatPercent(long delay) {
        // The presenter is checked when the action runs, not when it is posted, because the run
        // can come after a delay.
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
        // Recording only toggles when requestPermission returns true. The request code is 10.
        if (PermissionUtils.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10)) {
            if (mPresenter.isRecording()) {
                mPresenter.stopRecordVideo(true);
            } else {
                // The recording is named by the current time in milliseconds, and its rotation
                // comes from rotateZ and the device.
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
        // Nothing is laid out before the video container view is bound.
        if (rl_video == null) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = getLayoutParamsForVideoView(portrait);
        if (portrait) {
            mTimeView.setHFullScreen(true);
            if (isVFullScreen) {
                int height = DensityUtil.dip2px(134.0f)
                        + DensityUtil.dip2px(44.0f) + DensityUtil.dip2px(52.0f);
                // The vertical full-screen control area starts at 134 + 44 + 52 = 230 dp. If that
                // exceeds a quarter of the screen height, it drops to 67 + 44 + 52 = 163 dp, and
                // it is finally capped at the quarter. For example, a 2000 px screen at density 3
                // gives 690 px > 500, so 163 dp = 489 px is used, and the video gets 2000 - 489 =
                // 1511 px.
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
            if (isSwitchScreen) {
                int currentHeight = rl_video.getLayoutParams().height;
                // The animation runs from the current height to the target height. When leaving
                // vertical full screen, the time bar is re-laid out as the animation starts. When
                // entering it, the time bar waits until the animation ends.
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
            // In landscape the container params change without animation, so the video view is
            // asked to lay itself out again.
            mVideoView.requestLayout();
            resetTimerBarView(portrait);
        }


        // In portrait, the scale button is only ever made visible here. In landscape, both the
        // timeline tip and the scale button are hidden.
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
            // The new params go on the time bar frame when it sits directly in a RelativeLayout,
            // otherwise on its parent.
            ViewGroup viewGroup = (ViewGroup) mFLTimeBarView.getParent();
            ViewGroup targetV = null;
            if (mFLTimeBarView.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                targetV = mFLTimeBarView;
            } else if (viewGroup.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                targetV = viewGroup;
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // In vertical full screen, the time bar fills the space from below rl_time down to the
            // bottom. Otherwise it is a fixed 200 dp block below rl_time, with the bottom
            // alignment cleared.
            if (isVFullScreen) {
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
            // In landscape, the time bar is a 46 dp strip pinned to the bottom, and its BELOW rule
            // is cleared.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.height = DensityUtil.dip2px(46f);
            targetV.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void rxOnClick(View view) {
        // The mute icon and the full-screen talk button both toggle mute.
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
            // The download covers the range held in mSelectStartTime and mSelectEndTime.
            // Cancelling it also hides the time bar selection view.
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
        // The speed and scale views are animated only when the presenter supports them. The hide
        // branch checks the same conditions, so shown and hidden views stay paired.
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
        mTimeView.setCurrentTimeInMillisecond(time);
    }


    /**
     * Delete and download are always enabled or disabled together.
     */
    public void setDeleteAndDownloadEnabled(boolean enable) {
        mCameraVideoController.setChildEnabled(enable, R.id.iv_cloud_delete, R.id.iv_cloud_download);
    }
}
