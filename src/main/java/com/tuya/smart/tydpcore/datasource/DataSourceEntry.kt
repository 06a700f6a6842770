package com.tuya.smart.tydpcore.datasource

/** The cache's entry for one source: hands on to the source it holds until it is released. */
class DataSourceEntry<S, F>(private var source: AbstractCleanShareDataSource<S, F>?) : ShareDataSource<S, F>() {

    override fun getData(): S? = source?.getData()

    fun release() {
        source = null
    }
}
