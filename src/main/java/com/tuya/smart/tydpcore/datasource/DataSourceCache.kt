package com.tuya.smart.tydpcore.datasource

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class DataSourceCache {

    private val sourceMap = ConcurrentHashMap<String, DataSourceEntry<*, *>>()
    private val shareDataSources =  ArrayList<AbstractCleanShareDataSource<*, *>>()

    fun clear() {
        sourceMap.clear()
        shareDataSources.clear()
    }

    fun releaseAll() {
        // shareDataSources holds the sources handed in, not the map's entries, so every entry is
        // released.
        for (pair in sourceMap) {
            if (shareDataSources.contains(pair.value)) {
                continue
            }
            (pair.value as DataSourceEntry<*, *>).release()
        }
    }

    fun <S, F> createShareDataSource(dataSource: AbstractCleanShareDataSource<S, F>): ShareDataSource<S, F> {
        // Classes without a canonical name, such as anonymous ones, fall back to their binary name.
        val key = dataSource::class.java.canonicalName ?: dataSource::class.java.name
        // One entry per class: a repeat call returns the cached entry and ignores the new
        // instance.
        if (sourceMap.containsKey(key)) {
            return sourceMap[key] as ShareDataSource<S, F>
        }
        val shareDataSource = DataSourceEntry(dataSource)
        sourceMap[key] = shareDataSource
        shareDataSources.add(dataSource)
        return shareDataSource
    }
}
