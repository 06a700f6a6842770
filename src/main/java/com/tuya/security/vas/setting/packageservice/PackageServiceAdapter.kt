/*
 * Shows a list of package service configs, one row per item, with a title, a red asterisk on
 * required configs and a colored set or not-set status. The RecyclerView inflates each row through
 * ItemViewHolder.create and fills it in bindItem. Tapping a row passes that row's item and its
 * resolved title to onItemClick. The data list is shared with callers through getData.
 */
package com.tuya.security.vas.setting.packageservice

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.security.vas.ui.R

class PackageServiceAdapter(
    private val activity: Activity,
    private val data: MutableList<PackageServiceItem>,
    private val onItemClick: (PackageServiceItem, title: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built once per adapter and reused for each required row's title prefix.
     */
    private val requiredMark: CharSequence =
        "*".createColoredText(ContextCompat.getColor(activity, R.color.theme_color_warn))

    private val settedColor =
        ContextCompat.getColor(activity, R.color.theme_list_description)

    private val notSetColor =
        ContextCompat.getColor(activity, R.color.theme_color_warn)

    /**
     * Status -1 shows the not-set text in the warning color, and 1 shows the set text in the
     * description color. Any other value sets the text to null, which clears the text left over
     * from a recycled row.
     */
    private fun setStatusText(view: TextView, status: Int) {
        val text: CharSequence? = when (status) {
            -1 -> view.resources.getString(R.string.hs_security_not_set)
                .createColoredText(notSetColor)
            1 -> view.resources.getString(R.string.hs_security_setted)
                .createColoredText(settedColor)
            else -> null
        }
        view.text = text
    }

    /**
     * The span runs from 0 to length, so the whole string takes the color.
     */
    private fun String.createColoredText(color: Int): CharSequence {
        val span = SpannableString(this)
        span.setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    fun getData(): MutableList<PackageServiceItem> = data

    override fun getItemCount(): Int {
        return data.size
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun create(group: ViewGroup): ItemViewHolder {
                val v =
                    LayoutInflater.from(group.context).inflate(
                        R.layout.vas_setting_armed_alarm_item_package_service_config,
                        group,
                        false
                    )
                return ItemViewHolder(v)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ItemViewHolder, position)
    }

    /**
     * The title, mark, status and click listener are all set on every bind, because the row view
     * may be reused from another position.
     */
    fun bindItem(holder: ItemViewHolder, position: Int) {
        holder.itemView.apply {
            val config = data[position].config
            val name = config.configName
            // A config name with no entry in the title map gives an empty title, so the row shows
            // only the mark, if any.
            val title = PackageConfigTitles.configTitleResIds()[name]?.let {
                holder.itemView.context.getString(it)
            } ?: ""

            // Service bindings are optional, every other config is marked as required
            val isRequire= name != "camera_cloud_storage_service_bind" &&
             name != "camera_ai_service_bind"
            val mark = if (isRequire) requiredMark else ""

            val cofigTitle: TextView = findViewById(R.id.tv_config_title)
            cofigTitle.text = TextUtils.concat(mark, title)


            val status: TextView = findViewById(R.id.tv_status)
            setStatusText(status, data[position].status)

            setOnClickListener { v ->
                ViewTrackerAgent.onClick(v)
                // The position is read when the row is tapped, not when it is bound, so moved rows
                // report their current item. A value of -1 means the row is no longer in the
                // adapter, so the tap is ignored.
                if (holder.adapterPosition != -1) {
                    onItemClick(data[holder.adapterPosition], title)
                }
            }
        }
    }

    /**
     * There is one row layout, so viewType is not used.
     */
    fun createItemViewHolder(group: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder.create(group)

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(group, viewType)
    }
}
