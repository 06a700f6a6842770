/*
 * Supplies car services. Each call builds a new CarServiceImpl bound to the given event id, and
 * nothing is cached here, so callers who need the same service again must keep the one they got.
 */
package com.tuya.community.internal.sdk.android.car.plugin;

import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;
import com.tuya.community.android.car.api.ITuyaCommunityCarService;

import unnamed.CarServiceImpl;

public class TuyaCommunityCarPlugin implements ITuyaCommunityCarPlugin {
    @Override
    public ITuyaCommunityCarService getTuyaCommunityCarInstance(String eventId) {
        return new CarServiceImpl(eventId);
    }
}
