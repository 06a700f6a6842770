package com.tuya.smart.scene.recommend.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the ViewModel store of the given activity.
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * Read on each call; the activity keeps this store across configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
