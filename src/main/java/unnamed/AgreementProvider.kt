/*
 * Supplies agreement page links and agreement feature switches for the login flow. Each link
 * getter reads one key from the plain preference store, then from the secure global preference
 * store, and falls back to a lazily built link. Each boolean switch passes a key and a bundled
 * boolean resource to a config lookup. onDestroy forwards to the agreement API taken from the
 * service registry, if one was found.
 */
package unnamed

import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.common.utils.TuyaUtil
import com.tuya.smart.android.network.TuyaSmartNetWork
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.login.core.api.ITuyaAgreement
import com.tuya.smart.login.skt.api.ITuyaAgreementApi
import com.tuya.smart.login.skt.api.entity.AgreementEntity
import com.tuya.smart.login.skt.api.service.ISktLoginApiService
import com.tuya.smart.sdk.TuyaSdk

class AgreementProvider : ITuyaAgreement {
    // Fallback agreement URLs built from the support host
    private val agreementEntity by lazy {
        // An empty or null support host is replaced by the bundled URL string resource, so the
        // built links always have a base.
        var privacyUrl = TuyaSmartNetWork.getSupportUrl()
        if (privacyUrl.isNullOrEmpty()) {
            privacyUrl = application.getString(com.tuya.smart.login.plug.sdk.b.ty_splash_user_privacy_url)
        }
        // Evaluated once, on first access, so a later change of language or version does not
        // update the cached links.
        val versionName = AppVersionUtil.getVersionName(application)
        val packageName = application.packageName
        val lang = TuyaUtil.getLang(application)

        val privacyUtl = privacyUrl + "/apps/privacy"
        val agreementUrl = privacyUrl + "/apps/service"
        val thirdSdkUrl = privacyUrl + "/apps/thirdSdk"
        val childPrivacyUrl = privacyUrl + "/apps/childPrivacy"
        // Each link is base plus path plus one shared query; for base B, the privacy link becomes
        // B/apps/privacy?packageName=P&version=V&lang=L&os=android.
        AgreementEntity(
            privacyUrl = String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", privacyUtl, packageName, versionName, lang, "android"),
            serviceUrl = String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", agreementUrl, packageName, versionName, lang, "android"),
            thirdSdkUrl = String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", thirdSdkUrl, packageName, versionName, lang, "android"),
            childPrivacyUrl = String.format("%s?packageName=%s&version=%s&lang=%s&os=%s", childPrivacyUrl, packageName, versionName, lang, "android")
        )
    }
    /**
     * Null when no service for that interface is registered, in which case onDestroy does nothing.
     */
    private val agreementApi: ITuyaAgreementApi? = (com.tuya.smart.api.MicroContext.findServiceByInterface(ISktLoginApiService::class.java.name) as ISktLoginApiService?)?.K1()
    /**
     * Declared after the lazy block that reads it; this works only because the lazy block runs on
     * first access, after construction has set this field.
     */
    private val application = TuyaSdk.getApplication()

    override fun g(): String? {
        // The plain store takes precedence over the secure store; a key that is null or empty in
        // both gives the built privacy link.
        var url = PreferencesUtil.getString("common_config_privacy")
        if (url.isNullOrEmpty()) {
            url = TYSecurityPreferenceGlobalUtil.getString("common_config_privacy")
        }
        if (url.isNullOrEmpty()) {
            return agreementEntity.privacyUrl
        }
        return url
    }

    override fun a(): String? {
        // Same lookup order as g, with the service link as the fallback.
        var url = PreferencesUtil.getString("common_config_serviceagreement")
        if (url.isNullOrEmpty()) {
            url = TYSecurityPreferenceGlobalUtil.getString("common_config_serviceagreement")
        }
        if (url.isNullOrEmpty()) {
            return agreementEntity.serviceUrl
        }
        return url
    }

    override fun C(): String? {
        // Same lookup order, falling back to the third-party SDK link.
        var url = PreferencesUtil.getString("common_config_third_sdk")
        if (url.isNullOrEmpty()) {
            url = TYSecurityPreferenceGlobalUtil.getString("common_config_third_sdk")
        }
        if (url.isNullOrEmpty()) {
            return agreementEntity.thirdSdkUrl
        }
        return url
    }

    override fun H(): Boolean {
        return com.tuya.smart.tuyapackconfig.a.a("user_privacy_checkbox_enable", application.resources.getBoolean(com.tuya.smart.login.plug.sdk.a.user_privacy_checkbox_enable))
    }

    override fun j(): Boolean {
        // The international region returns false before the config or the resource is read.
        if (Region.INTERNATION == SdkConfig.getRegion()) {
            return false
        }
        return com.tuya.smart.tuyapackconfig.a.a("is_third_sdk_enable", application.resources.getBoolean(com.tuya.smart.login.plug.sdk.a.is_third_sdk_enable))
    }

    override fun onDestroy() {
        agreementApi?.onDestroy()
    }

    override fun x(): Boolean {
        return com.tuya.smart.tuyapackconfig.a.a("is_child_privacy_enable", application.resources.getBoolean(com.tuya.smart.login.plug.sdk.a.is_child_privacy_enable))
    }

    override fun N(): String? {
        var url = PreferencesUtil.getString("common_config_children_privacy")
        if (url.isNullOrEmpty()) {
            url = TYSecurityPreferenceGlobalUtil.getString("common_config_children_privacy")
        }
        // Children privacy follows the same order and returns the built child privacy link when
        // both stores give nothing.
        return if (url.isNullOrEmpty()) agreementEntity.childPrivacyUrl else url;
    }
}
