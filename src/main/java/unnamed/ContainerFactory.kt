package unnamed

import android.content.Context
import com.tuya.smart.tydpcore.bean.DSLTemplate

/**
 * Container factory use to create container
 */
object ContainerFactory {
    /**
     * create a container and init
     *

     * @param context context
     * @param pageName page name use to report
     * @param template the dsl template model
     * @return the initialized container
     */
    @JvmStatic
    fun createContainer(
        context: Context,
        pageName: String?,
        template: DSLTemplate
    ): com.tuya.smart.tydpcore.container.base.TemplateContainer {
        // Page info is set before the container name is checked, so any NOT_FOUND event below is
        // raised after it.
        DpcReporter
            .setPageInfo(pageName, template.container?.name)
        val container: com.tuya.smart.tydpcore.container.base.TemplateContainer
        container = when (template.container?.name) {
            "list" -> ListContainer()
            "homepage" -> HomeContainer()
            else -> {
                // A null or unknown container name is reported, then falls back to a list
                // container, so a container is always returned.
                DpcReporter.reportContainerEvent(DpcCode.NOT_FOUND)
                ListContainer()
            }
        }
        container.J(context, template)
        return container
    }
}
