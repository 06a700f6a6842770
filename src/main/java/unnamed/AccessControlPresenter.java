/*
 * Drives an intercom access-control screen. It reads device, serial, community and room values
 * from the launching Intent, keeps them as session info, and forwards each later screen action to
 * a repository as a request built from that session: device name, status, refresh, reject, call
 * record and door opening. Each action reports its outcome back to the view through callbacks. The
 * entry method c must run with a non-null Intent first, because every action checks that the
 * repository and the session info exist and otherwise silently does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.community.android.house.bean.TuyaCommunityHouseBean;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.sdk.android.TuyaCommunitySDK;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.ui.base.api.AccessControlContract;
import com.tuya.community.visualspeak.ui.base.bean.AccessControlSessionInfo;
import com.tuya.community.visualspeak.ui.base.constant.VisualSpeakExtra;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AccessControlPresenter implements AccessControlContract.Presenter {

    private Context context;

    private AccessControlContract.View view;

    private AccessControlSessionInfo sessionInfo;

    /**
     * Obtained from the SDK singleton in the constructor; when it is null, no repository is
     * created.
     */
    private ITuyaCommunityVisualSpeak visualSpeak;

    /**
     * Null whenever the visual speak manager was unavailable, so every method checks it before use
     * instead of failing.
     */
    private AccessControlRepository2 repository;

    public AccessControlPresenter(Context context, AccessControlContract.View view) {
        this.context = context;
        this.view = view;

        visualSpeak = com.tuya.community.internal.sdk.android.visualspeak.VisualSpeakManager.getInstance();
        if (visualSpeak!=null){
            // The repository wraps an implementation that is given the manager's access-control
            // manager, which is why it can only be built after the null check.
            repository = new AccessControlRepository2(new com.tuya.community.visualspeak.data.AccessControlRepositoryImpl(visualSpeak.getAccessControlManager()));
        }
    }

    /**
     * Entry point that fills the session. A null Intent returns early and leaves any earlier
     * session info in place.
     */
    @Override
    public void c(Intent intent) {
        if (intent == null) {
            return;
        }
        String deviceId = intent.getStringExtra("device_id");
        String sn = intent.getStringExtra("sn");
        String communityId = intent.getStringExtra(VisualSpeakExtra.communityId);
        String roomId = intent.getStringExtra(VisualSpeakExtra.roomId);
        boolean fromMqtt = intent.getBooleanExtra("from_mqtt", false);
        // An MQTT launch replaces the Intent's community and room with the current home's values.
        // If the family service or house bean is missing, the Intent values are kept.
        if (fromMqtt) {
            // When launched from an MQTT push, take community and room from the current house
            AbsFamilyService service = (AbsFamilyService)
                    com.tuya.smart.api.service.ServiceRouter.getInstance().findService(AbsFamilyService.class.getName());
            if (service != null) {
                TuyaCommunityHouseBean houseBean = TuyaCommunitySDK.newHouseInstance(service.getCurrentHomeId()).getHouseBean();
                if (houseBean != null) {
                    communityId = houseBean.getCommunityId();
                    roomId = houseBean.getRoomId();
                }
            }
        }

        // The session is created even when some values are null or empty; only the title lookup
        // below insists on all three identifiers.
        sessionInfo = new AccessControlSessionInfo(deviceId,
                communityId,
                sn,
                roomId,
                fromMqtt);

        startAccessCheck(communityId, roomId, deviceId);
    }

    private void startAccessCheck(String communityId, String roomId, String deviceId){
        // Missing any of community, room or device skips the name lookup entirely, and the view's
        // title is then never updated.
        if (TextUtils.isEmpty(communityId)
                || TextUtils.isEmpty(roomId)
                || TextUtils.isEmpty(deviceId)) {
            return;
        }

        if (repository!=null) {
            AccessCheckParams params = new AccessCheckParams(communityId, roomId, deviceId);

            // On success the result object is cast to String. A result of any other type would
            // throw a ClassCastException on the callback thread.
            repository.getSaasDeviceName(params, new ICommunityVisualSpeakResultCallback() {
                public void onAccessResult(String sdk) {
                    if (view != null) {
                        view.onTitleChanged(sdk);
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMsg) {
                    if (view != null) {
                        // A failed lookup still notifies the view, passing a null title rather
                        // than leaving it waiting.
                        view.onTitleChanged(null);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    String sdkType = (String) o;
                    onAccessResult(sdkType);
                }
            });
        }
    }

    @Override
    public void onAudioStarted() {
        // A device refresh is sent only when the session has a non-empty device id.
        if (repository!=null && sessionInfo!=null && !TextUtils.isEmpty(sessionInfo.getDeviceId())) {
            repository.refreshDevice(sessionInfo.getDeviceId());
        }
    }

    /**
     * Sends a reject request built from the session's community, room, device and serial. On
     * success the view receives true with null code and message; on failure it receives false with
     * the returned code and message.
     */
    @Override
    public void resetCallTime() {
        if (repository!=null && sessionInfo!=null) {
            AccessControlRejectRequest rejectRequest = new AccessControlRejectRequest(
                    sessionInfo.getCommunityId(),
                    sessionInfo.getRoomId(),
                    sessionInfo.getDeviceId(),
                    sessionInfo.getSn());

            repository.reject(rejectRequest, new ICommunityVisualSpeakCallback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.T0(true, null, null);
                    }
                }

                @Override
                public void onFailure(@NotNull String errorCode, @Nullable String errorMsg) {
                    String message = "[reject] fail " + errorMsg;
                    if (view != null) {
                        view.T0(false, errorCode, errorMsg);
                    }
                }
            });
        }

    }

    /**
     * The duration sent is the difference divided by 1000 and truncated to int. For example, a
     * start of 1000 and an end of 66500 give 65500 / 1000 = 65. The final argument is passed as
     * the fixed string "1".
     */
    @Override
    public void recordCallTime(long startTime, long endTime) {
        String message = "[hangUp] startTime = " + startTime + " endTime = " + endTime;

        if (repository != null && sessionInfo!=null) {
            CallRecord callRecord = new CallRecord(
                    sessionInfo.getCommunityId(),
                    sessionInfo.getRoomId(),
                    sessionInfo.getDeviceId(),
                    startTime,
                    (int)((endTime - startTime)/1000),
                    "1");
            // The outcome reaches the view through r0, with the same flag, code and message
            // pattern as the reject call.
            repository.hangUp(callRecord, new ICommunityVisualSpeakCallback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.r0(true, null, null);
                    }
                }

                @Override
                public void onFailure(@NotNull String errorCode, @Nullable String errorMsg) {
                    String message = "[hangUp] fail " + errorMsg;
                    if (view != null) {
                        view.r0(false, errorCode, errorMsg);
                    }
                }
            });
        }
    }

    @Override
    public AccessControlSessionInfo getSessionInfo() {
        return sessionInfo;
    }

    /**
     * Queries the device status using the session's four identifiers.
     */
    @Override
    public void requestSession() {
        if (repository !=null && sessionInfo!=null) {
            DeviceStatusParams params = new DeviceStatusParams(
                    sessionInfo.getCommunityId(),
                    sessionInfo.getRoomId(),
                    sessionInfo.getDeviceId(),
                    sessionInfo.getSn());
            repository.getDeviceStatus(params, new ICommunityVisualSpeakResultCallback() {
                // The status arrives as the onSuccess object cast to CallState. A null result
                // would make status.name() throw before the view is reached.
                public void onStatusResult(CallState status) {
                    String message = "[getDeviceStatus] " + status.name();

                    if (view != null) {
                        view.F0(status);
                    }
                }

                @Override
                public void onFailure(@NotNull String errorCode, @Nullable String errorMsg) {
                    String message = "[getDeviceStatus] fail " + errorMsg;
                    if (view != null) {
                        // On failure only a toast with the error message is shown, and that
                        // message may be null.
                        view.showToast(errorMsg);
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    onStatusResult((CallState)o);
                }
            });
        }
    }

    @Override
    public void openDoor() {
        // The stat report runs before the repository and session check, so it is sent even when no
        // door request follows.
        com.tuya.community.base.utils.StatHelper.report("ty_28wzd7qupax8fwo2j69enbfrpurv7e1p");
        if (repository !=null && sessionInfo!=null) {
            // Unlike the status and reject requests, the open-door parameters carry no serial
            // number.
            OpenDoorParams params = new OpenDoorParams(
                    sessionInfo.getCommunityId(),
                    sessionInfo.getRoomId(),
                    sessionInfo.getDeviceId());
            repository.openDoor(params, new ICommunityVisualSpeakCallback() {
                @Override
                public void onSuccess() {
                    if (view != null) {
                        view.C0(true, null, null);
                    }
                }

                @Override
                public void onFailure(@NotNull String errorCode, @Nullable String errorMsg) {
                    String message = "[openDoor] fail " + errorMsg;
                    if (view != null) {
                        view.C0(false, errorCode, errorMsg);
                    }
                }
            });
        }
    }

}
