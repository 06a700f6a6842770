package com.tuya.smart.scene.repository.api

/**
 * A home's scene setting, kept on the phone: its value (the guarded days) and whether it is enabled.
 */
interface FamilySettingRepository {
    /** The home's value and enabled flag. */
    suspend fun queryFirstSetting(homeIds: Long): Pair<Long, Boolean>

    /** Stores the home's enabled flag; the row id. */
    suspend fun saveEnabledFlag(homeIds: Long, enable: Boolean): Long

    /** Stores the home's value; the row id. */
    suspend fun saveSettingValue(homeIds: Long, guardedDays: Long): Long
}
