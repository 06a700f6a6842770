package com.tuya.smart.community.renthouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.renthouse.view.activity.CommunityRentHouseDetailActivity;

import unnamed.ModuleApp;

/**
 * The rentals' route handler: community_rental_detail (the rental push's link) opens the rental's
 * detail with the route's bundle (its community under BundleKeys.communityIdKey(), its houseRentId).
 */
public class RentHouseApp extends ModuleApp {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        if ("community_rental_detail".equals(target)) {
            Intent intent = new Intent(context, CommunityRentHouseDetailActivity.class);
            intent.putExtras(bundle);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
