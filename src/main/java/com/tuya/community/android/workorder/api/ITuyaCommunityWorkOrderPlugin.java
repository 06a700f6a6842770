package com.tuya.community.android.workorder.api;

/**
 * Gives the work order service.
 */
public interface ITuyaCommunityWorkOrderPlugin {
    ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance();
}
