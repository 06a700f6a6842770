/*
 * A singleton that forwards a() to the beacon service's b() and c() to its c().
 */
package unnamed;

import com.tuya.smart.beacon.api.ITuyaBeaconBizInit;
import com.tuya.smart.beacon.api.ITuyaBeaconService;

public class TuyaBeaconManager implements ITuyaBeaconBizInit {
    private ITuyaBeaconService beaconService = new BeaconServiceImpl();

    /**
     * The holder class creates the single instance lazily, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final TuyaBeaconManager INSTANCE = new TuyaBeaconManager();
    }

    public static TuyaBeaconManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void a() {
        beaconService.b();
    }

    @Override
    public void c() {
        beaconService.c();
    }

    private TuyaBeaconManager() {}
}
