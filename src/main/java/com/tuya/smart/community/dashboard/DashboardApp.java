/*
 * Handles routed requests for the dashboard. A request on path "DashboardAction" whose bundle
 * action is "temperature_update" makes the dashboard service update the temperature for the family
 * service's current home. Any other path or action is ignored.
 */
package com.tuya.smart.community.dashboard;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.dashboard.api.AbsDashboardService;

import unnamed.BaseRouteHandler;
import unnamed.ServiceManager;

public class DashboardApp extends BaseRouteHandler {
    @Override
    public void route(Context context, String path, Bundle bundle, int requestCode) {
        if ("DashboardAction".equals(path)) {
            String action = bundle.getString("action");
            if ("temperature_update".equals(action)) {
                AbsDashboardService service = (AbsDashboardService) ServiceManager.getInstance().getService(AbsDashboardService.class.getName());
                AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                // Both services come from the service registry and may be absent. If either is
                // null, the update is skipped silently.
                if (service != null && familyService != null) {
                    service.updateTemperature(familyService.getCurrentHomeId());
                }
            }
        }
    }
}
