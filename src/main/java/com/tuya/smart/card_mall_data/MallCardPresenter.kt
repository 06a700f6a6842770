/*
 * Loads a mall card for the logged-in user in two requests: the repository first fetches card data
 * for the stored componentIds and, when one is set, the current home id, then fetches mall domains
 * that turn the first card's jump URL into a full https address. Every outcome reaches the single
 * IDataCallback as a MallCardBean, either HIDE for empty data or any request failure, or SET_DATA
 * with the card plus view-all, item-click and expose handlers. Click handlers come from the config
 * service when it supplies callbacks, otherwise from the default router actions. After onDestroy
 * clears the callback, cancels the loader and releases the repository, late responses emit no
 * events.
 */
package com.tuya.smart.card_mall_data

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.api.MicroContext
import com.tuya.smart.common_card_api.IDataCallback
import com.tuya.smart.common_card_api.mall.IMallCardModel
import com.tuya.smart.common_card_api.mall.bean.MallCardBean
import com.tuya.smart.common_card_api.mall.bean.MallCardData
import com.tuya.smart.common_card_api.mall.bean.MallCardState
import com.tuya.smart.common_card_api.mall.bean.MallDomainWrapper
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.interior.api.ITuyaUserPlugin
import com.tuya.smart.tuyamall.api.IMallClickCallback
import com.tuya.smart.tuyamall.api.TuyaMallCardConfigService
import com.tuyasmart.stencil.utils.ScreenUtils
import unnamed.Router

/**
 * 商城卡片数据模型
 *
 * 拉取卡片数据与商城域名，并通过 [IDataCallback] 通知卡片展示或隐藏。
 */
class MallCardPresenter(
    lifecycleOwner: LifecycleOwner?,
    private var callback: IDataCallback?
) : IMallCardModel {

    /**
     * Ids used for every load; starts empty, and the loader only reloads once this or the config
     * value is non-empty.
     */
    private var componentIds: String = ""

    /**
     * 回调中从配置服务读取 componentIds，并在其非空时重新加载数据
     */
    private val cardDataLoader = CardDataLoader(object : IDataCallback {
        // The event payload is ignored; each event only triggers a reload with the current ids.
        override fun onEvent(data: Any) {
            // A non-empty config value replaces the stored ids, while a null or empty one keeps
            // them, e.g. after loadCardData("abc") an empty config still reloads with "abc".
            val config = this@MallCardPresenter.getCurrentConfigService()?.getComponentIds()
            if (!config.isNullOrEmpty()) {
                this@MallCardPresenter.componentIds = config
            }
            if (this@MallCardPresenter.componentIds.isNotEmpty()) {
                loadCardData(this@MallCardPresenter.componentIds)
            }
        }
    })

    /** Lazy delegation for FamilyService - created once on first access */
    private val familyService: AbsFamilyService? by lazy {
        MicroContext.getService(AbsFamilyService::class.java.name) as AbsFamilyService?
    }

    /** Lazy delegation for TuyaMallCardConfigService - created once on first access */
    private val configService: TuyaMallCardConfigService? by lazy {
        MicroContext.getService(TuyaMallCardConfigService::class.java.name) as TuyaMallCardConfigService?
    }

    /** Lazy delegation for MallCardRepository - created once on first access */
    @get:JvmName("repositoryValue")
    private val repository: MallCardRepository by lazy {
        MallCardRepository()
    }

    /** Simplified accessors using lazy delegates */
    private fun getCurrentFamilyService(): AbsFamilyService? = familyService
    private fun getCurrentConfigService(): TuyaMallCardConfigService? = configService
    private fun getRepository(): MallCardRepository = repository

    fun getCallback(): IDataCallback? = callback

    /**
     * Dispatch click callback or default action.
     *
     * @param clickCallback optional custom callback from TuyaMallCardConfigService
     * @param defaultAction fallback action if no custom callback
     */
    private fun dispatchClickOrDefault(
        clickCallback: IMallClickCallback?,
        defaultAction: (context: Context?, position: String, targetUrl: String) -> Unit
    ): (context: Context?, position: String, targetUrl: String) -> Unit {
        // With a custom callback, position and targetUrl are dropped and only the context reaches
        // onClick, so the default routing and tracking do not run.
        return if (clickCallback != null) {
            { context, _, _ -> clickCallback.onClick(context) }
        } else {
            defaultAction
        }
    }

    /**
     * 更新 componentIds 并请求卡片数据（需已登录）。
     */
    override fun loadCardData(componentIds: String) {
        // In RTL layouts nothing is requested and no event is sent, so the card keeps whatever
        // state it had.
        if (ScreenUtils.isRtl()) {
            return
        }
        // Stored before the login check, so a later loader event reuses these ids even when this
        // call sends no request.
        this.componentIds = componentIds

        val tuyaUserService = PluginManager.service(ITuyaUserPlugin::class.java)
        // When the user is not logged in or has no user object, the method returns without a HIDE
        // event.
        if (tuyaUserService?.userInstance?.isLogin == true) {
            val userInfo = tuyaUserService.userInstance.user
            if (userInfo != null) {
                val resultListener = object : Business.ResultListener<ArrayList<MallCardData>> {
                    override fun onSuccess(
                        businessResponse: BusinessResponse?,
                        t: ArrayList<MallCardData>?,
                        businessErrorMessage: String?
                    ) {
                        handleResultWithDebounce(t)
                    }

                    override fun onFailure(
                        businessResponse: BusinessResponse?,
                        t: ArrayList<MallCardData>?,
                        businessErrorMessage: String?
                    ) {
                        hideCard(businessResponse, t, businessErrorMessage)
                    }
                }

                val familySvc = getCurrentFamilyService()
                // A home id of 0 counts as no home, so null is passed instead of 0.
                if (familySvc != null && familySvc.getCurrentHomeId() != 0L) {
                    getRepository().fetchCards(userInfo.phoneCode, this.componentIds, familySvc.getCurrentHomeId(), resultListener)
                } else {
                    getRepository().fetchCards(userInfo.phoneCode, this.componentIds, null, resultListener)
                }
            }
        }
    }

    /**
     * 处理卡片列表结果：为空则隐藏卡片，否则用第一条数据请求商城域名。
     */
    private fun handleResultWithDebounce(t: ArrayList<MallCardData>?) {
        // Only the first entry is used; any further entries are ignored.
        if (t == null || t.isEmpty()) {
            // 无数据 → 隐藏卡片
            callback?.onEvent(MallCardBean(MallCardState.HIDE))
            return
        }
        requestMallDomain(t[0])
    }

    private fun requestMallDomain(mallCardData: MallCardData) {
        getRepository().fetchMallDomain(object : Business.ResultListener<MallDomainWrapper> {
            override fun onSuccess(
                businessResponse: BusinessResponse?,
                mallDomainWrapper: MallDomainWrapper?,
                businessErrorMessage: String?
            ) {
                // A successful response with a null body emits neither HIDE nor SET_DATA, leaving
                // the card unchanged.
                mallDomainWrapper?.let { wrapper ->
                    bindCard(wrapper, mallCardData)
                }
            }

            override fun onFailure(
                businessResponse: BusinessResponse?,
                mallDomainWrapper: MallDomainWrapper?,
                businessErrorMessage: String?
            ) {
                hideCard(businessResponse, mallDomainWrapper, businessErrorMessage)
            }
        })
    }

    private fun bindCard(mallDomainWrapper: MallDomainWrapper, mallCardData: MallCardData) {
        val viewAllHandler = buildViewAllHandler(mallCardData)
        val clickHandler = buildClickHandler()

        // 副标题加 "/" 前缀
        if (!mallCardData.title.isNullOrEmpty() && !mallCardData.subTitle.isNullOrEmpty()) {
            // Applied only when both title and subtitle are present, e.g. title "Shop" and
            // subTitle "New" give subTitle "/New".
            mallCardData.subTitle = "/${mallCardData.subTitle}"
        }

        // 获取智能商城域名
        mallDomainWrapper.smart_mall
            ?.firstOrNull { it.key == "home" && !TextUtils.isEmpty(it.appDomain) }
            ?.let { mallDomain ->
                mallCardData.jumpDomain = if (!TextUtils.isEmpty(mallDomain.appPort)) {
                    "https://${mallDomain.appDomain}:${mallDomain.appPort}"
                } else {
                    "https://${mallDomain.appDomain}"
                }
                mallCardData.jumpUrl = mallCardData.jumpDomain + mallCardData.jumpUrl
            }

        // ViewAllAction keeps a reference to this same mallCardData, so it reads the prefixed
        // jumpUrl when clicked even though it was built before the change.
        callback?.onEvent(
            MallCardBean(MallCardState.SET_DATA, mallCardData, viewAllHandler, clickHandler, ExposeAction)
        )
    }

    /**
     * 构建点击处理函数。
     */
    private fun buildClickHandler(): (context: Context?, position: String, targetUrl: String) -> Unit {
        // The config callback is read once per bind, so a callback set later only affects cards
        // bound after it.
        val clickCallback = getCurrentConfigService()?.getItemClickCallback()
        return dispatchClickOrDefault(clickCallback, ItemClickAction)
    }

    /**
     * 构建更多按钮点击处理函数。
     */
    private fun buildViewAllHandler(mallCardData: MallCardData): (context: Context?) -> Unit {
        // A custom view-all callback gets only the context and replaces both the routing and the
        // view-all tracking.
        val clickCallback = getCurrentConfigService()?.getViewAllClickCallback()
        return if (clickCallback != null) {
            { context -> clickCallback.onClick(context) }
        } else {
            ViewAllAction(mallCardData)
        }
    }

    /**
     * 通知回调隐藏卡片。
     */
    private fun hideCard(businessResponse: BusinessResponse?, t: Any?, businessErrorMessage: String?) {
        // The arguments are ignored; card-list and domain failures alike produce the same HIDE
        // event.
        callback?.onEvent(MallCardBean(MallCardState.HIDE))
    }

    override fun onDestroy() {
        // Clearing the callback first turns onEvent calls from responses still in flight into
        // no-ops.
        callback = null
        cardDataLoader.cancel()
        getRepository().onDestroy()
    }

    // ---- Inner classes ----

    /**
     * Default "view all" action — opens the mall index route or the jump URL.
     */
    private class ViewAllAction(
        private val mallCardData: MallCardData
    ) : (Context?) -> Unit {
        override fun invoke(context: Context?) {
            L.i("MallCard", "view all->" + mallCardData.jumpUrl)
            // This is a substring test on the whole URL, so any jumpUrl containing
            // "oem_mall_index" opens the native route instead of a web page.
            if (mallCardData.jumpUrl?.contains("oem_mall_index") == true) {
                Router.open(Router.buildUrl(context, "oem_mall_index"))
            } else {
                val bundle = Bundle()
                // The "Toolbar" flag goes to the router with the URL for the web page.
                bundle.putBoolean("Toolbar", false)
                Router.openUrl(context, mallCardData.jumpUrl, bundle)
            }
            // Tracking runs after either branch, with the URL as it was when clicked.
            MallTracker.trackViewAll(mallCardData.jumpUrl)
        }
    }

    /**
     * Default item click action — opens the item URL.
     */
    private object ItemClickAction : (Context?, String, String) -> Unit {
        override fun invoke(context: Context?, position: String, targetUrl: String) {
            L.i("MallCard", "item click->$targetUrl")
            val bundle = Bundle()
            bundle.putBoolean("Toolbar", false)
            // targetUrl is opened exactly as the card view passes it, with no domain prefix added
            // here.
            Router.openUrl(context, targetUrl, bundle)
            MallTracker.trackItemClick(position, targetUrl)
        }
    }

    /**
     * Item expose action — logs and tracks the exposed item.
     */
    private object ExposeAction : (String, String) -> Unit {
        /**
         * Exposure only logs and tracks; it never navigates.
         */
        override fun invoke(position: String, targetUrl: String) {
            L.i("MallCard", "item expose->$targetUrl")
            MallTracker.trackExpose(position, targetUrl)
        }
    }
}
