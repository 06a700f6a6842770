package com.tuya.smart.community.workorder;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.community.workorder.view.activity.WorkOrderDetailActivity1;

import unnamed.ModuleApp;

/**
 * Opens work order pages by route name: a work order's detail, as a work order push names it
 * (project_id, work_order_id, order_status).
 */
public class WorkOrderApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if ("community_work_order_detail".equals(target)) {
            WorkOrderDetailActivity1.start(context, bundle.getString("project_id"), bundle.getString("work_order_id"),
                    bundle.getString("order_status"));
        }
    }
}
