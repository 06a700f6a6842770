/*
 * Supplies the toolbar with LiveData for its title, subtitle and enabled state by wrapping a home
 * data API that is resolved lazily. getToolbarDataSource builds a new anonymous IToolbarDataSource
 * on each call. Each of its three getters reads the homeDataApi property, which goes through one
 * lazy holder per ToolbarDataSource instance. As a result, the provider's result is reused by
 * every data source that instance returns. No lookup happens when a data source is built, only
 * when one of its getters is first called.
 */
package com.tuya.smart.homepage.header

import androidx.lifecycle.LiveData
import com.tuya.smart.homepage.IToolbarDataSource
import com.tuya.smart.homepage.api.IHomeDataApi
import com.tuya.smart.homepage.simple.SimpleLifecycleWrapper
import unnamed.Tracer

/**
 * LiveData provider for toolbar
 */
class ToolbarDataSource : SimpleLifecycleWrapper() {

    companion object {
        /**
         * Companion initializer: runs once when the class is first initialised, before any
         * instance exists, and makes only Tracer calls.
         */
        init {
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.trace()
            Tracer.traceCode(0)
        }
    }

    /**
     * Kotlin's lazy in its default synchronized mode: the first read of value runs
     * HomeDataApiProvider under a lock and caches the result, even null, for this instance. If the
     * provider throws, nothing is cached, and the next read runs it again.
     */
    private val homeDataApiLazy = lazy(HomeDataApiProvider)

    /**
     * Typed nullable to match the provider's result. Every read returns the cached value and
     * repeats the Tracer calls below.
     */
    private val homeDataApi: IHomeDataApi?
        get() {
            // The value is fetched first, so the provider has already run by the time these Tracer
            // calls execute.
            val value = homeDataApiLazy.value
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            Tracer.trace()
            Tracer.traceCode(0)
            return value
        }

    /**
     * Building the object never touches homeDataApi, so this method returns normally even when the
     * provider yields null. In that case the failure shows up later, inside a getter.
     */
    fun getToolbarDataSource(): IToolbarDataSource {
        // Tracer calls made on every invocation before the data source object is built.
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        // Each getter asks the API again instead of keeping the LiveData it got earlier, so it
        // returns whatever the API hands back at that moment.
        val dataSource = object : IToolbarDataSource {
            // The !! throws NullPointerException if the provider produced null. Because lazy
            // caches that null, every later call on this instance throws as well.
            override fun getTitle(): LiveData<String> = homeDataApi!!.getTitle()

            // Same lookup and null rule as getTitle. The Tracer calls run before homeDataApi is
            // read, so they still execute when the API is null and the return line then throws.
            override fun getSubtitle(): LiveData<String> {
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                Tracer.traceCode(0)
                Tracer.trace()
                return homeDataApi!!.getSubtitle()
            }

            // A single Tracer call precedes the same !! lookup used by the other two getters.
            override fun getEnabled(): LiveData<Boolean> {
                Tracer.trace()
                return homeDataApi!!.getEnabled()
            }
        }
        // These calls run after dataSource is constructed and before it is returned; none of them
        // reads dataSource or homeDataApi.
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        Tracer.traceCode(0)
        Tracer.trace()
        Tracer.trace()
        Tracer.traceCode(0)
        return dataSource
    }
}
