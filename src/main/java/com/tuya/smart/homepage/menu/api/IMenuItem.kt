package com.tuya.smart.homepage.menu.api

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** An item of the home page's menu, known by its name; its visibility comes from its data source. */
interface IMenuItem {
    fun name(): String

    fun setDataSource(dataSource: IMenuDataSource)

    fun isEnabled(): Boolean

    fun isChecked(): Boolean

    fun performAction(context: Context)

    /** Loads the item again; the bundle tells it more. */
    fun restoreState(bundle: Bundle?)

    /** The observer hears whether the item shows. */
    fun observe(owner: LifecycleOwner, observer: Observer<Boolean>)
}
