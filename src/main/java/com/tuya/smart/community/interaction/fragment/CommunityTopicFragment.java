package com.tuya.smart.community.interaction.fragment;

import android.os.Bundle;

import unnamed.PostListParams;

/**
 * The community's topics (posts of every type outside the groups), or the resident's own posts, from the social
 * cloud.
 */
public class CommunityTopicFragment extends CommunitySocialPostListFragment {

    public static CommunityTopicFragment newInstance() {
        return newInstance(false);
    }

    /** The resident's own posts when mine. */
    public static CommunityTopicFragment newInstance(boolean mine) {
        CommunityTopicFragment fragment = new CommunityTopicFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("showMine", mine);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected PostListParams listParams(String blockId, boolean mine) {
        return new PostListParams(blockId, null, mine, false, null, null, PAGE_SIZE);
    }
}
