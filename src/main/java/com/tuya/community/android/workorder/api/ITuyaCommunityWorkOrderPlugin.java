package com.tuya.community.android.workorder.api;

/**
 * The workorder module's entry as the SDK looks it up: the instances it hands out.
 */
public interface ITuyaCommunityWorkOrderPlugin {
    ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance();
}
