package unnamed

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import com.tuya.community.android.callback.ITuyaCommunityResultCallback
import com.tuya.community.android.house.bean.TuyaCommunityHouseBean
import com.tuya.community.base.mvvm.UiState
import com.tuya.community.sdk.android.TuyaCommunitySDK
import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.community.h5.host.api.AbsCommunityH5HostService
import com.tuya.smart.community.h5.host.bean.H5HostRefreshResult
import com.tuya.smart.community.routerinterceptor.api.AbsCommunityUrlInterceptorService
import com.tuya.smart.personal.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.text.Charsets
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * 社区房屋相关的 ViewModel：查询房屋名称、读取用户中心配置、监听家庭切换、校验房屋状态并打开房屋页面。
 *
 * @param application 应用实例。
 */
public class CommunityHouseViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 家庭服务懒加载。
     */
    private val familyService: Lazy<AbsFamilyService?> = lazy {
        // lazy runs the lookup at most once, and a null result is cached as well.
        MicroServiceManager.getInstance().findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name)
    }

    /**
     * URL 拦截服务懒加载。
     */
    private val urlInterceptorService: Lazy<AbsCommunityUrlInterceptorService?> = lazy {
        MicroServiceManager.getInstance()
            .findServiceByInterface<AbsCommunityUrlInterceptorService>(AbsCommunityUrlInterceptorService::class.java.name)
    }

    /**
     * H5 宿主服务懒加载。
     */
    private val h5HostService: Lazy<AbsCommunityH5HostService?> = lazy {
        MicroServiceManager.getInstance()
            .findServiceByInterface<AbsCommunityH5HostService>(AbsCommunityH5HostService::class.java.name)
    }

    /**
     * 房屋仓库懒加载。
     */
    private val houseRepository: Lazy<HouseRepository2> = lazy { HouseRepository2() }

    /**
     * 查房屋名。这是属性访问器的 getter。
     *
     * 当前没有选中家庭时直接发送空串；否则取当前房屋的社区标识和房间标识，交给仓库查询，结果原样送进流。
     *
     * @return 流。
     */
    public val houseName: Flow<UiState<String>>
        get() = callbackFlow {
            // A getCurrentHomeId() value of 0 is treated as having no current house; it is read again below
            // rather than reused.
            if (getFamilyService()!!.getCurrentHomeId() == 0L) {
                trySend(UiState.Success(""))
            } else {
                val communityHouseBean = TuyaCommunitySDK.newHouseInstance(getFamilyService()!!.getCurrentHomeId()).houseBean
                var communityId: String? = null
                var roomId: String? = null
                if (communityHouseBean != null) {
                    communityId = communityHouseBean.communityId
                    roomId = communityHouseBean.roomId
                }
                // Every result the repository delivers is forwarded. The trySend result is
                // ignored, so values sent after the channel closes are dropped.
                getHouseRepository().fetchHouseName(communityId, roomId) { trySend(it) }
            }
            // callbackFlow requires awaitClose; without it the flow throws IllegalStateException
            // once the block ends. It keeps the channel open until the collector cancels.
            awaitClose { }
        }

    /**
     * 加载用户中心配置数据。
     *
     * 读取资产文件 community/usercenter.json，取出其中的 data 字段并发送。
     *
     * @return 流。
     */
    public fun loadUserCenterData(): Flow<String> = flow {
        val context = getApplication<Application>()
        val inputStream = InputStreamReader(context.getResources().getAssets().open("community/usercenter.json"), Charsets.UTF_8)
        // open throws IOException if the asset is missing, and JSONObject throws JSONException on
        // malformed text; both surface to the collector. A missing "data" key emits "".
        emit(JSONObject(BufferedReader(inputStream).use { it.readText() }).optString("data"))
    }

    /**
     * 监听家庭切换。这是属性访问器的 getter。
     *
     * 家庭服务存在时注册家庭切换监听，每次切换向流发送 true。
     *
     * @return 流。
     */
    public val observeFamilyChange: Flow<Boolean>
        get() = callbackFlow {
            val familyService = getFamilyService()
            if (familyService != null) {
                familyService.registerFamilyShiftListener { trySend(true) }
            }
            awaitClose { }
        }

    public companion object {
        /**
         * 拼 H5 网址并跳转。
         *
         * 以 H5 宿主地址加模板为格式串，填入社区标识和房间标识；若是积分中心页面，再追加积分中心标题参数。
         *
         * @param baseUrl 基础网址模板。
         * @param communityHouseBean 社区房屋信息。
         * @param activity 活动。
         * @param h5HostRefreshResult H5 宿主刷新结果。
         */
        private fun openH5Page(
            baseUrl: String,
            communityHouseBean: TuyaCommunityHouseBean,
            activity: Activity,
            h5HostRefreshResult: H5HostRefreshResult
        ) {
            // The host plus template is used as a format string: the first %s receives communityId
            // and the second roomId. With template "/p?c=%s&r=%s", communityId "12" and roomId
            // "7", the result is host + "/p?c=12&r=7". A literal % elsewhere in either part would
            // be read as a format specifier.
            var formattedUrl = String.format(
                h5HostRefreshResult.h5Host + baseUrl,
                communityHouseBean.communityId,
                communityHouseBean.roomId
            )
            PageRouter.open(
                activity,
                if (baseUrl.contains("/subPackage/views/points/index")) {
                    // The title is joined with "&", so this relies on the formatted points URL
                    // already having a query string.
                    formattedUrl + "&" + RouterKeys.titleKey() + "=" + activity.resources.getString(R.string.ty_community_points_center)
                } else formattedUrl
            )
        }
    }

    /**
     * 查房屋状态。
     *
     * 房屋为空时拦截；访客房屋、审核状态 0 和 30 交给 URL 拦截服务处理并拦截；其余放行。
     *
     * @param activity 活动。
     * @param communityHouseBean 社区房屋信息。
     * @return 是否允许进入。
     */
    private fun checkHouseStatus(activity: Activity, communityHouseBean: TuyaCommunityHouseBean?): Boolean {
        if (communityHouseBean == null) {
            return false
        }
        // Guest status is checked before audit status, so a guest house with auditStatus 0 or 30
        // reaches only showGuestHouseHint. Every blocked case returns false even when the interceptor service is
        // absent.
        if (communityHouseBean.isGuestHouse) {
            val urlInterceptorService = getUrlInterceptorService()
            if (urlInterceptorService != null) {
                urlInterceptorService.showGuestHouseHint(activity)
            }
            return false
        }
        if (communityHouseBean.auditStatus == 0) {
            val urlInterceptorService2 = getUrlInterceptorService()
            if (urlInterceptorService2 != null) {
                urlInterceptorService2.showUnauditedHint(activity)
            }
            return false
        }
        if (communityHouseBean.auditStatus == 30) {
            val urlInterceptorService3 = getUrlInterceptorService()
            if (urlInterceptorService3 != null) {
                urlInterceptorService3.showAuditFailedHint(activity)
            }
            return false
        }
        return true
    }

    /**
     * 查当前房屋详情，状态允许时打开网址。
     *
     * @param activity 当前活动。
     * @param url 网址。
     * @param h5HostRefreshResult 是否按 H5 宿主方式打开。
     */
    public fun fetchHouseAndOpen(activity: Activity, url: String, h5HostRefreshResult: Boolean) {
        val familyService = getFamilyService()
        // Throws NullPointerException when no family service is found.
        TuyaCommunitySDK.newHouseInstance(familyService!!.getCurrentHomeId()).getHouseDetail(
            object : ITuyaCommunityResultCallback<TuyaCommunityHouseBean> {
                override fun onSuccess(communityHouseBean: TuyaCommunityHouseBean) {
                    if (checkHouseStatus(activity, communityHouseBean)) {
                        openHouseUrl(activity, url, h5HostRefreshResult, communityHouseBean)
                    }
                }

                // On failure nothing opens and the caller gets no signal.
                override fun onFailure(s: String, s1: String) {
                    // 查询失败时不做处理
                }
            }
        )
    }

    /**
     * 打开房屋网址。
     *
     * 网址为空时结束。H5 方式下先向 H5 宿主服务取宿主地址再拼网址跳转；否则带上社区标识和房间标识走路由跳转。
     *
     * @param activity 当前活动。
     * @param url 网址。
     * @param h5HostRefreshResult 是否按 H5 宿主方式打开。
     * @param communityHouseBean 社区房屋信息。
     */
    public fun openHouseUrl(
        activity: Activity,
        url: String,
        h5HostRefreshResult: Boolean,
        communityHouseBean: TuyaCommunityHouseBean
    ) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (h5HostRefreshResult) {
            val h5HostService = getH5HostService()
            if (h5HostService != null) {
                // Navigation happens only when the service delivers its result; with no service,
                // nothing opens.
                h5HostService.refreshH5Host { result -> openH5Page(url, communityHouseBean, activity, result) }
            }
        } else {
            PageRouter.execute(
                PageRouter.makeBuilder(activity, url).putString("block_id", communityHouseBean.communityId).putString("room_id", communityHouseBean.roomId).putString(RouterKeys.communityIdKey(), communityHouseBean.communityId).putString(RouterKeys.roomIdKey(), communityHouseBean.roomId)
            )
        }
    }

    /**
     * 获取家庭服务。
     *
     * @return 家庭服务。
     */
    private fun getFamilyService(): AbsFamilyService? {
        return familyService.value
    }

    /**
     * 获取 H5 宿主服务。
     *
     * @return H5 宿主服务。
     */
    private fun getH5HostService(): AbsCommunityH5HostService? {
        return h5HostService.value
    }

    /**
     * 获取 URL 拦截服务。
     *
     * @return URL 拦截服务。
     */
    private fun getUrlInterceptorService(): AbsCommunityUrlInterceptorService? {
        return urlInterceptorService.value
    }

    /**
     * 获取房屋仓库。
     *
     * @return 房屋仓库。
     */
    private fun getHouseRepository(): HouseRepository2 {
        return houseRepository.value
    }

    /**
     * 按 Tab 校验当前是否已选中家庭。
     *
     * @param checkTab 要校验的 Tab。
     * @return 流。
     */
    public fun tabCheck(checkTab: String): Flow<Boolean> = flow {
        // Emits false for an empty tab, a missing family service, or a getCurrentHomeId() of 0.
        emit(checkTab.isNotEmpty() && (getFamilyService()?.getCurrentHomeId() ?: 0L) != 0L)
    }

    /** Whether the tab a menu row names may be checked: tabCheck, under the name the "Me" page's cards call it by. */
    public fun checkTabbarRouter(checkTab: String): Flow<Boolean> = tabCheck(checkTab)
}
