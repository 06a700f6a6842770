package com.tuya.smart.tydpcore.datasource

/** The data sources a page shares with its providers, by their class. */
interface IDataSourceManager {
    fun <S, F> getDataSource(clazz: Class<out AbstractCleanShareDataSource<S, F>>): ShareDataSource<S, F>
}
