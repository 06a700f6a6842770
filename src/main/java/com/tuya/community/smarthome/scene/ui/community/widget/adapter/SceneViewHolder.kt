/*
 * Holds the views of one scene list item, each looked up by id once when the holder is built, so
 * binding code can set the name, icon, gradient, recommend tag and click handling without repeated
 * lookups.
 */
package com.tuya.community.smarthome.scene.ui.community.widget.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.community.smarthome.R
import com.tuya.smart.uispecs.component.AnimCardView

class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val nameView: TextView = itemView.findViewById(R.id.sceneName)

    val cardView: AnimCardView = itemView.findViewById(R.id.itemLay)

    val gradientView:View = itemView.findViewById(R.id.view_gradient)

    val iconView: SimpleDraweeView = itemView.findViewById(R.id.sdv_icon)

    val tagView: TextView = itemView.findViewById(R.id.tv_recommend_tag)
}
