package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.db;

import androidx.room.Dao;

/**
 * The upload history's data access object, which P2PHistoryDatabase hands out; nothing calls a member of it yet, so it
 * declares none.
 */
@Dao
public interface HistoryInfoDao {
}
