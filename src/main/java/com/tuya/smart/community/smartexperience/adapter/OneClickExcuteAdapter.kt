/*
 * Shows scenes as rows, each with a name, an icon loaded through Fresco and a checkbox, and lets
 * the user toggle each scene's selection. The adapter keeps the list it is given by reference. A
 * tap writes isSelected back into that row's bean, so later binds show the same state. It then
 * reports the change with the scene id to the listener from setItemClickListener, which must be
 * set before the first tap.
 */
package com.tuya.smart.community.smartexperience.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.smartexperience.R
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean
import com.tuya.smart.uispecs.component.CheckBoxWithAnim

import java.util.ArrayList

class OneClickExcuteAdapter(private val context: Context?, private var sceneList: ArrayList<SmartExperienceSceneBean>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only receiver of toggle events; as a lateinit field it throws on the first tap
     * if setItemClickListener was never called.
     */
    private lateinit var itemClickListener: ItemClickListener

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindViewHolder(holder as SceneViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun createHolder(viewGroup: ViewGroup, viewType: Int): SceneViewHolder {
        val itemView = LayoutInflater.from(this.context).inflate(R.layout.community_experience_item_one_click_excute, viewGroup, false)
        return SceneViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so the adapter can exist before any data arrives.
        return sceneList?.size ?: 0
    }

    fun bindViewHolder(sceneViewHolder: SceneViewHolder, position: Int) {
        sceneViewHolder.bind(position)
    }

    fun setSceneList(sceneList: ArrayList<SmartExperienceSceneBean>?) {
        this.sceneList = sceneList
        // A full refresh is used because the whole list reference is swapped and there is no
        // per-item change to report.
        notifyDataSetChanged()
    }

    inner class SceneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val ivSceneIcon: SimpleDraweeView = itemView.findViewById(R.id.iv_task_icon)
        private val tvSceneName: TextView = itemView.findViewById(R.id.tv_task_name)
        private val cbSceneSelected: CheckBoxWithAnim = itemView.findViewById(R.id.checkbox_task_selected)


        fun bind(position: Int) {
            // The bean is read from the list at bind time, so each row reflects whatever object
            // currently sits at that position.
            val smartExperienceScene = sceneList?.get(position)
            tvSceneName.text = smartExperienceScene?.name
            val uri = Uri.parse(smartExperienceScene?.coverIcon)
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build()
            ivSceneIcon.controller = controller
            smartExperienceScene?.apply {
                // The check state is restored from the bean on every bind, because recycled
                // holders would otherwise keep the previous row's check mark.
                cbSceneSelected.isChecked = this.isSelected
            }
            // One handler serves both the checkbox and the whole row, so a tap on either toggles
            // the same way; it captures this row's bean rather than re-reading the position.
            val clk = object : View.OnClickListener {
                override fun onClick(view: View?) {
                    ViewTrackerAgent.onClick(view)
                    // Deselecting clears the box without animation and reports 0, while selecting
                    // animates the check and reports 1. For example, tapping an unchecked scene
                    // sets isSelected to true and calls onItemClick(1, id).
                    if (cbSceneSelected.isChecked) {
                        cbSceneSelected.isChecked = false
                        smartExperienceScene?.isSelected = false
                        itemClickListener.onItemClick(0, smartExperienceScene!!.id)
                    } else {
                        cbSceneSelected.animateChecked(true, true)
                        smartExperienceScene?.isSelected = true
                        itemClickListener.onItemClick(1, smartExperienceScene!!.id)
                    }
                }
            }
            cbSceneSelected.setOnClickListener(clk)
            itemView.setOnClickListener(clk)
        }
    }

    interface ItemClickListener {
        public fun onItemClick(select: Int, id: String)
    }
}
