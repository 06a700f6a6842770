/*
 * Forwards five visual-speak operations, unchanged, to one CentralMachineRepository, passing each
 * request and possibly null callback straight through. The class keeps no state, so results and
 * errors reach the caller only through what the repository does with the callback.
 */
package unnamed

import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakCallback
import com.tuya.community.visualspeak.api.callback.ICommunityVisualSpeakResultCallback
import com.tuya.community.visualspeak.domain.repository.CentralMachineRepository

class CentralMachineFacade(
    private val repository: CentralMachineRepository,
) {
    fun startVisualSpeak(
        request: StartVisualSpeakRequest,
        callback: ICommunityVisualSpeakResultCallback<String>?,
    ) {
        repository.startVisualSpeak(request, callback)
    }

    /**
     * Ends the session by forwarding a CancelCallRequest to cancelCall.
     */
    fun stopVisualSpeak(
        request: CancelCallRequest,
        callback: ICommunityVisualSpeakCallback?,
    ) {
        repository.cancelCall(request, callback)
    }

    /**
     * Returns its Int result through checkCentralMachineAvailable.
     */
    fun getVisualSpeakCount(
        request: CentralMachineAvailableRequest,
        callback: ICommunityVisualSpeakResultCallback<Int>?,
    ) {
        repository.checkCentralMachineAvailable(request, callback)
    }

    fun listVisualSpeakRecords(
        request: CentralMachineListRequest,
        callback: ICommunityVisualSpeakResultCallback<List<com.tuya.community.visualspeak.domain.VisualSpeakDevice>?>?,
    ) {
        repository.getDeviceList(request, callback)
    }

    /**
     * Forwards the HangUpRequest to hangUp.
     */
    fun queryVisualSpeakStatus(
        request: HangUpRequest,
        callback: ICommunityVisualSpeakCallback?,
    ) {
        repository.hangUp(request, callback)
    }
}
