/*
 * Maps route path strings to car-management screens. Each recognised path builds an intent for its
 * activity, copies the caller's bundle into it and starts it through ActivityNavigator. An unknown
 * path starts nothing, and requestCode is not used.
 */
package com.tuya.smart.carmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.carmanage.ui.CarMonthlyPaymentListActivity;
import com.tuya.smart.carmanage.ui.CarOwnerCertificationActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseRouteApp;

public class CarManageApp extends BaseRouteApp {
    @Override
    public void route(Context context, String path, Bundle args, int requestCode) {
        Intent intent = null;
        // Two paths lead to the main car list: this binding-car list path and the audit-result
        // push path below.
        if (TextUtils.equals(path, "ty_sq_car_info_module_binding_car_list")) {
            // 车辆管理主页
            intent = new Intent(context, CarManageMainActivity.class);
            intent.putExtras(args);
            // Context is cast to Activity here and in each branch, so routing from a non-activity
            // context throws ClassCastException.
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(path, "ty_sq_monthly_card_list")) {
            // 月租车列表
            intent = new Intent(context, CarMonthlyPaymentListActivity.class);
            intent.putExtras(args);
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(path, "community_car_owner_certification_activity")) {
            // 车主认证
            intent = new Intent(context, CarOwnerCertificationActivity.class);
            intent.putExtras(args);
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(path, "community_car_verify")) {
            // A car's audit result (a push): my cars, with the car's new state
            intent = new Intent(context, CarManageMainActivity.class);
            intent.putExtras(args);
            ActivityNavigator.startActivity((Activity) context, intent, 0, false);
        }
    }
}
