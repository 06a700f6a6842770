package com.tuya.smart.scene.repository.db;

import androidx.room.RoomDatabase;

/**
 * The scene part's Room database (as P2PHistoryDatabase, with no {@code @Database}: the build runs no Room processor
 * to make its implementation); it hands out the homes' settings table.
 */
public abstract class SceneDataBase extends RoomDatabase {
    public abstract FamilySettingDao familySettingDao();
}
