/*
 * Turns an Android runtime-permission request into a suspend call that yields true or false.
 * requestPermissions checks the host and SDK level and resumes at once when nothing is missing.
 * Otherwise it wraps the continuation in a PermissionRequest, passes it to the configured
 * requester and keeps the returned Cancelable in pendingRequests. ActivityPermissionRequester
 * shows the system dialog through a launcher registered at attach time, waits for the answer in
 * its own MainScope, and passes it back to the request as parallel permission and result arrays.
 * The request then resumes the caller and removes itself, and onDetach denies whatever is still
 * waiting.
 */
package mvvm.capability.permission

import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mvvm.capability.CapabilityConfiguration
import mvvm.capability.CapabilityHost
import mvvm.capability.CapabilityProvider
import mvvm.capability.util.Cancelable

/**
 * 权限能力，使@suspend函数[requestPermissions]挂起直到权限请求结束
 */
class PermissionCapability2 : CapabilityProvider() {
    /**
     * Keys are requests still waiting for an answer, and values stop the requester work behind
     * them. Entries leave through PermissionRequest.unregister or the clear in onDetach.
     */
    private val pendingRequests = HashMap<PermissionRequest, Cancelable>()
    /**
     * Held weakly so this capability does not keep the activity alive; once it is gone,
     * requestPermissions answers false.
     */
    private var activityRef: WeakReference<Activity>? = null

    override fun onAttach(host: CapabilityHost) {
        super.onAttach(host)
        activityRef = WeakReference(host.activity)
        // Only an ActivityPermissionRequester is registered here; request relies on the launcher
        // and scope that register creates.
        getCurrentConfiguration<PermissionConfiguration>()?.requester?.run {
            if (this is ActivityPermissionRequester) {
                register(host)
            }
        }
    }

    override fun onDetach(host: CapabilityHost) {
        super.onDetach(host)

        // unregister request, and answer its waiting caller with false
        for ((request, ticket) in pendingRequests.toList()) {
            // The loop runs over a copy because deny removes entries from pendingRequests. The
            // ticket is cancelled first so the requester job cannot later deliver a second answer
            // to a continuation that deny has already resumed.
            ticket.cancel()
            request.deny()
        }
        pendingRequests.clear()

        getCurrentConfiguration<PermissionConfiguration>()?.requester?.run {
            if (this is ActivityPermissionRequester) {
                release(host)
            }
        }
    }


    /**
     * The default pairs the capability with an ActivityPermissionRequester, which is the requester
     * type that onAttach registers and onDetach releases.
     */
    override fun getDefaultConfiguration(): CapabilityConfiguration? = createConfiguration()

    protected fun createConfiguration(): PermissionConfiguration? {
        return PermissionConfiguration(ActivityPermissionRequester())
    }

    /**
     * Wait for permissions to be granted. If permissions are already granted at the time of
     * calling, returns immediately.
     * @param spec The permissions to request
     */
    suspend fun requestPermissions(spec: PermissionSpec): Boolean = suspendCoroutine { continuation ->
        val activity = activityRef?.get()
        val host = getHost()
        // When the activity or host is missing or destroyed, the caller gets false instead of an
        // exception.
        if (activity == null || host == null || host.isDestroyed) {
            continuation.resume(false)
            return@suspendCoroutine
        }
        when {
            // Below API 23, permissions are granted at install time, so there is nothing to check.
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> {
                // Android os less than 6.0, permission always granted
                continuation.resume(true)
            }
            // One ungranted permission is enough to request the whole spec. For example, if CAMERA
            // is granted and RECORD_AUDIO is not, both are sent to the requester.
            spec.permissions.any { activity.checkSelfPermission(it) != PERMISSION_GRANTED } -> {
                // then, request not granted permissions
                val request = PermissionRequest(spec.permissions, continuation)
                // Kept so onDetach can cancel the requester job and deny the request; unregister
                // removes the entry once resumed.
                pendingRequests[request] = getActiveConfiguration<PermissionConfiguration>()
                    .requester.request(host, spec, request)
            }
            else -> {
                // Permission already granted
                continuation.resume(true)
            }
        }
    }

    /**
     * 权限请求
     * @property requiredPermissions Array<String>
     * @property continuation Continuation<Boolean>
     * @property grantResults Array<Int?>
     */
    inner class PermissionRequest(
        private val requiredPermissions: Array<String>,
        private val continuation: Continuation<Boolean>,
    ) {
        /**
         * One slot per required permission, left null until an answer lists that permission.
         */
        private val grantResults = arrayOfNulls<Int>(requiredPermissions.size)

        /**
         * index walks permissions and results together, so results[index] is the answer for
         * permissions[index]. Entries that are not in requiredPermissions are ignored. Returns
         * true only when the caller is resumed with true.
         */
        fun onRequestPermissionsResult(permissions: Array<String>, results: IntArray): Boolean {
            var index = 0
            for (permission in permissions) {
                val match = requiredPermissions.indexOf(permission)
                if (match >= 0) {
                    grantResults[match] = results[index]
                }
                index++
            }
            // Complete only when the answer lists at least as many permissions as were required;
            // a shorter answer (a dismissed dialog gives an empty one) is denied.
            val complete = permissions.size >= requiredPermissions.size
            if (!complete) {
                deny()
                return false
            }
            // A single PERMISSION_DENIED among the recorded results answers false.
            for (result in grantResults) {
                if (result == PERMISSION_DENIED) {
                    deny()
                    return false
                }
            }
            continuation.resume(true)
            unregister()
            return true
        }

        /**
         * Used by onDetach and for incomplete or refused answers. It resumes the caller with false
         * and drops the pending entry.
         */
        fun deny() {
            continuation.resume(false)
            unregister()
        }

        /**
         * 完成或取消权限请求
         */
        private fun unregister() {
            pendingRequests.remove(this)
        }


    }

    /**
     * Activity权限请求，通过[register]时注册的[ActivityResultLauncher]发起请求，具体权限列表由[PermissionSpec]指定
     * @property scope CoroutineScope?
     * @property pendingContinuation Continuation<Map<String, Boolean>>?
     * @property launcher ActivityResultLauncher<Array<String>>?
     */
    class ActivityPermissionRequester : PermissionRequester {

        /**
         * Created in register and cancelled in release. While it is null, request launches nothing
         * and returns a Cancelable over a null job.
         */
        private var scope: CoroutineScope? = null
        /**
         * Holds only the latest awaitResult continuation, which the launcher callback resumes.
         */
        private var pendingContinuation: Continuation<Map<String, Boolean>>? = null
        private var launcher: ActivityResultLauncher<Array<String>>? = null


        fun register(host: CapabilityHost) {
            scope = MainScope()
            launcher = host.activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                pendingContinuation?.resume(it)
            }
        }

        fun release(host: CapabilityHost) {
            // Cancelling the scope also cancels any awaitResult that is still suspended.
            scope?.cancel()
            scope = null
        }

        override fun request(host: CapabilityHost, spec: PermissionSpec, request: PermissionRequest): Cancelable {
            val job = scope?.launch {
                val answer = awaitResult(spec)
                // The map's keys and values are read in the same iteration order, so the two
                // arrays stay aligned.
                request.onRequestPermissionsResult(answer.keys.toTypedArray(),
                    answer.values.map { if (it) PERMISSION_GRANTED else PERMISSION_DENIED }.toIntArray())
            }
            return JobCancelable(job)
        }

        /**
         * A cancellable suspension, so cancelling the job through JobCancelable or release stops
         * the wait.
         */
        suspend fun awaitResult(spec: PermissionSpec): Map<String, Boolean> =
            suspendCancellableCoroutine { continuation ->
                pendingContinuation = continuation
                // launch activity for result
                launcher?.launch(spec.permissions)
            }

        /**
         * Wraps a job that may be null, so request always returns a Cancelable.
         */
        private class JobCancelable(private val job: Job?) : Cancelable {
            override fun cancel() {
                job?.cancel()
            }
        }
    }

}
