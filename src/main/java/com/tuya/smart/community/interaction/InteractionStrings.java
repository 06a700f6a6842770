package com.tuya.smart.community.interaction;

/** The social group list, settings and new post screens' texts, under the names their code reads them by. */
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
    public static final int ty_find_social = R.string.ty_find_social;
    public static final int ty_my_social = R.string.ty_my_social;
    public static final int ty_neighbor_has_exited = R.string.ty_neighbor_has_exited;
    public static final int ty_close_the_social_group_tips = R.string.ty_close_the_social_group_tips;
    public static final int ty_close_the_social_group_cancel = R.string.ty_close_the_social_group_cancel;
    public static final int ty_close_the_social_group_confirm = R.string.ty_close_the_social_group_confirm;
    public static final int ty_social_have_close = R.string.ty_social_have_close;
    public static final int ty_neighbor_has_added = R.string.ty_neighbor_has_added;
    public static final int ty_neighbor_joined_member = R.string.ty_neighbor_joined_member;
    public static final int ty_my_social_cancel_top = R.string.ty_my_social_cancel_top;
    public static final int ty_my_social_top = R.string.ty_my_social_top;
    public static final int ty_my_social_close = R.string.ty_my_social_close;
    public static final int ty_dismiss_social = R.string.ty_dismiss_social;
    public static final int ty_my_social_action_sheet_tips = R.string.ty_my_social_action_sheet_tips;
    public static final int ty_my_social_cancel_top_success = R.string.ty_my_social_cancel_top_success;
    public static final int ty_my_social_top_success = R.string.ty_my_social_top_success;
    public static final int ty_neighbor_add_member = R.string.ty_neighbor_add_member;

    private InteractionStrings() {
    }
}
