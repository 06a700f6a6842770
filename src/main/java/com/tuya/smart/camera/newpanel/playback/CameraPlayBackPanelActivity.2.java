package com.tuya.smart.camera.newpanel.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tuya.smart.camera.base.callback.RecordCallback;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.newpanel.playback.widget.PlayBackEventFilterBottomSheet;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.uiview.view.ChronometerLayout;
import com.tuya.smart.camera.utils.L;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.ViewIds;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;
import java.util.List;

public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter> implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {

    private PlayBackEventFilterBottomSheet eventFilterBottomSheet;

    private void initEventFilterBottomSheet() {
        // The sheet and its listener are created once and reused on later calls.
        if (eventFilterBottomSheet == null) {
            eventFilterBottomSheet = new PlayBackEventFilterBottomSheet(this, getScreenWidth(), getScreenHeight());
            eventFilterBottomSheet.setListener(new PlayBackEventFilterBottomSheet.FilterSheetListener() {
                @Override
                public void onResult(boolean start, List<PlayBackSupportEventBean> selectList) {
                    L.i(TAG, "onResult: " + start + " " + selectList);
                    // A result with start false is ignored; otherwise playback restarts for the
                    // day chosen in the calendar.
                    if (start) {
                        String chooseDayString = calendarManager.getChooseDayString();
                        mPresenter.startPlayBackWithEventFilter(chooseDayString, true, selectList);
                    }
                }
            });
        }
    }

    public String TAG = "CameraPlayBackPanelActivity";
    private boolean isPortrait;
    public ScaleButtonView mScaleButtonFull;
    public TextView mTvCameraSpeedFullScreen;
    public ChronometerLayout mTimer;
    public CameraPlayBackVideoController mCameraVideoController;

    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;

    public QuickPlayView landscapeQuickView;

    public LoadingImageView mLoadingImageView;
    public ImageView mMuteView;

    public CalendarManager calendarManager;
    public LinearLayout cameraVideoOperaRl;

    /**
     * Same precedence as showState: the error text and its retry click are only applied when not
     * reconnecting and not busy.
     */
    private void showErrorState(String message, String login_message) {
        if (mPresenter.isReconnect()) {
            showConnecting();
        } else if (mPresenter.isInBusy()) {
            errorCameraInBusy();
        } else {
            mLoadingImageView.setErrorState(message, login_message);
            RXClickUtils.clickView(mLoadingImageView.getChildView(ViewIds.tv_error), this);
        }
    }

    /**
     * Reconnect wins over busy, and busy over the given state, so the state view is only set when
     * neither applies.
     */
    private void showState(int state, String message, boolean needClick) {
        if (mPresenter.isReconnect()) {
            showConnecting();
        } else if (mPresenter.isInBusy()) {
            errorCameraInBusy();
        } else {
            mLoadingImageView.setState(state, message);
            if (needClick) {
                // Only states 3 and 0 get a click handler; any other state shows without one, even
                // when needClick is true.
                if (state == 3) {
                    RXClickUtils.clickView(mLoadingImageView.getChildView(ViewIds.tv_error), this);
                } else if (state == 0) {
                    RXClickUtils.clickView(mLoadingImageView.getChildView(ViewIds.tv_wake_up), this);
                }
            }
        }
    }

    public void allControllerBtnEnableState(boolean isEnable) {
        // In landscape the operation row and mute button stay hidden even when enabled.
        if (isEnable && isPortrait()) {
            cameraVideoOperaRl.setVisibility(View.VISIBLE);
            mMuteView.setVisibility(View.VISIBLE);
        } else {
            cameraVideoOperaRl.setVisibility(View.GONE);
            mMuteView.setVisibility(View.GONE);
        }

        mCameraVideoController.setChildEnabled(isEnable, ViewIds.iv_full_screen, ViewIds.iv_cloud_snapshot, ViewIds.iv_cloud_record, ViewIds.iv_cloud_delete, ViewIds.iv_cloud_download);
        mCameraFullScreenOperateLayout.allControllerEnableByPlayState(isEnable);
        landscapeQuickView.enable(isEnable);
        mTvCameraSpeedFullScreen.setEnabled(isEnable);

        // The speed label is dimmed to half alpha while disabled.
        mTvCameraSpeedFullScreen.setAlpha(isEnable ? 1f : 0.5f);
        // Disabling stops the timer refresh, but enabling does not restart it here.
        if (!isEnable) {
            mTimer.stopRecordRefresh();
        }
        mScaleButtonFull.setEnabled(isEnable);
    }

    public void calendarManagerShow() {

        // The month request runs from onStop, so it waits until the recording check reports a
        // stop.
        checkRecordingAction(new RecordCallback() {
            @Override
            public void onStop() {
                // 表示录制已经结束
                mPresenter.getPlayBackCalendarDataFromMonth(true, calendarManager.getCurYear(), calendarManager.getCurMonth());
            }
        });
    }

}
