/*
 * Runs the screen for an incoming visual-talk call. On creation it clears a pending notification
 * named in the launch intent and may start a repeating vibration, and when the window gains focus
 * it plays the doorbell ring once. Overridden callbacks report stat events, show toasts, or react
 * to a call-state change by stopping ring and vibration and showing a dialog whose confirm button
 * finishes the screen. The vibrator field and the doorbellStarted flag are the shared state: the
 * first is set only in onCreate and read by the stop paths, and the second keeps the ring from
 * restarting on later focus changes. Stopping the activity runs both stop paths, and the screen is
 * held on only between onResume and onPause.
 */
package unnamed;

import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tuya.community.visualspeak.ui.base.api.AccessControlContract;
import com.tuya.community.visualspeak.ui.R;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

/**
 * Abstract base for the call screen. Subclasses can override isDoorbellAllowed and shouldVibrate,
 * which both return true here, to turn off the doorbell ring or the vibration. The class
 * implements the access-control view itself, so the presenter built in initPresenter calls back
 * into the methods below.
 */
public abstract class VisualTalkActivity extends BaseVisualSpeakActivity implements AccessControlContract.View {
    /**
     * Assigned only in initPresenter and stays null until that runs. It is protected so subclasses
     * can use the same presenter instance and need not build their own.
     */
    protected AccessControlContract.Presenter presenter2;
    /**
     * Stays null unless shouldVibrate returned true in onCreate. Every read outside onCreate
     * checks for null before touching it, so the stop paths also work when vibration was never
     * started.
     */
    private Vibrator vibrator = null;
    /**
     * Private, set only in onWindowFocusChanged and never cleared, so the doorbell ring starts at
     * most once for each activity instance. If focus leaves the window and then returns, the ring
     * does not start again.
     */
    private boolean doorbellStarted = false;// 门铃是否已配置播放

    /**
     * show exit dialog
     */
    private void showExitDialog(final String message) {
        {
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.tick();
            Marker.tick();
            Marker.mark(0);
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.mark(0);
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.tick();
            Marker.tick();
            Marker.tick();
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.mark(0);
            Marker.tick();
            Marker.tick();
            Marker.tick();
            Marker.tick();
            Marker.mark(0);
            Marker.mark(0);
            Marker.tick();
            Marker.mark(0);
            Marker.mark(0);
            Marker.tick();

            // Vibration and ringing are stopped before the dialog appears, so the message is shown
            // without the alert still going. When vibration is off the field is null and the
            // cancel is skipped.
            Vibrator vibrator = this.vibrator;
            if (vibrator != null && vibrator.hasVibrator()) {
                this.vibrator.cancel();
            }
            // Ends the ring through the same helper that onStop uses.
            stopMedia();

            // Only the confirm callback closes the screen. The cancel callback just returns false,
            // which leaves the activity open with ring and vibration already stopped by the steps
            // above.
            FamilyDialogUtils.showConfirmAndCancelDialog(this, null, message, getString(R.string.cancel_tip), null, false, new BooleanConfirmAndCancelListener() {
                @Override
                public boolean onConfirm(Object obj) {
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    // Closes the call screen directly with finish() once the user confirms the
                    // message.
                    finish();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.tick();
                    Marker.tick();
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    Marker.mark(0);
                    Marker.tick();
                    Marker.mark(0);
                    return false;
                }

                @Override
                public boolean onCancel(Object obj) {
                    return false;
                }
            });
        }
    }
    /**
     * Shows the result of an access-control request. On success it reports one stat event and
     * shows the success toast. On failure there are two cases: a code equal to the one literal
     * shows the errorMessage text supplied by the caller, and any other code shows the generic
     * open-door failure string. Every toast is given 1000 as its time argument.
     */
    @Override
    public void C0(boolean success, String code, String errorMessage) {
        if (success) {
            com.tuya.community.base.utils.StatHelper.report("ty_rbrsj8v39dy97svkhdihmmspxwzh476i");
            com.tuya.smart.uispecs.component.TimedToastUtils.showSuccess(this, R.string.ipc_video_open_door_success, 1000);
        } else {
            // The isEmpty check runs first, so a null code never reaches equals. For example, a
            // null or empty code falls through to the generic failure toast, and errorMessage is
            // not shown.
            if (!TextUtils.isEmpty(code) && code.equals("19030209")) {
                com.tuya.smart.uispecs.component.TimedToastUtils.showText(this, errorMessage, 1000);
            } else {
                com.tuya.smart.uispecs.component.TimedToastUtils.showFailure(this, R.string.ipc_video_open_door_failure, 1000);
            }
        }
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
    }

    /**
     * Lets the base class handle the status first, then reports one stat event for each of six
     * VideoStatus values. Any status not named here reports nothing, and this method changes no
     * state of its own.
     */
    @Override
    public void onTalkStatusChanged(com.tuya.community.visualspeak.ui.base.api.VideoStatus videoStatus, String mediaCode, String extra) {
        // Must stay first so that the base class's handling of the new status is not skipped or
        // reordered after the reporting below.
        super.onTalkStatusChanged(videoStatus, mediaCode, extra);
        if (videoStatus == com.tuya.community.visualspeak.ui.base.api.VideoStatus.CONNECTED) {
            com.tuya.community.base.utils.StatHelper.report("ty_qimpa4enikwqc1qlcug7wrj5qst1w8jw");


        } else if (videoStatus == com.tuya.community.visualspeak.ui.base.api.VideoStatus.CONNECTING) {
            com.tuya.community.base.utils.StatHelper.report("ty_exg57jz0q5983bj9am0oirv359gfhhs4");
        } else if (videoStatus == com.tuya.community.visualspeak.ui.base.api.VideoStatus.VIDEO_PLAYING) {
            com.tuya.community.base.utils.StatHelper.report("ty_wrxvnt5frn5bq3rehlin1k3gu1c819jp");

        } else if (videoStatus == com.tuya.community.visualspeak.ui.base.api.VideoStatus.REQUEST_VIDEO) {
            com.tuya.community.base.utils.StatHelper.report("ty_wzyyy997bx7u3p92aqde10t9agneq6ce");
        } else if (videoStatus == com.tuya.community.visualspeak.ui.base.api.VideoStatus.REQUEST_AUDIO) {
            com.tuya.community.base.utils.StatHelper.report("ty_aq74gcsdhpkesmjr3u8k482sn75ksium");
        } else if (videoStatus == com.tuya.community.visualspeak.ui.base.api.VideoStatus.AUDIO_PLAYING) {
            com.tuya.community.base.utils.StatHelper.report("ty_lyzy1daj5mg0k5v9m25mfkdftk7h3vg1");
        }
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
    }

    /**
     * Turns a call-state change into an exit dialog with a matching message. DEVICE_CALLING is the
     * only state that leaves the screen untouched. Each of the other branches goes through
     * showExitDialog, so ring and vibration stop before the message appears.
     */
    @Override
    public void F0(CallState callState) {
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        // UNKNOWN shows the generic talk-error message.
        if (callState == CallState.UNKNOWN) {// 未知
            showExitDialog(getString(R.string.visual_talk_error));
        } else if (callState == CallState.DEVICE_CALL_OTHER_APP_ANSWER) {// 被其他app接听
            showExitDialog(getString(R.string.visual_talk_answered));
        } else if (callState == CallState.DEVICE_CALLING) {// 正在呼叫
            // do nothing
        } else {// 挂断
            // This catch-all covers every state not tested above. A state other than UNKNOWN,
            // DEVICE_CALL_OTHER_APP_ANSWER or DEVICE_CALLING lands here and shows the hang-off
            // message.
            showExitDialog(getString(R.string.visual_talk_hang_off));
        }
    }

    /**
     * Handles the exit result. The message is shown only when success is false, and the screen is
     * closed in both cases, so a failed exit still leaves the call screen.
     */
    @Override
    public void T0(boolean success, String code, String message) {
        // 退出结果
        if (!success) {
            // Shows the message passed in, not a fixed string, so the text the user sees depends
            // on the caller.
            showToast(message);
        }
        // Runs whatever the outcome, after any toast has been queued.
        finishActivity();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
    }

    /**
     * Cancels the repeating vibration started in onCreate. It does nothing when vibration was
     * never started, because the field is then null, or when the device reports no vibrator.
     */
    protected void stopVibrate() {
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.cancel();
        }
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
    }

    /**
     * Hook that decides whether the doorbell ring may play when focus arrives; this class always
     * returns true. The result is unboxed in the condition in onWindowFocusChanged, so an override
     * has to return a non-null value.
     */
    protected Boolean isDoorbellAllowed() {
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();

        return true;
    }

    /**
     * Stops whatever ring is playing, then starts the hang-up tone. The stop comes first so that
     * the hang-up tone is started only after the earlier ring has been stopped.
     */
    protected void hangUp() {
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);

        // Stops the current ring before the hang-up tone is requested.
        NotificationUtils.stopRing(this);

        NotificationUtils.playRing(this, true, false,
                VisualTalkRingtone.HANGUP);
        Marker.mark(0);
        Marker.mark(0);

    }

    /**
     * Stops the ring only; vibration is handled separately by stopVibrate. Both showExitDialog and
     * onStop call this method.
     */
    protected void stopMedia() {
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();

        NotificationUtils.stopRing(this);

        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
    }

    /**
     * Hook read once in onCreate; this class always returns true. When it is false, no Vibrator
     * service is fetched and the field stays null, which every stop path already handles. It is
     * unboxed in an if condition, so an override has to return a non-null value.
     */
    protected Boolean shouldVibrate() {
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();

        return true;
    }

    /**
     * Runs the base class's setup first, then builds the access-control presenter. This activity
     * is passed for both constructor arguments.
     */
    @Override
    protected void initPresenter() {
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        super.initPresenter();
        presenter2 = new AccessControlPresenter(this, this);
        // Hands the launch intent to the new presenter straight after it is built, so the
        // presenter has the intent before any of the callbacks above can run.
        presenter2.c(getIntent());
    }

    /**
     * Sets up the call screen. It clears any matching pending notification, builds the toolbar
     * and, when shouldVibrate allows, starts a vibration that repeats until it is cancelled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        super.onCreate(savedInstanceState);

        // The notification id comes from the "msg_id" intent extra. When the extra is missing or
        // empty, no notification is cancelled.
        String msgId = getIntent().getStringExtra("msg_id");


        if (!TextUtils.isEmpty(msgId)) {
            com.tuya.community.visualspeak.ui.base.manager.ApplyNotificationHelper.cancelApplyNotification(this, msgId);
        }

        // Called after super.onCreate so that the base class has finished its own setup before the
        // toolbar is built.
        initToolbar();
        if (shouldVibrate()) {
            // Stored in the field so that stopVibrate and showExitDialog can later cancel this
            // same vibration.
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // With the long-array vibrate call, the array alternates off and on times in
            // milliseconds, starting with off. Here that gives a 1000 ms pause, then 1000 ms of
            // vibration.
            long[] pattern = {1000, 1000};
            // A repeat index of 0 loops the pattern from its first entry, so the device keeps
            // vibrating until cancel is called in stopVibrate or showExitDialog.
            vibrator.vibrate(pattern, 0);
        }
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();

    }

    @Override
    protected void onPause() {
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        super.onPause();
        // Clearing the flag on pause, paired with adding it in onResume, means the screen is held
        // on only while the activity is in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();

        super.onResume();
        // Keeps the display from sleeping while the call screen is in the foreground; onPause
        // clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Runs both stop paths after the base class's onStop, so ring and vibration end whenever the
     * activity is no longer visible, even if no exit dialog was shown.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopMedia();
        stopVibrate();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.mark(0);
        Marker.mark(0);
        Marker.tick();
        Marker.tick();

        // The base class sees every focus change before the doorbell check below.
        super.onWindowFocusChanged(hasFocus);
        // hasFocus is tested first, so isDoorbellAllowed is consulted only when the window gains
        // focus. The flag check then skips any later gain; for example, a second focus gain after
        // the first ring does nothing.
        if (hasFocus && isDoorbellAllowed() && !doorbellStarted) {
            NotificationUtils.playRing(this, true, true,
                    CallType.DOORBELL);
            // Set only after playRing has been called, so a focus gain that reaches the ring call
            // is counted as the one allowed start.
            doorbellStarted = true;
        }
    }

    /**
     * Closes the screen whatever the arguments are. Unlike T0, it shows no message on failure.
     */
    @Override
    public void r0(boolean success, String code, String message) {
        finishActivity();
    }
}
