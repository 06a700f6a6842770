package com.tuya.smart.community.renthouse.view;

/** The rental screens' strings, under the names their code reads them by. */
public final class StringRes {
    public static final int app_name = R.string.app_name;
    public static final int cancel = R.string.cancel;
    public static final int save = R.string.save;
    public static final int share_cancel = R.string.share_cancel;
    public static final int share_success = R.string.share_success;
    public static final int ty_community_connectAdministrator_forAnyQuery = R.string.ty_community_connectAdministrator_forAnyQuery;
    public static final int ty_community_forAnyQuery_please = R.string.ty_community_forAnyQuery_please;
    public static final int ty_community_have = R.string.ty_community_have;
    public static final int ty_community_interaction_square_metre = R.string.ty_community_interaction_square_metre;
    public static final int ty_community_my_house_resource = R.string.ty_community_my_house_resource;
    public static final int ty_community_no = R.string.ty_community_no;
    public static final int ty_community_rent_add_member_end_time = R.string.ty_community_rent_add_member_end_time;
    public static final int ty_community_rent_add_member_start_time = R.string.ty_community_rent_add_member_start_time;
    public static final int ty_community_rent_add_member_title = R.string.ty_community_rent_add_member_title;
    public static final int ty_community_rent_air_condition = R.string.ty_community_rent_air_condition;
    public static final int ty_community_rent_anytime = R.string.ty_community_rent_anytime;
    public static final int ty_community_rent_bathroom_num = R.string.ty_community_rent_bathroom_num;
    public static final int ty_community_rent_bed = R.string.ty_community_rent_bed;
    public static final int ty_community_rent_closet = R.string.ty_community_rent_closet;
    public static final int ty_community_rent_desk = R.string.ty_community_rent_desk;
    public static final int ty_community_rent_detail_choose = R.string.ty_community_rent_detail_choose;
    public static final int ty_community_rent_east = R.string.ty_community_rent_east;
    public static final int ty_community_rent_entire = R.string.ty_community_rent_entire;
    public static final int ty_community_rent_expect_moveInTime = R.string.ty_community_rent_expect_moveInTime;
    public static final int ty_community_rent_fix_rent_date = R.string.ty_community_rent_fix_rent_date;
    public static final int ty_community_rent_gas_stove = R.string.ty_community_rent_gas_stove;
    public static final int ty_community_rent_hall_num = R.string.ty_community_rent_hall_num;
    public static final int ty_community_rent_heating = R.string.ty_community_rent_heating;
    public static final int ty_community_rent_house = R.string.ty_community_rent_house;
    public static final int ty_community_rent_joint = R.string.ty_community_rent_joint;
    public static final int ty_community_rent_no_publishable_house = R.string.ty_community_rent_no_publishable_house;
    public static final int ty_community_rent_north = R.string.ty_community_rent_north;
    public static final int ty_community_rent_on_sale = R.string.ty_community_rent_on_sale;
    public static final int ty_community_rent_phone = R.string.ty_community_rent_phone;
    public static final int ty_community_rent_pull_off = R.string.ty_community_rent_pull_off;
    public static final int ty_community_rent_pull_off_alert_title = R.string.ty_community_rent_pull_off_alert_title;
    public static final int ty_community_rent_refrigerator = R.string.ty_community_rent_refrigerator;
    public static final int ty_community_rent_reject = R.string.ty_community_rent_reject;
    public static final int ty_community_rent_room_num = R.string.ty_community_rent_room_num;
    public static final int ty_community_rent_sofa = R.string.ty_community_rent_sofa;
    public static final int ty_community_rent_south = R.string.ty_community_rent_south;
    public static final int ty_community_rent_time = R.string.ty_community_rent_time;
    public static final int ty_community_rent_today = R.string.ty_community_rent_today;
    public static final int ty_community_rent_tv = R.string.ty_community_rent_tv;
    public static final int ty_community_rent_wait_audit = R.string.ty_community_rent_wait_audit;
    public static final int ty_community_rent_washer = R.string.ty_community_rent_washer;
    public static final int ty_community_rent_water_heater = R.string.ty_community_rent_water_heater;
    public static final int ty_community_rent_west = R.string.ty_community_rent_west;
    public static final int ty_community_rent_wifi = R.string.ty_community_rent_wifi;
    public static final int ty_community_rental_not_open = R.string.ty_community_rental_not_open;
    public static final int ty_community_rental_share_content = R.string.ty_community_rental_share_content;
    public static final int ty_community_submit_apply = R.string.ty_community_submit_apply;
    public static final int ty_family_house_audit_property_phone_empty = R.string.ty_family_house_audit_property_phone_empty;
    public static final int ty_passage_link_already_copy = R.string.ty_passage_link_already_copy;

    private StringRes() {
    }
}
