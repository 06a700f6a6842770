package com.tuya.smart.activator.plug.mesosphere

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.activator.plug.mesosphere.bean.IMesosphereBean
import java.util.concurrent.ConcurrentHashMap

/** Opens a pairing page by its bean: each page's part registers how it opens. */
object PlugRouter {
    fun interface PagePlugin {
        fun open(context: Context, bean: IMesosphereBean)
    }

    private val plugins = ConcurrentHashMap<PlugPage, PagePlugin>()
    private val fragmentPlugins = ConcurrentHashMap<PlugPage, () -> Fragment>()

    @JvmStatic
    fun register(page: PlugPage, plugin: PagePlugin) {
        plugins[page] = plugin
    }

    @JvmStatic
    fun registerFragment(page: PlugPage, plugin: () -> Fragment) {
        fragmentPlugins[page] = plugin
    }

    /** The page's part as a fragment to show in another page, null where no part registered one. */
    @JvmStatic
    fun getPlugFragment(page: PlugPage): Fragment? = fragmentPlugins[page]?.invoke()

    /** Opens the page the bean names; a page no part registered opens nothing. */
    @JvmStatic
    fun open(context: Context, bean: IMesosphereBean) {
        plugins[bean.getActionName()]?.open(context, bean)
    }

    /** Quits the pairing page the bean belongs to: the screen that asks closes. */
    @JvmStatic
    fun quit(context: Context, bean: IMesosphereBean) {
        (context as? Activity)?.finish()
    }
}
