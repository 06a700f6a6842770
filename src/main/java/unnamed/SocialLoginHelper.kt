/*
 * Connects social sign-in providers to the login API. a turns the configured provider entries into
 * label-and-icon items. b checks the request's country code, picks a provider by the request's
 * type string, and starts that provider's login with a listener that wraps the caller's callback.
 * Each rejected request is reported through that callback.
 */
package unnamed

import android.app.Activity

import com.tuya.smart.android.user.bean.User
import com.tuya.smart.login.core.api.ITuyaSocialLogin
import com.tuya.smart.login.core.callback.ISocialLoginSdkCallback
import com.tuya.smart.login.core.entity.SocialLoginEntity
import com.tuya.smart.login.core.entity.SocialLoginItemEntity
import com.tuya.smart.sociallogin_api.callback.ITuyaSocialLoginListener

/**
 * Implementation of SDK social login API
 */
class SocialLoginHelper : ITuyaSocialLogin {

    override fun a(ifAllCountry: Boolean): List<SocialLoginItemEntity> {
        val items: MutableList<SocialLoginItemEntity> = mutableListOf()
        // A null from socialLoginItems gives an empty list rather than null.
        socialLoginItems(ifAllCountry)?.let {
            for (item in it) {
                items.add(SocialLoginItemEntity(item.label, item.iconRes))
            }
        }
        return items
    }

    override fun b(activity: Activity, request: SocialLoginEntity, callback: ISocialLoginSdkCallback<User>?) {
        val countryCode = request.getCountryCode()
        // This is checked before the type switch, so a missing country code is reported even for
        // an unknown type, and no provider is started.
        if (countryCode.isNullOrEmpty()) {
            callback?.a(CountryCodeError("COUNTRY_CODE IS NULL", "COUNTRY_CODE IS NULL"))
            return
        }

        // One listener is built per call and given to whichever provider runs, so results come
        // back to this call's callback.
        val listener = LoginCallbackListener(callback)
        when (request.getType()) {
            "social_wechat" -> SocialLoginProviders.wechatLogin()?.let {
                it.a(activity, countryCode, wechatScope(), false, listener)
            } ?: callback?.a(EmptyError())

            "social_facebook" -> SocialLoginProviders.facebookLogin()?.let {
                it.a(activity, countryCode, listener)
            } ?: callback?.a(EmptyError())

            "social_google" -> SocialLoginProviders.googleLogin()?.let {
                it.a(activity, countryCode, googleScope(), listener)
            } ?: callback?.a(EmptyError())

            "social_line" -> SocialLoginProviders.lineLogin()?.let {
                it.a(activity, countryCode, lineScope(), false, listener)
            } ?: callback?.a(EmptyError())

            "social_qq" -> SocialLoginProviders.qqLogin()?.let {
                it.a(activity, countryCode, qqScope(), listener)
            } ?: callback?.a(EmptyError())

            "social_twitter" -> SocialLoginProviders.twitterLogin()?.let {
                it.a(activity, countryCode, listener)
            } ?: callback?.a(EmptyError())

            else -> callback?.a(EmptyError())
        }
    }

    /**
     * Holds no resources, so destroying it does nothing.
     */
    override fun onDestroy() = Unit

    /**
     * Carries the possibly null callback into the provider's login flow.
     */
    private class LoginCallbackListener(private val callback: ISocialLoginSdkCallback<User>?) :
        ITuyaSocialLoginListener
}
