/*
 * Service-locator plugin whose configure registers a single static NeighborPlugin as the
 * ITuyaCommunityNeighborPlugin service; the other lifecycle hooks do nothing.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor.plugin;

import android.app.Application;

import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;

import unnamed.NeighborPlugin;
import unnamed.ServiceLocator;

public class CommunityNeighborPlugin extends ServiceLocator.Plugin{
    /**
     * Static, so every instance of this plugin registers the same NeighborPlugin object.
     */
    private static final NeighborPlugin tuyaCommunityCommonPlugin = new NeighborPlugin();

    @Override
    public void initApplication(Application application) {

    }

    @Override
    public void configure() {
        registerService(ITuyaCommunityNeighborPlugin.class, tuyaCommunityCommonPlugin);
    }

    @Override
    public void dependency() {

    }

    @Override
    public void execute() {

    }
}
