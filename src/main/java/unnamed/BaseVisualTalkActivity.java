/*
 * Base full-screen activity for an incoming video talk. It builds the shared camera view and a
 * VisualTalkCameraPresenter, lets subclasses add their own layout, and follows the activity
 * lifecycle to start, pause, resume and end the talk. onCreate runs views, presenter, camera view
 * and talk state in that order, because the camera view and the talk state both need the
 * presenter. The presenter is also exposed to subclasses as openController and talkInfo. Talk
 * status updates, and session events from the SDK event bus that match this call's device and
 * address, can end the call or close the screen through an error dialog.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.base.activity.BaseCameraActivity;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.uiview.view.ToastUtil;
import com.tuya.smart.camera.utils.permission.PermissionChecker;
import com.tuya.smart.community.visual.R;
import com.tuya.smart.community.visual.bean.VisualTalkSessionInfo;
import com.tuya.smart.community.visual.bean.VisualTalkStatus;
import com.tuya.smart.community.visual.presenter.ControllerCallback;
import com.tuya.smart.community.visual.presenter.IVisualTalkInfo;
import com.tuya.smart.community.visual.presenter.IVisualTalkOpenController;
import com.tuya.smart.community.visual.presenter.IVisualTalkPresenter;
import com.tuya.smart.community.visual.view.IVisualTalkView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public abstract class BaseVisualTalkActivity extends BaseCameraActivity implements
        TuyaCameraView.CreateVideoViewCallback<Object>, IVisualTalkView {

    private TuyaCameraView cameraView;
    private IVisualTalkPresenter presenter;

    private FrameLayout contentFrame;
    private Handler handler = new Handler();
    /**
     * Set on the first focus gain that sends DEVICE_CALL, so later focus changes don't send it
     * again; reset in onDestroy.
     */
    private boolean autoStarted = false;
    protected Vibrator vibrator = null;
    protected IVisualTalkInfo talkInfo = null;
    protected IVisualTalkOpenController openController = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent gets session events only while
        // this activity exists.
        TuyaSdk.getEventBus().register(this);
        // Must run before setContentView, because window features can't be requested once content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Lets the talk screen show over the lock screen and keeps the display on; onPause clears
        // the keep-on flag and onResume adds it back.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.visual_talk_activity_camera);

        initViews();
        initPresenter();
        // Uses the presenter's provider type, so it has to follow initPresenter.
        initCameraView();
        initTalkState();
    }

    protected void initViews() {
        cameraView = (TuyaCameraView) findViewById(R.id.camera_video_view);
        contentFrame = (FrameLayout) findViewById(R.id.fl_content);
        // Inflated without a parent, so the root's XML layout params are dropped and it gets the
        // frame's default params when added.
        View view = LayoutInflater.from(BaseVisualTalkActivity.this).inflate(getLayoutId(), null);
        if (view != null) {
            contentFrame.addView(view);
        }
        initView();
    }

    /** The talk screen's own views, once the base's are there. */
    public void initView() {
    }

    protected void initCameraView() {
        cameraView.setCameraViewCallback(this);
        this.cameraView.createVideoView(presenter.getProviderType());
    }

    private void initPresenter() {
        this.presenter = new VisualTalkCameraPresenter(this, mDevId, this);
        this.presenter.handleIntent(getIntent());
        this.openController = presenter;
        this.talkInfo = presenter.asTalkInfo();
    }

    private void initTalkState() {
        if (shouldVibrate()) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Waits 1000 ms, vibrates 1000 ms, and loops because the repeat index is 0, until
            // onStop or showErrorDialog cancels it.
            vibrator.vibrate(new long[]{1000L, 1000L}, 0);
        }
        presenter.queryTalkStatus();
        // A msg_id extra names an apply notification, which is cancelled once this screen is set
        // up.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msg_id"))) {
            VisualTalkNotificationManager.cancelApplyNotification(BaseVisualTalkActivity.this,
                    getIntent().getStringExtra("msg_id"));
        }
    }

    protected Boolean shouldVibrate() {
        return true;
    }

    protected abstract int getLayoutId();

    protected Boolean isAutoStartEnabled() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only the first focus gain sends the call event, and only when the subclass leaves auto
        // start enabled.
        if (hasFocus && isAutoStartEnabled() && !autoStarted) {
            presenter.notifyCallEvent(VisualTalkCallEvent.DEVICE_CALL);
            autoStarted = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hands the camera view's created view to the presenter again on every resume, as well as
        // through onCreated.
        presenter.sendToController(cameraView.createdView());
        cameraView.onResume();
        presenter.resumeTalk();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // While talking, removes any delayed end-of-talk check still queued on the handler.
        if (presenter.asTalkInfo().getPhase() == VisualTalkPhase.TALKING) {
            handler.removeCallbacksAndMessages(null);
        }
        VisualTalkNotificationManager.clearNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraView.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        VisualTalkNotificationManager.clearNotifications();
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Runs first, while the presenter and handler are still usable, because both are torn down
        // below.
        releaseResources();
        TuyaSdk.getEventBus().unregister(this);
        presenter.onDestroy();
        autoStarted = false;
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onCreated(Object view) {
        presenter.sendToController(view);
    }

    @Override
    public void videoViewClick() {

    }

    @Override
    public void onActionUP() {

    }

    @Override
    public void updateTalkStatus(VisualTalkStatus talkStatus) {
        String status = talkStatus.getConversationStatus();
        // An empty status or "0" shows the error text, "6" the answered text, and any other value
        // except "1" the hang-off text; "1" shows nothing.
        if (TextUtils.isEmpty(status) || "0".equals(status)) {
            showErrorDialog(getString(R.string.visual_talk_error));
        } else if ("6".equals(status)) {
            showErrorDialog(getString(R.string.visual_talk_answered));
        } else if (!"1".equals(status)) {
            showErrorDialog(getString(R.string.visual_talk_hang_off));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Request code 11 matches the one passed in onPermissionRequired.
        if (requestCode == 11) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意授权
                presenter.startTalkAudio();
            } else {
                ToastUtil.showToast(this, getString(R.string.pps_not_recording));
            }
        }
    }

    void releaseResources() {
        presenter.pauseTalk();
        // when finishing, end the talk now; otherwise decide after 5 seconds
        if (this.isFinishing()) {
            presenter.finishTalk();
        } else {
            // Clears earlier checks first, so at most one delayed check is queued.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // TALKING ends the talk; any other phase only dismisses the notification.
                    if (presenter.asTalkInfo().getPhase() == VisualTalkPhase.TALKING) {
                        presenter.finishTalk();
                    } else {
                        presenter.dismissNotification();
                    }
                }
            }, 5000L);
        }

    }

    private void showErrorDialog(String message) {
        // Stops the ringing vibration before the dialog appears; confirming the dialog finishes
        // the activity.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }
        FamilyDialogUtils.showConfirmAndCancelDialog(this,
                null,
                message,
                getString(R.string.cancel_tip),
                null,
                false,
                new BooleanConfirmAndCancelListener() {

                    @Override
                    public boolean onConfirm(Object o) {
                        BaseVisualTalkActivity.this.finish();
                        return false;
                    }

                    @Override
                    public boolean onCancel(Object o) {
                        return false;
                    }
                });
    }

    @Override
    public void onPermissionRequired(String permission) {
        if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            PermissionChecker.requestPermission(this,
                    Manifest.permission.RECORD_AUDIO,
                    11,
                    R.string.pps_open_recording);
        }
    }


    public void onEvent(VisualTalkSession sessionStatus) {
        if (sessionStatus == null || sessionStatus.getSessionInfo() == null) {
            return;
        }
        VisualTalkSessionInfo sessionEventInfo = sessionStatus.getSessionInfo();
        VisualTalkSessionInfo presenterSessionInfo = presenter.asTalkInfo().getSessionInfo();
        // Ignores events for other calls: both session infos must exist, and the device id and
        // target address must match the presenter's session.
        if (sessionEventInfo == null || presenterSessionInfo == null
                || !sessionEventInfo.getDeviceId().equals(presenterSessionInfo.getDeviceId())
                || !sessionEventInfo.getTargetAddress().equals(presenterSessionInfo.getTargetAddress())) {
            return;
        }
        VisualTalkSession.SessionAction type = sessionStatus.getAction();
        L.d("BaseVisualTalkActivity", "[onEvent] HangOffEvent type = " + type.name());
        // SYNC_ANSWER hangs up this screen and CLOSE asks the presenter to hang off; any other
        // action is only logged.
        if (type == VisualTalkSession.SessionAction.SYNC_ANSWER) {
            onSyncAnswer();
        } else if (type == VisualTalkSession.SessionAction.CLOSE) {
            onCallClosed();
        } else {
            L.e("BaseVisualTalkActivity", "[onEvent] HangOffEvent error type");
        }
    }

    protected void onSyncAnswer() {
        if (!isFinishing()) {
            onHangUp();
        }
    }

    protected void onCallClosed() {
        if (!isFinishing()) {
            if (presenter == null) {
                return;
            }
            // Both result callbacks are empty, so the hang-off outcome is not acted on here.
            presenter.hangOff(new ControllerCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String code, String message) {
                }
            });
        }
    }

    /**
     * Reports DEVICE_HANGUP, and ends the talk only if the phase is still APPLYING.
     */
    private void onHangUp() {
        this.presenter.notifyCallEvent(VisualTalkCallEvent.DEVICE_HANGUP);
        if (presenter != null && presenter.asTalkInfo().getPhase() == VisualTalkPhase.APPLYING) {
            presenter.finishTalk();
        }
    }


}
