/*
 * Launches a BaseSmartConnectActivity whose page mode is 2. start packs the project, room, home,
 * internal scene id and scene type into the Intent, and initViews builds the presenter and hands
 * it the internal scene id read back from that same Intent.
 */
package com.tuya.smart.community.smartexperience.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.ActivityNavigator;
import unnamed.BaseSmartConnectActivity;
import unnamed.SmartConnectPresenter;

public class CarSmartAddActivity extends BaseSmartConnectActivity {
    @Override
    public void initViews() {
        presenter = new SmartConnectPresenter(this, this);
        presenter.setInternalSceneId(getIntent().getStringExtra("internalSceneId"));
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException. Request code 201 is
     * the code SmartExperienceMainActivity reloads its list on when the result is RESULT_OK.
     */
    public static void start(Context context, String projectId, String homeId, String roomId, String internalSceneId, int scenesType) {
        Intent intent = new Intent(context, CarSmartAddActivity.class);
        intent.putExtra("project_id", projectId);
        intent.putExtra("room_id", roomId);
        intent.putExtra("homeId", homeId);
        intent.putExtra("internalSceneId", internalSceneId);
        intent.putExtra("scenesType", scenesType);
        ActivityNavigator.startForResult((Activity) context, intent, 201, 0, false);
    }

    @Override
    public int getPageMode() {
        return 2;
    }
}
