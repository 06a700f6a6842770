package unnamed;

/** Posted on the event bus when a home's location was set to a new place. */
public class LocationUpdateEvent {
    private final Double latitude;
    private final Double longitude;

    public LocationUpdateEvent(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
