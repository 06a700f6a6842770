package com.tuya.smart.camera.newpanel.playback;
import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.newpanel.playback.action.DialogActionListener;
import com.tuya.smart.camera.newpanel.playback.adapter.PlayBackDayAdapter;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.uiview.calendar.CalendarManager;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.uiview.view.FlickerImageView;
import com.tuya.smart.camera.uiview.view.PhotoLayout;
import com.tuya.smart.camera.utils.CameraTimeUtil;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.UiAnim;
import com.tuya.smart.ipc.camera.ui.UiId;
import com.tuya.smart.ipc.camera.ui.UiString;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackDateBean;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackRecordStatus;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayVideoSpeed;
import com.tuya.smart.ipc.panel.api.playback.bean.VideoPlayStatus;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;
import java.util.List;
import java.util.Map;

import unnamed.Tracer;

/**
 * This is the playback panel screen. The presenter pushes date lists, calendar days, speed, play
 * status, frame time and record status into it through IPlayBackView.
 */
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter>
        implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {

    private PlayBackDialogAssist dialogAssist;

    //view
    public TuyaCameraView mVideoView;
    public PlayBackTimebarView mTimeView;

    //camera photo layout
    public PhotoLayout mCameraPhotoLayout;
    public FlickerImageView mIvCameraPhoto;

    // land vertical layout
    public TextView mTvCameraSpeed;
    public TextView mTvCameraSpeedFullScreen;

    // video controller
    public CameraPlayBackVideoController mCameraVideoController;

    // screen orientation
    private boolean isPortrait;

    // calendar
    public PlayBackDayAdapter dayAdapter;
    public CalendarManager calendarManager;


    public QuickPlayView portraitQuickView;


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

        if (mVideoView != null) {
            mVideoView.onPause();
        }

        // The time bar selection view is hidden on pause only when no download is running, so an
        // active download keeps its selection.
        if (!mPresenter.isDownloading()) {
            showTimeBarSelectView(false, false);
        }

        // dialogAssist is dereferenced without a null check, so it must be set before the first
        // pause.
        dialogAssist.onPause();

        // The video view and dialogs are paused before super.onPause().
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
        // The adapter is refreshed as a whole after the new list is set.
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
        // A null or empty map turns querying back on and returns without adding days. A non-empty
        // map clears the query flag before its days are added.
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
        // The label changes only for a successful reply that carries a speed. A speed not listed
        // in the switch keeps the 10X text. Both the portrait and the full-screen TextViews get
        // the same text so they stay in sync across rotation.
        if (speedBean != null && speedBean.isSuccess() && speedBean.getSpeed() != null) {
            int res = UiString.camera_playback_speed_10X;
            switch (speedBean.getSpeed()) {
                case TY_SPEED_10TIMES:
                    res = UiString.camera_playback_speed_10X;
                    break;
                case TY_SPEED_05TIMES:
                    res = UiString.camera_playback_speed_05X;
                    break;
                case TY_SPEED_15TIMES:
                    res = UiString.camera_playback_speed_15X;
                    break;
                case TY_SPEED_20TIMES:
                    res = UiString.camera_playback_speed_20X;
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
        // status must be non-null, and so must its getStatus(), because switching on a null enum
        // throws NullPointerException. Statuses not listed here, such as PAUSE, cause no UI change
        // in this method.
        switch (status.getStatus()) {
            case INITIAL:
                if (status.isSuccess()) {
                    showVideoLoading(1, UiString.ipc_status_stream);
                    allControllerBtnEnableState(false);

                    // The current month's calendar is requested only while the day adapter is
                    // empty. A reconnect after dates are loaded does not fetch it again. A null
                    // adapter skips the request.
                    if (dayAdapter != null && dayAdapter.isEmpty()) {
                        //查询当前月已存数据
                        mPresenter.getPlayBackCalendarDataFromMonth(false, calendarManager.getCurYear(), calendarManager.getCurMonth());
                    }

                    // In INITIAL, the status object is read as a Boolean; any other type throws
                    // ClassCastException here. Only an explicit false clears the timer ruler. A
                    // null object or true leaves the ruler as it was.
                    if (status.getObject() != null && !(Boolean) status.getObject()) {
                        updateTimerRuler(null, null, 0);
                    }
                }
                break;
            case CREATE:
                if (status.isSuccess()) {
                    showVideoLoading(1, UiString.ipc_errmsg_stream_connect);
                    allControllerBtnEnableState(false);
                } else {
                    errorCameraPlaybackUI(UiString.ipc_errmsg_stream_connectfail);
                }
                break;
            case CONNECT:
                // This first block only animates or sets visibility for the current orientation.
                // The block below sets VISIBLE again and, when speed is unsupported, hides both
                // views regardless of orientation. Keep the two in agreement when changing either.
                if (isPortrait()) {
                    mTvCameraSpeed.setVisibility(mPresenter.isSupportPlaySpeed() ? View.VISIBLE : View.GONE);
                } else {
                    if (mPresenter.isSupportPlaySpeed()) {
                        playAni(mTvCameraSpeedFullScreen, UiAnim.camera_newui_push_up_in, View.VISIBLE);
                    }
                }
                if (mPresenter.isSupportPlaySpeed()) {
                    if (isPortrait()) {
                        mTvCameraSpeed.setVisibility(View.VISIBLE);
                    } else {

                        mTvCameraSpeedFullScreen.setVisibility(View.VISIBLE);
                    }
                    // On every CONNECT the speed label is reset to 10X. It goes through
                    // onPlayBackSpeed with a synthesized successful bean, so both speed TextViews
                    // are written by the same code that handles device replies.
                    onPlayBackSpeed(new PlayVideoSpeed(true, PlayVideoSpeed.Speed.TY_SPEED_10TIMES));
                } else {
                    mTvCameraSpeed.setVisibility(View.GONE);
                    mTvCameraSpeedFullScreen.setVisibility(View.GONE);
                }

                // The download and delete buttons are re-evaluated on each connect, so they follow
                // the capabilities of the current connection.
                if (!mPresenter.isSupportDownload()) {
                    mCameraVideoController.setChildGone(UiId.iv_cloud_download);
                } else {
                    mCameraVideoController.setChildVisible(UiId.iv_cloud_download);
                }

                if (!mPresenter.isSupportDeleteByDay()) {
                    mCameraVideoController.setChildGone(UiId.iv_cloud_delete);
                } else {
                    mCameraVideoController.setChildVisible(UiId.iv_cloud_delete);
                }

                break;
            case PLAY:
                // The quick view is shown only in portrait. The play state update runs in both
                // orientations.
                if (isPortrait()) {
                    portraitQuickView.showOrHide(true, false);
                }
                updatePlayUIStatus(false);
                break;
            // Only a failed stop changes the UI: it shows the retry error and clears the ruler. A
            // successful stop leaves the screen as it is.
            case STOP:
                if (!status.isSuccess()) {
                    hideLoading();
                    errorCameraPlaybackUI(UiString.ipc_errormsg_data_load_failed, UiString.ipc_panel_monitor_retry);
                    updateTimerRuler(null, null, 0);
                }
                break;
            // SEARCH is handled as "no records today". Loading is dismissed and the ruler is
            // emptied.
            case SEARCH:
                hideLoading();
                errorBySdcardCameraPlaybackUI(UiString.ipc_playback_no_records_today);
                updateTimerRuler(null, null, 0);
                break;
            case OPEN:
                // Loading is hidden and the time bar control is reset whether the open succeeded
                // or failed.
                hideLoading();
                controlTimeBar(false);
                if (status.isSuccess()) {
                    // While a recording is in progress, the playback UI is not re-shown on open;
                    // only the ruler is updated.
                    if (!status.isRecording()) {
                        showCameraPlaybackUI();
                        updatePlayUIStatus(true);
                    }

                    if (status.getObject() != null) {
                        PlayBackBean playBackBean = (PlayBackBean) status.getObject();

                        // The ruler is updated only when both the piece list and the current piece
                        // are present. It starts at the current piece's start time in
                        // milliseconds.
                        if (playBackBean.getCurrentTimePieceBean() != null && playBackBean.getTimePieceBeans() != null
                                ) {

                            updateTimerRuler(playBackBean.getTimePieceBeans(),
                                    playBackBean.getCurrentTimePieceBean(), playBackBean.getCurrentTimePieceBean().getStartTimeInMillisecond());

                        }
                    }
                } else {
                    errorCameraPlaybackUI(UiString.ipc_status_stream_failed);
                }
                break;

            case RENDERER_READY:
                if (status.getObject() != null) {
                    PlayBackBean playBackBean = (PlayBackBean) status.getObject();

                    // This is the same guard as OPEN. A missing list or current piece leaves the
                    // ruler untouched.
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
                    // The end-of-video message is shown whether or not a bean is attached. Control
                    // and full-screen disabling, and the final time, apply only when a bean is
                    // present.
                    showVideoLoading(4, UiString.ipc_video_end);
                    updatePlayUIStatus(false);
                    otherControllerBtnEableLiveState(false);
                    if (mCameraVideoController != null) {
                        mCameraVideoController.setHFullScreenEnable(false);
                    }
                    if (playBackBean.getCurrentTimePieceBean() != null) {
                        // getEndTime() is scaled by 1000L to give milliseconds. The long literal
                        // keeps the multiplication in long even if getEndTime() returns int. For
                        // example, an end time of 1,700,000,000 s becomes 1,700,000,000,000 ms
                        // instead of wrapping.
                        setCurrentTimeInMillisecond(playBackBean.getCurrentTimePieceBean().getEndTime() * 1000L);
                    }
                } else {
                    showVideoLoading(4, UiString.ipc_video_end);
                }
                break;
            case NO_NAS:
                errorBySdcardCameraPlaybackUI(UiString.ipc_status_sdcard_format);
                break;
            case SDCARD_WRITERERROR:
                errorByNoSdcardCameraPlaybackUI();
                break;
            case SDCARD_UNUSUAL:
                errorBySdcardCameraPlaybackUI(UiString.ipc_status_nosdcard);
                dialogAssist.showFormatSDCardDialog(new DialogActionListener() {
                    @Override
                    public boolean onConfirm(Object object) {
                        // The format loading state is shown before the base listener handles the
                        // confirmation. Its result is returned unchanged.
                        CameraPlayBackPanelActivity.this.showVideoLoading(4, UiString.ipc_sdcard_format);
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
        // The local named second holds milliseconds, not seconds. For example, a timeStamp of
        // 1,600,000,000 gives 1,600,000,000,000. timeStamp is a long, so the product cannot
        // overflow int. The playback time is moved even when result is false; only the OSD text
        // depends on result.
        long second = timeStamp * 1000;
        setCurrentTimeInMillisecond(second);
        if (result) {
            // Formatting errors are caught and printed, so a timestamp that cannot be formatted
            // only skips the OSD update.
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
        if (!status.isRecord()) {
            stopRecordRefresh();
            // A stop that arrives with status OVER leaves the other controls and delete/download
            // disabled. This matches RENDERER_OVER, which disables them when the video ends. Any
            // other stop re-enables them.
            if (status.getStatus() != VideoPlayStatus.PlayStatus.OVER) {
                otherControllerBtnEableLiveState(true);
                setDeleteAndDownloadEnabled(true);
            }

            if (status.isSuccess()) {
                // On success, getMsg() carries the saved file path shown in the photo preview.
                String mPhotoPath = status.getMsg();
                startVideoSnapshot(UiId.camera_full_record_btn);
                showPhoto(mPhotoPath, mContext.getResources().getString(UiString.ipc_video_saved_tips_android));
            } else {
                showToast(UiString.ipc_errmsg_record_failed, 1);
            }
        } else {
            if (status.isSuccess()) {
                startRecordRefresh();
                otherControllerBtnEableLiveState(false);
                setDeleteAndDownloadEnabled(false);
            } else {
                // A negative error code keeps the record refresh running and the controls
                // disabled; only a toast is shown. A zero or positive code stops the refresh and
                // re-enables the controls, as a normal stop would.
                if (status.getErrCode() < 0) {
                    showToast(UiString.ipc_para_change_rec_break, 1);
                } else {
                    stopRecordRefresh();
                    showToast(UiString.fail, 1);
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

        // The presenter is handed the view's created surface on every resume, before the view
        // itself resumes and before super.onResume(). A null mVideoView skips both.
        if (mVideoView != null) {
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

        // isPortrait is updated before any layout switch, so it reflects the new orientation. The
        // time view is told about the change before portrait or full-screen layout runs.
        isPortrait = (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
        if (mTimeView != null) {
            mTimeView.setChangeOrientation(true, newConfig.orientation);
        }

        if (isPortrait) {
            // Returning to portrait while paused shows the quick view in its paused state.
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
            mCameraPhotoLayout.setVisibility(View.GONE);
        }
        if (mIvCameraPhoto != null) {
            mIvCameraPhoto.setVisibility(View.GONE);
        }
    }
}
