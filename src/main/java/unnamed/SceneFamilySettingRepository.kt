/*
 * Keeps one setting per home in the scene database, made of a Long value and an enabled flag, and
 * uses only the first row that queryByHomeId returns for a home id. Each save re-reads that row,
 * changes one field and inserts it back. A home with no row gets a new one, with defaults in the
 * field not being saved.
 */
package unnamed

import com.tuya.smart.scene.repository.api.FamilySettingRepository
import com.tuya.smart.scene.repository.db.FamilySetting
import com.tuya.smart.scene.repository.db.SceneDataBase

class SceneFamilySettingRepository(
    private val database: SceneDataBase
) : FamilySettingRepository {

    override suspend fun queryFirstSetting(homeIds: Long): Pair<Long, Boolean> {
        val settings = database.familySettingDao().queryByHomeId(homeIds)
        val first = settings?.firstOrNull()
        // Without a stored setting the defaults are value 0 and enabled
        return first?.let { it.getSettingValue() to it.isEnabled() } ?: (0L to true)
    }

    override suspend fun saveEnabledFlag(homeIds: Long, enable: Boolean): Long {
        val settings = database.familySettingDao().queryByHomeId(homeIds)
        val existing = settings?.firstOrNull()
        if (existing != null) {
            existing.setEnabled(enable)
            val result = database.familySettingDao().insert(existing)
            return result
        } else {
            // A new row starts with value 0, the same default that queryFirstSetting reports.
            val newItem = FamilySetting(homeIds, 0L, enable)
            return database.familySettingDao().insert(newItem)
        }
    }

    override suspend fun saveSettingValue(homeIds: Long, guardedDays: Long): Long {
        val settings = database.familySettingDao().queryByHomeId(homeIds)
        val existing = settings?.firstOrNull()
        if (existing != null) {
            existing.setSettingValue(guardedDays)
            val result = database.familySettingDao().insert(existing)
            return result
        } else {
            // A new row starts enabled, the same default that queryFirstSetting reports.
            val newItem = FamilySetting(homeIds, guardedDays, true)
            return database.familySettingDao().insert(newItem)
        }
    }
}
