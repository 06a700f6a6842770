/*
 * Binds account identifiers for the login SDK: it changes the username, binds an email or a mobile
 * number, and fetches notify info. The current SDK user does this work, or a BindHelper that is
 * built only when first used. Each SDK result goes to an optional ILoginSdkCallback, with error
 * code and message wrapped in LoginError. onDestroy sets a shared cancelled flag, and the inline
 * callbacks then drop late results.
 */
package unnamed

import com.tuya.sdk.user.model.IUser
import com.tuya.smart.android.common.utils.ValidatorUtil
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.login.skt.api.ITuyaBindApi
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback
import com.tuya.smart.login.skt.api.entity.BindRequestEntity
import com.tuya.smart.login.skt.api.entity.NotifyInfoResponseEntity
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaUser
import java.util.concurrent.atomic.AtomicBoolean

class UserBindApi : ITuyaBindApi {

    /**
     * Built on first use. onDestroy reads helper too, so it creates one if no bind call ran
     * before.
     */
    private val helperLazy = lazy { BindHelper() }

    // Set once the API is destroyed; SDK results arriving afterwards are dropped.
    private val cancelled = AtomicBoolean(false)

    private val helper: BindHelper
        get() = helperLazy.value

    override fun m(callback: ILoginSdkCallback<NotifyInfoResponseEntity>?) {
        helper.getNotifyInfo(callback)
    }

    /**
     * Changes the username. The request sid is used if it is non-empty, otherwise the logged-in
     * user's sid; with no user, sid stays null.
     */
    override fun o(entity: BindRequestEntity, callback: ILoginSdkCallback<Any>?) {
        var sid: String? = entity.sid
        // Fall back to the session id of the logged-in user
        if (sid == null || sid.length == 0) {
            val user: IUser? = SdkManager.getInstance().getCurrentUser()
            val userBean: User? = user?.user
            sid = userBean?.sid
        }
        // The user is looked up again here; if there is none, the SDK is never called and
        // NoSessionError is reported.
        val tuyaUser: ITuyaUser? = SdkManager.getInstance().getCurrentUser()
        if (tuyaUser != null) {
            // Argument order is country code, auth code, sid, account.
            tuyaUser.changeUserName(entity.getCountryCode(), entity.getAuthCode(), sid, entity.getAccount(), object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    // A result that arrives after onDestroy is dropped, so the caller gets no
                    // callback at all.
                    if (cancelled.get()) {
                        return
                    }
                    if (callback != null) {
                        callback.onError(LoginError(code, error))
                    }
                }

                override fun onSuccess() {
                    if (cancelled.get()) {
                        return
                    }
                    if (callback != null) {
                        callback.onSuccess(Any())
                    }
                }
            })
        } else if (callback != null) {
            callback.onError(NoSessionError())
        }
    }

    /**
     * ValidatorUtil.isEmail on the account picks the path: an email address goes to
     * helper.bindEmail, anything else is bound as a mobile number.
     */
    override fun u(entity: BindRequestEntity, callback: ILoginSdkCallback<Any>?) {
        val isEmail = ValidatorUtil.isEmail(entity.getAccount())
        if (isEmail) {
            val requestSid: String? = entity.sid
            var sid: String? = null
            if (requestSid == null || requestSid.length == 0) {
                val user: IUser? = SdkManager.getInstance().getCurrentUser()
                if (user != null) {
                    val userBean: User? = user.user
                    if (userBean != null) {
                        sid = userBean.sid
                    }
                }
            } else {
                sid = requestSid
            }
            // sid may be null here when neither the request nor a current user supplies one; the
            // email bind is still sent.
            helper.bindEmail(entity.getCountryCode(), entity.getAccount(), sid, entity.getAuthCode(), CallbackAdapter(callback))
        } else {
            val tuyaUser: ITuyaUser? = SdkManager.getInstance().getCurrentUser()
            if (tuyaUser != null) {
                // Mobile binding takes no sid and, unlike the email path, needs a logged-in user.
                tuyaUser.bindMobile(entity.getCountryCode(), entity.getAccount(), entity.getAuthCode(), object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        if (cancelled.get()) {
                            return
                        }
                        if (callback != null) {
                            callback.onError(LoginError(code, error))
                        }
                    }

                    override fun onSuccess() {
                        if (cancelled.get()) {
                            return
                        }
                        if (callback != null) {
                            callback.onSuccess(Any())
                        }
                    }
                })
            } else if (callback != null) {
                callback.onError(NoSessionError())
            }
        }
    }

    /**
     * The helper is cancelled first, then the flag is set so the inline callbacks stop forwarding
     * results.
     */
    override fun onDestroy() {
        helper.cancel()
        cancelled.set(true)
    }

    /**
     * Passes results straight through and does not check the cancelled flag, since it is a nested
     * class without access to the outer instance.
     */
    private class CallbackAdapter(private val callback: ILoginSdkCallback<Any>?) : IResultCallback {

        override fun onError(code: String?, error: String?) {
            if (callback != null) {
                callback.onError(LoginError(code, error))
            }
        }

        override fun onSuccess() {
            if (callback != null) {
                callback.onSuccess(Any())
            }
        }
    }
}
