/*
 * Keeps a lazily created map of menu items keyed by name and runs each operation against it:
 * performing an item's action, reporting its checked state, loading unloaded visible items,
 * restoring saved state and observing an item. initMenu registers a lifecycle observer that
 * empties the map on destroy, then adds an initial block to the common logic service and runs
 * "homepage_menu_init" if that service is found. addMenuItem gives an item a data source only if
 * setDataSourceFactory was called first. attachToToolbar builds views for enabled visible items
 * that should show, tags each view with its item, sorts the views by order and adds them to the
 * toolbar.
 */
package com.tuya.smart.homepage.menu

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.homepage.R
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.api.AbsHomeCommonLogicService
import com.tuya.smart.homepage.menu.api.AbsHomeMenuService
import com.tuya.smart.homepage.menu.api.IMenuDataSourceFactory
import com.tuya.smart.homepage.menu.api.IMenuItem
import com.tuya.smart.homepage.menu.api.IVisibleMenuItem
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import unnamed.MenuMap

internal class HomeMenuService: AbsHomeMenuService() {

    companion object {

        /**
         * Every access goes through this accessor, so the first call of any method creates the
         * map.
         */
        private fun HomeMenuService.getMenuItems() = menuItems

    }

    private var dataSourceFactory: IMenuDataSourceFactory? = null
    /**
     * MenuItemsFactory is the lazy initializer, so with the default synchronized mode the map is
     * built once on first use.
     */
    private val menuItems: MenuMap<String, IMenuItem> by lazy(MenuItemsFactory)

    override fun initMenu(context: Context, lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(object: SimpleLifecycleWrapper(){
            override fun onDestroy(owner: LifecycleOwner) {
                // After this, lookups by name find nothing until items are added again.
                getMenuItems().clear()
            }
        })

        val service: AbsHomeCommonLogicService? = ServiceLocator
            .getService(AbsHomeCommonLogicService ::class)
        if (null != service) {
            service.addBlock(HomeMenuInitialBlock(lifecycleOwner))
            service.runBlocks("homepage_menu_init", lifecycleOwner)
        }
    }

    override fun performItemAction(context: Context, name: String) {
        getMenuItems()[name]?.performAction(context)
    }

    override fun setDataSourceFactory(factory: IMenuDataSourceFactory) {
        dataSourceFactory = factory
    }

    override fun addMenuItem(item: IMenuItem) {
        // With no factory, or a null result from create, the item is stored without a data source.
        dataSourceFactory?.create(item.name())?.let {
            item.setDataSource(it)
        }
        getMenuItems().put(item.name(), item)
    }

    override fun isItemChecked(name: String): Boolean {
        // Unknown names report false.
        return getMenuItems()[name]?.isChecked() ?: false
    }

    override fun refreshMenuItems() {
        getMenuItems().entries.apply {
            forEach {
                it.value.let {
                    if (it is IVisibleMenuItem && it.isLoaded().not()) {
                        it.load()
                    }
                }
            }
        }
    }

    override fun attachToToolbar(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        toolbar: Toolbar
    ) {
        val visibleItems: MutableList<View> = mutableListOf()
        getMenuItems().entries.apply {
            forEach {
                val item = it.value
                if (item.isEnabled() && item is IVisibleMenuItem) {

                    // This skips only the current item and moves on to the next.
                    if(!item.shouldShow()) return@forEach

                    val view = item.createView(context, lifecycleOwner, toolbar)
                    // ViewOrderComparator reads the order back from this tag, so every view must
                    // be tagged before sorting.
                    view.setTag(R.id.home_menu_view_index, item)
                    view.visibility = item.initialVisibility()
                    item.observe(lifecycleOwner, createVisibilityObserver(view))
                    visibleItems.add(view)
                }
            }
        }
        // A single view or an empty list needs no sort.
        if (visibleItems.size > 1) {
            visibleItems.sortWith(ViewOrderComparator())
        }
        visibleItems.forEach {
            toolbar.addView(it)
        }
    }

    override fun restoreItemStates(names: Array<String>, bundle: Bundle?) {
        // "home_menu_all" addresses every enabled item
        var hasTag = false
        // A "home_menu_all" anywhere in names overrides the other names: for ["a",
        // "home_menu_all"], every enabled item is restored once and "a" gets no extra call.
        names.forEach {
            if (it == "home_menu_all") {
                hasTag = true
            }
        }
        if (hasTag) {
            getMenuItems().entries.apply {
                forEach {
                    it.value.let {
                        if (it.isEnabled()) {
                            it.restoreState(bundle)
                        }
                    }
                }
            }
        } else {
            // Unknown names are ignored, and disabled items are skipped here as in the branch
            // above.
            names.forEach {
                getMenuItems()[it]?.let { item ->
                    if (item.isEnabled()) {
                        item.restoreState(bundle)
                    }
                }
            }
        }
    }

    override fun observeItem(name: String, lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        getMenuItems()[name]?.observe(lifecycleOwner, observer)
    }

    private fun createVisibilityObserver(view: View) = VisibilityObserver(view)
}
