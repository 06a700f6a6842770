/*
 * Provides a base card whose content is a RecyclerView of child components, with the layout
 * manager left to subclasses. ListStyle reads the cell layout name and line spacing from the style
 * JSON. parseComponent reads the "cellData" array, stamps the style's cell layout onto each entry,
 * and turns the entries into child components through the callback, linking each child back to
 * this card. buildView creates the RecyclerView, lets the subclass configure it and attaches one
 * CardAdapter that is kept for the card's life, and bindContentView later hands the current
 * children to that adapter.
 */
package com.tuya.community.dynamic.card

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.dynamic.core.CardStyle
import com.tuya.community.dynamic.core.ComponentCallback
import com.tuya.community.dynamic.core.DynamicComponent
import org.json.JSONObject
import unnamed.Tracer

/**
 * isChildCenter is used only to create the adapter, so it is fixed when the card is constructed.
 */
abstract class ListCard(isChildCenter: Boolean = false) : BaseCard() {
    /**
     * Open so subclasses such as HorizontalSlideStyle can add keys while keeping the cell layout
     * and line space.
     */
    open class ListStyle : CardStyle() {
        companion object {
            init {
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.trace()
            }
        }

        /**
         * Set from "cellLayout"; it is null only until readFromJson runs, because optString
         * returns an empty string for a missing key.
         */
        private var layout: String? = null
        /**
         * Set from "lineSpace" by optInt, so it is 0 when the key is missing or not numeric.
         */
        private var lineSpace = 0
        override fun readFromJson(jsonObject: JSONObject) {
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            // The base style fields are read before this class's own keys.
            super.readFromJson(jsonObject)
            layout = jsonObject.optString("cellLayout")
            lineSpace = jsonObject.optInt("lineSpace")
        }

        /**
         * Returns the cell layout name that parseComponent copies into every cell entry.
         */
        fun getLayout(): String? {
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            val layout = this.layout
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            return layout
        }

        /**
         * Returns the line spacing exactly as read from JSON, not converted to pixels.
         */
        fun getLineSpace(): Int {
            val lineSpace = this.lineSpace
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            return lineSpace
        }

    }

    /**
     * Created once per card and reused, so buildView and bindContentView always work with the same
     * adapter.
     */
    private val adapter: CardAdapter = CardAdapter(isChildCenter)

    @SuppressLint("NewApi")
    override fun parseComponent(
        data: String,
        callback: ComponentCallback<DynamicComponent>?,
    ) {
        // Uses an empty layout name when the card's data model is not a ListStyle or has no cell
        // layout.
        val layout = if ((dataModel is ListStyle)) (dataModel as ListStyle).getLayout() ?: "" else ""
        // JSONObject throws JSONException on invalid data; a missing "cellData" array gives length
        // 0 and leaves the existing children untouched.
        val array = JSONObject(data).optJSONArray("cellData")
        val length = array?.length() ?: 0
        if (length > 0) for (i in 0 until length) {
            // Writes the layout into each entry before the children are parsed, so every child
            // sees it; entries that are not JSON objects are skipped.
            array?.optJSONObject(i)?.put("layout", layout)
        }
        array?.run {
            // Replaces any earlier children with a new list; when the callback is null the list
            // stays empty.
            children = ArrayList()
            callback?.let {
                children?.addAll(it.parseChildren(array, this@ListCard))
            }
            children?.forEach {
                // Each child gets this card as its parent after parsing, so children always point
                // back to the card that holds them.
                it.parent = this@ListCard
            }
        }
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
    }

    /**
     * Gives the adapter the current children, which may be null when parseComponent never found a
     * "cellData" array.
     */
    override fun bindContentView(view: View) {
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        adapter.setItems(children)
    }

    /**
     * Subclasses set the layout manager, decorations and padding here; it runs before the adapter
     * is attached.
     */
    abstract fun configureRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        model: CardStyle?,
    )

    /**
     * Builds a new RecyclerView on every call, configures it, attaches the shared adapter and adds
     * it to the card view; any spacing that depends on children needs parseComponent to have run
     * first.
     */
    override fun buildView(context: Context, cardView: CardView) {
        val recyclerView = RecyclerView(context)
        configureRecyclerView(context, recyclerView, dataModel)
        recyclerView.adapter = adapter
        cardView.addView(recyclerView)

    }
}
