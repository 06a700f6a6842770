package unnamed;

import com.tuya.smart.beacon.api.ITuyaBeaconService;

/**
 * Stands in for the beacon module's service (the Bluetooth beacon radio, not in the tree): no radio here, so it
 * starts and stops nothing.
 */
public class BeaconServiceImpl implements ITuyaBeaconService {
    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
