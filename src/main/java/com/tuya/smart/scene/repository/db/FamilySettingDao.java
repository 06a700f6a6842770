package com.tuya.smart.scene.repository.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The homes' settings table; an insert of a row already there writes it back (the repository saves a changed row so).
 */
@Dao
public interface FamilySettingDao {
    @Query("SELECT * FROM family_setting WHERE homeId = :homeId")
    List<FamilySetting> queryByHomeId(long homeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(FamilySetting setting);
}
