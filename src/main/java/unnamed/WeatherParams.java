package unnamed;

/** The place whose weather is asked: longitude and latitude as the cloud takes them, decimal strings. */
public class WeatherParams {
    private final String longitude;
    private final String latitude;

    public WeatherParams(String longitude, String latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String longitude() {
        return longitude;
    }

    public String latitude() {
        return latitude;
    }
}
