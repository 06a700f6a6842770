/*
 * Starts an account login. It checks that the account and password are not empty and reports the
 * first problem to the caller. It then asks the AgreementService for a login token and leaves the
 * rest of the flow to a TokenCallback. That callback keeps a reference to this controller, so it
 * can use the same AgreementService for the later email or phone login. onDestroy releases that
 * service.
 */
package unnamed

import android.text.TextUtils
import com.tuya.smart.android.mvp.bean.Result
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback

class LoginController {

    /**
     * 业务处理
     */
    internal val loginBusiness = AgreementService()

    /**
     * 登录入口
     */
    fun login(
        countryCode: String?,
        account: String?,
        password: String?,
        callback: ILoginSdkCallback<User>?,
        mfaCode: String
    ) {
        /**
         * 账号密码检查，如果异常，直接回调错误
         */
        if (!validateCredentials(account, password, callback)) return

        /**
         * 调用方法获取token
         */
        loginBusiness.getLoginToken(countryCode, account, false, "", TokenCallback(control = this, account = account, password = password,countryCode=countryCode,mfaCode=mfaCode, callback = callback))
    }

    /**
     * 校验用户账号和密码
     *
     * @return 校验通过返回true
     */
    private fun validateCredentials(
        account: String?,
        password: String?,
        callback: ILoginSdkCallback<User>?
    ): Boolean {
        // The username is checked before the password. If both are empty, the caller gets only the
        // username error, and onError is called exactly once.
        var validator = validateUsername(account)
        if (!validator.isSuccess){
            callback?.onError(LoginError(validator.errorCode, validator.error))
            return false
        }

        validator = validatePassword(password)
        if (!validator.isSuccess){
            callback?.onError(LoginError(validator.errorCode, validator.error))
            return false
        }

        return true
    }

    /**
     * 校验密码
     */
    private fun validatePassword(password: String?): Result {
        // TextUtils.isEmpty treats both null and "" as empty. A password made only of spaces still
        // passes this check.
        if (TextUtils.isEmpty(password)) {
            return Result("WHAT_PASSWORD_ERROR", "password error")
        }
        return Result()
    }

    private fun validateUsername(account: String?): Result {
        if (TextUtils.isEmpty(account)) {
            return Result("WHAT_USERNAME_ERROR", "username error")
        }
        return Result()
    }

    /**
     * 释放业务资源
     */
    fun onDestroy() {
        loginBusiness.onDestroy()
    }

}
