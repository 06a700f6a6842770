/*
 * Stores weather display units. Pressure and wind speed strings are saved unchanged under their
 * preference keys. Temperature accepts either the store's constant or a degree-sign form such as
 * °F, and any other value leaves the stored unit as it was.
 */
package unnamed;

public final class WeatherUnitUtils {
    public static void setPressureUnit(String pressureUnit) {
        PreferenceStore.set("pressureUnit", pressureUnit);
    }

    public static void setWindSpeedUnit(String windSpeedUnit) {
        PreferenceStore.set("windspeedUnit", windSpeedUnit);
    }

    public static void setTemperatureUnit(String temperature) {
        if (TemperatureUnitStore.FAHRENHEIT.equals(temperature) || "\u00b0F".equals(temperature)) {
            TemperatureUnitStore.setUnit(TemperatureUnitStore.FAHRENHEIT);
        } else if (TemperatureUnitStore.CELSIUS.equals(temperature) || "\u00b0C".equals(temperature)) {
            TemperatureUnitStore.setUnit(TemperatureUnitStore.CELSIUS);
        }
    }
}
