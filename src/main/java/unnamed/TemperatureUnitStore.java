package unnamed;

/**
 * The temperature unit the user chose ("℃" or "℉"), kept across starts.
 */
public class TemperatureUnitStore {

    public static String getUnit() {
        return PreferenceStore.getString("temperature_unit");
    }

    public static void setUnit(String unit) {
        PreferenceStore.set("temperature_unit", unit);
    }
}
