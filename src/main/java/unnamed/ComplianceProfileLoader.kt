/*
 * Wraps a compliance plugin's callback calls as suspend functions and turns the returned profile
 * entries into UI list items. Each suspend function hands the plugin a callback holding its
 * continuation and waits until that callback resumes it. fetchProfileItems passes itself to
 * ProfileResultCallback, which reaches the private buildUiItems through the companion function.
 */
package unnamed

import com.tuya.safety.compliance.base.api.ICompliancePlugin
import com.tuya.safety.compliance.base.bean.ProfileItemBean
import com.tuya.safety.compliance.base.bean.TuyaResult
import com.tuya.safety.compliance.base.bean.getCommonErrorResult
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.uispec.list.bean.IUIItemBean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ComplianceProfileLoader {

    /**
     * lazy looks the service up on first access and then caches the result, even if it is null.
     */
    private val plugin: ICompliancePlugin? by lazy {
        PluginManager.service(ICompliancePlugin::class.java)
    }

    /**
     * With no plugin, the coroutine resumes at once with the common error result; otherwise it
     * waits for the plugin's callback.
     */
    suspend fun checkExport(): TuyaResult<Boolean> = suspendCoroutine { continuation ->
        getCompliancePlugin()?.checkExportAvailable(
            ContinuationResultCallback.create(continuation)
        ) ?: continuation.resume(getCommonErrorResult())
    }

    suspend fun fetchProfileItems(): TuyaResult<List<IUIItemBean>> = suspendCoroutine { continuation ->
        getCompliancePlugin()!!.getUserBizInfo("1", ProfileResultCallback(continuation, this))
    }

    /**
     * Sorts entries by order, then maps types 1, 2 and 3 to items and drops any other type; a null
     * list gives an empty list, so orders 2, 1 with types 3, 9 yield one clickable text item.
     */
    private fun buildUiItems(profileList: List<ProfileItemBean>?): List<IUIItemBean> {
        val uiItems = mutableListOf<IUIItemBean>()
        profileList?.sortedWith(
            ProfileOrderComparator()
        )?.forEach { item ->
            when (item.type) {
                1 -> {
                    val bean = ProfileTextItemBean(item.type)
                    bean.bindKey(item.key)
                    bean.bindValue(item.value)
                    uiItems.add(bean)
                }
                2 -> {
                    val itemBean = ProfileEntryItemBean()
                    itemBean.bindKey(item.key)
                    itemBean.bindContent(item.value)
                    uiItems.add(itemBean)
                }
                // Same text item as type 1, but clickable and with the value bound as the extra
                // value.
                3 -> {
                    val bean = ProfileTextItemBean(item.type, clickable = true)
                    bean.bindKey(item.key)
                    bean.bindExtraValue(item.value)
                    uiItems.add(bean)
                }
            }
        }
        return uiItems
    }

    private fun getCompliancePlugin(): ICompliancePlugin? {
        return plugin
    }

    companion object {
        // Gives the result callback access to the private item builder.
        fun convertProfileItems(loader: ComplianceProfileLoader, list: List<ProfileItemBean>?): List<IUIItemBean> {
            return loader.buildUiItems(list)
        }
    }
}
