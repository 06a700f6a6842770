/*
 * A Room database whose history DAO is made on the first getHistoryDao call and reused after.
 */
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.db

import androidx.room.RoomDatabase

abstract class P2PHistoryDatabase : RoomDatabase() {

    abstract fun createHistoryInfoDao(): HistoryInfoDao

    private val daoLazy: HistoryInfoDao by lazy { createHistoryInfoDao() }

    fun getHistoryDao(): HistoryInfoDao {
        return daoLazy
    }
}
