package com.tuya.community.android.workorder.api;


/**
 * The work order module's entry, registered under this interface.
 */
public interface ITuyaCommunityWorkOrderPlugin {
    ITuyaCommunityWorkOrderService getTuyaCommunityWorkOrderInstance();
}
