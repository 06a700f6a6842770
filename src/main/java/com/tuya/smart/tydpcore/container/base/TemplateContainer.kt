/*
 * Builds a page from a template and keeps its providers grouped by node. J makes a provider for
 * each header and content entry, initializes it with this container and records the entries marked
 * hidden. shownAdapters gathers the adapters of the providers that are not hidden. Showing, hiding
 * or adding providers calls onProvidersChanged, and the lifecycle calls walk the same groups. The
 * data source cache is shared through the manager and released on destroy.
 */
package com.tuya.smart.tydpcore.container.base

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.bean.DSLTemplate
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.bean.ProviderWrapper
import com.tuya.smart.tydpcore.datasource.DataSourceCache
import com.tuya.smart.tydpcore.datasource.DataSourceManager
import com.tuya.smart.tydpcore.datasource.IDataSourceManager
import com.tuya.smart.tydpcore.provider.DefaultErrorProvider
import com.tuya.smart.tydpcore.provider.base.BaseProvider
import unnamed.TemplateNode

/**
 * A page made from a template: each entry of its header and content is a provider (the entry's
 * componentKey names the provider's class; one that can't be made shows the error row), and the
 * shown providers' adapters make the page's list, in the template's order.
 */
abstract class TemplateContainer : IContainer {

    override var fragment: Fragment? = null

    protected var context: Context? = null
        private set

    /**
     * Nodes keep the order in which each first got a list, so providers added later to an existing
     * node stay in that node's place.
     */
    private val nodes = LinkedHashMap<TemplateNode, MutableList<ProviderWrapper>>()
    private val hidden = HashSet<BaseProvider>()
    /**
     * Each provider's getAdapter is asked once, and refreshProvider hands back only the adapters
     * cached here.
     */
    private val adapters = HashMap<BaseProvider, RecyclerView.Adapter<*>>()
    private val dataSourceCache = DataSourceCache()
    private val dataSourceManager = DataSourceManager(dataSourceCache)

    /** Makes the template's providers. */
    fun J(context: Context, template: DSLTemplate) {
        this.context = context
        // A second call appends to the existing lists rather than replacing them.
        template.header?.let { nodes.getOrPut(TemplateNode.HEADER) { ArrayList() }.add(wrap(context, it)) }
        template.content?.forEach { nodes.getOrPut(TemplateNode.CONTENT) { ArrayList() }.add(wrap(context, it)) }
    }

    private fun wrap(context: Context, config: DSLTemplate.Config): ProviderWrapper {
        val provider = try {
            // Any failure to load or cast the class falls to the catch below.
            Class.forName(config.componentKey ?: "").newInstance() as BaseProvider
        } catch (e: Exception) {
            DefaultErrorProvider()
        }
        provider.initialize(context, this, ExtParam(config.config))
        // An entry with hidden set to 1 starts hidden, without a call to onProvidersChanged.
        if (config.hidden == 1) hidden.add(provider)
        return ProviderWrapper(config, provider)
    }

    /** The page's view; its providers then load their data. */
    abstract fun createView(): View?

    /** The shown providers' adapters, header first, in the template's order. */
    protected fun shownAdapters(): List<RecyclerView.Adapter<*>> =
        nodes.values.flatten().map { it.provider }.filter { it !in hidden }
            .map { adapters.getOrPut(it) { it.getAdapter() } }

    /** The page shows its providers again (one was shown, hidden or added). */
    protected abstract fun onProvidersChanged()

    fun allProviders(): List<BaseProvider> = nodes.values.flatten().map { it.provider }

    fun getProvider(name: String): BaseProvider? =
        nodes.values.flatten().firstOrNull { it.config.name == name }?.provider

    /**
     * It returns a copy, so changing it leaves the container's list alone; an unknown node gives
     * an empty list.
     */
    fun getProviders(node: TemplateNode): List<ProviderWrapper> = ArrayList(nodes[node] ?: emptyList())

    fun addProviders(node: TemplateNode, list: List<ProviderWrapper>) {
        addProvidersSkipping(node, list, emptyList())
    }

    fun addProvidersSkipping(node: TemplateNode, list: List<ProviderWrapper>, skipList: List<ProviderWrapper>) {
        // Entries equal to one in skipList are dropped; if none remain, nothing is added or
        // redrawn.
        val added = list.filter { it !in skipList }
        if (added.isEmpty()) return
        nodes.getOrPut(node) { ArrayList() }.addAll(added)
        // The page is redrawn before the new providers load.
        onProvidersChanged()
        added.forEach { it.provider.loadData() }
    }

    override fun showProvider(provider: BaseProvider) {
        // remove returns false for a provider that is already shown, so no redraw happens then;
        // hideProvider works the same way with add.
        if (hidden.remove(provider)) onProvidersChanged()
    }

    override fun hideProvider(provider: BaseProvider) {
        if (hidden.add(provider)) onProvidersChanged()
    }

    override fun isProviderShown(provider: BaseProvider): Boolean = provider !in hidden

    override fun refreshProvider(provider: BaseProvider) {
        // A provider whose adapter was never cached by shownAdapters is left untouched.
        adapters[provider]?.let { provider.setAdapter(it) }
    }

    override fun notifyProviderLoaded(provider: BaseProvider) = refreshProvider(provider)

    override fun getDataSourceManager(): IDataSourceManager? = dataSourceManager

    open fun onStart() = allProviders().forEach { it.onStart() }

    open fun onResume() = allProviders().forEach { it.onResume() }

    open fun onPause() = allProviders().forEach { it.onPause() }

    open fun onStop() = allProviders().forEach { it.onStop() }

    open fun onDestroy() {
        allProviders().forEach { it.onDestroy() }
        // Providers get onDestroy first, and then the shared sources are released.
        dataSourceCache.releaseAll()
    }
}
