package com.tuya.community.android.workorder.api;

/**
 * The work order module of the community SDK.
 */
public interface ITuyaCommunityWorkOrderPlugin {
    ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance();
}
