/*
 * Resets or changes an account password by handing the work to an SDK user object or to an
 * AgreementService. The reset path in l checks the account format to choose an email or phone
 * reset. r and f first fetch a TokenBean through checkAccount. A listener then hashes the new
 * password with MD5 as Base64, RSA-encrypts it with the key from that response and submits it with
 * the token. f differs only in carrying the current uid through to submitPasswordForUser, and
 * onDestroy sets a flag that silences the reset callbacks in l.
 */
package unnamed

import com.tuya.smart.android.common.utils.ValidatorUtil
import com.tuya.smart.android.common.utils.MD5Util
import com.tuya.smart.android.common.utils.RSAUtil
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.user.api.IResetPasswordCallback
import com.tuya.smart.login.skt.api.ITuyaPasswordApi
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback
import com.tuya.smart.login.skt.api.entity.PasswordInputEntity
import com.tuya.smart.login.skt.api.entity.PasswordRequestEntity
import com.tuya.sdk.user.bean.TokenBean

import java.util.concurrent.atomic.AtomicBoolean

class PasswordApiImpl : ITuyaPasswordApi {
    /**
     * Set by onDestroy and read by the reset callbacks in l; being atomic, a change made on one
     * thread is seen by callbacks running on another.
     */
    private val destroyed = AtomicBoolean(false)
    /**
     * Built on the first call to business(); onDestroy also goes through business(), so the
     * service is created there if nothing used it before.
     */
    private val repository by lazy { AgreementService() }
    /**
     * Gives the nested listener classes access to the repository through their passwordApi
     * reference.
     */
    private fun business(): AgreementService{
        return repository
    }

    /**
     * Any account that ValidatorUtil accepts as an email takes the email reset; everything else,
     * including phone numbers and malformed input, takes the phone reset. With no SDK user, the
     * callback gets NoSessionError at once and no request is made.
     */
    override fun l(requestEntity: PasswordRequestEntity, callback: ILoginSdkCallback<Any>?) {
        if (ValidatorUtil.isEmail(requestEntity.account)) {
            // Stays null only when tuyaUser is null and the let block is skipped, which marks the
            // no-session case.
            var unit: Unit? = null
            SdkHolder.sdkManager.client().tuyaUser?.let {
                it.resetEmailPassword(requestEntity.countryCode, requestEntity.account, requestEntity
                    .authCode, requestEntity.password, object : IResetPasswordCallback {
                    override fun onSuccess() {
                        // After onDestroy the result is dropped, so the caller's callback is not
                        // invoked.
                        if (destroyed.get()) {
                            return
                        }
                        callback?.onSuccess(Any())
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        if (destroyed.get()) {
                            return
                        }
                        callback?.onError(LoginError(errorCode, errorMsg))
                    }
                })
                // Only records that a request was sent; its outcome arrives later through the
                // callback above.
                unit = Unit
            }
            if (unit == null) {
                callback?.onError(NoSessionError())
            }
        } else {
            // Same no-session marker as in the email branch.
            var unit: Unit? = null
            SdkHolder.sdkManager.client().tuyaUser?.let {
                it.resetPhonePassword(requestEntity.countryCode, requestEntity.account, requestEntity
                    .authCode, requestEntity.password, object : IResetPasswordCallback {
                    override fun onSuccess() {
                        if (destroyed.get()) {
                            return
                        }
                        callback?.onSuccess(Any())
                    }

                    override fun onError(errorCode: String?, errorMsg: String?) {
                        if (destroyed.get()) {
                            return
                        }
                        callback?.onError(LoginError(errorCode, errorMsg))
                    }
                })
                unit = Unit
            }
            if (unit == null) {
                callback?.onError(NoSessionError())
            }
        }
    }

    override fun r(password: PasswordInputEntity, callback: ILoginSdkCallback<Any>?) {
        // The uid is null when nobody is logged in and is passed as is; TokenResultListener
        // continues once the token arrives.
        business().checkAccount(UserSessionHolder.session.currentUser()?.uid,TokenResultListener(callback, password, this))
    }

    override fun f(password: PasswordInputEntity, callback: ILoginSdkCallback<Any>?) {
        // Captured before the asynchronous token request, and the same value is later sent with
        // submitPasswordForUser.
        val uid = UserSessionHolder.session.currentUser()?.uid
        business().checkAccount(uid,AccountTokenListener(callback, password, this, uid))
    }

    /**
     * Results of r and f still reach their callbacks after this, because their listeners do not
     * read destroyed.
     */
    override fun onDestroy() {
        business().onDestroy()
        destroyed.set(true)
    }

    /**
     * Second step of r, run once checkAccount returns a token, public key and exponent.
     */
    private class TokenResultListener(private val callback: ILoginSdkCallback<Any>?, private val entity: PasswordInputEntity, private val passwordApi: PasswordApiImpl) : Business.ResultListener<TokenBean> {

        override fun onSuccess(response: BusinessResponse?, result: TokenBean, url: String?) {
            val digest = MD5Util.md5AsBase64(entity.password)
            // The digest is only ever sent RSA-encrypted; an encryption failure is reported as an error
            val password = runCatching {
                // trimIndent drops the template's blank first and last lines and the shared
                // indentation, so a public key K and exponent E become "K\nE".
                RSAUtil.generateRSAPublicKey("",
                    "\n                             ${result.publicKey}\n                             ${result.exponent}\n                             ".trimIndent())
                // encrypt takes no key argument and relies on the key prepared on the line above,
                // so these two calls must stay in this order.
                RSAUtil.encrypt("RSA/ECB/PKCS1Padding", digest)
            }.getOrElse {
                callback?.onError(LoginError(null, it.message))
                // Leaves onSuccess, so nothing is submitted when encryption fails.
                return
            }
            passwordApi.business().submitPassword(password, result.token, true, object : Business.ResultListener<Boolean> {
                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                    // A null or false result counts as failure and is reported with the response's
                    // error code and message.
                    if (bizResult == true) {
                        callback?.onSuccess(Any())
                    } else {
                        callback?.onError(LoginError(bizResponse?.errorCode, bizResponse?.errorMsg))
                    }
                }

                override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                    callback?.onError(LoginError(bizResponse?.errorCode, bizResponse?.errorMsg))
                }
            })
        }

        /**
         * The token request failed; the result may be null and is ignored, and no submission
         * follows.
         */
        override fun onFailure(bizCodeS: BusinessResponse?, result: TokenBean?, url: String?) {
            callback?.onError(LoginError(bizCodeS?.errorCode, bizCodeS?.errorMsg))
        }
    }

    /**
     * Same flow as TokenResultListener, but submits through submitPasswordForUser with the uid
     * captured in f.
     */
    private class AccountTokenListener(private val callback: ILoginSdkCallback<Any>?, private val entity: PasswordInputEntity, private val passwordApi: PasswordApiImpl, private val uid: String?) : Business.ResultListener<TokenBean> {

        override fun onSuccess(response: BusinessResponse?, result: TokenBean, url: String?) {
            val digest = MD5Util.md5AsBase64(entity.password)
            // The digest is only ever sent RSA-encrypted; an encryption failure is reported as an error
            val password = runCatching {
                RSAUtil.generateRSAPublicKey("",
                    "\n                             ${result.publicKey}\n                             ${result.exponent}\n                             ".trimIndent())
                RSAUtil.encrypt("RSA/ECB/PKCS1Padding", digest)
            }.getOrElse {
                callback?.onError(LoginError(null, it.message))
                return
            }
            // uid is null if no user was logged in when f ran, and is forwarded unchanged.
            passwordApi.business().submitPasswordForUser(uid, password, result.token, true, object : Business.ResultListener<Boolean> {
                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                    if (bizResult == true) {
                        callback?.onSuccess(Any())
                    } else {
                        callback?.onError(LoginError(bizResponse?.errorCode, bizResponse?.errorMsg))
                    }
                }

                override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                    callback?.onError(LoginError(bizResponse?.errorCode, bizResponse?.errorMsg))
                }
            })
        }

        /**
         * The token request failed, so only its error code and message are forwarded and nothing
         * is submitted.
         */
        override fun onFailure(response: BusinessResponse?, result: TokenBean?, url: String?) {
            callback?.onError(LoginError(response?.errorCode, response?.errorMsg))
        }
    }
}
