/*
 * Shows a single menu row titled from ty_cloud_app and opens CloudProjectListActivity when it is
 * tapped. The holder comes from SubTitleClickableCell; onBindViewHolder casts it to
 * MenuTextViewHolder and calls bindItem. bindItem fills a new MenuItemData with just the title,
 * binds it, and makes this cell the row's click listener. onClick then reports the click to
 * ViewTrackerAgent and starts the activity through ActivityNavigator, but only when the clicked
 * view's context is an Activity. The cell keeps no state, so one instance can listen for every row
 * it binds.
 */
package com.tuya.smart.personal.account.security.plug.cell.cloudproject

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.personal.account.security.plug.R
import com.tuya.smart.personal.account.security.plug.cell.base.SubTitleClickableCell
import com.tuyasmart.stencil.utils.ActivityNavigator
import com.tuya.smart.personal.cloud.project.activity.CloudProjectListActivity
import unnamed.MenuItemData
import unnamed.MenuTextViewHolder
import unnamed.Tracer

/**
 * Implements View.OnClickListener itself instead of creating a listener on each bind, so binding
 * allocates no listener object.
 */
class CloudProjectItemCell : SubTitleClickableCell(), View.OnClickListener {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder) {
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        // The cast matches the MenuTextViewHolder returned by createSubTitleViewHolder, and any
        // subtype an override returns also passes; any other holder type throws
        // ClassCastException.
        bindItem(holder as MenuTextViewHolder)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
    }

    fun bindItem(viewHolder: MenuTextViewHolder) {
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        val menuItem = MenuItemData()
        // Only the title is set; all other MenuItemData fields are left as the constructor made
        // them.
        menuItem.setTitle(viewHolder.itemView.context.getString(R.string.ty_cloud_app))
        viewHolder.bindData(menuItem)
        // setOnClickListener replaces any listener left on a recycled itemView, so rebinding the
        // same view never stacks handlers.
        viewHolder.itemView.setOnClickListener(this@CloudProjectItemCell)
    }

    override fun onClick(view: View?) {
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.record(0)
        Tracer.mark()
        Tracer.mark()
        Tracer.record(0)
        Tracer.mark()
        Tracer.record(0)
        // Reported before the context check, so the click is tracked even when no activity starts,
        // including when the view is null.
        ViewTrackerAgent.onClick(view)
        val context = view?.context
        // A null view gives a null context, which fails the is-check. When the check passes,
        // context is smart-cast to Activity, which is the type the navigator call receives.
        if (context is Activity) {
            val intent = Intent(context, CloudProjectListActivity::class.java)
            ActivityNavigator.startActivity(context, intent, 150, 0, false)
        }
    }
}
