package com.tuya.smart.hometab

import android.content.Context
import android.view.View
import android.widget.TabHost

/** A tab's content is its fragment, so the tab host gets an empty view for it. */
class TabContentFactory(private val context: Context) : TabHost.TabContentFactory {
    override fun createTabContent(tag: String?): View = View(context).apply {
        minimumWidth = 0
        minimumHeight = 0
    }
}
