/*
 * Holds int identifiers for drawable resources as static fields, one per name, and computes
 * nothing. Every field but one has a literal initializer, so it is a compile-time constant that
 * javac copies into each class that reads it. The one assigned in the static block is instead read
 * from this class at run time, and reading it loads and initializes the class. Values rise
 * strictly with the names in declaration order, so no two fields share an id and an id maps back
 * to at most one name.
 */
package com.tuya.smart.plugin.tyuniinteractionmanager;

/**
 * Final and with only a private constructor, the class can be neither subclassed nor instantiated
 * from outside, and callers reach it only through its static fields. For example, a read of
 * abc_ab_share_pack_mtrl_alpha compiles to the literal 2131230727 rather than to a field access,
 * so changing a literal here does not reach callers that were compiled earlier until they are
 * recompiled.
 */
public final class R$drawable {

  /**
   * Private so no code outside the class can create an instance; the class has no instance state,
   * so an instance would carry nothing.
   */
  private R$drawable() {}

  /**
   * The abc_ names form one dense run from 2131230727 to 2131230812: 86 names on 86 consecutive
   * values, each one above the name before it.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

  public static final int abc_action_bar_item_background_material = 2131230728;

  public static final int abc_btn_borderless_material = 2131230729;

  public static final int abc_btn_check_material = 2131230730;

  public static final int abc_btn_check_material_anim = 2131230731;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

  public static final int abc_btn_colored_material = 2131230734;

  public static final int abc_btn_default_mtrl_shape = 2131230735;

  public static final int abc_btn_radio_material = 2131230736;

  public static final int abc_btn_radio_material_anim = 2131230737;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

  public static final int abc_cab_background_internal_bg = 2131230742;

  public static final int abc_cab_background_top_material = 2131230743;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

  public static final int abc_control_background_material = 2131230745;

  public static final int abc_dialog_material_background = 2131230746;

  public static final int abc_edit_text_material = 2131230747;

  public static final int abc_ic_ab_back_material = 2131230748;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

  public static final int abc_ic_clear_material = 2131230750;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

  public static final int abc_ic_go_search_api_material = 2131230752;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

  public static final int abc_ic_menu_overflow_material = 2131230755;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

  public static final int abc_ic_search_api_material = 2131230759;

  public static final int abc_ic_star_black_16dp = 2131230760;

  public static final int abc_ic_star_black_36dp = 2131230761;

  public static final int abc_ic_star_black_48dp = 2131230762;

  public static final int abc_ic_star_half_black_16dp = 2131230763;

  public static final int abc_ic_star_half_black_36dp = 2131230764;

  public static final int abc_ic_star_half_black_48dp = 2131230765;

  public static final int abc_ic_voice_search_api_material = 2131230766;

  public static final int abc_item_background_holo_dark = 2131230767;

  public static final int abc_item_background_holo_light = 2131230768;

  public static final int abc_list_divider_material = 2131230769;

  public static final int abc_list_divider_mtrl_alpha = 2131230770;

  public static final int abc_list_focused_holo = 2131230771;

  public static final int abc_list_longpressed_holo = 2131230772;

  public static final int abc_list_pressed_holo_dark = 2131230773;

  public static final int abc_list_pressed_holo_light = 2131230774;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

  public static final int abc_list_selector_background_transition_holo_light = 2131230776;

  public static final int abc_list_selector_disabled_holo_dark = 2131230777;

  public static final int abc_list_selector_disabled_holo_light = 2131230778;

  public static final int abc_list_selector_holo_dark = 2131230779;

  public static final int abc_list_selector_holo_light = 2131230780;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

  public static final int abc_popup_background_mtrl_mult = 2131230782;

  public static final int abc_ratingbar_indicator_material = 2131230783;

  public static final int abc_ratingbar_material = 2131230784;

  public static final int abc_ratingbar_small_material = 2131230785;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

  public static final int abc_seekbar_thumb_material = 2131230791;

  public static final int abc_seekbar_tick_mark_material = 2131230792;

  public static final int abc_seekbar_track_material = 2131230793;

  public static final int abc_spinner_mtrl_am_alpha = 2131230794;

  public static final int abc_spinner_textfield_background_material = 2131230795;

  public static final int abc_switch_thumb_material = 2131230796;

  public static final int abc_switch_track_mtrl_alpha = 2131230797;

  public static final int abc_tab_indicator_material = 2131230798;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

  public static final int abc_text_cursor_material = 2131230800;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

  public static final int abc_textfield_default_mtrl_alpha = 2131230808;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

  public static final int abc_textfield_search_material = 2131230811;

  public static final int abc_vector_test = 2131230812;

  /**
   * After abc_vector_test at 2131230812 the next value jumps to 2131230903, so the ids here are
   * not one dense range; a loop from the lowest id to the highest would meet values that no field
   * in this class names.
   */
  public static final int avd_hide_password = 2131230903;

  public static final int avd_show_password = 2131230904;

  /**
   * The baselist_ pair takes two adjacent values, 2131230919 and 2131230920, and is set apart from
   * its neighbours on both sides by gaps.
   */
  public static final int baselist_global_reddot = 2131230919;

  public static final int baselist_text_more = 2131230920;

  /**
   * The btn_ run breaks in the middle: btn_checkbox_unchecked_to_checked_mtrl_animation is
   * 2131231001 and btn_radio_off_mtrl is 2131231008, so the six values between them belong to no
   * field here.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230998;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230999;

  public static final int btn_checkbox_unchecked_mtrl = 2131231000;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231001;

  public static final int btn_radio_off_mtrl = 2131231008;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131231009;

  public static final int btn_radio_on_mtrl = 2131231010;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131231011;

  /**
   * The common_ run of nineteen names covers 2131231563 to 2131231581 with no gaps, one value per
   * name in declaration order.
   */
  public static final int common_full_open_on_phone = 2131231563;

  public static final int common_google_signin_btn_icon_dark = 2131231564;

  public static final int common_google_signin_btn_icon_dark_focused = 2131231565;

  public static final int common_google_signin_btn_icon_dark_normal = 2131231566;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231567;

  public static final int common_google_signin_btn_icon_disabled = 2131231568;

  public static final int common_google_signin_btn_icon_light = 2131231569;

  public static final int common_google_signin_btn_icon_light_focused = 2131231570;

  public static final int common_google_signin_btn_icon_light_normal = 2131231571;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131231572;

  public static final int common_google_signin_btn_text_dark = 2131231573;

  public static final int common_google_signin_btn_text_dark_focused = 2131231574;

  public static final int common_google_signin_btn_text_dark_normal = 2131231575;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131231576;

  public static final int common_google_signin_btn_text_disabled = 2131231577;

  public static final int common_google_signin_btn_text_light = 2131231578;

  public static final int common_google_signin_btn_text_light_focused = 2131231579;

  public static final int common_google_signin_btn_text_light_normal = 2131231580;

  public static final int common_google_signin_btn_text_light_normal_background = 2131231581;

  /**
   * The design_ run is six names on the consecutive values 2131231887 to 2131231892.
   */
  public static final int design_bottom_navigation_item_background = 2131231887;

  public static final int design_fab_background = 2131231888;

  public static final int design_ic_visibility = 2131231889;

  public static final int design_ic_visibility_off = 2131231890;

  public static final int design_password_eye = 2131231891;

  public static final int design_snackbar_background = 2131231892;

  public static final int divider_picker = 2131231911;

  /**
   * The two googleg_ names take the adjacent values 2131232099 and 2131232100, well above design_
   * and divider_picker.
   */
  public static final int googleg_disabled_color_18 = 2131232099;

  public static final int googleg_standard_color_18 = 2131232100;

  /**
   * The ic_mtrl_ run is four names on 2131232306 to 2131232309, with no gaps.
   */
  public static final int ic_mtrl_checked_circle = 2131232306;

  public static final int ic_mtrl_chip_checked_black = 2131232307;

  public static final int ic_mtrl_chip_checked_circle = 2131232308;

  public static final int ic_mtrl_chip_close_circle = 2131232309;

  /**
   * ic_search and ic_search2 are adjacent, 2131232332 and 2131232333. ty_common_ic_search further
   * down is a separate field with its own value, 2131233407, so names that look alike still carry
   * different ids and are not interchangeable.
   */
  public static final int ic_search = 2131232332;

  public static final int ic_search2 = 2131232333;

  public static final int library_drawable_test = 2131232448;

  /**
   * The material_ run is seven names on the consecutive values 2131232563 to 2131232569.
   */
  public static final int material_ic_calendar_black_24dp = 2131232563;

  public static final int material_ic_clear_black_24dp = 2131232564;

  public static final int material_ic_edit_black_24dp = 2131232565;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232566;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232567;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131232568;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131232569;

  /**
   * The mtrl_ run is nine names on 2131232608 to 2131232616, one value each.
   */
  public static final int mtrl_dialog_background = 2131232608;

  public static final int mtrl_dropdown_arrow = 2131232609;

  public static final int mtrl_ic_arrow_drop_down = 2131232610;

  public static final int mtrl_ic_arrow_drop_up = 2131232611;

  public static final int mtrl_ic_cancel = 2131232612;

  public static final int mtrl_ic_error = 2131232613;

  public static final int mtrl_popupmenu_background = 2131232614;

  public static final int mtrl_popupmenu_background_dark = 2131232615;

  public static final int mtrl_tabs_default_indicator = 2131232616;

  /**
   * navigation_empty_icon stands alone at 2131232631, with gaps on both sides.
   */
  public static final int navigation_empty_icon = 2131232631;

  /**
   * The notification_ names and notify_panel_notification_icon_bg form a run of twelve on
   * 2131232673 to 2131232684, with no gaps.
   */
  public static final int notification_action_background = 2131232673;

  public static final int notification_bg = 2131232674;

  public static final int notification_bg_low = 2131232675;

  public static final int notification_bg_low_normal = 2131232676;

  public static final int notification_bg_low_pressed = 2131232677;

  public static final int notification_bg_normal = 2131232678;

  public static final int notification_bg_normal_pressed = 2131232679;

  public static final int notification_icon_background = 2131232680;

  public static final int notification_template_icon_bg = 2131232681;

  public static final int notification_template_icon_low_bg = 2131232682;

  public static final int notification_tile_bg = 2131232683;

  public static final int notify_panel_notification_icon_bg = 2131232684;

  /**
   * The value jumps from 2131232684 to 2131233000 here, another place where the order of names
   * holds but the values are not contiguous.
   */
  public static final int rounded_corners = 2131233000;

  public static final int scene_indicator_gray_radius = 2131233113;

  public static final int scene_indicator_radius = 2131233114;

  /**
   * shape_transparent at 2131233256 and ty_common_shape_transparent at 2131233415 are distinct
   * fields with distinct values, not two names for one id.
   */
  public static final int shape_transparent = 2131233256;

  public static final int switch_button_back_color = 2131233335;

  public static final int switch_checked_false = 2131233336;

  /**
   * switch_checked_true is 2131233338, two above switch_checked_false at 2131233336, and
   * 2131233337 belongs to no field here. True is therefore not false plus one, and code must not
   * derive one of these ids from another by adding an offset.
   */
  public static final int switch_checked_true = 2131233338;

  /**
   * The two test_ names take the adjacent values 2131233343 and 2131233344.
   */
  public static final int test_custom_background = 2131233343;

  public static final int test_library_drawable_test = 2131233344;

  public static final int tooltip_frame_dark = 2131233353;

  public static final int tooltip_frame_light = 2131233354;

  /**
   * Declared final with no initializer, so Java requires the static block to assign it exactly
   * once. Its value, 2131233364, fits the sorted order between tooltip_frame_light at 2131233354
   * and ty_base_ui_dialog_scroll at 2131233372. Because it is not a constant expression, it cannot
   * be a switch case label or an annotation value, while every other field here can. Callers read
   * the current field at run time, so a change to its value takes effect without recompiling them.
   */
  public static final int ty_action_sheet_background;

  /**
   * The ty_base_ui_ run is six names on the consecutive values 2131233372 to 2131233377.
   */
  public static final int ty_base_ui_dialog_scroll = 2131233372;

  public static final int ty_base_ui_ic_loading_56dp = 2131233373;

  public static final int ty_base_ui_scene_indicator_gray_radius = 2131233374;

  public static final int ty_base_ui_scene_indicator_radius = 2131233375;

  public static final int ty_base_ui_tab_shape_red_dot = 2131233376;

  public static final int ty_base_ui_widget_btn_select = 2131233377;

  /**
   * The ty_common_ run is the longest dense stretch after abc_: 42 names on 2131233387 to
   * 2131233428, one value each.
   */
  public static final int ty_common_actionsheet_button_background = 2131233387;

  public static final int ty_common_cell_ic_arrow_24dp = 2131233388;

  public static final int ty_common_dialog_button_background = 2131233389;

  public static final int ty_common_dialog_guide_button_secondary = 2131233390;

  public static final int ty_common_dialog_ic_close_24dp = 2131233391;

  public static final int ty_common_edittext_curso_style = 2131233392;

  public static final int ty_common_ic_home_btn_delete_ic2_n6 = 2131233393;

  public static final int ty_common_ic_home_topbar_add_ic4_m1 = 2131233394;

  public static final int ty_common_ic_home_topbar_energy_ic3_n2 = 2131233395;

  public static final int ty_common_ic_home_topbar_gateway_ic3_n2 = 2131233396;

  public static final int ty_common_ic_home_topbar_ipc_ic3_n2 = 2131233397;

  public static final int ty_common_ic_home_topbar_security_ic3_n2 = 2131233398;

  public static final int ty_common_ic_home_topbar_voice_ic3_n2 = 2131233399;

  public static final int ty_common_ic_navbar_arrow_left_ic3_b2 = 2131233400;

  public static final int ty_common_ic_navbar_arrow_left_ic3_n1 = 2131233401;

  public static final int ty_common_ic_navbar_scanning_ic3_n1 = 2131233402;

  public static final int ty_common_ic_popover_device_ic3_n1 = 2131233403;

  public static final int ty_common_ic_popover_management_ic3_n1 = 2131233404;

  public static final int ty_common_ic_popover_room_ic3_n1 = 2131233405;

  public static final int ty_common_ic_popup_arrow_down_ic3_n4 = 2131233406;

  public static final int ty_common_ic_search = 2131233407;

  public static final int ty_common_ic_smart_topbar_add_ic4_n1 = 2131233408;

  public static final int ty_common_input_delete_ic3_n4 = 2131233409;

  public static final int ty_common_materialedittext_bg = 2131233410;

  public static final int ty_common_popver_bg = 2131233411;

  public static final int ty_common_searchview_bg_b2 = 2131233412;

  public static final int ty_common_searchview_bg_gray = 2131233413;

  public static final int ty_common_shape_paragraph_edit_bg = 2131233414;

  public static final int ty_common_shape_transparent = 2131233415;

  public static final int ty_common_shape_vcv_et_bg_focus = 2131233416;

  public static final int ty_common_shape_vcv_et_bg_normal = 2131233417;

  public static final int ty_common_shape_vcv_et_divider_verifying = 2131233418;

  public static final int ty_common_shape_vcv_et_line_bg_focus = 2131233419;

  public static final int ty_common_shape_vcv_et_line_bg_normal = 2131233420;

  public static final int ty_common_shape_vcv_et_line_divider_verifying = 2131233421;

  public static final int ty_common_toast_icon_alarm = 2131233422;

  public static final int ty_common_toast_icon_error = 2131233423;

  public static final int ty_common_toast_icon_success = 2131233424;

  public static final int ty_common_triangle_down = 2131233425;

  public static final int ty_common_triangle_left = 2131233426;

  public static final int ty_common_triangle_right = 2131233427;

  public static final int ty_common_triangle_up = 2131233428;

  /**
   * ty_widget_divider and tysmart_back are adjacent at 2131233551 and 2131233552. The uispecs_
   * names then start at 2131233557, leaving four values unnamed.
   */
  public static final int ty_widget_divider = 2131233551;

  public static final int tysmart_back = 2131233552;

  /**
   * The uispecs_ run has 106 names over a span of 118 values, from 2131233557 to 2131233674, so
   * twelve values inside it are unnamed. For example, uispecs_bg_dialog_center is 2131233564 and
   * uispecs_bg_dialog_no_space is 2131233566.
   */
  public static final int uispecs_add = 2131233557;

  public static final int uispecs_arrow_bottom = 2131233558;

  public static final int uispecs_bg_circle = 2131233559;

  public static final int uispecs_bg_dialog = 2131233560;

  public static final int uispecs_bg_dialog_btn = 2131233561;

  public static final int uispecs_bg_dialog_btn_left = 2131233562;

  public static final int uispecs_bg_dialog_btn_right = 2131233563;

  public static final int uispecs_bg_dialog_center = 2131233564;

  public static final int uispecs_bg_dialog_no_space = 2131233566;

  public static final int uispecs_bg_loading_dialog = 2131233568;

  public static final int uispecs_bg_operators_radius8 = 2131233569;

  public static final int uispecs_choose_icon_iv_bg = 2131233570;

  public static final int uispecs_choose_image_gray_cover = 2131233571;

  public static final int uispecs_choose_image_iv_bg = 2131233572;

  public static final int uispecs_clear_icon = 2131233573;

  public static final int uispecs_color_switch_dark = 2131233575;

  public static final int uispecs_delete = 2131233576;

  public static final int uispecs_dialog_footer_select_bg = 2131233577;

  public static final int uispecs_dialog_footer_select_bg_left = 2131233578;

  public static final int uispecs_dialog_footer_select_bg_right = 2131233579;

  public static final int uispecs_dialog_input_clear_btn_drawable = 2131233580;

  public static final int uispecs_dialog_select_bg = 2131233581;

  public static final int uispecs_dialog_select_top_corner_bg = 2131233582;

  public static final int uispecs_disable_action_icon = 2131233583;

  public static final int uispecs_display_view_left = 2131233584;

  public static final int uispecs_display_view_right = 2131233585;

  public static final int uispecs_edit_clear = 2131233586;

  public static final int uispecs_homepage_anim_upgrade = 2131233587;

  public static final int uispecs_icon_add = 2131233588;

  public static final int uispecs_icon_close = 2131233589;

  public static final int uispecs_icon_minus = 2131233591;

  public static final int uispecs_icon_tick = 2131233592;

  public static final int uispecs_icon_warn = 2131233593;

  public static final int uispecs_indicator_color_img = 2131233594;

  public static final int uispecs_indicator_tv_bg = 2131233595;

  public static final int uispecs_loading = 2131233596;

  public static final int uispecs_loading_white = 2131233597;

  public static final int uispecs_menu_add = 2131233598;

  public static final int uispecs_menu_back = 2131233599;

  public static final int uispecs_menu_back_white = 2131233601;

  public static final int uispecs_menu_close = 2131233602;

  public static final int uispecs_menu_edit = 2131233603;

  public static final int uispecs_menu_ipc = 2131233605;

  public static final int uispecs_menu_name_more = 2131233606;

  public static final int uispecs_menu_scan = 2131233607;

  public static final int uispecs_menu_security = 2131233608;

  public static final int uispecs_menu_setting = 2131233609;

  public static final int uispecs_menu_voice = 2131233610;

  public static final int uispecs_oval_fill_red_nomal = 2131233611;

  public static final int uispecs_oval_fill_red_pressed = 2131233612;

  public static final int uispecs_oval_stroke_gray_nomal = 2131233613;

  public static final int uispecs_oval_stroke_gray_pressed = 2131233614;

  public static final int uispecs_palette_circle_fill = 2131233615;

  public static final int uispecs_rotate_loading = 2131233616;

  public static final int uispecs_rotate_loading_white = 2131233617;

  public static final int uispecs_sbbrightness_left = 2131233619;

  public static final int uispecs_sbbrightness_right = 2131233620;

  public static final int uispecs_sbcolor_left = 2131233622;

  public static final int uispecs_sbcolor_right = 2131233623;

  public static final int uispecs_sbsaturation_left = 2131233625;

  public static final int uispecs_sbsaturation_right = 2131233626;

  /**
   * Another gap sits inside this pair: uispecs_sbtemp_cold is 2131233627 and uispecs_sbtemp_warm
   * is 2131233629, with 2131233628 named by no field.
   */
  public static final int uispecs_sbtemp_cold = 2131233627;

  public static final int uispecs_sbtemp_warm = 2131233629;

  public static final int uispecs_scene_bg_circle_white_20 = 2131233630;

  public static final int uispecs_scene_grey_arrow = 2131233631;

  public static final int uispecs_seek_lightness = 2131233632;

  public static final int uispecs_seek_temp = 2131233633;

  public static final int uispecs_seekbar_indicator = 2131233635;

  public static final int uispecs_selector_button = 2131233636;

  public static final int uispecs_selector_button_white = 2131233637;

  public static final int uispecs_selector_countdown_cancel = 2131233638;

  public static final int uispecs_selector_countdown_start = 2131233639;

  public static final int uispecs_selector_item_bg = 2131233640;

  public static final int uispecs_shadow_bg = 2131233641;

  public static final int uispecs_shape_btn_disable = 2131233642;

  public static final int uispecs_shape_btn_disable_white = 2131233643;

  public static final int uispecs_shape_btn_normal = 2131233644;

  public static final int uispecs_shape_btn_pressed = 2131233645;

  public static final int uispecs_shape_btn_pressed_white = 2131233646;

  public static final int uispecs_shape_loading_radius_8 = 2131233647;

  public static final int uispecs_shape_progress_dialog_8 = 2131233648;

  public static final int uispecs_shape_raduis_14 = 2131233649;

  public static final int uispecs_shape_raduis_22 = 2131233650;

  public static final int uispecs_shape_red_dot = 2131233652;

  public static final int uispecs_shape_red_dot_8 = 2131233653;

  public static final int uispecs_shape_search_item_bg_normal = 2131233654;

  public static final int uispecs_shape_search_item_bg_pressed = 2131233655;

  public static final int uispecs_single_choose_bar_select_bg = 2131233656;

  public static final int uispecs_svg_add = 2131233657;

  public static final int uispecs_svg_add_26 = 2131233658;

  public static final int uispecs_svg_checked = 2131233659;

  public static final int uispecs_svg_home = 2131233660;

  public static final int uispecs_svg_selected = 2131233661;

  public static final int uispecs_svg_unchecked = 2131233662;

  public static final int uispecs_svg_warn = 2131233663;

  public static final int uispecs_switch_bg = 2131233664;

  public static final int uispecs_switch_close = 2131233665;

  public static final int uispecs_switch_close_bg = 2131233666;

  public static final int uispecs_switch_open = 2131233667;

  public static final int uispecs_switch_open_bg = 2131233668;

  public static final int uispecs_switch_open_center = 2131233669;

  public static final int uispecs_toast_attention = 2131233670;

  public static final int uispecs_toast_bg = 2131233671;

  public static final int uispecs_toast_right = 2131233672;

  public static final int uispecs_toast_theme_bg = 2131233673;

  /**
   * This field holds the highest value in the class, 2131233674, and abc_ab_share_pack_mtrl_alpha
   * holds the lowest, 2131230727. Because the runs have gaps, a value between those bounds is not
   * necessarily named by any field here.
   */
  public static final int uispecs_toast_time = 2131233674;

  // Set at class init, so this value is not a compile-time constant.
  static {
    // Runs once, when the class is initialized on first active use, such as reading this field.
    // Reads of the constant fields are inlined into the reading class and do not trigger this
    // block. The JVM finishes this assignment before any read of the field returns, so readers
    // never see the default 0.
    ty_action_sheet_background = 2131233364;
  }
}
