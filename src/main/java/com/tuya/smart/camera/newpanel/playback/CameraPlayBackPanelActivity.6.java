package com.tuya.smart.camera.newpanel.playback;

import android.content.res.Configuration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.panelimpl.util.HandlerUtil;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.utils.ThemeUtils;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.R;
import com.tuya.smart.ipc.panel.api.playback.bean.CameraDevOnlineStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDownLoadStatus;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

/**
 * Playback panel view.
 *
 * @see IPlayBackView
 * @see IPlayBackPresenter
 */
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter> implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener,FakeConfigurator {

    public LoadingImageView mLoadingImageView;
    public LinearLayout timelineTip;

    public CalendarManager calendarManager;

    private PlayBackDialogAssist dialogAssist;


    public HandlerUtil handlerUtil = new HandlerUtil();

    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public TuyaCameraView mVideoView;
    public ImageView mMuteView;
    public ScaleButtonView mScaleButton;
    public ScaleButtonView mScaleButtonFull;

    @Override
    public String onDeleteDataResult(boolean flag) {
        if (flag) {
            //delete success: hide the selection and clear the time ruler
            showTimeBarSelectView(false, false);
            updateTimerRuler(null, null, 0);
        }
        dialogAssist.showDeleteResultDialog(flag);
        // Success returns the chosen day string, failure returns an empty string; the result
        // dialog is shown in both cases.
        if (flag) {
            return calendarManager.getChooseDayString();
        } else {
            return "";
        }
    }

    @Override
    public void onDevSleepStatus(boolean isSleeping) {
        // The time bar is updated for both states, while the error UI is shown only when sleeping.
        controlTimeBar(isSleeping);
        if (isSleeping) {
            errorCameraPlaybackUI(R.string.ipc_errmsg_device_sleep_tip, R.string.ipc_panel_open_camera);
        }
    }


    @Override
    public void onDeviceOnlineStatus(CameraDevOnlineStatus cameraDevOnlineStatus) {
        switch (cameraDevOnlineStatus) {
            // DEV_DO_NOT_SLEEP and DEV_NOT_SHOW_INVALID leave the current UI unchanged.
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
                // Going offline also disables every controller button, not just the loading view.
                allControllerBtnEnableState(false);
                break;
            default:
                break;
        }
    }



    @Override
    public void onDownLoadResult(PlayBackDownLoadStatus playBackDownLoadStatus) {
        switch (playBackDownLoadStatus.getStatus()) {
            case START:
                if (playBackDownLoadStatus.isSuccess()) {
                    dialogAssist.showDownloadProgress(0);

                } else {
                    // On failure the status object must hold an Integer error code, or this cast
                    // throws.
                    int code = (int) playBackDownLoadStatus.getObject();
                    // A code of -1 on a failed start shows no finish dialog; any other code is
                    // reported as a failure with that code.
                    if (code != -1) {
                        dialogAssist.showDownloadFinish(false, mDevId, code, null);
                    }
                }
                break;
            case PROCESS:
                // During PROCESS the status object holds the progress as an Integer.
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
                // The selection view is closed whether the download succeeded or failed.
                showTimeBarSelectView(false);
                break;
            case CANCEL:
                // A cancel only closes the progress dialog and the selection; no finish dialog is
                // shown.
                showTimeBarSelectView(false);
                dialogAssist.dismissDownLoadProgress();
                break;
            default:
                break;
        }


    }

    @Override
    public void onMaxScaleFactor(float maxScaleFactor) {
        // Zero or negative factors are ignored, so both scale buttons and the video view always
        // keep the same last positive limit.
        if (maxScaleFactor > 0) {
            mScaleButton.setMaxScaleFactor(maxScaleFactor);
            mScaleButtonFull.setMaxScaleFactor(maxScaleFactor);
            mVideoView.setMaxScaleFactor(maxScaleFactor);
        }

    }

    @Override
    public void onMuteStatus(boolean enable, boolean status) {
        // When enable is false the mute change failed: the icons stay as they were and only a
        // toast is shown.
        if (enable) {
            ImageView talkView = (ImageView) mCameraFullScreenOperateLayout.getChildView(R.id.camera_full_talk_btn);
            // Status true means muted; the inline and full-screen icons are always switched
            // together.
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
        // Both fields are public and may be null, so each is checked before cleanup, which runs
        // before super.onDestroy().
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
        super.onConfigurationChanged(newConfig);
        onScreenViewConfigurationChanged(newConfig);

    }
}
