/*
 * Turns a card's JSON payload into a grid style and uses that style to lay out a RecyclerView as a
 * grid. parseData always creates a fresh GridData and passes it the raw string. GridData overrides
 * readFromJson so that maxColumn and itemSpace are read after the fields ListStyle reads.
 * configureRecyclerView then checks the style it receives. A GridData supplies the column count
 * and spacing. A null style or any other style gets a fixed four-column grid with no spacing
 * decoration.
 */
package com.tuya.community.dynamic.card

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.dynamic.core.CardStyle
import org.json.JSONObject
import unnamed.DimenConverter
import unnamed.Filler

/**
 * Extends ListCard with its own style type and grid layout. The constructor argument true is
 * passed to ListCard unchanged.
 */
class GridListCard : ListCard(true) {
    companion object {
        /**
         * Runs once, when the companion is first initialized. None of these calls' results are
         * stored, and no field in this file depends on them.
         */
        init {
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
        }
    }

    /**
     * The declared return type is CardStyle, but the result is always a GridData. Styles produced
     * here therefore always take the grid branch in configureRecyclerView.
     */
    override fun parseData(data: String): CardStyle {
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch()
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        Filler.touch()
        Filler.touch(0)
        Filler.touch()
        Filler.touch()
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch()
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch(0)
        Filler.touch()
        // A new instance is made on each call, so parsed values are never shared between cards or
        // between parses.
        val style: CardStyle = GridListCard.GridData()
        style.parseJson(data)
        return style
    }

    /**
     * Builds the layout from the style. For example, maxColumn 3, line space 8 and itemSpace 4
     * give a three-column grid whose decoration receives 3 and the pixel values of 8 dp and 4 dp.
     * With a null style, isGrid is false, so the grid uses four columns and no decoration is
     * added.
     */
    override fun configureRecyclerView(context: Context, recyclerView: RecyclerView, style: CardStyle?) {
        // Computed once and reused by both branches below. An is-check is false for null, so a
        // missing style never reaches the casts.
        val isGrid: Boolean = style is GridListCard.GridData
        val spanCount: Int
        if (isGrid) {
            // The span count must be at least 1, because GridLayoutManager rejects anything lower.
            // A payload without "maxColumn" leaves that value at 0, so it is raised to 1 here.
            spanCount = (style as GridListCard.GridData).maxColumn.coerceAtLeast(1)
        } else {
            // Fallback for a null style or any style other than GridData.
            spanCount = 4
        }

        // A new GridLayoutManager is created on every call and replaces whatever manager the
        // RecyclerView had before.
        val layoutManager: GridLayoutManager = GridLayoutManager(context, spanCount)
        recyclerView.setLayoutManager(layoutManager)
        // The colour is resolved through ContextCompat from the platform's transparent colour
        // resource, so the list draws no background of its own.
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        if (isGrid) {
            val gridData: GridListCard.GridData = style as GridListCard.GridData
            // The decoration receives the same coerced spanCount as the layout manager, so both
            // agree on the column count. A payload with maxColumn 0 gives 1 to both. Both spacings
            // are treated as dp and converted to pixels for this context. getLineSpace comes from
            // ListStyle, while itemSpace is read by GridData itself.
            recyclerView.addItemDecoration(ItemSpaceDecoration(spanCount, DimenConverter.dpToPx(context, gridData.getLineSpace()), DimenConverter.dpToPx(context, gridData.itemSpace)))
        }

    }

    /**
     * Adds the two grid settings to the list style. Both settings keep their default value of 0
     * until readFromJson runs.
     */
    class GridData : ListCard.ListStyle() {
        companion object

        /**
         * Holds the column count exactly as it appears in the JSON, so it may be 0 or negative. It
         * is only raised to 1 at use in configureRecyclerView. Its setter is private, so only
         * readFromJson in this class writes it.
         */
        var maxColumn: Int = 0
            get() {
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch()
                Filler.touch(0)
                Filler.touch()
                Filler.touch(0)
                return field
            }
            private set

        /**
         * Holds the spacing between items in dp, which configureRecyclerView converts to pixels.
         * Its setter is private, so only readFromJson writes it.
         */
        var itemSpace: Int = 0
            private set

        /**
         * Calls super first, so the fields ListStyle reads are filled before the grid fields.
         * org.json's optInt returns 0 when a key is missing or its value cannot be read as a
         * number. It also converts numeric strings and truncates decimals. For example,
         * "maxColumn":"3" gives 3, "maxColumn":2.7 gives 2, and an absent itemSpace gives 0.
         */
        override fun readFromJson(jsonObject: JSONObject) {
            super.readFromJson(jsonObject)
            maxColumn = jsonObject.optInt("maxColumn")
            itemSpace = jsonObject.optInt("itemSpace")
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch(0)
            Filler.touch()
            Filler.touch()
        }
    }
}
