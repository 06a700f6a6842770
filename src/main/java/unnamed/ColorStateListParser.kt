/*
 * Builds a ColorStateList from a parsed selector Element, passing a colour and a state array for
 * each item child to the d instance's a method, in document order. Elements not tagged selector
 * give null, and non-item children are skipped.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.StateSet
import com.tuya.smart.drawable.builder.d
import com.tuya.smart.theme.dynamic.resource.bean.Element

object ColorStateListParser {
    fun createColorStateList(
        context: Context,
        selector: Element,
        theme: Resources.Theme?
    ): ColorStateList? {
        if (selector.tag == "selector") {
            val builder = d()

            selector.children.forEach {
                if (it.tag == "item") {
                    val colorAttribute = it.attributes.firstOrNull { it.name == "color" }
                    val colorStateList = if (colorAttribute != null)
                        ResourceHelper.getColorStateList(context, colorAttribute.value, theme)
                    else null
                    // An item without a color attribute, or whose colour resolves to null,
                    // contributes 0.
                    val color = colorStateList?.defaultColor ?: 0
                    val state = if (it.attributes.any { it.name.contains("state_")}) {
                        val attributes = it.attributes.filter {it.name != "color"}
                        attributes.map {
                            val attribute = ResourceHelper.getIdentifier(context, it.name, "attr")
                            // Any value other than "true" gives the negated attribute id, which
                            // Android reads as that state being off.
                            if (!it.value.toBoolean()) -attribute else attribute
                        }.toIntArray()
                    } else {
                        // Items without a state_ attribute match every state.
                        StateSet.WILD_CARD
                    }
                    builder.a(color, state)
                }
            }

            return builder.b()
        } else {
            return null
        }
    }
}
