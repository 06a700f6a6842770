package com.tuya.smart.community.interaction;

/** The social group settings and new post screens' texts, under the names their code reads them by. */
public final class InteractionStrings {
    public static final int ty_social_settings = R.string.ty_social_settings;
    public static final int ty_create_social = R.string.ty_create_social;
    public static final int ty_social_editing_success = R.string.ty_social_editing_success;
    public static final int ty_social_create_success = R.string.ty_social_create_success;
    public static final int ty_delete_the_social_group_tips = R.string.ty_delete_the_social_group_tips;
    public static final int ty_delete_the_social_group_cancel = R.string.ty_delete_the_social_group_cancel;
    public static final int ty_delete_the_social_group_confirm = R.string.ty_delete_the_social_group_confirm;
    public static final int ty_social_have_delete = R.string.ty_social_have_delete;
    public static final int ty_community_neighbor_post_not_over_500 = R.string.ty_community_neighbor_post_not_over_500;

    private InteractionStrings() {
    }
}
