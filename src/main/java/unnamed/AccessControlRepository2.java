/*
 * Passes each door station call straight to the wrapped AccessControlRepository and hands the
 * caller's listener along unchanged, so results reach the caller directly. It keeps no state
 * beyond that repository.
 */
package unnamed;

import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback;
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback;
import com.tuya.community.visualspeak.domain.repository.AccessControlRepository;

/** The door station calls the presenters make, handed to the repository. */
public class AccessControlRepository2 {
    private final AccessControlRepository repository;

    public AccessControlRepository2(AccessControlRepository repository) {
        this.repository = repository;
    }

    public void getSaasDeviceName(AccessCheckParams params, ICommunityVisualSpeakResultCallback<String> listener) {
        repository.getSaasDeviceName(params, listener);
    }

    /** The talk has begun: the device's call is taken. */
    public void refreshDevice(String deviceId) {
        // Goes to the repository's accept call. No listener is passed, so the caller hears nothing
        // of success or failure.
        repository.accept(deviceId);
    }

    public void reject(AccessControlRejectRequest request, ICommunityVisualSpeakCallback listener) {
        repository.reject(request, listener);
    }

    public void hangUp(CallRecord record, ICommunityVisualSpeakCallback listener) {
        repository.hangUp(record, listener);
    }

    public void getDeviceStatus(DeviceStatusParams params, ICommunityVisualSpeakResultCallback<CallState> listener) {
        repository.getDeviceStatus(params, listener);
    }

    public void openDoor(OpenDoorParams params, ICommunityVisualSpeakCallback listener) {
        repository.openDoor(params, listener);
    }

    /**
     * Forwards to getDeviceViewableTimes and takes the plain callback type, unlike
     * getDeviceStatus, which takes a result callback.
     */
    public void checkViewableTimes(ViewableTimesParams params, ICommunityVisualSpeakCallback listener) {
        repository.getDeviceViewableTimes(params, listener);
    }
}
