/*
 * Opens the work-order creation screen: openWorkOrder packs the given project and room ids into an
 * Intent as the "project_id" and "room_id" extras and hands it to ActivityNavigator along with the
 * values 0 and false.
 */
package com.tuya.smart.community.workorder;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.community.workorder.view.activity.CreateWorkOrderActivity;
import com.tuya.smart.community.workorderapi.AbsSmartWorkOrderService;

import unnamed.ActivityNavigator;

public class WorkOrderServiceImpl extends AbsSmartWorkOrderService {

    @Override
    public void openWorkOrder(Activity activity, String PROJECT_ID, String ROOM_ID) {
        Intent intent=new Intent(activity,CreateWorkOrderActivity.class);
        intent.putExtra("project_id",PROJECT_ID);
        intent.putExtra("room_id",ROOM_ID);
        ActivityNavigator.navigate(activity,intent,0,false);
    }
}
