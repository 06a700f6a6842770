/*
 * Base screen for a property intercom call. It inflates a shared camera layout, adds the subclass
 * layout from getLayoutId into fl_content, builds a PropertyTalkPresenter for mDevId, hands it the
 * camera view and forwards lifecycle events to both. The call starts once, on the first window
 * focus gain that allowStartCall permits. It ends on back press, on a device event callback, or
 * through a hang-up posted five seconds after onPause if the screen has not come back. onDestroy
 * clears that handler so the delayed hang-up cannot run after the presenter is destroyed.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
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
import com.tuya.smart.community.visual.presenter.IPropertyTalkOpenController;
import com.tuya.smart.community.visual.presenter.IPropertyTalkPresenter;
import com.tuya.smart.community.visual.view.IPropertyTalkView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

public abstract class BasePropertyTalkActivity extends BaseCameraActivity implements TuyaCameraView.CreateVideoViewCallback<Object>, IPropertyTalkView {

    private IPropertyTalkPresenter presenter;

    /**
     * Same object as presenter, exposed to subclasses through the controller interface; assigned
     * in initPresenter.
     */
    protected IPropertyTalkOpenController openController = null;

    protected TuyaCameraView cameraView;

    /**
     * Guards onWindowFocusChanged so APP_CALL is sent only once, even when focus returns
     * repeatedly.
     */
    private boolean talkStarted = false;

    /** Whether the screen is in front (between onResume and onPause). */
    protected boolean isFront = false;

    /**
     * Carries the delayed hang-up posted in onPause; bound to the thread that creates the
     * activity.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which is why it sits between super.onCreate and the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.visual_talk_activity_camera);
        // Order matters: initView finds cameraView, initPresenter creates presenter, and
        // initCameraView needs both.
        initView();
        initPresenter();
        initCameraView();
        checkRecordPermission();
        CameraSessionManager.getInstance().setFlag(true);
    }

    protected void initView() {
        cameraView = findViewById(R.id.camera_video_view);
        FrameLayout flContent = findViewById(R.id.fl_content);

        // Inflated with no parent, so the root's own layout attributes are dropped and addView
        // gives it FrameLayout defaults.
        View childView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        if (childView != null) {
            flContent.addView(childView);
        }
    }

    protected void initCameraView() {
        cameraView.setCameraViewCallback(this);
        cameraView.createVideoView(presenter.getSdkProvider());
    }

    private void initPresenter() {
        presenter = new PropertyTalkPresenter(this, mDevId, this);
        openController = presenter;
    }

    @Override
    public void onResume() {
        super.onResume();
        isFront = true;
        presenter.generateCameraView(cameraView.createdView());
        cameraView.onResume();
        presenter.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onPause() {
        super.onPause();
        isFront = false;
        cameraView.onPause();
        presenter.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // If the screen is still not in front five seconds later, the call is hung up; resuming
        // within that time makes the check a no-op rather than cancelling it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!BasePropertyTalkActivity.this.isFront) {
                    presenter.hangOff(null);
                }
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        // Drops a pending delayed hang-up before the presenter is destroyed.
        handler.removeCallbacksAndMessages(null);
        presenter.onDestroy();
        talkStarted = false;
        CameraSessionManager.getInstance().clearFlag();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    @Override
    public void onCreated(Object p0) {
        // The video view that cameraView creates is passed on to the presenter.
        presenter.generateCameraView(p0);
    }


    @Override
    public void onActionUP() {

    }

    @Override
    public void videoViewClick() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 11 is the request code used by checkRecordPermission; a denied or cancelled request
        // (empty results) only shows a toast and the call goes on.
        if (requestCode == 11) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastUtil.showToast(this, getString(R.string.pps_not_recording));
            }
        }
    }

    protected void showExitDialog(String message) {
        // Confirming finishes the activity; cancelling leaves the call screen open.
        FamilyDialogUtils.showConfirmAndCancelDialog(this, null, message, getString(R.string.cancel_tip), null, false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object o) {
                finish();
                return false;
            }

            @Override
            public boolean onCancel(Object o) {
                return false;
            }
        });
    }

    protected boolean isCallActive() {
        return presenter.isTalking();
    }

    @Override
    public void onDeviceTimeout() {
        L.i("BasePropertyTalkActivit", "[deviceTimeOut]");
        showToast(getString(R.string.ty_community_central_machine_no_answer));

        finish();
    }

    @Override
    public void onDeviceBusy() {
        L.i("BasePropertyTalkActivit", "[deviceBusy]");
        // Unlike the other device events, a busy device does not close the screen at once; the
        // user decides through the exit dialog.
        showExitDialog(getString(R.string.ty_community_central_machine_call));
    }

    @Override
    public void onDeviceReject() {
        L.i("BasePropertyTalkActivit", "[deviceReject]");
        presenter.handleCallAction(VisualTalkCallEvent.DEVICE_REJECT);
        showToast(getString(R.string.ty_community_central_machine_rejected));

        finish();
    }

    @Override
    public void onDeviceHangUp() {
        L.i("BasePropertyTalkActivit", "[deviceHangOff]");
        presenter.handleCallAction(VisualTalkCallEvent.DEVICE_HANGUP);
        showToast(getString(R.string.ty_community_central_machine_hungup));

        finish();
    }

    protected void checkRecordPermission() {
        if (!PermissionChecker.hasRecordPermission()) {
            PermissionChecker.requestPermission(this, Manifest.permission.RECORD_AUDIO, 11, R.string.pps_open_recording);
        }
    }

    /**
     * Subclasses can return false to hold back the automatic APP_CALL in onWindowFocusChanged.
     */
    protected Boolean allowStartCall() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus is gained after onResume, so the call starts only once the screen is visible;
        // talkStarted keeps later focus gains from calling again.
        if (hasFocus && allowStartCall() && !talkStarted) {
            presenter.handleCallAction(VisualTalkCallEvent.APP_CALL);
            talkStarted = true;
        }
    }

    public IPropertyTalkOpenController getOpenController() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Hangs up before the default back handling finishes the activity; presenter is null only
        // if onCreate never reached initPresenter.
        if (presenter != null) {
            presenter.hangOff(null);
        }
        super.onBackPressed();
    }
}
