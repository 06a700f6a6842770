/*
 * Wraps one LocationBean, fixed at construction and returned unchanged by getLocation.
 */
package unnamed;

import com.tuyasmart.stencil.bean.location.LocationBean;

/**
 * Holds a location.
 */
public class LocationHolder {
    private final LocationBean location;

    public LocationHolder(LocationBean location) {
        this.location = location;
    }

    public LocationBean getLocation() {
        return location;
    }
}
