/*
 * Extension properties read the mini-app and extra identifiers from a UniContext and estimate a
 * screen width ratio from display metrics. A view extension packages an event with its view and
 * page ids into NativeUploadData and sends it to "TYUniDiffLayerManager.onNativeEvent".
 */
package unnamed

import android.content.Context
import com.tuya.android.universal.base.UniContext
import com.tuya.android.universal.base.d
import com.tuya.smart.gzlminiapp.core.api.difflayer.a
import com.tuya.smart.plugin.tyunidifflayermanager.bean.NativeUploadData

val UniContext.miniAppId: String
    get() {
        return this.c().getString("miniAppId", "")
    }


val UniContext.extraId: String
    get() {
        return this.c().getString("extraId", "")
    }

private const val DEFUALT_SCREEN_WIDTH_RATIO = 3.5


/**
 * 根据屏幕宽度像素和密度计算比例，Context 为空时返回默认值
 */
val Context?.screenWidthRatio: Double
    get() {
        this ?: return DEFUALT_SCREEN_WIDTH_RATIO
        val dm = this.resources.displayMetrics
        val widthPixels = dm.widthPixels
        val density = dm.density
        // For example, widthPixels 1080 and density 3 give 3240 / 1081.5 ≈ 3.0.
        return widthPixels * density / (density * 0.5 + widthPixels)
    }

/**
 * 上报事件给H5
 */
fun a.reportEvent(ctx: UniContext, apiName: String, map: Map<String, Any>?) {
    val data = NativeUploadData()
    data.eventName = apiName
    // Null view or page ids become empty strings and a null map becomes an empty map, so the sent
    // bean carries no nulls in these fields.
    data.id = this.viewId ?: ""
    data.pageId = this.pageId ?: ""
    data.data = map ?: mapOf()
    d.c(ctx, "TYUniDiffLayerManager.onNativeEvent", data)
}
