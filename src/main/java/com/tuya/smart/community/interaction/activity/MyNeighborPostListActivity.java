/*
 * Shows the resident's posts by hosting a CommunityTopicFragment, created with true, in the
 * layout's container under a titled toolbar.
 */
package com.tuya.smart.community.interaction.activity;

import android.os.Bundle;

import com.tuya.smart.community.interaction.R;
import com.tuya.smart.community.interaction.fragment.CommunityTopicFragment;

import unnamed.BaseActivity;

/** The resident's own posts in the community, topics and group posts alike. */
public class MyNeighborPostListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.community_my_neighbor_posts);
        initToolbar();
        setTitle(getString(R.string.ty_community_neighbor_my_public));
        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // first create keeps a single copy; commitNow adds it before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_my_neighbor_posts, CommunityTopicFragment.newInstance(true)).commitNow();
        }
    }
}
