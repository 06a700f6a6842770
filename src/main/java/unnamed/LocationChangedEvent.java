package unnamed;

import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 * Posted on the event bus when the phone's location is known.
 */
public class LocationChangedEvent {
    private final LocationBean location;

    public LocationChangedEvent(LocationBean location) {
        this.location = location;
    }

    public LocationBean getLocation() {
        return location;
    }
}
