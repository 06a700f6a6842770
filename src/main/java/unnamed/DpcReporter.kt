/*
 * Builds four-key event maps of page, type, name and code, and hands them to StatReporter.
 * Container reports use the page and component name stored by setPageInfo, so it should run first;
 * provider reports take their name per call. Type and code are sent as enum ordinals, so
 * reordering those enums changes the reported numbers. Init reports use trackSecondaryEvent, coded
 * events trackEvent.
 */
package unnamed

import java.util.HashMap

object DpcReporter {

    /**
     * Shared by all four report methods; it stays blank until setPageInfo runs, and each later
     * call overwrites it.
     */
    private var pageName = ""
    private var componentName = ""

    /**
     * Null arguments become blank strings, so the maps never hold nulls.
     */
    fun setPageInfo(page: String?, name: String?) {
        this.componentName = name ?: ""
        this.pageName = page ?: ""
    }

    fun reportContainerEvent(code: DpcCode) {
        val schemeMap = HashMap<String, String>().apply {
            put("dpcPage", pageName)
            put("dpcType", DpcType.CONTAINER.ordinal.toString())
            put("dpcName", componentName)
            put("dpcCode", code.ordinal.toString())
        }
        StatReporter.trackEvent(schemeMap)
    }

    fun reportContainerInit() {
        val schemeMap = HashMap<String, String>().apply {
            put("dpcPage", pageName)
            put("dpcType", DpcType.CONTAINER.ordinal.toString())
            put("dpcName", componentName)
            put("dpcCode", DpcAction.INIT.ordinal.toString())
        }
        StatReporter.trackSecondaryEvent(schemeMap)
    }

    fun reportProviderInit(componentName: String?) {
        val schemeMap = HashMap<String, String>().apply {
            put("dpcPage", pageName)
            put("dpcType", DpcType.PROVIDER.ordinal.toString())
            put("dpcName", componentName ?: "")
            put("dpcCode", DpcAction.INIT.ordinal.toString())
        }
        StatReporter.trackSecondaryEvent(schemeMap)
    }

    fun reportProviderEvent(componentName: String?, code: DpcCode) {
        val schemeMap = HashMap<String, String>().apply {
            put("dpcPage", pageName)
            put("dpcType", DpcType.PROVIDER.ordinal.toString())
            put("dpcName", componentName ?: "")
            put("dpcCode", code.ordinal.toString())
        }
        StatReporter.trackEvent(schemeMap)
    }
}
