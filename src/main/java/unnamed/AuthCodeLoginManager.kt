/*
 * Runs the verification-code screens: startAuthCodeFlow asks for a code to be sent for the current
 * page type, and startLoginFlow submits what the user entered. Both branch on the page type, set
 * request.type for some pages, and hand results and errors back through the caller's callback,
 * sometimes replacing a missing error message with a localized default. The three API handles and
 * the application context are created once per instance and shared by every flow. onDestroy
 * releases the verification-code API when the owner is done.
 */
package unnamed

import android.app.Application
import com.tuya.smart.android.common.utils.ValidatorUtil
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.login.R
import com.tuya.smart.login.core.api.ITuyaAuthCode
import com.tuya.smart.login.core.api.ITuyaBind
import com.tuya.smart.login.core.api.ITuyaLogin
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback
import com.tuya.smart.login.skt.api.entity.AuthCodeRequestEntity
import com.tuya.smart.login.skt.api.entity.BindRequestEntity
import com.tuya.smart.login.skt.api.entity.LoginRequestEntity
import com.tuya.smart.login.skt.api.entity.TwiceLoginResponseEntity
import com.tuya.smart.sdk.TuyaSdk
import com.thing.saas.login.custom.api.c

/**
 * 验证码登录模式下核心业务编排。
 * 负责发送验证码、绑定、校验等工作。
 */
class AuthCodeLoginManager {

    /**
     * These handles are fetched once at construction and reused by every call on this instance;
     * authCodeApi is the one that onDestroy releases.
     */
    private val authCodeApi: ITuyaAuthCode = ApiFactory.authCodeApi()
    private val loginApi: ITuyaLogin = ApiFactory.loginApi()
    private val bindApi: ITuyaBind = ApiFactory.bindApi()
    /**
     * Used only to look up the localized fallback error strings.
     */
    private val application: Application = TuyaSdk.getApplication()

    /**
     * 发起与页面类型对应的验证码请求流程。
     */
    fun startAuthCodeFlow(pageType: LoginPageType?, request: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>?) {
        // The request is changed in place. A null or unlisted page type reaches the else branch,
        // so nothing is sent and the callback is never invoked.
        when (pageType) {
            LoginPageType.REGISTER -> {
                // Here the type comes from getAuthCodeType; for REGISTER that is always 1.
                request.type = getAuthCodeType(pageType)
                authCodeApi.s(request, callback)
            }

            LoginPageType.COMPLETEINFO -> {
                // The values 5, 7 and 8 are written directly for these pages, because
                // getAuthCodeType would return 1 for any of them.
                request.type = 5
                authCodeApi.s(request, callback)
            }

            // BINDACCOUNT, INFORMATION, TWICELOGIN and BINDACCOUNT_FOR_VAS leave request.type as
            // the caller set it.
            LoginPageType.BINDACCOUNT -> {
                // 绑定流程沿用专用接口的发送逻辑。
                authCodeApi.i(request, callback)
            }

            LoginPageType.CHANGEPASSWORD -> {
                request.type = getAuthCodeType(pageType)
                authCodeApi.s(request, callback)
            }

            LoginPageType.LOGIN -> {
                request.type = getAuthCodeType(pageType)
                authCodeApi.s(request, callback)
            }

            LoginPageType.INFORMATION -> {
                authCodeApi.L(request, callback)
            }

            LoginPageType.TWICELOGIN -> {
                // A wrapper is needed because this call reports a TwiceLoginResponseEntity, while
                // the caller's callback takes Any; both success and error are passed straight
                // through.
                authCodeApi.y(request, object : ILoginSdkCallback<TwiceLoginResponseEntity> {
                    override fun onSuccess(result: TwiceLoginResponseEntity?) {
                        callback?.onSuccess(result)
                    }

                    override fun onError(e: CountryCodeError) {
                        callback?.onError(e)
                    }
                })
            }

            LoginPageType.REBINDACCOUNT -> {
                request.type = 7
                authCodeApi.s(request, callback)
            }

            LoginPageType.LOGOFF -> {
                request.type = 8
                authCodeApi.s(request, callback)
            }

            LoginPageType.BINDACCOUNT_FOR_VAS -> {
                authCodeApi.k(request, callback)
            }

            else -> {
                // ignore
            }
        }
    }

    /**
     * 在页面提交后执行具体的登录/绑定逻辑。
     */
    fun startLoginFlow(pageType: LoginPageType?, request: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>?) {
        // This sets the same type values as startAuthCodeFlow for REGISTER, COMPLETEINFO,
        // CHANGEPASSWORD, LOGIN and LOGOFF before calling requestAuthCode. REBINDACCOUNT does not
        // set its 7 here and goes to checkOvertimeAndBind instead.
        when (pageType) {
            LoginPageType.REGISTER -> {
                request.type = getAuthCodeType(pageType)
                requestAuthCode(pageType, request, callback)
            }

            LoginPageType.COMPLETEINFO -> {
                request.type = 5
                requestAuthCode(pageType, request, callback)
            }

            LoginPageType.BINDACCOUNT -> {
                bindAccount(request, callback)
            }

            LoginPageType.CHANGEPASSWORD -> {
                request.type = getAuthCodeType(pageType)
                requestAuthCode(pageType, request, callback)
            }

            LoginPageType.LOGIN -> {
                request.type = getAuthCodeType(pageType)
                requestAuthCode(pageType, request, callback)
            }

            LoginPageType.INFORMATION -> {
                verifyAuthCode(request, callback)
            }

            LoginPageType.TWICELOGIN -> {
                loginWithPassword(request, callback)
            }

            LoginPageType.REBINDACCOUNT -> {
                checkOvertimeAndBind(request, callback)
            }

            LoginPageType.LOGOFF -> {
                request.type = 8
                requestAuthCode(pageType, request, callback)
            }

            LoginPageType.BINDACCOUNT_FOR_VAS -> {
                bindAccount(request, callback)
            }

            else -> {
                // ignore
            }
        }
    }

    /**
     * All pages in this path share one call and differ only in codeEntity.type. On success the
     * caller is told first, and the cached user is updated only after that callback returns.
     */
    private fun requestAuthCode(pageType: LoginPageType?, codeEntity: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>?) {
        // 页面不同，复用同一个接口但携带不同的类型值。
        authCodeApi.c(codeEntity, object : ILoginSdkCallback<Any> {
            override fun onSuccess(result: Any?) {
                callback?.onSuccess(result)
                if (pageType == LoginPageType.COMPLETEINFO) {
                    // Email accounts are skipped, and if there is no current user nothing is
                    // saved. Only a phone account on COMPLETEINFO gets its country code stored.
                    if (!ValidatorUtil.isEmail(codeEntity.account)) {
                        val user = UserRepository.currentUser()
                        if (user != null) {
                            user.phoneCode = codeEntity.countryCode
                            UserRepository.saveUser(user)
                        }
                    }
                }
            }

            override fun onError(e: CountryCodeError) {
                // The fallback text is always loaded, but it is used only when the error has no
                // message.
                val string: String = application.getString(R.string.login_error_verify_code)
                callback?.onError(CountryCodeError(e.code, e.message ?: string))
            }
        })
    }

    /**
     * 调用绑定接口，用于绑定账号流程。
     */
    private fun bindAccount(codeEntity: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>?) {
        bindApi.u(
            BindRequestEntity(
                codeEntity.account, codeEntity.countryCode, codeEntity.sid, codeEntity.authCode
            ), object : ILoginSdkCallback<Any> {
                override fun onSuccess(result: Any?) {
                    // The session is refreshed before the caller hears of success, so the caller
                    // already sees the new session state.
                    SessionManager.refresh()
                    callback?.onSuccess(result)
                }

                override fun onError(e: CountryCodeError) {
                    callback?.onError(e)
                }
            })
    }

    private fun verifyAuthCode(codeEntity: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>?) {
        authCodeApi.A(
            codeEntity, object : ILoginSdkCallback<Any> {
                override fun onSuccess(result: Any?) {
                    // The server's result is dropped; the caller always gets a new empty Any
                    // object.
                    callback?.onSuccess(Any())
                }

                override fun onError(e: CountryCodeError) {
                    callback?.onError(
                        CountryCodeError(
                            e.code, e.message ?: application.getString(R.string.login_error_verify_code)
                        )
                    )
                }
            })
    }

    private fun loginWithPassword(codeEntity: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>?) {
        loginApi.d(
            LoginRequestEntity(
                codeEntity.account, codeEntity.password, codeEntity.countryCode, codeEntity.authCode
            ), object : ILoginSdkCallback<User> {
                // The User arrives non-null and is passed on unchanged as the caller's Any result.
                override fun onSuccess(success: User) {
                    callback?.onSuccess(success)
                }

                override fun onError(e: CountryCodeError) {
                    callback?.onError(e)
                }
            })
    }

    /**
     * For example, LOGIN gives 0 when c.h() is true and 2 when it is false, and CHANGEPASSWORD
     * gives 2 or 3. Null and every other page type give 1.
     */
    private fun getAuthCodeType(loginPageType: LoginPageType?): Int {
        return when (loginPageType) {
            LoginPageType.LOGIN -> if (c.h()) {
                0
            } else 2
            LoginPageType.REGISTER -> 1
            LoginPageType.CHANGEPASSWORD -> if (c.h()) {
                2
            } else 3
            else -> 1
        }
    }

    private fun checkOvertimeAndBind(codeEntity: AuthCodeRequestEntity, callback: ILoginSdkCallback<Any>?) {
        // The limit is checked before any network call. Once it is exceeded, the caller gets error
        // code "-1" with the overtime message and no bind request is made.
        if (CallLimiter.isCallLimitExceeded()) {
            callback?.onError(CountryCodeError("-1", application.getString(R.string.ty_login_change_overtime)))
            return
        }
        bindApi.o(BindRequestEntity(
            codeEntity.account, codeEntity.countryCode, codeEntity.sid, codeEntity.authCode
        ), object : ILoginSdkCallback<Any> {
            override fun onSuccess(result: Any?) {
                // Any account that is not an email is treated as a phone. The send is recorded and
                // the contact updated only after a successful bind, so failed attempts never count
                // toward the limit.
                val isPhone = !AccountUtils.isEmail(codeEntity.account)
                CallLimiter.recordSend(isPhone)
                CallLimiter.updateContact(codeEntity.account, isPhone)
                SessionManager.refresh()
                callback?.onSuccess(result)
            }

            override fun onError(e: CountryCodeError) {
                callback?.onError(e)
            }
        })
    }

    /**
     * This releases the verification-code API. Call it when the owning screen is torn down.
     */
    fun onDestroy() {
        authCodeApi.onDestroy()
    }
}
