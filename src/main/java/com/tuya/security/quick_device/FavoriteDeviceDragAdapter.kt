/*
 * Shows a mixed list of title rows, favorite-device rows and addable-device rows, all built from
 * one list of DragEntity. Each entity's type selects the row kind: getItemViewType passes it on,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the same position. A delete tap on a favorite row, or a tap anywhere on a device
 * row, is sent to onItemClickListener with the row's position at the moment of the tap. While the
 * listener is null, these taps are dropped.
 */
package com.tuya.security.quick_device

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.security.quick_device.bean.DragEntity

class FavoriteDeviceDragAdapter(
    private val context: Context,
    private val items: List<DragEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The entity's type is used as the view type as it is. 0 gives a title row, 1 a favorite
        // row and 2 a device row. Any other value falls through to a title row in
        // onCreateViewHolder.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View
        when (viewType) {
            1 -> {
                itemView = LayoutInflater.from(this.context).inflate(
                    R.layout.home_device_management_favorite_item,
                    parent,
                    false
                )
                return FavoriteViewHolder(itemView)
            }
            2 -> {
                itemView = LayoutInflater.from(this.context).inflate(
                    R.layout.home_device_management_item,
                    parent,
                    false
                )
                return DeviceViewHolder(itemView)
            }
            0 -> {
                itemView = LayoutInflater.from(this.context).inflate(
                    R.layout.home_device_management_title,
                    parent,
                    false
                )
                return TitleViewHolder(itemView)
            }
        }
        // Any other view type is shown as a title row
        itemView = LayoutInflater.from(this.context)
            .inflate(R.layout.home_device_management_title, parent, false)
        return TitleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            // Title rows read only the entity's content. Its data field is not used here.
            holder.titleView.text = items[position].content
        } else if (holder is FavoriteViewHolder) {
            // When the entity's data is null, the name text and the icon URI are both set to null.
            holder.nameView.text = items[position].data?.name
            // The listener reports the holder's current adapter position at click time.
            holder.deleteView.setOnClickListener { v ->
                val pos = holder.adapterPosition
                // The position is NO_POSITION while the holder is being removed or after a data
                // change that has not been laid out yet. Taps in that state are ignored.
                if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onDeleteClick(pos)
            }
            holder.iconView.setImageURI(items[position].data?.iconUrl)
        } else if (holder is DeviceViewHolder) {
            holder.nameView.text = items[position].data?.name
            // On device rows the whole row acts as the add target. On favorite rows only the
            // delete view reacts to taps.
            holder.itemView.setOnClickListener { v ->
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) onItemClickListener?.onAddClick(pos)
            }
            holder.iconView.setImageURI(items[position].data?.iconUrl)
            // The add icon is loaded and tinted with the theme color on every bind. If the
            // drawable cannot be loaded, the image is set to null.
            holder.addView.setImageDrawable(
                ContextCompat.getDrawable(
                    this.context,
                    R.drawable.homearmed_home_ic_add
                )?.let { FavoriteDeviceDrawables.tintDrawable(it, context, R.color.ty_theme_color_m1) }
            )
        }
    }


    /**
     * Each holder looks up its child views once, when it is created, so that binding does not
     * search the view tree again.
     */
    class TitleViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleView: TextView

        init {
            titleView = itemView.findViewById(R.id.tv_content)
        }
    }

    class FavoriteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val nameView: TextView
        val iconView: SimpleDraweeView
        val deleteView: View

        init {
            nameView = itemView.findViewById(R.id.tv_device_name)
            iconView = itemView.findViewById(R.id.iv_icon)
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }

    class DeviceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val iconView: SimpleDraweeView
        val addView: ImageView

        init {
            nameView = itemView.findViewById(R.id.tv_device_name)
            iconView = itemView.findViewById(R.id.iv_icon)
            addView = itemView.findViewById(R.id.iv_add)
        }
    }

    /**
     * Both callbacks receive adapter positions, which index into the items list passed to this
     * adapter.
     */
    interface OnItemClickListener {
        fun onDeleteClick(pos: Int)
        fun onAddClick(pos: Int)
    }
}
