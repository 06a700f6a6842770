package com.tuya.smart.tydpcore.provider.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.tydpcore.bean.ExtParam
import com.tuya.smart.tydpcore.container.base.IContainer

/**
 * One part of a page: its container hands it the context and itself, then shows the adapter it
 * gives and asks it to load its data.
 */
abstract class BaseProvider {

    var context: Context? = null
        private set

    var container: IContainer? = null
        private set

    val mContext: Context?
        get() = context

    val mContainer: IContainer?
        get() = container

    private var param: ExtParam? = null

    /** The provider's settings from the page's template, once initialize has them. */
    val extParam: ExtParam?
        @JvmName("extParamValue") get() = param

    fun getExtParam(): ExtParam? = param

    open fun initialize(context: Context?, container: IContainer?, extParam: ExtParam) {
        this.context = context
        this.container = container
        param = extParam
    }

    open fun onCreate(context: Context?, container: IContainer?, extParam: ExtParam) {
        initialize(context, container, extParam)
    }

    open fun onCreate() {
    }

    open fun onViewCreated() {
    }

    open fun onStart() {
    }

    open fun onResume() {
    }

    open fun onPause() {
    }

    open fun onStop() {
    }

    open fun onDestroy() {
    }

    open fun setUserVisibleHint(isVisibleToUser: Boolean) {
    }

    abstract fun loadData()

    abstract fun getAdapter(): RecyclerView.Adapter<*>

    open fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        bindAdapter(adapter)
    }

    /** Binds what the provider has now to the adapter the container hands back (`setAdapter`'s other name). */
    open fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
    }
}
