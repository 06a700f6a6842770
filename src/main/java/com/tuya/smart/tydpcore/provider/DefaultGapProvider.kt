/*
 * Supplies a single spacer row of configurable height and color. The initialize step reads "gap"
 * and "color" from the config, and getAdapter then copies those values into a new adapter, so
 * initialize must run first or the row gets height 0 and a transparent background. Like the error
 * provider, it reports itself loaded at once.
 */
package com.tuya.smart.tydpcore.provider

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.BaseProvider
import unnamed.ColorParser
import unnamed.SizeParser

class DefaultGapProvider : BaseProvider() {

    private var gapSize = 0f
    private var gapColor = Color.TRANSPARENT

    override fun loadData() {
        container?.onProviderLoaded(this)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return GapAdapter(gapSize, gapColor)
    }

    override fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        // The gap item needs no binding.
    }

    override fun initialize(context: Context?, container: IContainer?, params: ExtParam) {
        super.initialize(context, container, params)
        context?.apply {
            // Runs only when a context is given; a missing config or "gap" key leaves the height
            // at 0.
            gapSize = params.config?.getString("gap")?.let { SizeParser.parseSize(it) } ?: 0f
            gapColor = ColorParser.parseColor(params.config?.getString("color"))
        }
    }

    /**
     * Height and color are copied in when the adapter is built, so later changes to the provider
     * do not reach an adapter that already exists.
     */
    class GapAdapter constructor(private val itemHeight: Float, private val itemColor: Int) : RecyclerView.Adapter<GapAdapter.GapViewHolder>() {

        /**
         * Empty because the view's size and color are fixed when it is created.
         */
        override fun onBindViewHolder(holder: GapViewHolder, position: Int) {

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): GapViewHolder {
            return buildViewHolder(viewGroup, viewType)
        }

        fun buildViewHolder(viewGroup: ViewGroup, viewType: Int): GapViewHolder {
            val guideView = View(viewGroup.context)
            // Truncates the parsed size, e.g. 12.7f becomes a 12-pixel height.
            guideView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight.toInt())
            guideView.setBackgroundColor(itemColor)
            return GapViewHolder(guideView)
        }

        override fun getItemCount(): Int {
            return 1
        }

        class GapViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

}
