package com.tuya.smart.camera.newpanel.playback;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.tuya.smart.api.service.ServiceRouter;
import com.tuya.smart.camera.base.pad.FakeConfigurator;
import com.tuya.smart.camera.blackpanel.view.ScaleButtonView;
import com.tuya.smart.camera.newpanel.playback.assist.PlayBackDialogAssist;
import com.tuya.smart.camera.newpanel.playback.widget.PlayBackEventFilterBottomSheet;
import com.tuya.smart.camera.newpanel.playback.widget.QuickPlayView;
import com.tuya.smart.camera.panelimpl.base.panelbase.BaseCameraMVPActivity;
import com.tuya.smart.camera.panelimpl.dialog.utils.CameraToastUtil;
import com.tuya.smart.camera.uiview.view.CameraFullScreenOperateLayout;
import com.tuya.smart.camera.uiview.view.CameraFullToolBar;
import com.tuya.smart.camera.uiview.view.CameraPlayBackVideoController;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.ipc.camera.ui.CameraIds;
import com.tuya.smart.ipc.camera.ui.CameraStrings;
import com.tuya.smart.ipc.panel.api.AbsCameraFloatWindowService;
import com.tuya.smart.ipc.panel.api.playback.bean.PlayBackSupportEventBean;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackPresenter;
import com.tuya.smart.ipc.panel.api.playback.contract.IPlayBackView;
import java.util.ArrayList;

import unnamed.Tracer;

/**
 * Playback panel screen. It receives presenter results through IPlayBackView and switches its
 * controls between the portrait layout and the full-screen layout.
 */
public class CameraPlayBackPanelActivity
        extends BaseCameraMVPActivity<IPlayBackPresenter>
        implements IPlayBackView, RXClickUtils.IRxCallback, CameraPlayBackVideoController.OnChildClickListener,
        FakeConfigurator {

    /** True while an animation started by playAni is running. **/
    public boolean isAnimation = false;
    public LinearLayout cameraVideoOperaRl;
    public TextView mTvCameraSpeedFullScreen;
    public FrameLayout mFLTimeBarView;
    public ImageView mMuteView;
    public ScaleButtonView mScaleButtonFull;
    public CameraFullToolBar fullToolBar;
    public CameraPlayBackVideoController mCameraVideoController;
    public QuickPlayView landscapeQuickView;
    public CameraFullScreenOperateLayout mCameraFullScreenOperateLayout;
    public RelativeLayout rl_time;

    private boolean isPortrait;

    /**
     * May be null. onSdcardFormatPercent then shows nothing for a successful report and schedules
     * no further query, so format polling stops.
     */
    private PlayBackDialogAssist dialogAssist;

    /**
     * Created by initEventFilterBottomSheet, which onSupportEventInfo calls before every use.
     */
    private PlayBackEventFilterBottomSheet eventFilterBottomSheet;

    /**
     * A failed wake-up only shows a toast. A successful one switches the video area to a loading
     * state with the awake text.
     */
    @Override
    public void onWakeUpDev(boolean result) {
        if (!result) {
            showToast(CameraStrings.ipc_errmsg_awaken_without_permission, 2);
        } else {
            showVideoLoading(1, CameraStrings.ipc_status_awake);
        }
    }

    /**
     * Polls format progress until it reaches an end state. A failed query retries with the longer
     * 6000 delay. A successful one updates the progress dialog and then branches on the percent.
     */
    @Override
    public void onSdcardFormatPercent(boolean result, int formatPercent) {
        Tracer.tick();
        Tracer.step(0);
        if (result) {
            if (dialogAssist != null) {
                // The dialog is updated with every reported value, including the values that end
                // polling below.
                dialogAssist.showSdcardFormatProgress(formatPercent, mContext.getString(CameraStrings.pps_formate_sd), 150);
                // Values from 0 to 99 schedule the next query. For example, 42 shows 42 and
                // queries again after 1000. Exactly 100 reports success. Anything negative or
                // above 100 shows a failure toast, and no further query is made.
                if (formatPercent >= 0 && formatPercent < 100) {
                    querySdCardFormatPercent(1000);
                } else if (formatPercent == 100) {
                    showToast(CameraStrings.pps_format_succeed, 0);
                    // On success the video area also shows a loading state with the same success
                    // text.
                    showVideoLoading(4, CameraStrings.pps_format_succeed);
                } else showToast(CameraStrings.fail, 1);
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

    /**
     * A successful format request starts progress polling. A failure is shown only when the
     * message is non-empty and the dialog helper exists; otherwise nothing is shown.
     */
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
        // The first progress query uses the same 1000 delay as the later in-progress queries.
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

    /**
     * On success the snapshot effect runs on the full-screen snapshot button, then a preview of
     * the saved file at path is shown with the saved tip. On failure only a toast appears.
     */
    @Override
    public void onSnapShootResult(boolean result, String path) {
        if (result) {
            startVideoSnapshot(CameraIds.camera_full_snapshot_btn);
            showPhoto(path, mContext.getResources().getString(CameraStrings.ipc_screenshot_saved_tips_android));
        } else showToast(CameraStrings.fail, 1);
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

    /**
     * Any camera floating window is closed each time this panel starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AbsCameraFloatWindowService floatWindowService = (AbsCameraFloatWindowService)
                ServiceRouter.getInstance().findService(AbsCameraFloatWindowService.class.getName());
        // The lookup yields null when no such service is registered, and the close step is then
        // skipped.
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

    /**
     * The sheet is created before the branch, so it exists even when loading the event types
     * failed.
     */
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
        // The data must be set before show so the sheet opens with the current event list.
        initEventFilterBottomSheet();
        if (isSuccess) {
            eventFilterBottomSheet.setFilterData(eventList);
            eventFilterBottomSheet.show(getSupportFragmentManager());
        } else {
            // On failure the sheet is not shown and the user sees a short toast instead.
            CameraToastUtil.shortToast(this, CameraStrings.ipc_errmsg_op_failed);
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

    /**
     * Enables or disables the controls that depend on the live state. The fields are used without
     * null checks, so this must only run after the views are bound.
     */
    public void otherControllerBtnEableLiveState(boolean enable) {
        mCameraVideoController.setChildEnabled(enable, CameraIds.iv_cloud_snapshot);
        mCameraFullScreenOperateLayout.otherControllerEnableByRecordState(enable);
        landscapeQuickView.enable(enable);
        mScaleButtonFull.setEnabled(enable);
        mTvCameraSpeedFullScreen.setEnabled(enable);
        // The speed label and mute icon are dimmed to half alpha while disabled. The other
        // controls rely only on setEnabled.
        mTvCameraSpeedFullScreen.setAlpha(enable ? 1.0f : 0.5f);
        mMuteView.setEnabled(enable);
        mMuteView.setAlpha(enable ? 1.0f : 0.5f);
    }

    /**
     * Plays anim on view and applies visibility when it ends. A call made while another playAni
     * animation is running is dropped, not queued, so its target visibility is never applied.
     */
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
                // Set on start rather than on call, so the guard below only sees animations that
                // have already begun.
                isAnimation = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // In portrait the playback control view stays visible whatever visibility was
                // requested.
                if (view.getId() == CameraIds.ctv_playback && isPortrait()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(visibility);
                }
                // Cleared so the next playAni call can start its animation.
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
        // A null view or a running animation skips the start. The listener then never fires, and
        // the view keeps its current visibility.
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

    /**
     * Switches the panel to the portrait layout. isOperat is passed through to requestVideoLayout.
     */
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
        // The full-screen window flag is cleared only when operateWindowFullScreenFlag allows it,
        // so the two stay consistent.
        if (operateWindowFullScreenFlag()) {
            // 设置竖屏时，去掉全屏的flag标志
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The action bar is optional in the layout, and it is shown only when it exists.
        if (findViewById(CameraIds.action_bar_layout) != null) {
            findViewById(CameraIds.action_bar_layout).setVisibility(View.VISIBLE);
        }
        // Runs before the null check below, so the video layout is requested even when the view
        // updates are skipped.
        requestVideoLayout(true, isOperat);
        // If any of these views is not bound yet, the method returns and every control keeps its
        // current visibility.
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
        // Portrait shows the inline controller, the operate row, mute and the time row. It hides
        // the full-screen overlay, the speed label, quick play, the full toolbar and the
        // full-screen scale button.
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

    /**
     * Asks the presenter for the calendar data of one month. year and month are passed on as
     * given, with no range check here, and mPresenter must already be attached.
     */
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
        mPresenter.getPlayBackCalendarDataFromMonth(
                true, year, month);
    }
}
