/*
 * An abstract Android activity that shows a device's live video, takes snapshots and asks for the
 * microphone for talking, leaving the layout, device id and album folder to subclasses. onCreate
 * sets up the window, inflates the shared layout with the subclass layout inside it, makes the
 * presenter and then the video view, whose creation callback hands the render view to the
 * presenter. Device status arrives in onStatusChanged and runs down a chain of overridable hooks.
 * onStart and onStop pair presenter resume and pause, the headset receiver and audio setup and
 * release. A saved snapshot shows as a thumbnail that shrinks toward a corner and is hidden three
 * seconds later by the shared handler.
 */
package unnamed;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.community.visualspeak.ui.R;
import com.tuya.community.visualspeak.ui.base.api.VideoStatus;
import com.tuya.community.visualspeak.ui.base.api.VisualSpeakDeviceContract;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.tuya.smart.camera.middleware.widget.TuyaCameraView;
import com.tuya.smart.camera.utils.AppUtils;
import com.tuya.smart.camera.utils.AudioUtils;
import com.tuya.smart.camera.utils.broadcast.HeadsetPlugReceiver;
import com.tuya.smart.camera.utils.permission.PermissionChecker;
import com.tuya.smart.typermission.ui.PermissionDialog;
import com.tuya.smart.typermission.ui.callback.PermissionUIDismissListener;
import com.tuya.smart.typermission.ui.callback.PermissionUIListener;
import com.tuya.smart.uispecs.component.util.DensityUtil;
import com.tuya.smart.utils.ToastUtils;
import com.tuya.tyutils.typermission.PermissionUtil;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import java.io.File;
import java.util.List;

/**
 * Subclasses supply getLayoutId, getSpeakDeviceId and getSubDirName, and these must already work
 * inside onCreate, because initView and initPresenter call them there.
 */
public abstract class BaseVisualSpeakActivity extends BaseActivity implements VisualSpeakDeviceContract.View, Handler.Callback {

    protected TuyaCameraView cameraView;
    private ImageView loadingImage;
    private TextView loadingText;
    protected Chronometer recordTimer;
    private LinearLayout waitingLayout;
    private TextView timeText;
    private OrientationListener orientationListener;

    protected VisualSpeakDeviceContract.Presenter presenter;
    private PermissionDialog permissionDialog;

    private TextView refreshText;

    private SimpleDraweeView photoView;
    private FrameLayout photoFrame;
    private SafeHandler handler;
    /**
     * The focus holder handed to AudioUtils in onStart and onStop; it ignores every focus change.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioFocusListener();
    private HeadsetPlugReceiver headsetReceiver;

    /** The call with a central machine, on the screens that place one. */
    protected CentralMachineCallHandler callHandler;
    /** The bar of the video's own buttons, which a call screen hides. */
    protected View bottomBar;
    /** Whether the device's camera has connected. */
    protected boolean connected;

    /**
     * @return true when the snapshot may be saved
     */
    private boolean checkStoragePermission() {
        // On API 33 and later this returns true without asking; below that, PermissionChecker is
        // asked for WRITE_EXTERNAL_STORAGE with request code 10 and its boolean is returned as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later need no storage permission here
            return true;
        } else {
            boolean granted = PermissionChecker.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 10,
                    R.string.ty_community_storage_permission_granted);
            return granted;
        }
    }

    private void startPreviewAnimation() {
        // Needs the camera view laid out: with a measured width of 0 the int division below throws
        // ArithmeticException.
        int width = cameraView.getMeasuredWidth();
        int height = cameraView.getMeasuredHeight();
        int frameWidth = DensityUtil.dip2px(this, 146.0F);
        // The thumbnail keeps the video's aspect ratio. Example with 1080x608 px at density 3:
        // frameWidth is 438, and (int)(438f*608)/1080 gives 266304/1080, truncated to 246.
        int frameHeight = (int) ((float) frameWidth * height) / width;
        float margin = DensityUtil.dip2px(this, 10.0F);
        float scaleX = (float) frameWidth / width;
        float scaleY = (float) frameHeight / height;
        // Continuing the example: margin 30, scaleX 438/1080 ≈ 0.406, scaleY 246/608 ≈ 0.405,
        // transX = -(540 - (219 + 30)) = -291 and transY = 304 - (123 + 30) = 151. This moves the
        // frame left and down, so if it matches the camera view's size, it ends 10 dp from the
        // lower-left corner.
        float transX = -(width / 2.0F - (frameWidth / 2 + margin));
        float transY = height / 2.0F - (frameHeight / 2.0F + margin);
        ObjectAnimator animator = ObjectAnimator.ofFloat(photoFrame, "scaleX", 1f, scaleX);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(photoFrame, "scaleY", 1f, scaleY);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(photoFrame, "translationX", 1f, transX);
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(photoFrame, "translationY", 1f, transY);
        animator.setDuration(500);
        animator2.setDuration(500);
        animator3.setDuration(500);
        animator4.setDuration(500);
        animator.start();
        animator2.start();
        animator3.start();
        animator4.start();
        // Once the animation starts, the thumbnail is queued to disappear after three seconds.
        scheduleHidePhotoFrame(true);
    }

    private void scheduleHidePhotoFrame(boolean delay) {
        // hide after 3s
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                photoFrame.setVisibility(View.GONE);
            }
        }, 3000);
    }

    /**
     * A new receiver is made on each call; onStart calls this and onStop unregisters it, so one
     * receiver is registered per visible period. It hears wired plug events and Bluetooth headset
     * connection changes.
     */
    private void registerHeadSetPlugListener() {
        headsetReceiver = new HeadsetPlugReceiver();
        IntentFilter headsetFilter = new IntentFilter();
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        headsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headsetReceiver, headsetFilter);
    }

    @Override
    public void onStatusChanged(VideoStatus status, String eventPayload, String eventName) {
        // When device info arrives, the presenter is told first, with the device id and album
        // folder, and only then do the screen hooks run.
        if (status == VideoStatus.REQUEST_DEVICE_INFO_SUCCESS) {
            presenter.onDeviceInfoSuccess(getSpeakDeviceId(), getSubDirName());
        }
        onVideoStatusChanged(status, eventPayload, eventName);
    }

    /**
     * The screens' own handling of the status, after the base's: the names the screens give it, each handing on to
     * the next (the access control screen's, the station video's, the door call base's).
     */
    public void onVideoStatusChanged(VideoStatus status, String eventPayload, String eventName) {
        // The default passes the event to onConnectionStateChanged, which passes it to
        // onTalkStatusChanged. An override that skips super stops the hooks further down the
        // chain.
        onConnectionStateChanged(status, eventPayload, eventName);
    }

    public void onConnectionStateChanged(VideoStatus status, String eventPayload, String eventName) {
        onTalkStatusChanged(status, eventPayload, eventName);
    }

    /**
     * The end of the chain: it does nothing unless a subclass overrides it.
     */
    public void onTalkStatusChanged(VideoStatus status, String eventPayload, String eventName) {
    }

    protected void initVideoView() {
        // The callback gives the presenter the created render view. createVideoView uses the
        // presenter's SDK provider, so the presenter must exist first, which onCreate ensures by
        // calling initPresenter before this.
        cameraView.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object o) {
                super.onCreated(o);
                presenter.generateCameraView(o);
            }
        });
        cameraView.createVideoView(presenter.getSdkProvider());
    }

    // shows or hides the refresh text
    protected void setRefreshListener(boolean isShow, final View.OnClickListener listener) {
        // The refresh view may be absent from the layout, and then this does nothing. Hiding it
        // keeps the last click listener attached.
        if (refreshText == null) return;
        if (isShow) {
            refreshText.setOnClickListener(listener);
            refreshText.setVisibility(View.VISIBLE);
        } else {
            refreshText.setVisibility(View.GONE);
        }
    }

    protected void showLoadingText(String content) {
        // Non-empty text swaps the video for the loading image and text; null or "" hides them and
        // shows the video again, which is how stopWaiting works.
        if (!TextUtils.isEmpty(content)) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(content);
            cameraView.setVisibility(View.GONE);
        } else {
            loadingImage.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            cameraView.setVisibility(View.VISIBLE);
        }
    }

    protected void showRecordingTime(String time) {
        // Non-empty time shows the waiting row with that text; null or "" hides the row.
        if (!TextUtils.isEmpty(time)) {
            waitingLayout.setVisibility(View.VISIBLE);
            timeText.setText(time);
        } else {
            waitingLayout.setVisibility(View.GONE);
        }
    }

    private static class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    }

    protected void switchOrientation() {
        // orientationListener exists only when shouldDetectOrientation returns true, so a subclass
        // that calls this must turn detection on. A value of -1 in either field is treated as not
        // yet known.
        int switchOrientation = orientationListener.getSwitchOrientation();
        int orientation = orientationListener.getOrientation();
        String message = "[switchOrientation] orientation=" + orientation + " switchOrientation=" + switchOrientation;
        if (switchOrientation == -1 && orientation == -1) {
            // With neither a sensor angle nor an earlier switch, this flips away from the current
            // configuration's orientation.
            int configOrientation = getResources().getConfiguration().orientation;
            String message1 = "[switchOrientation1] orientation=1" + orientation;

            if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationListener.setSwitchOrientation(Configuration.ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                orientationListener.setSwitchOrientation(Configuration.ORIENTATION_LANDSCAPE);
            }
        } else if (switchOrientation == -1) {
            // With a sensor angle and no earlier switch, 90 or 270 degrees are taken as landscape,
            // so portrait is requested. Example: 270 gives portrait and stores
            // ORIENTATION_PORTRAIT, so the next call uses the last branch and goes back to
            // landscape.
            if (orientation == 90 || orientation == 270) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationListener.setSwitchOrientation(Configuration.ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                orientationListener.setSwitchOrientation(Configuration.ORIENTATION_LANDSCAPE);
            }
        } else {
            // After a switch has been made, each call flips the last requested orientation,
            // whatever the sensor says.
            if (switchOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationListener.setSwitchOrientation(Configuration.ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                orientationListener.setSwitchOrientation(Configuration.ORIENTATION_LANDSCAPE);
            }
        }
    }

    protected void saveSnapshot() {
        // The first check may start a permission request and stop here. Otherwise the grant is
        // checked again, and if it is missing, only a toast is shown.
        if (!checkStoragePermission()) {
            return;
        }
        if (PermissionChecker.hasStoragePermission()) {
            // The album is <app external Pictures dir>/<getSubDirName()>; the result of mkdirs is
            // not checked.
            final String sdcard = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String albumPath = sdcard + "/" + getSubDirName();
            File album = new File(albumPath);
            if (!album.exists()) {
                album.mkdirs();
            }
            // The directory passed ends with a separator. On success, scheme is read as the saved
            // file's path, and an empty one is ignored. A failure gives no feedback.
            presenter.snapshot(this, albumPath + File.separator, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String scheme) {
                    if (!TextUtils.isEmpty(scheme)) {
                        ToastUtils.showSuccessToast(BaseVisualSpeakActivity.this, getString(R.string.ty_community_visual_album_save_success));
                        photoFrame.setVisibility(View.VISIBLE);
                        Uri photoUri = Uri.fromFile(new File(scheme));
                        photoView.setImageURI(photoUri);
                        startPreviewAnimation();
                    }
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                }
            });
        } else {
            ToastUtils.showToast(BaseVisualSpeakActivity.this, R.string.ty_community_storage_permission_granted);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves messages sent to the shared handler unhandled here.
        return false;
    }

    /**
     * Called from onCreate with the saved state bundle, which is null on a fresh launch, not with
     * the intent extras.
     */
    protected void initExtras(Bundle extras) {
    }

    /** A call's course: the screens that place calls follow it. */
    @Override
    public void onCallStateChanged(VideoStatus status, String sessionId, String devId) {
    }

    /** The call's time stops. */
    protected void pauseCallTimer() {
        // Only the displayed count stops; restarting the timer is up to the subclass.
        recordTimer.stop();
    }

    /** Binds the screen's buttons, once its views and presenter are made. */
    protected void initListener() {
    }

    /** The picture is there: the loading views go. */
    protected void stopWaiting() {
        showLoadingText("");
    }

    protected void initView() {
        refreshText = (TextView) findViewById(R.id.tv_video_refresh);
        recordTimer = (Chronometer) findViewById(R.id.chronometer);
        photoFrame = (FrameLayout) findViewById(R.id.fl_photo_frame_view);
        photoView = findViewById(R.id.photo_view);
        waitingLayout = (LinearLayout) findViewById(R.id.ll_video_waiting);
        timeText = (TextView) findViewById(R.id.tv_video_time);
        loadingImage = (ImageView) findViewById(R.id.iv_video_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading_text);
        cameraView = (TuyaCameraView) findViewById(R.id.camera_video_view);
        bottomBar = findViewById(R.id.ll_bottom_bar);
        FrameLayout contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        // With a null parent, the root attributes of the subclass layout are not applied;
        // fl_content adds it with default layout params.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null);
        if (view != null) {
            contentLayout.addView(view);
        }
        // The listener is made only on request, and it is enabled only if the device can report
        // orientation.
        if (shouldDetectOrientation()) {
            orientationListener = new OrientationListener(this);
            if (orientationListener.canDetectOrientation()) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }
    }

    protected void initPresenter() {
        // Created in onCreate and used by the video view, lifecycle calls and permission callbacks
        // alike.
        presenter = new VisualSpeakPresenter(this, getSpeakDeviceId(), getSubDirName());
        presenter.init();
    }

    protected abstract int getLayoutId();

    // default no orientation detecting
    protected boolean shouldDetectOrientation() {
        return false;
    }

    @Override
    public boolean hasAudioPermission() {
        return PermissionUtil.hasPermission(this, Manifest.permission.RECORD_AUDIO);
    }

    // named apart from Context.getDeviceId(), which answers the virtual device's number
    public abstract String getSpeakDeviceId();

    public abstract String getSubDirName();

    /** The call this screen shows, as its caller named it. */
    @Override
    public String getSessionId() {
        // Null when the launching intent carried no session id.
        return getIntent().getStringExtra(com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra.SESSION_ID);
    }

    /** The session ended, was not answered or timed out: the screen closes. */
    @Override
    public void onNoAnswer() {
        // Each of these end events closes the screen the same way.
        finishActivity();
    }

    @Override
    public void onHangup(boolean isCaller) {
        finishActivity();
    }

    @Override
    public void cancel() {
        finishActivity();
    }

    @Override
    public void onTimeout() {
        finishActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initExtras(savedInstanceState);
        // The title feature must be requested before setContentView, or Android throws. The flags
        // let the screen show over the lock screen and keep it on.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The order matters: views before the presenter, presenter before the video view, and
        // listeners last. The handler is made at the end, so it is null during the init methods.
        setContentView(R.layout.visual_speak_activity_base);
        initView();
        initPresenter();
        initVideoView();
        initListener();
        handler = new SafeHandler(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter, any open permission dialog and the orientation listener, each
        // only if it was made.
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (permissionDialog != null) {
            permissionDialog.destroy();
        }
        if (orientationListener != null) {
            orientationListener.disable();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            // Each start hands the render view to the presenter again and resumes the camera view
            // and presenter. The receiver is then registered, audio mode 0 is chosen and music is
            // paused with the focus listener.
            presenter.generateCameraView(cameraView.createdView());
            cameraView.onResume();
            presenter.onResume();
        }
        registerHeadSetPlugListener();
        AudioUtils.choiceAudioModel(AppUtils.getContext(), 0);
        AudioUtils.pauseMusic(AppUtils.getContext(), audioFocusListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            // Pauses in the reverse pairing of onStart.
            cameraView.onPause();
            presenter.onPause();
        }
        if (headsetReceiver != null) {
            // Unregistering is wrapped because Android throws if the receiver is not registered;
            // the exception is swallowed. The field keeps its old receiver.
            try {
                unregisterReceiver(headsetReceiver);
            } catch (Exception ex) {
            }
        }
        // Releases the audio focus taken in onStart through the same listener.
        AudioUtils.dispose(AppUtils.getContext(), audioFocusListener);
    }


    @Override
    public void requestAudioPermission() {
        // Any earlier dialog is destroyed so only one request is live at a time.
        if (permissionDialog != null) {
            permissionDialog.destroy();
        }
        permissionDialog = new PermissionDialog.PermissionDialogBuilder(this).setPermissions(
                Manifest.permission.RECORD_AUDIO)
                .setPermissionUIListener(new PermissionUIListener() {
                    @Override
                    public void onGranted(List<String> permission, boolean extra) {
                        // A grant is reported to the presenter before the dialog closes.
                        presenter.onAudioPermissionGranted();
                        permissionDialog.dismiss();
                    }

                    @Override
                    public void onDenied(List<String> permission) {
                        // Denial is reported here only while Android will still show a rationale,
                        // and the check reads the first entry of the list. Otherwise the outcome
                        // is left to the dismiss listener.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(BaseVisualSpeakActivity.this, permission.get(0))) {
                            presenter.onAudioPermissionDenied();
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onPermissionOriginResult(String[] permission, int[] grantResults) {
                        for (int i = 0; i < permission.length; i++) {
                            String log = "[requestAudioPermission] onPermissionOriginResult permission" + permission[i];
                        }
                        for (int i = 0; i < grantResults.length; i++) {
                            String log = "[requestAudioPermission] onPermissionOriginResult grantResults" + grantResults[i];
                        }
                    }
                })
                .setDismissListener(new PermissionUIDismissListener() {
                    @Override
                    public void onRefuse() {
                        // Refusing, going to settings and plain dismissal each report denial to
                        // the presenter; only the first two dismiss the dialog themselves.
                        presenter.onAudioPermissionDenied();
                        permissionDialog.dismiss();

                    }

                    @Override
                    public void onGoSetting() {
                        presenter.onAudioPermissionDenied();
                        permissionDialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        // dismiss dialog
                        presenter.onAudioPermissionDenied();
                    }
                }).build();
        permissionDialog.show();
    }

}
