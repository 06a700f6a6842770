/*
 * Defines a list card that lays its child cells out in a single horizontally scrolling row.
 * HorizontalSlideStyle extends the list style with an item spacing read from the style JSON, and
 * parseData builds that style from the raw style string. When the base card builds its view,
 * configureRecyclerView picks a staggered or linear horizontal layout manager, adds spacing
 * between items and applies the style's inset as RecyclerView padding. The spacing step reads the
 * already parsed children, so it only takes effect when parseComponent has filled them before the
 * view is built.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tuya.community.dynamic.core.CardStyle
import org.json.JSONException
import org.json.JSONObject
import unnamed.DimenConverter
import unnamed.Tracer

/**
 * Passes false to ListCard, so the shared CardAdapter is created with its child-centering flag
 * off.
 */
class HorizontalSlideCard : ListCard(false) {
    /**
     * Style for the horizontal card; it keeps every ListStyle field and adds only the spacing
     * between neighbouring items.
     */
    class HorizontalSlideStyle : ListCard.ListStyle() {
        companion object {
            init {
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.trace()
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
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.trace()
                Tracer.traceValue(0)
                Tracer.traceValue(0)
                Tracer.trace()
            }
        }

        /**
         * Spacing value taken straight from JSON; it stays 0 until readFromJson runs.
         */
        private var itemSpace = 0
        /**
         * Calls the parent reader first so the cell layout, line space and base style fields are
         * filled before the extra key is read.
         */
        override fun readFromJson(jsonObject: JSONObject) {
            super.readFromJson(jsonObject)
            // optInt yields 0 when "itemSpace" is missing or not numeric, and a spacing of 0 turns
            // the item decoration off in configureRecyclerView.
            itemSpace = jsonObject.optInt("itemSpace")
        }

        /**
         * Returns the value read from "itemSpace", unchanged and not converted to pixels.
         */
        fun getItemSpace(): Int {
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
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
            Tracer.traceValue(0)
            Tracer.trace()
            val itemSpace = this.itemSpace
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
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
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
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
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
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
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
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.traceValue(0)
            Tracer.trace()
            Tracer.traceValue(0)
            Tracer.trace()
            return itemSpace
        }
    }

    /**
     * Creates the style as a HorizontalSlideStyle, so the type check in configureRecyclerView
     * passes and the spacing can be read; a malformed string surfaces as JSONException.
     */
    @Throws(JSONException::class)
    override fun parseData(data: String): CardStyle {
        val style = HorizontalSlideStyle()
        style.parseJson(data)
        return style

    }


    /**
     * Runs the parent reset first, then clears the card's own content padding, so the only inner
     * spacing comes from the RecyclerView padding set from the style inset.
     */
    override fun resetContentPadding() {
        super.resetContentPadding()
        cardView.setContentPadding(0, 0, 0, 0)
    }

    /**
     * Called from buildView before the adapter is attached; style is the card's dataModel and may
     * be null, in which case a linear layout is used and no spacing or padding is applied.
     */
    override fun configureRecyclerView(
        context: Context,
        recyclerView: RecyclerView,
        style: CardStyle?,
    ) {
        // A staggered grid with one span in horizontal orientation still gives a single row, but
        // each item keeps its own measured size; otherwise a non-reversed horizontal
        // FullyLinearLayoutManager is used.
        if (style?.staggered == true) {
            recyclerView.layoutManager = StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL)
        } else {
            recyclerView.layoutManager = FullyLinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL, false
            )
        }
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        // Spacing is added only for this style type, only with a positive itemSpace, and only when
        // children already exist, since the shadow check reads the first child.
        if (style is HorizontalSlideStyle && style.getItemSpace() > 0) {
            if ((children?.size ?: 0) > 0) {
                val itemModel = children?.get(0)
                // Only the first child's data model decides the shadow case, and that choice
                // applies to the gaps between all items.
                val isShowShadow =
                    itemModel != null && itemModel.dataModel != null && itemModel.dataModel?.isShowShadow == true
                // Items drawn with a shadow get 4 less spacing
                val realItemSpace = if (isShowShadow) style.getItemSpace() - 4 else style.getItemSpace()
                // The adjusted spacing is clamped at 0, for example itemSpace 10 with a shadow
                // gives 6, while itemSpace 3 with a shadow gives -1 and a decoration with 0.
                recyclerView.addItemDecoration(
                    ItemSpaceDecoration(
                        context,
                        RecyclerView.HORIZONTAL,
                        if (realItemSpace > 0) realItemSpace else 0
                    )
                )
            }
        }
        if (style != null) {
            // The inset is read in top, left, bottom, right order and reordered for setPadding,
            // which takes left, top, right, bottom; for example [8, 16, 8, 16] gives 16 left and
            // right and 8 top and bottom, each converted by DimenConverter.toPx, and the array
            // needs at least four entries.
            val contentPadding = style.inset
            if (contentPadding != null) {
                recyclerView.setPadding(
                    DimenConverter.toPx(context, contentPadding[1]),
                    DimenConverter.toPx(context, contentPadding[0]),
                    DimenConverter.toPx(context, contentPadding[3]),
                    DimenConverter.toPx(context, contentPadding[2])
                )
                // Turning clipping off lets items scroll through the padded edges instead of being
                // cut off at the padding line.
                recyclerView.clipToPadding = false
            }
        }
        Tracer.trace()
        Tracer.traceValue(0)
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
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.traceValue(0)
        Tracer.traceValue(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceValue(0)
    }
}
