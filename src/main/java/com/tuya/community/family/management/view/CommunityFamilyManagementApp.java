/*
 * Turns family route types into screens. Four of the types open an activity, with the route's
 * bundle copied in as extras. The "familyAction" type with action "no_family" starts house
 * certification instead, unless the access checker blocks it. Any other type is ignored, and
 * handleEvent ignores every event.
 */
package com.tuya.community.family.management.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.family.management.view.view.activity.HouseAuditStatusActivity;
import com.tuya.community.family.management.view.view.activity.HouseHoldAddActivity;
import com.tuya.community.family.management.view.view.activity.HouseListActivity;
import com.tuya.community.family.management.view.view.activity.HouseMemberListActivity;
import com.tuya.community.house.certification.api.AbsHouseCertificationService;
import com.tuya.smart.family.service.AbsFamilyRouterService;

import unnamed.ActivityNavigator;
import unnamed.AppContextProvider;
import unnamed.FamilyAccessChecker;

/**
 * @description: 小区公共服务类
 */

public class CommunityFamilyManagementApp extends AbsFamilyRouterService {

    private static final String TAG = CommunityFamilyManagementApp.class.getSimpleName();

    /**
     * No event type is handled, so every call returns at once.
     */
    @Override
    public void handleEvent(String eventType, Bundle param) {
    }

    @Override
    public void handleRoute(Context context, String type, Bundle param, int flag) {
        // Each type that opens a screen casts the context to Activity. The caller must therefore
        // pass an Activity, or the cast throws.
        if (TextUtils.equals(type, "family_manage")) {
            Intent intent = new Intent(context, HouseListActivity.class);
            intent.putExtras(param);
            ActivityNavigator.navigate((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(type, "family_member_list")) {
            Intent intent = new Intent(context, HouseMemberListActivity.class);
            intent.putExtras(param);
            ActivityNavigator.navigate((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(type, "familyAction")) {
            // Only "familyAction" reads the bundle itself, so a null param would fail here.
            String any = param.getString("action");
            if (TextUtils.equals(any, "no_family")) {
                // When the checker blocks, the route ends and the certification service is never
                // touched.
                if (FamilyAccessChecker.shouldBlock(context)) {
                    return;
                }

                // The certification service is looked up at call time. If none is registered, this
                // route does nothing.
                AbsHouseCertificationService service = (AbsHouseCertificationService) AppContextProvider.getService(AbsHouseCertificationService.class.getName());
                if (service != null) {
                    service.init(context);
                }
            }
        } else if (TextUtils.equals(type, "add_member")) {
            // Opens the add-member form. That form expects the house_bean and member_bean
            // parcelables in these extras.
            Intent intent = new Intent(context, HouseHoldAddActivity.class);
            intent.putExtras(param);
            ActivityNavigator.navigate((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(type, "house_audit_status")) {
            // Opens the audit status screen. It reads either is_add_member with project_id and
            // room_user_id, or param_house, from these extras.
            Intent intent = new Intent(context, HouseAuditStatusActivity.class);
            intent.putExtras(param);
            ActivityNavigator.navigate((Activity) context, intent, 0, false);
        }

    }
}
