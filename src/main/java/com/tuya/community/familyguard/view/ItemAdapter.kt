/*
 * Shows a list of ListItem rows in a RecyclerView, with an optional footer row after them that
 * shows either a loading indicator or a no-more-data message. Callers append pages with addItems,
 * replace the list with setItems, and read getLastItemKey for the key of the last row. Each
 * mutator resets loadState and redraws the whole list. loadState decides both the row count and
 * which position is the footer, so getItemCount, getItemViewType and onBindViewHolder must agree
 * on it.
 */
package com.tuya.community.familyguard.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.familyguard.view.R
import unnamed.FooterBinding
import unnamed.ItemBinding
import unnamed.ListItem

class ItemAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2

        // Footer states: more data is loading, no more data, footer hidden
        private const val LOADING = 0
        private const val LOADING_END = 1
        private const val LOADING_COMPLETE = 2
    }

    /**
     * Backing rows only; the footer is never stored here but counted as one extra position.
     */
    private val items = ArrayList<ListItem>()
    /**
     * Starts at LOADING, so an empty adapter shows just the footer with its progress view.
     */
    private var loadState = LOADING

    fun addItems(newItems: List<ListItem>, hasMore: Boolean) {
        items.addAll(newItems)
        // Appending never selects LOADING_COMPLETE, so the footer stays, showing either progress
        // or the no-more-data text.
        loadState = if (hasMore) LOADING else LOADING_END
        notifyDataSetChanged()
    }

    fun setItems(newItems: List<ListItem>, hasMore: Boolean) {
        items.clear()
        items.addAll(newItems)
        // Unlike addItems, a replacement with no more data drops the footer from the count
        // entirely.
        loadState = if (hasMore) LOADING else LOADING_COMPLETE
        notifyDataSetChanged()
    }

    fun setLoadingState() {
        loadState = LOADING_END
        notifyDataSetChanged()
    }

    fun getLastItemKey(): String? = if (items.isNotEmpty()) items.last().key else null

    override fun getItemViewType(position: Int): Int {
        // With 3 items and LOADING, itemCount is 4: positions 0 to 2 are items and 3 is the
        // footer; under LOADING_COMPLETE every position is an item.
        return if (loadState == LOADING_COMPLETE) TYPE_ITEM else if (position < itemCount - 1) TYPE_ITEM else TYPE_FOOTER
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            val binding =
                ItemBinding.inflate(LayoutInflater.from(context), parent, false)
            ItemViewHolder(binding)
        } else {
            val binding =
                FooterBinding.inflate(LayoutInflater.from(context), parent, false)
            FooterViewHolder(context, binding)
        }
    }

    override fun getItemCount(): Int {
        return if (loadState == LOADING_COMPLETE) items.size else items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> {
                val item = items[position]
                // The divider is hidden only at itemCount - 1, which is an item row only when no
                // footer is counted.
                holder.bind(item, position == itemCount - 1)
            }
            is FooterViewHolder ->
                holder.bindState(context, loadState)
        }
    }

    class ItemViewHolder(
        private val binding: ItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ListItem, isLast: Boolean) {
            binding.setItem(item)
            binding.divider.visibility = if (isLast) View.GONE else View.VISIBLE
        }
    }

    class FooterViewHolder(
        private val context: Context,
        private val footerBinding: FooterBinding
    ) : RecyclerView.ViewHolder(footerBinding.root) {

        /**
         * Colours and the initial text are set once per holder; bindState then changes only
         * visibility and text.
         */
        init {
            //设置加载进度条的颜色
            footerBinding.progressView.setColors(
                ContextCompat.getColor(context, R.color.recycler_swipe_color_loading_color1),
                ContextCompat.getColor(context, R.color.recycler_swipe_color_loading_color2),
                ContextCompat.getColor(context, R.color.recycler_swipe_color_loading_color3)
            )
            footerBinding.loadingText.setText(R.string.ty_refresh_footer_refreshing)
        }

        fun bindState(context: Context, status: Int) {
            when (status) {
                LOADING -> {
                    footerBinding.progressView.visibility = View.VISIBLE
                    footerBinding.loadingText.setText(R.string.ty_refresh_footer_refreshing)
                }
                // Hides the whole row.
                LOADING_COMPLETE -> {
                    itemView.visibility = View.GONE
                }
                else -> {
                    footerBinding.progressView.visibility = View.GONE
                    footerBinding.loadingText.setText(R.string.ty_refresh_footer_nomoredata)
                }
            }
        }
    }
}
