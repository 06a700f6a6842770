package com.tuya.community.visitor.view;

import com.tuya.community.visitor.R;

/** The strings that the visitor form's checks read under this module's name. */
public final class VisitorStrings {
    public static final int ty_community_visitor_name_input_hint = R.string.ty_community_visitor_name_input_hint;
    public static final int ty_community_visitor_phone_invalid = R.string.ty_community_visitor_phone_invalid;
    public static final int ty_community_visitor_car_num_invalid = R.string.ty_community_visitor_car_num_invalid;
    public static final int ty_community_visitor_reason_input_hint = R.string.ty_community_visitor_reason_input_hint;
}
