/*
 * Handles the reply to the login-token request and runs the second step of the login. When a token
 * bean arrives, the password is hashed with MD5 into Base64. That hash is then RSA-encrypted with
 * the public key and exponent from the bean. The account, the encrypted hash, the token and the
 * MFA code go to the email or phone login of the controller's AgreementService. A missing bean, an
 * encryption exception or a token failure each end the flow with one onError call.
 */
package unnamed

import com.tuya.sdk.user.bean.TokenBean
import com.tuya.smart.android.common.utils.MD5Util
import com.tuya.smart.android.common.utils.RSAUtil
import com.tuya.smart.android.common.utils.ValidatorUtil
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.login.skt.api.callback.ILoginSdkCallback

class TokenCallback(
    private val callback: ILoginSdkCallback<User>?,
    private val password: String?,
    private val account: String?,
    private val control: LoginController,
    private val countryCode:String?,
    private val mfaCode:String
) : Business.ResultListener<TokenBean> {
    override fun onSuccess(bizResponse: BusinessResponse?, bizResult: TokenBean?, apiName: String?) {
        handleTokenSuccess(bizResponse, bizResult, apiName);
    }

    override fun onFailure(bizResponse: BusinessResponse, bizResult: TokenBean?, errorString: String?) {
        handleTokenFailure(bizResponse, bizResult, errorString)
    }

    /**
     * token获取失败，直接回调失败
     */
    private fun handleTokenFailure(bizResponse: BusinessResponse, bizResult: TokenBean?, errorString: String?) {
        callback?.onError(LoginError(bizResponse.errorCode, bizResponse.errorMsg))
    }

    /**
     * 获取token成功
     */
    private fun handleTokenSuccess(bizResponse: BusinessResponse?, bizResult: TokenBean?, apiName: String?) {

        // A null bean gives no key or token to continue with, so it ends with a generic error.
        if (bizResult == null) {
            callback?.onError(LoginError("error", "error"))
        } else {
            // RSA加密
            var psd = ""
            var rsa = false
            psd = MD5Util.md5AsBase64(password)

            try {
                // Key generation and encryption share one try. If the key or exponent is bad, the
                // method returns after onError, and no login request with the plain hash is sent.
                RSAUtil.generateRSAPublicKey(
                    "",
                    bizResult.publicKey + "\n" + bizResult.exponent
                )
                psd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", psd)
                rsa = true
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.onError(LoginError("error", "error"))
                return
            }

            //是邮箱登录，还是手机号登录
            if (ValidatorUtil.isEmail(account)) {
                control.loginBusiness.loginByEmail(
                    countryCode, account, psd, bizResult.token, rsa, mfaCode, EmailLoginCallback(callback)
                )
            } else {
                control.loginBusiness.loginByPhone(
                    countryCode, account, psd, bizResult.token, rsa, mfaCode, PhoneLoginCallback(callback)
                )
            }
        }
    }
}
