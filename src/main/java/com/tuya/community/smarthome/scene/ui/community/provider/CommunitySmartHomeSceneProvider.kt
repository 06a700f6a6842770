/*
 * Supplies a single-item card to a container. A view model scoped to the container's fragment
 * loads scene widgets and emits them through a flow; each emission is stored in widgets and asks
 * the container to refresh this provider. The container then calls getAdapter and setAdapter,
 * which either hides the card or hands the list to the adapter, and the adapter renders the whole
 * list through the view controller. Actions emitted by the view model run against the fragment's
 * activity only between onResume and onStop.
 */
package com.tuya.community.smarthome.scene.ui.community.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tuya.community.smarthome.scene.ui.community.widget.CommunitySceneWidgetViewModel
import com.tuya.smart.community.smarthome.api.CommunitySceneViewController
import com.tuya.smart.community.smarthome.api.bean.CommunitySceneWidgetUIModel
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer
import com.tuya.smart.tydpcore.provider.base.BaseProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.CommunitySceneWidgetView

/**
 * CommunitySmartHomeSceneProvider 向容器提供社区场景卡片
 */
class CommunitySmartHomeSceneProvider : BaseProvider() {
    private var viewModel: CommunitySceneWidgetViewModel? = null

    private var loadJob: Job? = null

    private var viewController: CommunitySceneViewController? = null

    private var widgets: List<CommunitySceneWidgetUIModel>? = null

    override fun initialize(context: Context?, container: IContainer?, extParam: ExtParam) {
        super.initialize(context, container, extParam)
        // The double-bang throws if the container is null or returns no fragment.
        val fragment = container?.getFragment()!!
        // Resolving through the fragment's ViewModelStore returns the same instance for that
        // store, so the view controller and the coroutines below share one view model.
        viewModel = ViewModelLazy(
            CommunitySceneWidgetViewModel::class,
            { fragment.viewModelStore },
            { fragment.defaultViewModelProviderFactory }
        ).value
        // Keep the widget list in sync and ask the container to refresh this provider
        fragment.lifecycleScope.launchWhenCreated {
            viewModel?.getWidgetsFlow()?.collect {
                widgets = it
                getContainer()?.refreshProvider(this@CommunitySmartHomeSceneProvider)
            }
        }
        // Loading runs in its own coroutine, so it does not wait on the collector above, which
        // never returns while the flow is active.
        fragment.lifecycleScope.launch {
            viewModel?.loadWidgets()
        }
        viewController = CommunitySceneWidgetView(viewModel)
    }


    private fun getViewModel(): CommunitySceneWidgetViewModel? {
        return viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the view model is cleared, so later calls through ?. on it do nothing.
        viewModel = null
    }

    override fun onStop() {
        super.onStop()
        // Cancelling stops actions from executing while stopped, and clearing the job lets the
        // next onResume start a fresh collector.
        loadJob?.cancel()
        loadJob = null
    }

    override fun onResume() {
        super.onResume()
        val fragment = getContainer()?.getFragment()
        // Actions are collected from resume until onStop cancels this job.
        loadJob = fragment?.lifecycleScope?.launch {
            getViewModel()?.getActionFlow()?.collect {
                it.execute(fragment.requireActivity(), fragment.childFragmentManager)
            }
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return WidgetAdapter(getContext()!!, viewController!!)
    }

    override fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        // A null list and an empty list both hide the card.
        if (widgets.isNullOrEmpty()) {
            getContainer()?.hideProvider(this)
        } else {
            getContainer()?.showProvider(this)
            (adapter as WidgetAdapter).setItems(widgets)
            // Position 0 is the only item, because getItemCount is fixed at 1.
            adapter.notifyItemChanged(0)
        }
    }

    /**
     * Runs init before refresh, then asks the container to refresh.
     */
    override fun onCreate() {
        viewModel?.init()
        viewModel?.refresh()
        getContainer()?.refreshProvider(this)
    }

    override fun loadData() {
        // A reload reruns the same init, refresh and container refresh as onCreate.
        onCreate()
    }


    class WidgetAdapter(private val context: Context, private val viewController: CommunitySceneViewController) :
        RecyclerView.Adapter<WidgetViewHolder>() {
        private var items: List<CommunitySceneWidgetUIModel>? = null
        override fun getItemCount(): Int {
            // The whole widget list is drawn as one view, so there is always exactly one item,
            // even when items is null.
            return 1
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetViewHolder {
            return createItemView(parent, viewType)
        }

        fun setItems(items: List<CommunitySceneWidgetUIModel>?) {
            this.items = items
        }

        private fun createItemView(parent: ViewGroup, viewType: Int): WidgetViewHolder {
            return WidgetViewHolder(viewController.createView(context, parent))
        }

        private fun bindItem(holder: WidgetViewHolder, position: Int) {
            // The holder and position are not used; the controller receives the full list, which
            // may be null.
            viewController.bindData(items)
        }

        override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
            bindItem(holder, position)
        }
    }

    class WidgetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
