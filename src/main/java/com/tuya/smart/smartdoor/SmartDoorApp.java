package com.tuya.smart.smartdoor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.community.qrcode.view.activity.CommunityQRCodeActivity;
import com.tuya.smart.smartdoor.util.BlurBehind;

import unnamed.ActivityNavigator;
import unnamed.BaseRouteHandler;

public class SmartDoorApp extends BaseRouteHandler {


    @Override
    public void route(final Context context, String action, final Bundle extras, int requestCode) {
        // "smart_door_main" and the one-code pass are handled. The context must be an Activity, because
        // both the blur and the navigation cast it.
        if (TextUtils.equals(action, "smart_door_main")) {
            BlurBehind.getInstance().blur((Activity) context, new BlurBehind.OnBlurCompleteListener() {
                @Override
                public void onBlurComplete() {
                    // The main screen opens only once the blur finishes, so the blurred snapshot
                    // is already cached when that screen applies it.
                    Intent intent = new Intent(context, SmartDoorMainActivity.class);
                    intent.putExtras(extras);
                    ActivityNavigator.open((Activity) context,intent,0,false);
                }
            });
        } else if (TextUtils.equals(action, "community_one_code_pass")) {
            // the community's one-code pass: the current house's code and the doors it opens
            Intent intent = new Intent(context, CommunityQRCodeActivity.class);
            intent.putExtras(extras);
            ActivityNavigator.open((Activity) context, intent, 0, false);
        }
    }
}
