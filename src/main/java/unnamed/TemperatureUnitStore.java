package unnamed;

/**
 * The temperature unit the user chose ("℃" or "℉"), kept across starts.
 */
public class TemperatureUnitStore {
    public static final String CELSIUS = "\u2103";
    public static final String FAHRENHEIT = "\u2109";

    public static String getUnit() {
        return PreferenceStore.getString("temperature_unit");
    }

    public static void setUnit(String unit) {
        PreferenceStore.set("temperature_unit", unit);
    }

    public static boolean isFahrenheit() {
        return FAHRENHEIT.equals(getUnit());
    }
}
