/*
 * Room entity for one home's row of family_setting, keyed by home id. The DAO inserts it with
 * REPLACE, so saving a row whose home id is already stored writes over the old row instead of
 * failing.
 */
package com.tuya.smart.scene.repository.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One home's row in the scene database: its setting value and whether the setting is enabled.
 */
@Entity(tableName = "family_setting")
public class FamilySetting {
    /**
     * The key has no setter, so a row stays tied to the home it was built for.
     */
    @PrimaryKey
    private long homeId;
    private long settingValue;
    private boolean enabled;

    public FamilySetting(long homeId, long settingValue, boolean enabled) {
        this.homeId = homeId;
        this.settingValue = settingValue;
        this.enabled = enabled;
    }

    public long getHomeId() {
        return homeId;
    }

    public long getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(long settingValue) {
        this.settingValue = settingValue;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
