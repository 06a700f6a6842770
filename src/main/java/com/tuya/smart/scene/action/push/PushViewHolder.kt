/*
 * Draws one push-method row into a cell view: PushItemUtil supplies the icon and title, a checkbox
 * image reflects checked, and only checked rows get a caption. Each bind replaces the row's click
 * listener, so a tap reports the item bound last.
 */
package com.tuya.smart.scene.action.push

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.action.R
import com.tuya.smart.scene.model.action.PushItemData
import unnamed.PushItemUtil
import unnamed.ScenePushItemBinding

/**
 * 推送项ViewHolder
 */
class PushViewHolder(
    private val binding : ScenePushItemBinding,
    private val onPushClickListener: (PushItemData) -> Unit
) : RecyclerView.ViewHolder(binding.root){

    /**
     * 绑定数据
     */
    fun bind(
        pushItemData: PushItemData
    ){
        with(binding.cell){
            showIcon = true
            infoType = 3
            icon = PushItemUtil.getIcon(pushItemData)
            title = context.getString(PushItemUtil.getTitleRes(pushItemData))
            infoFunctionButtonImage = ContextCompat.getDrawable(context, if (pushItemData.checked)  R.drawable.scene_ic_checkbox_checked else R.drawable.scene_ic_checkbox_uncheck)
            if (pushItemData.checked){
                // A checked row with lastTimes above 0 shows its contacts, and with lastTimes of 0
                // or less it shows unableTip; for example, checked with lastTimes 0 shows
                // unableTip.
                caption = if (pushItemData.lastTimes> 0) pushItemData.contacts else pushItemData.unableTip
            } else {
                // Cleared explicitly because recycled holders may still carry the caption of an
                // earlier checked row.
                caption = ""
            }
        }
        // The holder and view arguments are passed along, but onItemClick only forwards the item
        // to the listener.
        binding.root.setOnClickListener { onItemClick(this, pushItemData,it) }
    }

    private fun onItemClick( holder: PushViewHolder ,pushItemData: PushItemData ,view: View){
        holder.onPushClickListener.invoke(pushItemData)
    }
}
