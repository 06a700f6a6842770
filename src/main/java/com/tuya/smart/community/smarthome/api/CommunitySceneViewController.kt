package com.tuya.smart.community.smarthome.api

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel

/** Draws the scene shortcuts: makes their view, then shows a list of them in it. */
interface CommunitySceneViewController {
    fun createView(context: Context, parent: ViewGroup): View

    fun bindData(list: List<CommunitySceneWidgetUIModel>?)
}

/** A shortcut view that shows each list it is given. */
abstract class BaseSceneWidget : CommunitySceneViewController {
    abstract fun updateWidgets(list: List<CommunitySceneWidgetUIModel>?)

    override fun bindData(list: List<CommunitySceneWidgetUIModel>?) = updateWidgets(list)
}
