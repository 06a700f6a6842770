/*
 * Passes each work order call straight on to the SDK's work order instance and keeps no state of
 * its own, so results and failures reach the caller only through the callback it supplies.
 */
package com.tuya.smart.community.workorder.data;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.workorder.bean.TuyaCommunityWorkOrderCategoryBean;
import com.tuya.community.sdk.android.TuyaCommunitySDK;

import java.util.ArrayList;
import java.util.List;

import unnamed.LocationType;

/** The work order requests, sent through the SDK's work order service. */
public class WorkOrderDataRepository {

    public void addWorkOrder(String projectId, String roomId, LocationType region, long categoryId, String content,
                             long startDate, long endDate, List<String> images, ITuyaCommunityResultCallback<String> callback) {
        // The SDK's work order instance is fetched again on every call instead of being held in a
        // field.
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().addWorkOrder(projectId, roomId, region, categoryId, content,
                startDate, endDate, images, callback);
    }

    public void getWorkOrderCategory(String projectId, LocationType region,
                                     ITuyaCommunityResultCallback<ArrayList<TuyaCommunityWorkOrderCategoryBean>> callback) {
        TuyaCommunitySDK.getTuyaCommunityWorkOrderInstance().getWorkOrderCategory(projectId, region, callback);
    }
}
