package com.tuya.community.smarthome.scene.ui.community.widget.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.smarthome.IdRes
import com.tuya.smart.uispecs.component.AnimCardView

/**
 * Holds the views of one scene list item. They are looked up once when the holder is created, then
 * reused on every bind.
 */
class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(IdRes.sceneName)

    val cardView: AnimCardView = itemView.findViewById(IdRes.itemLay)

    val gradientView:View = itemView.findViewById(IdRes.view_gradient)

    val iconView: SimpleDraweeView = itemView.findViewById(IdRes.sdv_icon)

    val tagView: TextView = itemView.findViewById(IdRes.tv_recommend_tag)
}
