package com.tuya.smart.tydpcore.container.base

import androidx.fragment.app.Fragment
import com.tuya.smart.tydpcore.provider.base.BaseProvider

/**
 * A page made of providers: it shows or hides a provider's part and hears when one has loaded.
 */
interface IContainer {

    val fragment: Fragment?

    fun showProvider(provider: BaseProvider)

    fun hideProvider(provider: BaseProvider)

    fun notifyProviderLoaded(provider: BaseProvider)
}
