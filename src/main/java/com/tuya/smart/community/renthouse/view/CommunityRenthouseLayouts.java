package com.tuya.smart.community.renthouse.view;

/** The rental screens' layouts, under the names their code reads them by. */
public final class CommunityRenthouseLayouts {
    public static final int activity_community_my_renthouse_list = R.layout.activity_community_my_renthouse_list;
    public static final int activity_community_rent_operate_success = R.layout.activity_community_rent_operate_success;
    public static final int community_tenant_add_activity = R.layout.community_tenant_add_activity;
    public static final int item_community_my_tenant = R.layout.item_community_my_tenant;
    public static final int item_community_my_tenant_publish = R.layout.item_community_my_tenant_publish;
    public static final int item_community_rent_info = R.layout.item_community_rent_info;

    private CommunityRenthouseLayouts() {
    }
}
