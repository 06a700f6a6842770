/*
 * Reads a bundled JSON asset into one string, parses it into UI components, and joins the
 * componentIds of components keyed "mall" into a comma-separated string. getMallIds calls
 * getUiComponents, which calls readUiComponentConfig, which calls readAssetFile. Read or parse
 * errors are printed and give empty results rather than throwing.
 */
package unnamed

import android.content.Context
import com.alibaba.fastjson.JSON
import com.tuya.smart.tuyamall_template_ui.bean.UIComponent
import com.tuya.smart.tuyamall_template_ui.bean.UIComponentWrapper
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Reads the UI component configuration bundled in the app's assets.
 */
class ReferenceHolder {


    companion object UiComponentConfigReader {
        /**
         * Lines are appended without their line breaks, so text split over several lines comes
         * back joined. On IOException the text read so far, possibly empty, is returned.
         */
        fun readAssetFile(context: Context, jsonFileName: String): String {
            val sb = StringBuilder()
            val am = context.assets
            var line: String? = null
            try {
                val br =
                    BufferedReader(InputStreamReader(am.open(jsonFileName)))
                // use closes the reader, and the asset stream it wraps, even when reading throws.
                br.use {
                    while (br.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return sb.toString()
        }

        fun readUiComponentConfig(context: Context): String {
            return readAssetFile(context, "ui_component_config.json")
        }

        /**
         * Reads with the application context from MicroContext, not a caller's context. Any parse
         * failure is printed and an empty list returned.
         */
        fun getUiComponents(): ArrayList<UIComponent> {
            val result = ArrayList<UIComponent>()
            try {
                val ui_component_config = readUiComponentConfig(com.tuya.smart.api.MicroContext.getApplication())
                val uiComponentWrapper = JSON.parseObject(
                    ui_component_config,
                    UIComponentWrapper::class.java
                )
                if (uiComponentWrapper != null) {
                    val uiComponentList: List<UIComponent>? = uiComponentWrapper?.uiComponentList
                    if (uiComponentList != null) {
                        result.addAll(uiComponentList)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                "parse error:$Unit"
            }
            return result
        }

        fun getMallIds(): String {
            var mallIds: String = ""
            for (ui in getUiComponents()) {
                // Only components whose componentKey is exactly "mall" and whose componentId is
                // non-empty count. Example: ids "1", "", "2" give "1,2".
                if ("mall" == ui.componentKey) {
                    if (!ui.componentId.isNullOrEmpty()) {
                        // The first id goes in without a leading comma.
                        if (mallIds.isEmpty()) {
                            mallIds += ui.componentId
                        } else {
                            mallIds = "$mallIds,${ui.componentId}"
                        }
                    }
                }
            }
            "mallIds:${mallIds}"
            return mallIds
        }
    }
}
