/*
 * Turns a data source class into the shared entry that the cache keeps for it.
 */
package com.tuya.smart.tydpcore.datasource

internal class DataSourceManager(private val dataSourceCache: DataSourceCache) : IDataSourceManager {

    override fun <S, F> getDataSource(clazz: Class<out AbstractCleanShareDataSource<S, F>>): ShareDataSource<S, F> {
        // Needs an accessible no-argument constructor. If the cache already holds this class, the
        // new instance is dropped.
        val dataSource = clazz.newInstance()
        return dataSourceCache.createShareDataSource(dataSource)
    }

}
