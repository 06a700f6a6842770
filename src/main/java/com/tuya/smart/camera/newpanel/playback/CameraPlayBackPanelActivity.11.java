package com.tuya.smart.camera.newpanel.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.tuya.smart.camera.base.callback.RecordCallback;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.action.base.BaseAction;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.view.CameraCloudVideoOpera;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import unnamed.Tracer;

/**
 * Playback panel screen. The portrait controls and the full-screen controls are separate views, so
 * each UI update below writes to both sets to keep them in step.
 */
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter> implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {

    public ImageView mMuteView;
    public PlayBackTimebarView mTimeView;
    public CameraCloudVideoOpera mCameraCloudVideoOpera;
    public TextView mTvCameraSpeed;
    public ScaleButtonView mScaleButton;
    public TextView mTvCameraSpeedFullScreen;
    public ImageView iv_play_calendar;
    public ImageView iv_event_filter;
    public ScaleButtonView mScaleButtonFull;
    public QuickPlayView portraitQuickView;
    public QuickPlayView landscapeQuickView;
    public CameraPlayBackVideoController mCameraVideoController;
    public TextView mCameraVideoOsd;
    /**
     * Zero in both selection bounds means no time range is selected. showTimeBarSelectView resets
     * them to zero when selection mode is left.
     */
    public long mSelectEndTime;
    public long mSelectStartTime;
    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public String TAG = "CameraPlayBackPanelActivity";

    /**
     * Switches the panel between playing and not playing. Recording and mute depend on the flag,
     * while the full-screen snapshot button stays usable in both states.
     */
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
        // Both quick-play views get the same state so portrait and landscape agree after a
        // rotation.
        portraitQuickView.playStateChange(enabled);
        landscapeQuickView.playStateChange(enabled);

        if (enabled) {
            // 播放态时，允许用户录制
            mCameraVideoController.setChildEnabled(true, R.id.iv_cloud_record);
            mMuteView.setEnabled(true);
            mMuteView.setAlpha(1.0f);
            // New video data is not queried while playing. This branch only clears the flag; the
            // not-playing branch leaves it unchanged.
            mTimeView.setQueryNewVideoData(false);
        } else {
            // 非播放态时，禁止录制
            mCameraVideoController.setChildEnabled(false, R.id.iv_cloud_record);
            mMuteView.setEnabled(false);
            // The mute button is dimmed to half opacity as well as disabled, matching the alpha
            // used for other disabled controls on this screen.
            mMuteView.setAlpha(0.5f);
        }

        mCameraFullScreenOperateLayout.allControllerEnableByPlayState(enabled);
        // This runs after the bulk enable or disable above, so the snapshot button ends up enabled
        // and fully opaque in either state, whatever that call set for it.
        mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_snapshot_btn).setEnabled(true);
        mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_snapshot_btn).setAlpha(1.0f);
    }

    /**
     * Applies one zoom factor to both the portrait and the full-screen scale buttons so the two
     * never show different values.
     */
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
        mScaleButton.updateCurrentScaleFactor(value);
        mScaleButtonFull.updateCurrentScaleFactor(value);
    }

    /**
     * Hands the recorded clip list and the beat piece to the time bar for drawing. curTime is
     * accepted but not passed on.
     */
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
        // Both the list and the beat are logged whole, so long clip lists make long log lines.
        L.e(TAG, "updateTimerRuler: " + timeBarData + " " + beat);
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

    /**
     * Selection mode and normal playback are mutually exclusive. While a range is being picked,
     * speed, calendar, event filter and the horizontal full-screen switch are disabled.
     */
    public void showTimeBarSelectView(boolean isEnable, boolean isFullScreen) {
        if (isEnable) {
            // 选择时间段时暂停回放
            mPresenter.playBackPauseOrResume(true);
        } else {
            // Leaving selection mode discards the picked range, hides the cloud video operation
            // bar and hides the highlighted area on the time bar.
            mCameraCloudVideoOpera.setVisibility(View.GONE);
            mSelectStartTime = 0;
            mSelectEndTime = 0;
            mTimeView.showSelectTimeArea(false);
            // Playback resumes on leaving selection only in full screen. In portrait it stays
            // paused.
            if (isFullScreen) {
                mPresenter.playBackPauseOrResume(false);
            }
        }

        mCameraVideoController.setHFullScreenEnable(!isEnable);
        mTvCameraSpeed.setEnabled(!isEnable);
        // The alpha tracks the enabled flag, 0.5 when disabled and 1 when enabled, so a disabled
        // control also looks dimmed.
        mTvCameraSpeed.setAlpha(isEnable ? 0.5f : 1f);
        mTvCameraSpeedFullScreen.setEnabled(!isEnable);
        mTvCameraSpeedFullScreen.setAlpha(isEnable ? 0.5f : 1f);
        iv_play_calendar.setEnabled(!isEnable);
        iv_play_calendar.setAlpha(isEnable ? 0.5f : 1f);
        iv_event_filter.setEnabled(!isEnable);
        iv_event_filter.setAlpha(isEnable ? 0.5f : 1f);
    }

    /**
     * errorCode and resId are both passed to getString, so both must be string resource ids, not
     * raw error numbers.
     */
    public void errorCameraPlaybackUI(int errorCode, int resId) {
        // The no-SD-card view is hidden first so that it and the error state are never shown
        // together.
        setPlaybackNoSdcardVisibility(false);
        // Calendar and event filter are disabled without dimming, unlike in selection mode, where
        // alpha drops to 0.5.
        iv_play_calendar.setEnabled(false);
        iv_event_filter.setEnabled(false);
        showErrorState(getString(errorCode), getString(resId));
        allControllerBtnEnableState(false);    // 设置控制按钮不可用状态
        // Only the OSD view is null-checked here; the other views used in this method are
        // dereferenced directly.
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
     * Static nested class with a weak reference, so the time bar's listener does not keep the
     * activity alive after it is destroyed.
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
            // The listener holds the activity only weakly, so a bar move that finishes after the
            // screen is gone is dropped here rather than touching dead views.
            if (null != activityWeak && null != activityWeak.get()) {
                // 三个时间均为 -1 时不跳转，只恢复数据查询
                if ((-1L == startTime) && (-1L == endTime) && (-1L == currTime)) {
                    activityWeak.get().mTimeView.setCanQueryData();
                } else {
                    // The seek is deferred until checkRecordingAction reports back. Only onStop
                    // seeks; onContinue re-enables querying and leaves playback where it was.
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
                            // The bean takes int times, so the long values are narrowed here.
                            // startTime, endTime and currTime must fit in the int range, or they
                            // wrap to unrelated values.
                            TimePieceBean seekTimePieceBean = new TimePieceBean();
                            seekTimePieceBean.setStartTime((int) startTime);
                            seekTimePieceBean.setPlayTime((int) currTime);
                            seekTimePieceBean.setEndTime((int) endTime);
                            seekTimePieceBean.setType(type);
                            seekTimePieceBean.setEvent(isEvent);

                            // The seek is issued before querying is re-enabled, so the time bar
                            // does not start a new query ahead of the seek request.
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
