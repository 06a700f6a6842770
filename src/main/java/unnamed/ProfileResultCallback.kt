/*
 * Resumes the profile-fetch coroutine with either the converted UI items or a failure that carries
 * the plugin's error code and message.
 */
package unnamed

import com.tuya.safety.compliance.base.api.IProfileResultCallback
import com.tuya.safety.compliance.base.bean.ProfileBean
import com.tuya.safety.compliance.base.bean.TuyaResult
import com.tuya.smart.uispec.list.bean.IUIItemBean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ProfileResultCallback(
    private val continuation: Continuation<TuyaResult<List<IUIItemBean>>>,
    private val loader: ComplianceProfileLoader
) : IProfileResultCallback {

    /**
     * A null bean or a null list still succeeds, with an empty item list.
     */
    override fun a(profileBean: ProfileBean?) {
        continuation.resume(
            TuyaResult.Success(
                ComplianceProfileLoader.convertProfileItems(loader, profileBean?.list)
            )
        )
    }

    /**
     * A continuation can be resumed only once, so at most one of these methods may run, and only
     * one time.
     */
    override fun onError(errorCode: String?, errorMessage: String?) {
        continuation.resume(
            TuyaResult.Failure(
                errorCode,
                errorMessage
            )
        )
    }
}
