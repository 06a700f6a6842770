/*
 * Creates the neighbor service for the plugin interface: each call to getCommunityNeighborInstance
 * builds a new CommunityNeighborService from the given appKey and ttid, with runs of Tracer calls
 * before and after the construction.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor.plugin;

import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborService;
import com.tuya.smart.community.internal.sdk.android.neighbor.CommunityNeighborService;

import unnamed.Tracer;

public class NeighborPluginProvider implements ITuyaCommunityNeighborPlugin {


	@Override
	public ITuyaCommunityNeighborService getCommunityNeighborInstance(String appKey, String ttid) {
		Tracer.trace(0);
		Tracer.tick();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.tick();
		Tracer.tick();
		Tracer.trace(0);
		Tracer.tick();
		Tracer.trace(0);
		Tracer.tick();
		Tracer.tick();
		Tracer.trace(0);
		Tracer.tick();
		Tracer.trace(0);
		Tracer.tick();
		Tracer.trace(0);
		Tracer.tick();
		Tracer.trace(0);
		Tracer.tick();
		Tracer.tick();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.tick();
		CommunityNeighborService neighborService = new CommunityNeighborService(appKey, ttid);
		Tracer.trace(0);
		Tracer.tick();
		Tracer.tick();
		Tracer.tick();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.tick();
		Tracer.trace(0);
		Tracer.tick();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.tick();
		Tracer.tick();
		Tracer.trace(0);
		Tracer.trace(0);
		Tracer.tick();
		return neighborService;
	}
}
