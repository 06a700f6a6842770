package com.tuya.smart.tydpcore.datasource

/**
 * A data source as a page shares it with its providers: one for each source class, kept by the page's
 * [DataSourceCache] and handed out by its [IDataSourceManager].
 */
abstract class ShareDataSource<S, F> : AbstractCleanShareDataSource<S, F>()
