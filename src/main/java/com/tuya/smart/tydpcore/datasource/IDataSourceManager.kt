package com.tuya.smart.tydpcore.datasource

/** The data sources a page shares with its providers, by their class. */
interface IDataSourceManager {
    fun getDataSource(clazz: Class<*>): AbstractCleanShareDataSource<*, *>?
}
