/*
 * Launches a BaseSmartConnectActivity whose page mode is 3. start packs the project, room, home,
 * scene type and scene user id into the Intent, and initViews builds the presenter and hands it
 * the scene user id read back from that Intent.
 */
package com.tuya.smart.community.smartexperience.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.ActivityNavigator;
import unnamed.BaseSmartConnectActivity;
import unnamed.SmartConnectPresenter;

public class CarSmartEditActivity extends BaseSmartConnectActivity {
    @Override
    public void initViews() {
        presenter = new SmartConnectPresenter(this, this);
        presenter.setSceneUserId(getIntent().getStringExtra("sceneUserId"));
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. Request code 201
     * makes SmartExperienceMainActivity reload its list after a RESULT_OK return.
     */
    public static void start(Context context, String projectId, String homeId, String roomId, int scenesType, String sceneUserId) {
        Intent intent = new Intent(context, CarSmartEditActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("homeId", homeId);
        intent.putExtra("scenesType", scenesType);
        intent.putExtra("sceneUserId", sceneUserId);
        ActivityNavigator.startForResult((Activity) context, intent, 201, 0, false);
    }

    @Override
    public int getPageMode() {
        return 3;
    }
}
