/*
 * Shows the user's own interactions by placing a single InteractionMainFragment, built with index
 * 0 and a last argument of 0, into the content container. The fragment is added only on a fresh
 * start, not when the activity is recreated.
 */
package com.tuya.smart.community.interaction.activity;

import android.os.Bundle;
import android.view.View;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.fragment.InteractionMainFragment;

import androidx.fragment.app.FragmentTransaction;

import unnamed.BaseActivity;

public class MyInteractionActivity extends BaseActivity {
    /**
     * Set only inside addFragment, so after recreation they keep their empty defaults.
     */
    String projectId = "";
    String roomId = "";

    @Override
    public String getPageName() {
        return "MyInteractionActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_interaction_activity_my);
        initViews();
        // After recreation the fragment manager restores the fragment added earlier, so adding
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment();
        }
    }

    private void initViews() {
        initToolbar();
        setDisplayHomeAsUpEnabled();
        hideTitleBarLine();
        setTitle(getString(R.string.ty_community_neighbor_my_public));
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {//返回
            @Override
            public void onClick(View view) {
                ViewTrackerAgent.onClick(view);
                onBackPressed();
            }
        });
    }

    private void addFragment() {
        projectId = getIntent().getStringExtra("project_id");
        roomId = getIntent().getStringExtra("room_id");
        // The ids come from the intent just before use; a missing extra is passed on as null.
        InteractionMainFragment fragment = InteractionMainFragment.newInstance(0, projectId, roomId, 0);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_content, fragment);
        transaction.commit();
    }
}
