package com.tuya.smart.camera.newpanel.playback;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tuya.smart.camera.base.callback.RecordCallback;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.base.utils.CameraUIThemeUtils;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.uiview.loading.LoadingImageView;
import com.tuya.smart.camera.uiview.timerrulerview.PlayBackTimebarView;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.uiview.view.FlickerImageView;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.ViewIds;
import com.tuya.smart.ipc.camera.ui.bleTipDialog;
import com.tuya.smart.ipc.camera.ui.StringIds;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;

import unnamed.Tracer;

/**
 * Playback panel screen. It acts as the playback view for the presenter and as the click target
 * for the video controller's children and for RXClickUtils. Through FakeConfigurator it can also
 * be switched between landscape and portrait without a real configuration change.
 */
public class CameraPlayBackPanelActivity extends BaseCameraMVPActivity<IPlayBackPresenter>
        implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener, FakeConfigurator {

    public LoadingImageView mLoadingImageView;

    public PlayBackTimebarView mTimeView;
    public TextView mCameraVideoOsd;
    public LinearLayout cameraVideoOperaRl;

    public CameraPlayBackVideoController mCameraVideoController;
    public FrameLayout mFLTimeBarView;

    public ImageView mMuteView;

    public QuickPlayView portraitQuickView;

    public ImageView iv_play_calendar;
    public RelativeLayout rl_time;
    public ImageView iv_event_filter;
    public FlickerImageView mIvCameraPhoto;

    private PlayBackDialogAssist dialogAssist;


    /**
     * Starts playback for the chosen calendar date. The date string is passed to the presenter
     * unchanged, and the flag is always true from this entry point.
     */
    public void chooseCalenderData(String date) {
        mPresenter.startPlayBack(date, true);
    }

    /**
     * Wraps the caller's callback before handing it to the dialog assist. This lets the activity
     * adjust the time bar on continue. Both branches accept a null callback.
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
                // This runs before the caller's onContinue, so the caller's follow-up work already
                // sees the time bar with new-data querying turned off.
                CameraPlayBackPanelActivity.this.mTimeView.setQueryNewVideoData(false);
                // The time bar update above still happens when no callback was given. Only the
                // forwarding is skipped.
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
                // On stop, the time bar is left as it was and the call is only forwarded.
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

    @Override
    protected String getPageName() {
        // The page name comes from a string resource, so it follows the current locale.
        return getString(StringIds.pps_flashback);
    }


    @Override
    public int getLayoutId() {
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
        return bleTipDialog.activity_camera_playback_panel_layout;
    }

    @Override
    public int getCurrentThemeResId() {
        // The theme is read from CameraUIThemeUtils on each call rather than fixed here, so a
        // theme change there is picked up the next time this is queried.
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
        // GONE rather than INVISIBLE, so the photo view stops taking layout space once dismissed.
        mIvCameraPhoto.setVisibility(View.GONE);
    }

    /**
     * General playback error, with a retry label on the error state. The no-SD-card overlay is
     * cleared and the calendar and event filter stay enabled, so another date or filter can still
     * be chosen. Only the controller buttons are disabled.
     */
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
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        iv_event_filter.setEnabled(true);

        showErrorState(getString(resId), getString(StringIds.ipc_panel_monitor_retry));
        allControllerBtnEnableState(false);
        // The OSD view is only touched when present. The same guard is repeated in each error
        // method below.
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    /**
     * No-SD-card error. It shows the dedicated overlay and disables the calendar and event filter,
     * since there is nothing on the card to browse. Unlike the other error paths, it does not call
     * showErrorState and does not change the controller button state.
     */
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
        // The overlay is shown first, then the calendar and filter are disabled.
        // errorCameraPlaybackUI and errorBySdcardCameraPlaybackUI undo exactly these three steps.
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

    /**
     * SD-card related error. It mirrors errorCameraPlaybackUI but goes through showState with
     * state 4 and no retry text. The calendar and filter remain enabled.
     */
    public void errorBySdcardCameraPlaybackUI(int resId) {
        setPlaybackNoSdcardVisibility(false);
        iv_play_calendar.setEnabled(true);
        iv_event_filter.setEnabled(true);

        showState(4, getString(resId), false);
        allControllerBtnEnableState(false);
        if (mCameraVideoOsd != null) {
            mCameraVideoOsd.setVisibility(View.GONE);
        }
    }

    /**
     * Device-busy error. It shows the busy message with a retry label and routes taps on the error
     * text back to this activity. The calendar and filter enabled state is left as it was.
     */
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
        setPlaybackNoSdcardVisibility(false);
        mLoadingImageView.setErrorState(getString(StringIds.ipc_state_busy), getString(StringIds.ipc_p2p_connect_retry));
        // Taps on the error text child arrive through this activity's RXClickUtils.IRxCallback
        // implementation.
        RXClickUtils.clickView(mLoadingImageView.getChildView(ViewIds.tv_error), this);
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

    /**
     * Forwards the flag to the time bar's setNotTouch. If the time bar has not been bound yet,
     * this is a no-op.
     */
    public void controlTimeBar(boolean controlViews) {
        if (mTimeView != null) {
            mTimeView.setNotTouch(controlViews);
        }
        Tracer.mark(0);
        Tracer.mark(0);
    }

    /**
     * Builds a fresh Configuration with only the orientation set and feeds it through the same
     * handler as a real change. Every other field keeps its default value, so the handler must
     * rely on orientation alone.
     */
    @Override
    public void fakeConfigurationChanged(boolean isLandscape) {
        Tracer.tick();
        Tracer.mark(0);
        Tracer.mark(0);
        Configuration configuration = new Configuration();
        configuration.orientation = isLandscape ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        this.onScreenViewConfigurationChanged(configuration);
    }

    /**
     * Switches the panel to full screen. Window-level changes and the video layout request always
     * happen. Hiding the portrait controls happens only when the required views are bound.
     */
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
        // FLAG_FULLSCREEN is added only when operateWindowFullScreenFlag allows it. Otherwise the
        // status bar stays while the rest of the switch proceeds.
        if (operateWindowFullScreenFlag()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int actionBarLayout = ViewIds.action_bar_layout;
        // The action bar layout may be absent, so it is hidden only when found.
        if (findViewById(actionBarLayout) != null) {
            findViewById(actionBarLayout).setVisibility(View.GONE);
        }

        // The video layout request is made before the null check below. The video is therefore
        // re-laid out even when the controls cannot be hidden.
        requestVideoLayout(false, false);

        // The early return leaves the portrait controls visible while the window is already in
        // full-screen mode. The check covers only these four views.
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

        // Hides the portrait-only controls: operation bar, mute button, video controller, time row
        // and quick-play view.
        cameraVideoOperaRl.setVisibility(View.GONE);
        mMuteView.setVisibility(View.GONE);
        mCameraVideoController.setVisibility(View.GONE);
        rl_time.setVisibility(View.GONE);
        portraitQuickView.showOrHide(false, false);
        // Toggles the landscape toolbar. It is shown when the screen operator is currently hidden
        // and hidden when the operator is visible.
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
}
