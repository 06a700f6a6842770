/*
 * One object serves two callers: the menu service reaches it by name, data source and state, and
 * the toolbar by order, loading and view. Visibility flows from request, which load and
 * restoreState both run, into a LiveData that observe exposes and initialVisibility reads.
 * setDataSource must come before a load for the source to be asked at all. Without a source, every
 * load posts true.
 */
package com.tuya.smart.homepage.menu.item

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.tuya.smart.commonbiz.api.family.AbsFamilyService
import com.tuya.smart.homepage.ServiceLocator
import com.tuya.smart.homepage.menu.api.IMenuDataSource
import com.tuya.smart.homepage.menu.api.IMenuItem
import com.tuya.smart.homepage.menu.api.IVisibleMenuItem
import com.tuya.smart.homepage.menu.api.MenuVisibilityListener

/**
 * An icon of the home page's toolbar menu: it shows while [isVisible] holds and, with a data source, while the
 * source says so for the current home; a tap is tracked and does [onItemClick].
 */
abstract class HomeMenuItem(private val itemName: String) : IMenuItem, IVisibleMenuItem {

    private var source: IMenuDataSource? = null

    protected val dataSource: IMenuDataSource?
        get() = source

    /**
     * Written only by postValue, so a data source may answer on any thread. It has no value until
     * the first answer arrives, so initialVisibility hides a sourced item until then.
     */
    private val visible = MutableLiveData<Boolean>()
    /**
     * Set when a request starts, not when its answer arrives, so isLoaded is already true while
     * the source has yet to answer.
     */
    private var loaded = false

    open val isVisible: Boolean
        get() = true

    abstract fun getIconResId(): Int

    abstract fun getSortOrder(): Int

    abstract fun onItemClick(context: Context)

    override fun name(): String = itemName

    override fun setDataSource(dataSource: IMenuDataSource) {
        source = dataSource
    }

    override fun isEnabled(): Boolean = true

    override fun isChecked(): Boolean = false

    override fun performAction(context: Context) = onItemClick(context)

    override fun restoreState(bundle: Bundle?) = request(bundle)

    override fun observe(owner: LifecycleOwner, observer: Observer<Boolean>) = visible.observe(owner, observer)

    override fun order(): Int = getSortOrder()

    override fun isLoaded(): Boolean = loaded

    override fun load() = request(null)

    override fun shouldShow(): Boolean = isVisible

    /**
     * Without a source the icon starts visible. With a source it starts visible only once the
     * source has answered true; a pending or false answer gives GONE.
     */
    override fun initialVisibility(): Int = if (dataSource == null || visible.value == true) View.VISIBLE else View.GONE

    override fun createView(context: Context, lifecycleOwner: LifecycleOwner, toolbar: Toolbar): View {
        // One click tracker is made per created view, keyed by the item's name.
        val tracker = HomeMenuItemClickListener(context, lifecycleOwner, itemName)
        return ImageView(context).apply {
            setImageResource(getIconResId())
            layoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
            setOnClickListener {
                tracker.onClick(it)
                // The tap is tracked first, then the subclass's action runs.
                performAction(context)
            }
        }
    }

    private fun request(input: Bundle?) {
        loaded = true
        // Read once into a local so the null check and the call below use the same source.
        val source = dataSource
        if (source == null) {
            visible.postValue(true)
            return
        }
        // When no family service is found, the source is asked with home id 0.
        val homeId = ServiceLocator.findService(AbsFamilyService::class)?.getCurrentHomeId() ?: 0L
        source.requestVisibility(homeId, input, object : MenuVisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                // Qualified to reach the LiveData, because the callback's parameter is also named
                // visible.
                this@HomeMenuItem.visible.postValue(visible)
            }
        })
    }
}
