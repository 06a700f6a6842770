package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.data.CentralMachineRepositoryImpl;
import com.tuya.community.visualspeak.ui.base.api.VisualSpeakDeviceContract;

/**
 * A call from the resident to a central machine: placed when the screen opens, cancelled while it rings (by the
 * resident, or when no one answers in 30 s), hung up once the talk runs. The call's serial number, which the cloud
 * gives when it is placed, goes with the cancel and the hang-up.
 */
public class CentralMachineCallHandler {
    private static final long NO_ANSWER_MS = 30_000;

    private final VisualSpeakDeviceContract.View view;
    private final VisualSpeakDeviceContract.Presenter presenter;
    private final String deviceId;
    private final String communityId;
    private final CentralMachineFacade facade = new CentralMachineFacade(
            new CentralMachineRepositoryImpl(TuyaCommunitySDK.getCommunityVisualSpeakManager().getCentralMachineManager()));
    private final Handler timeout = new Handler(Looper.getMainLooper());
    private String sn;
    private boolean cancelled;

    public CentralMachineCallHandler(VisualSpeakDeviceContract.View view, VisualSpeakDeviceContract.Presenter presenter,
                                     String deviceId, String communityId) {
        this.view = view;
        this.presenter = presenter;
        this.deviceId = deviceId;
        this.communityId = communityId;
    }

    public void start() {
        facade.startVisualSpeak(new StartVisualSpeakRequest(deviceId, communityId),
                new ICommunityVisualSpeakResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        sn = result;
                        if (cancelled) {
                            stop(() -> { });
                            return;
                        }
                        timeout.postDelayed(() -> {
                            if (!presenter.isAvailable()) {
                                stop(view::onTimeout);
                            }
                        }, NO_ANSWER_MS);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        view.showToast(errorMsg);
                        view.onNoAnswer();
                    }
                });
    }

    /** The resident cancels the ringing call. */
    public void cancel() {
        cancelled = true;
        stop(view::cancel);
    }

    private void stop(Runnable then) {
        timeout.removeCallbacksAndMessages(null);
        facade.stopVisualSpeak(new CancelCallRequest(deviceId, communityId, sn), new Ended(then));
    }

    /** The talk ends: the resident hangs up (false), or is told the machine did (true). */
    public void onHangup(boolean isCaller) {
        timeout.removeCallbacksAndMessages(null);
        facade.queryVisualSpeakStatus(new HangUpRequest(deviceId, communityId, sn), new Ended(() -> view.onHangup(isCaller)));
    }

    /** The screen closes once the cloud has the call ended; an error is shown first. */
    private class Ended implements ICommunityVisualSpeakCallback {
        private final Runnable then;

        Ended(Runnable then) {
            this.then = then;
        }

        @Override
        public void onSuccess() {
            then.run();
        }

        @Override
        public void onFailure(String errorCode, String errorMsg) {
            view.showToast(errorMsg);
            then.run();
        }
    }
}
