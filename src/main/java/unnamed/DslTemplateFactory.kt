/*
 * Parses a JSON template string into a DSLTemplate and hands it, with the caller's context and
 * name, to ContainerFactory to build a container view.
 */
package unnamed

import android.content.Context

import com.alibaba.fastjson.JSON
import com.tuya.smart.tydpcore.bean.DSLTemplate
import com.tuya.smart.tydpcore.container.base.TemplateContainer

object DslTemplateFactory {

    @JvmStatic
    fun createTemplateView(
        context: Context,
        templateName: String?,
        templateJsonStr: String?
    ): TemplateContainer? {
        val dslTemplate = JSON.parseObject(templateJsonStr, DSLTemplate::class.java)
        // When parsing yields null, no container is built and callers get null.
        if (dslTemplate == null)
            return null
        return ContainerFactory.createContainer(context, templateName, dslTemplate)
    }
}
