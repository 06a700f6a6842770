package com.tuya.smart.camera.newpanel.playback;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.base.utils.CameraUIThemeUtils;
import com.tuya.smart.camera.base.utils.DeviceInfoUtils;
import com.tuya.smart.camera.newpanel.playback.adapter.PlayBackDayAdapter;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.newpanel.playback.utils.RotateUtil;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.panelimpl.util.HandlerUtil;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.utils.DensityUtil;
import com.tuya.smart.camera.uiview.utils.ThemeUtils;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.uiview.view.ChronometerLayout;
import com.tuya.smart.camera.uiview.view.FlickerImageView;
import com.tuya.smart.camera.uiview.view.MobileNetworkTipLayout;
import com.tuya.smart.camera.uiview.view.PhotoLayout;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.IPCCameraUtils;
import com.tuya.smart.camera.utils.PermissionUtils;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

// This is an excerpt from a larger activity class. It covers the playback screen's
// state updates: the no-SD-card panel, connecting and network tips, photo and snapshot
// handling, recording indicators, the timeline tip and the day label.
// Members used here but declared elsewhere in the class:
//   private void showState(int i, String s, boolean z)
//   public void allControllerBtnEnableState(boolean z)
//   public void dismissPhoto()
//   public boolean isPortrait()
//   public void showTimeBarSelectView(boolean z, boolean z1)
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter> implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {

    public PlayBackTimebarView mTimeView;

    public ImageView mMuteView;
    public LoadingImageView mLoadingImageView;
    public ChronometerLayout mTimer;
    public PlayBackDayAdapter dayAdapter;
    private PlayBackDialogAssist dialogAssist;

    public TextView mTBTitleView;
    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public CameraPlayBackVideoController mCameraVideoController;
    public FlickerImageView mIvCameraPhoto;

    public LinearLayout timelineTip;
    public TextView mCameraVideoOsd;
    public PhotoLayout mCameraPhotoLayout;
    public ImageView iv_play_calendar;
    public ImageView iv_event_filter;
    public LinearLayout playbackNoSdcard;
    public int rotateZ = 0;
    public MobileNetworkTipLayout mobileNetworkTipLayout;
    private boolean isPortrait;
    public boolean isShowNetTip;
    public HandlerUtil handlerUtil = new HandlerUtil();


    @Override
    public void setPlaybackNoSdcardVisibility(boolean isVisibility) {
        playbackNoSdcard.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        if(isVisibility){
            ImageView iv_icon = playbackNoSdcard.findViewById(R.id.iv_icon);
            TextView tv_title = playbackNoSdcard.findViewById(R.id.tv_title);
            TextView tv_content = playbackNoSdcard.findViewById(R.id.tv_content);
            // NVR sub-devices get the storage-none icon and texts instead of the SD-card ones.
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

        // The white toolbar with black title is used only while the panel shows under the old
        // theme. Every other case, including hiding the panel, restores the transparent bar with
        // white back icon and title.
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
        dayAdapter.setSelectTime(day);
        // The timebar is set to the start of that day in the device's time zone, not the phone's.
        // For example, "2024-01-02" maps to midnight where the camera is.
        mTimeView.setCurrentTimeConfig(CameraTimeUtil.dateToStemp(day, "yyyy-MM-dd", CameraTimeUtil.getTimeZone(mDevId)));
    }

    @Override
    public void showCameraPlaybackUI() {
        this.showState(2, null, false);
        allControllerBtnEnableState(true);

        // The mobile-data tip appears at most once while isShowNetTip stays true, however often
        // playback UI is shown.
        if (!isShowNetTip && "gprs".equals(NetworkUtil.getNetConnType(AppUtils.getContext()))) {
            mobileNetworkTipLayout.show();
            isShowNetTip = true;
        }
    }

    @Override
    public void showConnecting() {
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        this.mLoadingImageView.setState(1, this.getString(R.string.ipc_errmsg_stream_connect));
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(int messageId, int duration) {
        if (dialogAssist != null) {
            dialogAssist.showTipToast(this, getResources().getString(messageId), true);
        }
    }

    @Override
    public void showVideoLoading(int state, int messageId) {
        // Loading clears the no-SD-card panel and re-enables calendar and event filter, unlike
        // showConnecting, which leaves the filter unchanged.
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        iv_event_filter.setEnabled(true);
        showState(state, getString(messageId), true);
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    public void showTimeBarSelectView(boolean show) {
        // Passes true as the second flag by default.
        showTimeBarSelectView(show, true);
    }

    @Override
    public void startSnapshot() {
        // Snapshot runs only if the storage permission is already granted; otherwise this call
        // only requests it with request code 10 and takes no picture.
        if (PermissionUtils.requestPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10)) {
            String path = IPCCameraUtils.recordSnapshotPath(mDevId);
            // The current rotation is passed so the saved image matches the rotated view.
            mPresenter.snapshot(this, RotateUtil.getRotate(rotateZ, mDevId), path);
        }
    }

    public void showTimelineTip() {
        timelineTip = findViewById(R.id.timeline_tip);
        // Clear any running blink first, so a second call restarts the sequence instead of
        // stacking on top of it.
        timelineTip.clearAnimation();
        timelineTip.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.2f);
        alphaAnimation1.setDuration(1500);
        alphaAnimation1.setFillAfter(true);
        alphaAnimation1.setRepeatMode(Animation.REVERSE);
        // With REVERSE and 4 repeats the alpha runs 1→0.2→1→0.2→1→0.2, five passes of 1500 ms, so
        // 7.5 s in all. It ends faded, and fill-after holds that alpha until onAnimationEnd hides
        // the tip.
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
        mTimer.startRecordRefresh(this);
        // Mute stays disabled while recording and is re-enabled in stopRecordRefresh.
        mMuteView.setEnabled(false);
        mCameraFullScreenOperateLayout.recordState(true);
        mCameraVideoController.recordState(true);
        // These content descriptions are fixed identifiers for the record button state, and they
        // are not shown text.
        mCameraVideoController.getChildView(R.id.iv_cloud_record).setContentDescription("tuya_ipc_playback_record_on");
    }

    @Override
    public void stopRecordRefresh() {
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
            if (isPortrait()) {
                mCameraVideoOsd.setTextSize(10);
                layoutParams.leftMargin = DensityUtil.dip2px(10);

            } else {
                mCameraVideoOsd.setTextSize(14);
                // In landscape the left margin grows by 54 dp, to 64 dp in all, versus 10 dp in
                // portrait.
                layoutParams.leftMargin = DensityUtil.dip2px(10 + 54);
            }
            mCameraVideoOsd.setLayoutParams(layoutParams);
            mCameraVideoOsd.setText(message);
        }
    }

    @Override
    public void startVideoSnapshot(int phoneViewid) {
        // Only landscape gets the flicker animation; in portrait, showPhoto loads the image into
        // mCameraPhotoLayout instead.
        if (!isPortrait()) {
            // Cancel any dismiss still pending from the previous photo, so it cannot hide the
            // preview that this snapshot is about to show.
            handlerUtil.cancelAction(2096);
            View rootView = findViewById(R.id.rl_camera_panel);
            float scaleX = 0.17f;
            float scaleY = 0.2f;
            // The photo view shrinks to 17% by 20% of the panel and slides toward the view with id
            // phoneViewid over 1000 ms.
            int[] xy = calculateTranslationForSnapshotAnimation(rootView, scaleX, scaleY, findViewById(phoneViewid));
            mIvCameraPhoto.setFlickerAnimation(scaleX, scaleY, xy[0], xy[1], 1000, true);
        }
    }

    @Override
    public void showPhoto(String bitmapPath, String thumbnailPath) {
        if (isPortrait()) {
            this.mCameraPhotoLayout.loadImage(bitmapPath, thumbnailPath);
        } else {
            this.mIvCameraPhoto.loadImage(bitmapPath);
            // The landscape preview dismisses itself 3000 ms after loading. The action shares id
            // 2096 with the cancel in startVideoSnapshot, so the two ids must stay equal.
            handlerUtil.postAction(2096, new Runnable() {
                @Override
                public void run() {
                    dismissPhoto();
                }
            }, 3000);
            RXClickUtils.clickView(mIvCameraPhoto, this);
        }
    }
}
