package unnamed;

public final class WeatherUnitUtils {
    public static void setPressureUnit(String pressureUnit) {
        // Stored under these exact keys; readers must use the same spelling.
        RedDotStore.put("pressureUnit", pressureUnit);
    }

    public static void setWindSpeedUnit(String windSpeedUnit) {
        RedDotStore.put("windspeedUnit", windSpeedUnit);
    }

    public static void setTemperatureUnit(String temperature) {
        // Accepts either the store constant or the degree-sign form. Any other value, including
        // null, leaves the stored unit unchanged.
        if (TemperatureUnitStore.FAHRENHEIT.equals(temperature) || "\u00b0F".equals(temperature)) {
            TemperatureUnitStore.setTempUnit(TemperatureUnitStore.FAHRENHEIT);
        } else if (TemperatureUnitStore.CELSIUS.equals(temperature) || "\u00b0C".equals(temperature)) {
            TemperatureUnitStore.setTempUnit(TemperatureUnitStore.CELSIUS);
        }
    }
}
