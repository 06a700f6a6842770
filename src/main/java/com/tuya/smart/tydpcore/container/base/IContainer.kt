package com.tuya.smart.tydpcore.container.base

import androidx.fragment.app.Fragment
import com.tuya.smart.tydpcore.datasource.IDataSourceManager
import com.tuya.smart.tydpcore.provider.base.BaseProvider

/**
 * A page made of providers: it shows or hides a provider's part, hears when one has loaded, and
 * shares its data sources (such as the pager a list shows its pages in).
 */
interface IContainer {

    val fragment: Fragment?

    fun showProvider(provider: BaseProvider)

    fun hideProvider(provider: BaseProvider)

    /** Hands the provider its part's adapter again, to show what it has now. */
    fun refreshProvider(provider: BaseProvider)

    fun notifyProviderLoaded(provider: BaseProvider)

    /** Whether the provider's part is shown; by default every part counts as shown. */
    fun isProviderShown(provider: BaseProvider): Boolean = true

    /** The provider has new data: its part is shown again. */
    fun notifyProviderChanged(provider: BaseProvider) = refreshProvider(provider)

    fun onProviderReady(provider: BaseProvider) = notifyProviderLoaded(provider)

    fun onProviderLoaded(provider: BaseProvider) = notifyProviderLoaded(provider)

    /** The provider has bound what it has to its adapter; nothing more is needed by default. */
    fun onProviderBound(provider: BaseProvider) {
    }

    fun getDataSourceManager(): IDataSourceManager?
}
