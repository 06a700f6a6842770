/*
 * Function object that returns the given activity's default ViewModel factory, reading it from the
 * activity on every call instead of caching it.
 */
package com.tuya.security.armed.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = getDefaultViewModelFactory()

    fun getDefaultViewModelFactory(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
