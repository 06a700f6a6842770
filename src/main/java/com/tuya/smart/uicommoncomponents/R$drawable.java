/*
 * Maps each drawable resource name in this UI component package to a fixed 32-bit int id, so Java
 * code can refer to a drawable through a field instead of looking it up by string. Every field is
 * a public static final int on a class that cannot be instantiated. Most fields get a constant
 * value where they are declared; twelve are blank finals that receive their values in the static
 * block at the end. Callers read a field and pass the int to Android resource APIs, which resolve
 * it to the drawable. Values rise in field order, and no two fields share a value.
 */
package com.tuya.smart.uicommoncomponents;

/**
 * Final, with only a private constructor, so the class is purely a holder of ids with no instance
 * state. The only ordering rule is Java class initialization, which runs the static block before
 * another class's first read of one of the non-constant fields completes.
 */
public final class R$drawable {
    /**
     * Every value follows the Android resource id layout 0xPPTTEEEE. The top byte 0x7f is the
     * package, the next byte 0x08 is the resource type shared by every field here, and the low 16
     * bits are the entry index. For this field, 0x7f080007 gives entry 0x0007, which is 7.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    public static final int abc_btn_borderless_material = 0x7f080009;
    public static final int abc_btn_check_material = 0x7f08000a;
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    public static final int abc_btn_colored_material = 0x7f08000e;
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    public static final int abc_btn_radio_material = 0x7f080010;
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    public static final int abc_cab_background_top_material = 0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    public static final int abc_control_background_material = 0x7f080019;
    public static final int abc_dialog_material_background = 0x7f08001a;
    public static final int abc_edit_text_material = 0x7f08001b;
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    public static final int abc_ic_clear_material = 0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    public static final int abc_ic_search_api_material = 0x7f080027;
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    public static final int abc_switch_thumb_material = 0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    public static final int abc_tab_indicator_material = 0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    public static final int abc_text_cursor_material = 0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    public static final int abc_textfield_search_material = 0x7f08005b;
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * Ids jump from 0x7f08005c on the line above (entry 92) to 0x7f0800b7 here (entry 183). A
     * field's value therefore cannot be computed from its position in this list or by offsetting a
     * neighbour's id; read the field itself.
     */
    public static final int avd_hide_password = 0x7f0800b7;
    public static final int avd_show_password = 0x7f0800b8;
    public static final int baselist_global_reddot = 0x7f0800c7;
    public static final int baselist_text_more = 0x7f0800c8;
    public static final int btn_checkbox_checked_mtrl = 0x7f080116;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080117;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f080118;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080119;
    public static final int btn_radio_off_mtrl = 0x7f080120;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080121;
    public static final int btn_radio_on_mtrl = 0x7f080122;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080123;
    /**
     * Values keep rising across name groups as well as within them. 0x7f080123 on the line above
     * is followed by 0x7f08034b here, which is entry 3*256 + 4*16 + 11 = 843.
     */
    public static final int common_full_open_on_phone = 0x7f08034b;
    public static final int common_google_signin_btn_icon_dark = 0x7f08034c;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f08034d;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f08034e;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08034f;
    public static final int common_google_signin_btn_icon_disabled = 0x7f080350;
    public static final int common_google_signin_btn_icon_light = 0x7f080351;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f080352;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f080353;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080354;
    public static final int common_google_signin_btn_text_dark = 0x7f080355;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f080356;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f080357;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080358;
    public static final int common_google_signin_btn_text_disabled = 0x7f080359;
    public static final int common_google_signin_btn_text_light = 0x7f08035a;
    public static final int common_google_signin_btn_text_light_focused = 0x7f08035b;
    public static final int common_google_signin_btn_text_light_normal = 0x7f08035c;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f08035d;
    /**
     * Each field holds a distinct int, so code that compares ids with == or switches on them can
     * tell these drawables apart. A field like this one, initialized with a constant expression,
     * is also legal as a switch case label; the blank finals assigned in the static block are not.
     */
    public static final int design_bottom_navigation_item_background = 0x7f08048f;
    public static final int design_fab_background = 0x7f080490;
    public static final int design_ic_visibility = 0x7f080491;
    public static final int design_ic_visibility_off = 0x7f080492;
    public static final int design_password_eye = 0x7f080493;
    public static final int design_snackbar_background = 0x7f080494;
    public static final int divider_picker = 0x7f0804a7;
    public static final int googleg_disabled_color_18 = 0x7f080563;
    public static final int googleg_standard_color_18 = 0x7f080564;
    public static final int ic_mtrl_checked_circle = 0x7f080632;
    public static final int ic_mtrl_chip_checked_black = 0x7f080633;
    public static final int ic_mtrl_chip_checked_circle = 0x7f080634;
    public static final int ic_mtrl_chip_close_circle = 0x7f080635;
    /**
     * This field and ty_common_ic_search further down are separate resources with different ids,
     * 0x7f08064c here against 0x7f080a7f there. Code that means one cannot use the other.
     */
    public static final int ic_search = 0x7f08064c;
    public static final int ic_search2 = 0x7f08064d;
    public static final int library_drawable_test = 0x7f0806c0;
    public static final int material_ic_calendar_black_24dp = 0x7f080733;
    public static final int material_ic_clear_black_24dp = 0x7f080734;
    public static final int material_ic_edit_black_24dp = 0x7f080735;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080736;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080737;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080738;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080739;
    public static final int mtrl_dialog_background = 0x7f080760;
    public static final int mtrl_dropdown_arrow = 0x7f080761;
    public static final int mtrl_ic_arrow_drop_down = 0x7f080762;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080763;
    public static final int mtrl_ic_cancel = 0x7f080764;
    public static final int mtrl_ic_error = 0x7f080765;
    public static final int mtrl_popupmenu_background = 0x7f080766;
    public static final int mtrl_popupmenu_background_dark = 0x7f080767;
    public static final int mtrl_tabs_default_indicator = 0x7f080768;
    public static final int navigation_empty_icon = 0x7f080777;
    public static final int notification_action_background = 0x7f0807a1;
    public static final int notification_bg = 0x7f0807a2;
    public static final int notification_bg_low = 0x7f0807a3;
    public static final int notification_bg_low_normal = 0x7f0807a4;
    public static final int notification_bg_low_pressed = 0x7f0807a5;
    public static final int notification_bg_normal = 0x7f0807a6;
    public static final int notification_bg_normal_pressed = 0x7f0807a7;
    public static final int notification_icon_background = 0x7f0807a8;
    public static final int notification_template_icon_bg = 0x7f0807a9;
    public static final int notification_template_icon_low_bg = 0x7f0807aa;
    public static final int notification_tile_bg = 0x7f0807ab;
    public static final int notify_panel_notification_icon_bg = 0x7f0807ac;
    public static final int rounded_corners = 0x7f0808e8;
    public static final int scene_indicator_gray_radius = 0x7f080959;
    public static final int scene_indicator_radius = 0x7f08095a;
    public static final int shape_transparent = 0x7f0809e8;
    public static final int switch_button_back_color = 0x7f080a37;
    /**
     * switch_checked_false is 0x7f080a38 and switch_checked_true is 0x7f080a3a, two apart.
     * Adjacent fields need not have adjacent ids, even inside one name group.
     */
    public static final int switch_checked_false = 0x7f080a38;
    public static final int switch_checked_true = 0x7f080a3a;
    public static final int test_custom_background = 0x7f080a3f;
    public static final int test_library_drawable_test = 0x7f080a40;
    public static final int tooltip_frame_dark = 0x7f080a49;
    public static final int tooltip_frame_light = 0x7f080a4a;
    public static final int ty_base_ui_dialog_scroll = 0x7f080a5c;
    public static final int ty_base_ui_ic_loading_56dp = 0x7f080a5d;
    public static final int ty_base_ui_scene_indicator_gray_radius = 0x7f080a5e;
    public static final int ty_base_ui_scene_indicator_radius = 0x7f080a5f;
    public static final int ty_base_ui_tab_shape_red_dot = 0x7f080a60;
    public static final int ty_base_ui_widget_btn_select = 0x7f080a61;
    /**
     * From here on, the ty_common fields mix constant initializers with blank finals. Ordering
     * still holds, because the blank finals' values fill the gaps between their constant
     * neighbours. For example, the field below is given 0x7f080a6c in the static block, between
     * 0x7f080a6b here and 0x7f080a6d after it.
     */
    public static final int ty_common_actionsheet_button_background = 0x7f080a6b;
    /**
     * Declared without an initializer, so Java requires exactly one assignment to it in the static
     * block; removing that assignment or adding a second one makes the class fail to compile.
     * Because it is not a constant expression, it cannot be used as a switch case label or as an
     * annotation element value.
     */
    public static final int ty_common_cell_ic_arrow_24dp;
    public static final int ty_common_dialog_button_background = 0x7f080a6d;
    public static final int ty_common_dialog_guide_button_secondary = 0x7f080a6e;
    public static final int ty_common_dialog_ic_close_24dp = 0x7f080a6f;
    /**
     * Blank final that receives 0x7f080a70 when the class is initialized. That value fits between
     * 0x7f080a6f on the line above and 0x7f080a71 on the line below.
     */
    public static final int ty_common_edittext_curso_style;
    public static final int ty_common_ic_home_btn_delete_ic2_n6 = 0x7f080a71;
    public static final int ty_common_ic_home_topbar_add_ic4_m1 = 0x7f080a72;
    public static final int ty_common_ic_home_topbar_energy_ic3_n2 = 0x7f080a73;
    public static final int ty_common_ic_home_topbar_gateway_ic3_n2 = 0x7f080a74;
    public static final int ty_common_ic_home_topbar_ipc_ic3_n2 = 0x7f080a75;
    public static final int ty_common_ic_home_topbar_security_ic3_n2 = 0x7f080a76;
    public static final int ty_common_ic_home_topbar_voice_ic3_n2 = 0x7f080a77;
    public static final int ty_common_ic_navbar_arrow_left_ic3_b2 = 0x7f080a78;
    /**
     * Blank final set to 0x7f080a79 in the static block. This falls right after the _b2 variant's
     * 0x7f080a78 above and before 0x7f080a7a below, so the two arrow fields are distinct ids.
     */
    public static final int ty_common_ic_navbar_arrow_left_ic3_n1;
    public static final int ty_common_ic_navbar_scanning_ic3_n1 = 0x7f080a7a;
    public static final int ty_common_ic_popover_device_ic3_n1 = 0x7f080a7b;
    public static final int ty_common_ic_popover_management_ic3_n1 = 0x7f080a7c;
    /**
     * Blank final given 0x7f080a7d, between 0x7f080a7c above and 0x7f080a7e below.
     */
    public static final int ty_common_ic_popover_room_ic3_n1;
    public static final int ty_common_ic_popup_arrow_down_ic3_n4 = 0x7f080a7e;
    /**
     * Blank final given 0x7f080a7f, which slots between the popup arrow's 0x7f080a7e and the next
     * field's 0x7f080a80.
     */
    public static final int ty_common_ic_search;
    public static final int ty_common_ic_smart_topbar_add_ic4_n1 = 0x7f080a80;
    /**
     * Blank final given 0x7f080a81, following 0x7f080a80 above and preceding 0x7f080a82 below.
     */
    public static final int ty_common_input_delete_ic3_n4;
    public static final int ty_common_materialedittext_bg = 0x7f080a82;
    public static final int ty_common_popver_bg = 0x7f080a83;
    /**
     * This and the next two declarations are consecutive blank finals. The static block gives them
     * 0x7f080a84, 0x7f080a85 and 0x7f080a86 in the same order, right after 0x7f080a83 on the line
     * above.
     */
    public static final int ty_common_searchview_bg_b2;
    public static final int ty_common_searchview_bg_gray;
    public static final int ty_common_shape_paragraph_edit_bg;
    /**
     * Constant initializers resume here at 0x7f080a87, directly after the three blank finals
     * above.
     */
    public static final int ty_common_shape_transparent = 0x7f080a87;
    public static final int ty_common_shape_vcv_et_bg_focus = 0x7f080a88;
    public static final int ty_common_shape_vcv_et_bg_normal = 0x7f080a89;
    public static final int ty_common_shape_vcv_et_divider_verifying = 0x7f080a8a;
    public static final int ty_common_shape_vcv_et_line_bg_focus = 0x7f080a8b;
    public static final int ty_common_shape_vcv_et_line_bg_normal = 0x7f080a8c;
    public static final int ty_common_shape_vcv_et_line_divider_verifying = 0x7f080a8d;
    /**
     * Three more consecutive blank finals. The static block assigns them 0x7f080a8e, 0x7f080a8f
     * and 0x7f080a90 in declaration order, and the constants resume below at 0x7f080a91.
     */
    public static final int ty_common_toast_icon_alarm;
    public static final int ty_common_toast_icon_error;
    public static final int ty_common_toast_icon_success;
    public static final int ty_common_triangle_down = 0x7f080a91;
    public static final int ty_common_triangle_left = 0x7f080a92;
    public static final int ty_common_triangle_right = 0x7f080a93;
    public static final int ty_common_triangle_up = 0x7f080a94;
    /**
     * Another jump: from 0x7f080a94 on the line above (entry 2708) to 0x7f080b0f here (entry 2816
     * + 15 = 2831).
     */
    public static final int ty_widget_divider = 0x7f080b0f;
    public static final int tysmart_back = 0x7f080b10;
    /**
     * The uispecs group runs from 0x7f080b15 (entry 2837) to 0x7f080b8b (entry 2955) at the end of
     * the field list. All of its fields have constant initializers, so any of them can be used as
     * a case label.
     */
    public static final int uispecs_add = 0x7f080b15;
    public static final int uispecs_arrow_bottom = 0x7f080b16;
    public static final int uispecs_bg_circle = 0x7f080b17;
    public static final int uispecs_bg_dialog = 0x7f080b18;
    public static final int uispecs_bg_dialog_btn = 0x7f080b19;
    public static final int uispecs_bg_dialog_btn_left = 0x7f080b1a;
    public static final int uispecs_bg_dialog_btn_right = 0x7f080b1b;
    public static final int uispecs_bg_dialog_center = 0x7f080b1c;
    /**
     * The id goes from 0x7f080b1c on the line above to 0x7f080b1e here, skipping one value. The
     * next line does the same, from 0x7f080b1e to 0x7f080b20.
     */
    public static final int uispecs_bg_dialog_no_space = 0x7f080b1e;
    public static final int uispecs_bg_loading_dialog = 0x7f080b20;
    public static final int uispecs_bg_operators_radius8 = 0x7f080b21;
    public static final int uispecs_choose_icon_iv_bg = 0x7f080b22;
    public static final int uispecs_choose_image_gray_cover = 0x7f080b23;
    public static final int uispecs_choose_image_iv_bg = 0x7f080b24;
    public static final int uispecs_clear_icon = 0x7f080b25;
    public static final int uispecs_color_seekbar_indicator = 0x7f080b26;
    public static final int uispecs_color_switch_dark = 0x7f080b27;
    public static final int uispecs_delete = 0x7f080b28;
    public static final int uispecs_dialog_footer_select_bg = 0x7f080b29;
    public static final int uispecs_dialog_footer_select_bg_left = 0x7f080b2a;
    public static final int uispecs_dialog_footer_select_bg_right = 0x7f080b2b;
    public static final int uispecs_dialog_input_clear_btn_drawable = 0x7f080b2c;
    public static final int uispecs_dialog_select_bg = 0x7f080b2d;
    public static final int uispecs_dialog_select_top_corner_bg = 0x7f080b2e;
    public static final int uispecs_disable_action_icon = 0x7f080b2f;
    public static final int uispecs_display_view_left = 0x7f080b30;
    public static final int uispecs_display_view_right = 0x7f080b31;
    public static final int uispecs_edit_clear = 0x7f080b32;
    public static final int uispecs_homepage_anim_upgrade = 0x7f080b33;
    public static final int uispecs_icon_add = 0x7f080b34;
    public static final int uispecs_icon_close = 0x7f080b35;
    public static final int uispecs_icon_election_gateway = 0x7f080b36;
    public static final int uispecs_icon_minus = 0x7f080b37;
    public static final int uispecs_icon_tick = 0x7f080b38;
    public static final int uispecs_icon_warn = 0x7f080b39;
    public static final int uispecs_indicator_color_img = 0x7f080b3a;
    public static final int uispecs_indicator_tv_bg = 0x7f080b3b;
    public static final int uispecs_loading = 0x7f080b3c;
    public static final int uispecs_loading_white = 0x7f080b3d;
    public static final int uispecs_menu_add = 0x7f080b3e;
    public static final int uispecs_menu_back = 0x7f080b3f;
    /**
     * 0x7f080b3f for uispecs_menu_back is followed by 0x7f080b41 here. The white variant's id is
     * therefore not the plain one plus one, and must be read from this field.
     */
    public static final int uispecs_menu_back_white = 0x7f080b41;
    public static final int uispecs_menu_close = 0x7f080b42;
    public static final int uispecs_menu_edit = 0x7f080b43;
    public static final int uispecs_menu_energy = 0x7f080b44;
    public static final int uispecs_menu_ipc = 0x7f080b45;
    public static final int uispecs_menu_name_more = 0x7f080b46;
    public static final int uispecs_menu_scan = 0x7f080b47;
    public static final int uispecs_menu_security = 0x7f080b48;
    public static final int uispecs_menu_setting = 0x7f080b49;
    public static final int uispecs_menu_voice = 0x7f080b4a;
    public static final int uispecs_oval_fill_red_nomal = 0x7f080b4b;
    public static final int uispecs_oval_fill_red_pressed = 0x7f080b4c;
    public static final int uispecs_oval_stroke_gray_nomal = 0x7f080b4d;
    public static final int uispecs_oval_stroke_gray_pressed = 0x7f080b4e;
    public static final int uispecs_palette_circle_fill = 0x7f080b4f;
    public static final int uispecs_rotate_loading = 0x7f080b50;
    public static final int uispecs_rotate_loading_white = 0x7f080b51;
    public static final int uispecs_sbbrightness_icon = 0x7f080b52;
    public static final int uispecs_sbbrightness_left = 0x7f080b53;
    public static final int uispecs_sbbrightness_right = 0x7f080b54;
    public static final int uispecs_sbcolor_icon = 0x7f080b55;
    public static final int uispecs_sbcolor_left = 0x7f080b56;
    public static final int uispecs_sbcolor_right = 0x7f080b57;
    public static final int uispecs_sbsaturation_icon = 0x7f080b58;
    public static final int uispecs_sbsaturation_left = 0x7f080b59;
    public static final int uispecs_sbsaturation_right = 0x7f080b5a;
    public static final int uispecs_sbtemp_cold = 0x7f080b5b;
    public static final int uispecs_sbtemp_cold_icon = 0x7f080b5c;
    public static final int uispecs_sbtemp_warm = 0x7f080b5d;
    public static final int uispecs_scene_bg_circle_white_20 = 0x7f080b5e;
    public static final int uispecs_scene_grey_arrow = 0x7f080b5f;
    public static final int uispecs_seek_lightness = 0x7f080b60;
    public static final int uispecs_seek_temp = 0x7f080b61;
    public static final int uispecs_seek_value_data = 0x7f080b62;
    public static final int uispecs_seekbar_indicator = 0x7f080b63;
    public static final int uispecs_selector_button = 0x7f080b64;
    public static final int uispecs_selector_button_white = 0x7f080b65;
    public static final int uispecs_selector_countdown_cancel = 0x7f080b66;
    public static final int uispecs_selector_countdown_start = 0x7f080b67;
    public static final int uispecs_selector_item_bg = 0x7f080b68;
    public static final int uispecs_shadow_bg = 0x7f080b69;
    public static final int uispecs_shape_btn_disable = 0x7f080b6a;
    public static final int uispecs_shape_btn_disable_white = 0x7f080b6b;
    public static final int uispecs_shape_btn_normal = 0x7f080b6c;
    public static final int uispecs_shape_btn_pressed = 0x7f080b6d;
    public static final int uispecs_shape_btn_pressed_white = 0x7f080b6e;
    public static final int uispecs_shape_loading_radius_8 = 0x7f080b6f;
    public static final int uispecs_shape_progress_dialog_8 = 0x7f080b70;
    public static final int uispecs_shape_raduis_14 = 0x7f080b71;
    public static final int uispecs_shape_raduis_22 = 0x7f080b72;
    /**
     * The id steps from 0x7f080b72 on the line above to 0x7f080b74 here. As elsewhere in the list,
     * neighbouring names do not imply neighbouring ids.
     */
    public static final int uispecs_shape_red_dot = 0x7f080b74;
    public static final int uispecs_shape_red_dot_8 = 0x7f080b75;
    public static final int uispecs_shape_search_item_bg_normal = 0x7f080b76;
    public static final int uispecs_shape_search_item_bg_pressed = 0x7f080b77;
    public static final int uispecs_single_choose_bar_select_bg = 0x7f080b78;
    public static final int uispecs_svg_add = 0x7f080b79;
    public static final int uispecs_svg_add_26 = 0x7f080b7a;
    public static final int uispecs_svg_checked = 0x7f080b7b;
    public static final int uispecs_svg_home = 0x7f080b7c;
    public static final int uispecs_svg_selected = 0x7f080b7d;
    public static final int uispecs_svg_unchecked = 0x7f080b7e;
    public static final int uispecs_svg_warn = 0x7f080b7f;
    public static final int uispecs_switch_bg = 0x7f080b80;
    public static final int uispecs_switch_close = 0x7f080b81;
    public static final int uispecs_switch_close_bg = 0x7f080b82;
    public static final int uispecs_switch_open = 0x7f080b83;
    public static final int uispecs_switch_open_bg = 0x7f080b84;
    public static final int uispecs_switch_open_center = 0x7f080b85;
    public static final int uispecs_toast_attention = 0x7f080b86;
    public static final int uispecs_toast_bg = 0x7f080b87;
    public static final int uispecs_toast_right = 0x7f080b88;
    public static final int uispecs_toast_theme_bg = 0x7f080b89;
    public static final int uispecs_toast_time = 0x7f080b8a;
    /**
     * Largest id in the class: 0x7f080b8b, entry 11*256 + 8*16 + 11 = 2955. Every value lies
     * between 0x7f080007 and this one and shares the upper 16 bits 0x7f08.
     */
    public static final int uispecs_toast_untheme_bg = 0x7f080b8b;

    // Assigned at class init so these ids are not inlined as compile-time constants
    static {
        // Java runs these assignments in textual order when the class is initialized. Code outside
        // the initializer that reads one of these fields sees the assigned value, not the default
        // 0. The assignments follow the declaration order and ascending ids of the blank finals
        // above.
        ty_common_cell_ic_arrow_24dp = 0x7f080a6c;
        ty_common_edittext_curso_style = 0x7f080a70;
        ty_common_ic_navbar_arrow_left_ic3_n1 = 0x7f080a79;
        ty_common_ic_popover_room_ic3_n1 = 0x7f080a7d;
        // ty_common_ic_search gets 0x7f080a7f here. The separate ic_search field keeps its own
        // constant, 0x7f08064c.
        ty_common_ic_search = 0x7f080a7f;
        ty_common_input_delete_ic3_n4 = 0x7f080a81;
        ty_common_searchview_bg_b2 = 0x7f080a84;
        ty_common_searchview_bg_gray = 0x7f080a85;
        ty_common_shape_paragraph_edit_bg = 0x7f080a86;
        ty_common_toast_icon_alarm = 0x7f080a8e;
        ty_common_toast_icon_error = 0x7f080a8f;
        // Last of the twelve assignments. Any new blank final declared above needs its own
        // assignment in this block, because a static final field with neither an initializer nor
        // an assignment does not compile.
        ty_common_toast_icon_success = 0x7f080a90;
    }

    /**
     * Private and empty, so no code outside this class can create an instance; every use goes
     * through the static fields.
     */
    private R$drawable() {
    }
}
