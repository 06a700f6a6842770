package com.tuya.smart.community.interaction.activity;

import android.app.Activity;
import android.content.Intent;

import com.tuyasmart.stencil.utils.ActivityNavigator;

import unnamed.BaseActivity;
import unnamed.BundleKeys;

/**
 * A social group's settings page (its owner edits its name, intro and picture, or deletes it). Only its start
 * is built: the page over {@code CommunitySocialGroupCreateOrSettingViewModel} is not (see README).
 */
public class CommunitySocialGroupCreateOrSettingActivity extends BaseActivity {

    /** Opens the settings (page type 1, edit) of a group of the community. */
    public static void start(Activity activity, String blockId, String socialGroupId) {
        Intent intent = new Intent(activity, CommunitySocialGroupCreateOrSettingActivity.class);
        intent.putExtra(BundleKeys.blockIdKey(), blockId);
        intent.putExtra("social_group_id", socialGroupId);
        intent.putExtra("page_type", 1);
        ActivityNavigator.startActivity(activity, intent, 0, false);
    }
}
