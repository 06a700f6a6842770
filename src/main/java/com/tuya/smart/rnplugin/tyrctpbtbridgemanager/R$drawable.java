/*
 * Holds a fixed table of named int constants that, under the Android R-class convention, identify
 * drawable resources to pass to resource lookups, such as setting an image or background. There is
 * no behaviour, state or call order: code only reads the static fields, and nothing can create or
 * change an instance. Each field is a compile-time constant, so Java copies its value into every
 * class that references it. If a value here changes, those referencing classes must be recompiled,
 * or they keep the old number.
 */
package com.tuya.smart.rnplugin.tyrctpbtbridgemanager;

/**
 * The class is final and has only static constant fields, so it works only as a namespace. The
 * values rise in the same order as the alphabetical field names, and no two fields share a value
 * in the listing. Look entries up by field name and never by position or by nearby numbers, since
 * the listing skips many values between entries. Adding, removing or renaming an entry changes
 * which names exist for other code to reference but leaves the other fields' values as listed.
 */
public final class R$drawable {

	/**
	 * The private constructor and the final class stop any code outside this class from creating
	 * or subclassing it, so the fields are always read statically, for example
	 * R$drawable.ty_toast_bg.
	 */
	private R$drawable() {}

	/** aapt-generated */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

	/** aapt-generated */
	public static final int abc_action_bar_item_background_material = 0x7f080008;

	/** aapt-generated */
	public static final int abc_btn_borderless_material = 0x7f080009;

	/** aapt-generated */
	public static final int abc_btn_check_material = 0x7f08000a;

	/** aapt-generated */
	public static final int abc_btn_check_material_anim = 0x7f08000b;

	/** aapt-generated */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

	/** aapt-generated */
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

	/** aapt-generated */
	public static final int abc_btn_colored_material = 0x7f08000e;

	/** aapt-generated */
	public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

	/** aapt-generated */
	public static final int abc_btn_radio_material = 0x7f080010;

	/** aapt-generated */
	public static final int abc_btn_radio_material_anim = 0x7f080011;

	/** aapt-generated */
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

	/** aapt-generated */
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

	/** aapt-generated */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

	/** aapt-generated */
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

	/** aapt-generated */
	public static final int abc_cab_background_internal_bg = 0x7f080016;

	/** aapt-generated */
	public static final int abc_cab_background_top_material = 0x7f080017;

	/** aapt-generated */
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

	/** aapt-generated */
	public static final int abc_control_background_material = 0x7f080019;

	/** aapt-generated */
	public static final int abc_dialog_material_background = 0x7f08001a;

	/** aapt-generated */
	public static final int abc_edit_text_material = 0x7f08001b;

	/** aapt-generated */
	public static final int abc_ic_ab_back_material = 0x7f08001c;

	/** aapt-generated */
	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

	/** aapt-generated */
	public static final int abc_ic_clear_material = 0x7f08001e;

	/** aapt-generated */
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

	/** aapt-generated */
	public static final int abc_ic_go_search_api_material = 0x7f080020;

	/** aapt-generated */
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

	/** aapt-generated */
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

	/** aapt-generated */
	public static final int abc_ic_menu_overflow_material = 0x7f080023;

	/** aapt-generated */
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

	/** aapt-generated */
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

	/** aapt-generated */
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

	/** aapt-generated */
	public static final int abc_ic_search_api_material = 0x7f080027;

	/** aapt-generated */
	public static final int abc_ic_star_black_16dp = 0x7f080028;

	/** aapt-generated */
	public static final int abc_ic_star_black_36dp = 0x7f080029;

	/** aapt-generated */
	public static final int abc_ic_star_black_48dp = 0x7f08002a;

	/** aapt-generated */
	public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

	/** aapt-generated */
	public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

	/** aapt-generated */
	public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

	/** aapt-generated */
	public static final int abc_ic_voice_search_api_material = 0x7f08002e;

	/** aapt-generated */
	public static final int abc_item_background_holo_dark = 0x7f08002f;

	/** aapt-generated */
	public static final int abc_item_background_holo_light = 0x7f080030;

	/** aapt-generated */
	public static final int abc_list_divider_material = 0x7f080031;

	/** aapt-generated */
	public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

	/** aapt-generated */
	public static final int abc_list_focused_holo = 0x7f080033;

	/** aapt-generated */
	public static final int abc_list_longpressed_holo = 0x7f080034;

	/** aapt-generated */
	public static final int abc_list_pressed_holo_dark = 0x7f080035;

	/** aapt-generated */
	public static final int abc_list_pressed_holo_light = 0x7f080036;

	/** aapt-generated */
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

	/** aapt-generated */
	public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

	/** aapt-generated */
	public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

	/** aapt-generated */
	public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

	/** aapt-generated */
	public static final int abc_list_selector_holo_dark = 0x7f08003b;

	/** aapt-generated */
	public static final int abc_list_selector_holo_light = 0x7f08003c;

	/** aapt-generated */
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

	/** aapt-generated */
	public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

	/** aapt-generated */
	public static final int abc_ratingbar_indicator_material = 0x7f08003f;

	/** aapt-generated */
	public static final int abc_ratingbar_material = 0x7f080040;

	/** aapt-generated */
	public static final int abc_ratingbar_small_material = 0x7f080041;

	/** aapt-generated */
	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

	/** aapt-generated */
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

	/** aapt-generated */
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

	/** aapt-generated */
	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

	/** aapt-generated */
	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

	/** aapt-generated */
	public static final int abc_seekbar_thumb_material = 0x7f080047;

	/** aapt-generated */
	public static final int abc_seekbar_tick_mark_material = 0x7f080048;

	/** aapt-generated */
	public static final int abc_seekbar_track_material = 0x7f080049;

	/** aapt-generated */
	public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

	/** aapt-generated */
	public static final int abc_spinner_textfield_background_material = 0x7f08004b;

	/** aapt-generated */
	public static final int abc_switch_thumb_material = 0x7f08004c;

	/** aapt-generated */
	public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

	/** aapt-generated */
	public static final int abc_tab_indicator_material = 0x7f08004e;

	/** aapt-generated */
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

	/** aapt-generated */
	public static final int abc_text_cursor_material = 0x7f080050;

	/** aapt-generated */
	public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

	/** aapt-generated */
	public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

	/** aapt-generated */
	public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

	/** aapt-generated */
	public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

	/** aapt-generated */
	public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

	/** aapt-generated */
	public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

	/** aapt-generated */
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

	/** aapt-generated */
	public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

	/** aapt-generated */
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

	/** aapt-generated */
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

	/** aapt-generated */
	public static final int abc_textfield_search_material = 0x7f08005b;

	/** aapt-generated */
	public static final int abc_vector_test = 0x7f08005c;

	/** aapt-generated */
	public static final int add_device_button_bg = 0x7f080077;

	/** aapt-generated */
	public static final int arrow_more = 0x7f0800b4;

	/** aapt-generated */
	public static final int at_global_reddot = 0x7f0800b5;

	/** aapt-generated */
	public static final int avd_hide_password = 0x7f0800b7;

	/** aapt-generated */
	public static final int avd_show_password = 0x7f0800b8;

	/** aapt-generated */
	public static final int baselist_global_reddot = 0x7f0800c7;

	/** aapt-generated */
	public static final int baselist_text_more = 0x7f0800c8;

	/** aapt-generated */
	public static final int bg_button = 0x7f0800c9;

	/** aapt-generated */
	public static final int bg_net_state_green = 0x7f0800e8;

	/** aapt-generated */
	public static final int bg_net_state_orange = 0x7f0800e9;

	/** aapt-generated */
	public static final int bg_pressed = 0x7f0800ec;

	/** aapt-generated */
	public static final int bg_pressed_exit_fading = 0x7f0800ed;

	/** aapt-generated */
	public static final int bg_text_on_preview = 0x7f0800fa;

	/** aapt-generated */
	public static final int bg_white_round = 0x7f0800fe;

	/** aapt-generated */
	public static final int btn_add_share_none_bg = 0x7f080113;

	/** aapt-generated */
	public static final int btn_checkbox_checked_mtrl = 0x7f080116;

	/** aapt-generated */
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080117;

	/** aapt-generated */
	public static final int btn_checkbox_unchecked_mtrl = 0x7f080118;

	/** aapt-generated */
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080119;

	/** aapt-generated */
	public static final int btn_login_bg = 0x7f08011c;

	/** aapt-generated */
	public static final int btn_radio_off_mtrl = 0x7f080120;

	/** aapt-generated */
	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080121;

	/** aapt-generated */
	public static final int btn_radio_on_mtrl = 0x7f080122;

	/** aapt-generated */
	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080123;

	/** aapt-generated */
	public static final int button_check_net_again = 0x7f080128;

	/** aapt-generated */
	public static final int button_login_bg = 0x7f080129;

	/** aapt-generated */
	public static final int button_login_bg_hover = 0x7f08012a;

	/** aapt-generated */
	public static final int camera_crop = 0x7f0801a1;

	/** aapt-generated */
	public static final int common_full_open_on_phone = 0x7f08034b;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_dark = 0x7f08034c;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_dark_focused = 0x7f08034d;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_dark_normal = 0x7f08034e;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08034f;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_disabled = 0x7f080350;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_light = 0x7f080351;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_light_focused = 0x7f080352;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_light_normal = 0x7f080353;

	/** aapt-generated */
	public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080354;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_dark = 0x7f080355;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_dark_focused = 0x7f080356;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_dark_normal = 0x7f080357;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080358;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_disabled = 0x7f080359;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_light = 0x7f08035a;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_light_focused = 0x7f08035b;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_light_normal = 0x7f08035c;

	/** aapt-generated */
	public static final int common_google_signin_btn_text_light_normal_background = 0x7f08035d;

	/** aapt-generated */
	public static final int cursor_orange = 0x7f08048b;

	/** aapt-generated */
	public static final int design_bottom_navigation_item_background = 0x7f08048f;

	/** aapt-generated */
	public static final int design_fab_background = 0x7f080490;

	/** aapt-generated */
	public static final int design_ic_visibility = 0x7f080491;

	/** aapt-generated */
	public static final int design_ic_visibility_off = 0x7f080492;

	/** aapt-generated */
	public static final int design_password_eye = 0x7f080493;

	/** aapt-generated */
	public static final int design_snackbar_background = 0x7f080494;

	/** aapt-generated */
	public static final int dialog_bg = 0x7f0804a3;

	/** aapt-generated */
	public static final int edit_text_bg_layout = 0x7f0804ae;

	/** aapt-generated */
	public static final int geometry_shadow = 0x7f080561;

	/** aapt-generated */
	public static final int googleg_disabled_color_18 = 0x7f080563;

	/** aapt-generated */
	public static final int googleg_standard_color_18 = 0x7f080564;

	/** aapt-generated */
	public static final int homepage_anim_upgrade = 0x7f08059a;

	/** aapt-generated */
	public static final int homepage_shape_bg_radus_4 = 0x7f0805bb;

	/** aapt-generated */
	public static final int ic_launcher_48 = 0x7f080628;

	/** aapt-generated */
	public static final int ic_mtrl_checked_circle = 0x7f080632;

	/** aapt-generated */
	public static final int ic_mtrl_chip_checked_black = 0x7f080633;

	/** aapt-generated */
	public static final int ic_mtrl_chip_checked_circle = 0x7f080634;

	/** aapt-generated */
	public static final int ic_mtrl_chip_close_circle = 0x7f080635;

	/** aapt-generated */
	public static final int ic_search = 0x7f08064c;

	/** aapt-generated */
	public static final int ic_search2 = 0x7f08064d;

	/** aapt-generated */
	public static final int icon_free = 0x7f080685;

	/** aapt-generated */
	public static final int icon_hot = 0x7f080689;

	/** aapt-generated */
	public static final int icon_new = 0x7f080691;

	/** aapt-generated */
	public static final int library_drawable_test = 0x7f0806c0;

	/** aapt-generated */
	public static final int list_pressed_holo_light = 0x7f0806c4;

	/** aapt-generated */
	public static final int list_selector = 0x7f0806c5;

	/** aapt-generated */
	public static final int material_ic_calendar_black_24dp = 0x7f080733;

	/** aapt-generated */
	public static final int material_ic_clear_black_24dp = 0x7f080734;

	/** aapt-generated */
	public static final int material_ic_edit_black_24dp = 0x7f080735;

	/** aapt-generated */
	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080736;

	/** aapt-generated */
	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080737;

	/** aapt-generated */
	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080738;

	/** aapt-generated */
	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080739;

	/** aapt-generated */
	public static final int menu_list_middle = 0x7f08073a;

	/** aapt-generated */
	public static final int menu_list_thin_middle = 0x7f08073b;

	/** aapt-generated */
	public static final int mtrl_dialog_background = 0x7f080760;

	/** aapt-generated */
	public static final int mtrl_dropdown_arrow = 0x7f080761;

	/** aapt-generated */
	public static final int mtrl_ic_arrow_drop_down = 0x7f080762;

	/** aapt-generated */
	public static final int mtrl_ic_arrow_drop_up = 0x7f080763;

	/** aapt-generated */
	public static final int mtrl_ic_cancel = 0x7f080764;

	/** aapt-generated */
	public static final int mtrl_ic_error = 0x7f080765;

	/** aapt-generated */
	public static final int mtrl_popupmenu_background = 0x7f080766;

	/** aapt-generated */
	public static final int mtrl_popupmenu_background_dark = 0x7f080767;

	/** aapt-generated */
	public static final int mtrl_tabs_default_indicator = 0x7f080768;

	/** aapt-generated */
	public static final int navigation_empty_icon = 0x7f080777;

	/** aapt-generated */
	public static final int notification_action_background = 0x7f0807a1;

	/** aapt-generated */
	public static final int notification_bg = 0x7f0807a2;

	/** aapt-generated */
	public static final int notification_bg_low = 0x7f0807a3;

	/** aapt-generated */
	public static final int notification_bg_low_normal = 0x7f0807a4;

	/** aapt-generated */
	public static final int notification_bg_low_pressed = 0x7f0807a5;

	/** aapt-generated */
	public static final int notification_bg_normal = 0x7f0807a6;

	/** aapt-generated */
	public static final int notification_bg_normal_pressed = 0x7f0807a7;

	/** aapt-generated */
	public static final int notification_icon_background = 0x7f0807a8;

	/** aapt-generated */
	public static final int notification_template_icon_bg = 0x7f0807a9;

	/** aapt-generated */
	public static final int notification_template_icon_low_bg = 0x7f0807aa;

	/** aapt-generated */
	public static final int notification_tile_bg = 0x7f0807ab;

	/** aapt-generated */
	public static final int notify_panel_notification_icon_bg = 0x7f0807ac;

	/** aapt-generated */
	public static final int progress_loading = 0x7f0808ae;

	/** aapt-generated */
	public static final int redbox_top_border_background = 0x7f0808e3;

	/** aapt-generated */
	public static final int rounded_corners = 0x7f0808e8;

	/** aapt-generated */
	public static final int scan_light = 0x7f0808f4;

	/** aapt-generated */
	public static final int scene_indicator_gray_radius = 0x7f080959;

	/** aapt-generated */
	public static final int scene_indicator_radius = 0x7f08095a;

	/** aapt-generated */
	public static final int shape_button_ff5800 = 0x7f08099b;

	/** aapt-generated */
	public static final int shape_dev_config_tip = 0x7f0809ab;

	/** aapt-generated */
	public static final int shape_oval_button_white = 0x7f0809c8;

	/** aapt-generated */
	public static final int shape_transparent = 0x7f0809e8;

	/** aapt-generated */
	public static final int shape_white_radius = 0x7f0809ec;

	/** aapt-generated */
	public static final int switch_button_back_color = 0x7f080a37;

	/** aapt-generated */
	public static final int switch_checked_false = 0x7f080a38;

	/** aapt-generated */
	public static final int switch_checked_true = 0x7f080a3a;

	/** aapt-generated */
	public static final int test_custom_background = 0x7f080a3f;

	/** aapt-generated */
	public static final int test_library_drawable_test = 0x7f080a40;

	/** aapt-generated */
	public static final int toolbar_menu_refresh = 0x7f080a48;

	/** aapt-generated */
	public static final int tooltip_frame_dark = 0x7f080a49;

	/** aapt-generated */
	public static final int tooltip_frame_light = 0x7f080a4a;

	/** aapt-generated */
	public static final int transpant_bg = 0x7f080a4f;

	/** aapt-generated */
	public static final int ty_color_line = 0x7f080a6a;

	/** aapt-generated */
	public static final int ty_device_bg = 0x7f080aa8;

	/** aapt-generated */
	public static final int ty_group_selected = 0x7f080ab2;

	/** aapt-generated */
	public static final int ty_group_un_select = 0x7f080ab3;

	/** aapt-generated */
	public static final int ty_hb_back_icon = 0x7f080ab5;

	/** aapt-generated */
	public static final int ty_hb_circle_progress = 0x7f080ab6;

	/** aapt-generated */
	public static final int ty_hb_error = 0x7f080ab7;

	/** aapt-generated */
	public static final int ty_hb_loading = 0x7f080ab8;

	/** aapt-generated */
	public static final int ty_hb_next_icon = 0x7f080ab9;

	/** aapt-generated */
	public static final int ty_hb_next_icon_dis = 0x7f080aba;

	/** aapt-generated */
	public static final int ty_hb_refresh_icon = 0x7f080abb;

	/** aapt-generated */
	public static final int ty_hb_stop_icon = 0x7f080abc;

	/** aapt-generated */
	public static final int ty_item_selected = 0x7f080ac4;

	/** aapt-generated */
	public static final int ty_list_selected = 0x7f080ac6;

	/** aapt-generated */
	public static final int ty_nolist_logo = 0x7f080ad6;

	/** aapt-generated */
	public static final int ty_scrollbar_thumb = 0x7f080adb;

	/** aapt-generated */
	public static final int ty_system_app = 0x7f080aee;

	/** aapt-generated */
	public static final int ty_system_setting = 0x7f080aef;

	/** aapt-generated */
	public static final int ty_toast_bg = 0x7f080aff;

	/** aapt-generated */
	public static final int ty_toast_right = 0x7f080b00;

	/** aapt-generated */
	public static final int tysmart_back = 0x7f080b10;

	/** aapt-generated */
	public static final int tysmart_back_white = 0x7f080b11;

	/** aapt-generated */
	public static final int tysmart_selected = 0x7f080b12;

	/** aapt-generated */
	public static final int uispecs_add = 0x7f080b15;

	/** aapt-generated */
	public static final int uispecs_arrow_bottom = 0x7f080b16;

	/** aapt-generated */
	public static final int uispecs_bg_circle = 0x7f080b17;

	/** aapt-generated */
	public static final int uispecs_bg_dialog = 0x7f080b18;

	/** aapt-generated */
	public static final int uispecs_bg_dialog_btn = 0x7f080b19;

	/** aapt-generated */
	public static final int uispecs_bg_dialog_btn_left = 0x7f080b1a;

	/** aapt-generated */
	public static final int uispecs_bg_dialog_btn_right = 0x7f080b1b;

	/** aapt-generated */
	public static final int uispecs_bg_dialog_center = 0x7f080b1c;

	/** aapt-generated */
	public static final int uispecs_bg_dialog_no_space = 0x7f080b1e;

	/** aapt-generated */
	public static final int uispecs_bg_loading_dialog = 0x7f080b20;

	/** aapt-generated */
	public static final int uispecs_bg_operators_radius8 = 0x7f080b21;

	/** aapt-generated */
	public static final int uispecs_choose_icon_iv_bg = 0x7f080b22;

	/** aapt-generated */
	public static final int uispecs_choose_image_gray_cover = 0x7f080b23;

	/** aapt-generated */
	public static final int uispecs_choose_image_iv_bg = 0x7f080b24;

	/** aapt-generated */
	public static final int uispecs_clear_icon = 0x7f080b25;

	/** aapt-generated */
	public static final int uispecs_color_seekbar_indicator = 0x7f080b26;

	/** aapt-generated */
	public static final int uispecs_color_switch_dark = 0x7f080b27;

	/** aapt-generated */
	public static final int uispecs_delete = 0x7f080b28;

	/** aapt-generated */
	public static final int uispecs_dialog_footer_select_bg = 0x7f080b29;

	/** aapt-generated */
	public static final int uispecs_dialog_footer_select_bg_left = 0x7f080b2a;

	/** aapt-generated */
	public static final int uispecs_dialog_footer_select_bg_right = 0x7f080b2b;

	/** aapt-generated */
	public static final int uispecs_dialog_input_clear_btn_drawable = 0x7f080b2c;

	/** aapt-generated */
	public static final int uispecs_dialog_select_bg = 0x7f080b2d;

	/** aapt-generated */
	public static final int uispecs_dialog_select_top_corner_bg = 0x7f080b2e;

	/** aapt-generated */
	public static final int uispecs_disable_action_icon = 0x7f080b2f;

	/** aapt-generated */
	public static final int uispecs_display_view_left = 0x7f080b30;

	/** aapt-generated */
	public static final int uispecs_display_view_right = 0x7f080b31;

	/** aapt-generated */
	public static final int uispecs_edit_clear = 0x7f080b32;

	/** aapt-generated */
	public static final int uispecs_homepage_anim_upgrade = 0x7f080b33;

	/** aapt-generated */
	public static final int uispecs_icon_add = 0x7f080b34;

	/** aapt-generated */
	public static final int uispecs_icon_close = 0x7f080b35;

	/** aapt-generated */
	public static final int uispecs_icon_election_gateway = 0x7f080b36;

	/** aapt-generated */
	public static final int uispecs_icon_minus = 0x7f080b37;

	/** aapt-generated */
	public static final int uispecs_icon_tick = 0x7f080b38;

	/** aapt-generated */
	public static final int uispecs_icon_warn = 0x7f080b39;

	/** aapt-generated */
	public static final int uispecs_indicator_color_img = 0x7f080b3a;

	/** aapt-generated */
	public static final int uispecs_indicator_tv_bg = 0x7f080b3b;

	/** aapt-generated */
	public static final int uispecs_loading = 0x7f080b3c;

	/** aapt-generated */
	public static final int uispecs_loading_white = 0x7f080b3d;

	/** aapt-generated */
	public static final int uispecs_menu_add = 0x7f080b3e;

	/** aapt-generated */
	public static final int uispecs_menu_back = 0x7f080b3f;

	/** aapt-generated */
	public static final int uispecs_menu_back_white = 0x7f080b41;

	/** aapt-generated */
	public static final int uispecs_menu_close = 0x7f080b42;

	/** aapt-generated */
	public static final int uispecs_menu_edit = 0x7f080b43;

	/** aapt-generated */
	public static final int uispecs_menu_energy = 0x7f080b44;

	/** aapt-generated */
	public static final int uispecs_menu_ipc = 0x7f080b45;

	/** aapt-generated */
	public static final int uispecs_menu_name_more = 0x7f080b46;

	/** aapt-generated */
	public static final int uispecs_menu_scan = 0x7f080b47;

	/** aapt-generated */
	public static final int uispecs_menu_security = 0x7f080b48;

	/** aapt-generated */
	public static final int uispecs_menu_setting = 0x7f080b49;

	/** aapt-generated */
	public static final int uispecs_menu_voice = 0x7f080b4a;

	/** aapt-generated */
	public static final int uispecs_oval_fill_red_nomal = 0x7f080b4b;

	/** aapt-generated */
	public static final int uispecs_oval_fill_red_pressed = 0x7f080b4c;

	/** aapt-generated */
	public static final int uispecs_oval_stroke_gray_nomal = 0x7f080b4d;

	/** aapt-generated */
	public static final int uispecs_oval_stroke_gray_pressed = 0x7f080b4e;

	/** aapt-generated */
	public static final int uispecs_palette_circle_fill = 0x7f080b4f;

	/** aapt-generated */
	public static final int uispecs_rotate_loading = 0x7f080b50;

	/** aapt-generated */
	public static final int uispecs_rotate_loading_white = 0x7f080b51;

	/** aapt-generated */
	public static final int uispecs_sbbrightness_icon = 0x7f080b52;

	/** aapt-generated */
	public static final int uispecs_sbbrightness_left = 0x7f080b53;

	/** aapt-generated */
	public static final int uispecs_sbbrightness_right = 0x7f080b54;

	/** aapt-generated */
	public static final int uispecs_sbcolor_icon = 0x7f080b55;

	/** aapt-generated */
	public static final int uispecs_sbcolor_left = 0x7f080b56;

	/** aapt-generated */
	public static final int uispecs_sbcolor_right = 0x7f080b57;

	/** aapt-generated */
	public static final int uispecs_sbsaturation_icon = 0x7f080b58;

	/** aapt-generated */
	public static final int uispecs_sbsaturation_left = 0x7f080b59;

	/** aapt-generated */
	public static final int uispecs_sbsaturation_right = 0x7f080b5a;

	/** aapt-generated */
	public static final int uispecs_sbtemp_cold = 0x7f080b5b;

	/** aapt-generated */
	public static final int uispecs_sbtemp_cold_icon = 0x7f080b5c;

	/** aapt-generated */
	public static final int uispecs_sbtemp_warm = 0x7f080b5d;

	/** aapt-generated */
	public static final int uispecs_scene_bg_circle_white_20 = 0x7f080b5e;

	/** aapt-generated */
	public static final int uispecs_scene_grey_arrow = 0x7f080b5f;

	/** aapt-generated */
	public static final int uispecs_seek_lightness = 0x7f080b60;

	/** aapt-generated */
	public static final int uispecs_seek_temp = 0x7f080b61;

	/** aapt-generated */
	public static final int uispecs_seek_value_data = 0x7f080b62;

	/** aapt-generated */
	public static final int uispecs_seekbar_indicator = 0x7f080b63;

	/** aapt-generated */
	public static final int uispecs_selector_button = 0x7f080b64;

	/** aapt-generated */
	public static final int uispecs_selector_button_white = 0x7f080b65;

	/** aapt-generated */
	public static final int uispecs_selector_countdown_cancel = 0x7f080b66;

	/** aapt-generated */
	public static final int uispecs_selector_countdown_start = 0x7f080b67;

	/** aapt-generated */
	public static final int uispecs_selector_item_bg = 0x7f080b68;

	/** aapt-generated */
	public static final int uispecs_shadow_bg = 0x7f080b69;

	/** aapt-generated */
	public static final int uispecs_shape_btn_disable = 0x7f080b6a;

	/** aapt-generated */
	public static final int uispecs_shape_btn_disable_white = 0x7f080b6b;

	/** aapt-generated */
	public static final int uispecs_shape_btn_normal = 0x7f080b6c;

	/** aapt-generated */
	public static final int uispecs_shape_btn_pressed = 0x7f080b6d;

	/** aapt-generated */
	public static final int uispecs_shape_btn_pressed_white = 0x7f080b6e;

	/** aapt-generated */
	public static final int uispecs_shape_loading_radius_8 = 0x7f080b6f;

	/** aapt-generated */
	public static final int uispecs_shape_progress_dialog_8 = 0x7f080b70;

	/** aapt-generated */
	public static final int uispecs_shape_raduis_14 = 0x7f080b71;

	/** aapt-generated */
	public static final int uispecs_shape_raduis_22 = 0x7f080b72;

	/** aapt-generated */
	public static final int uispecs_shape_red_dot = 0x7f080b74;

	/** aapt-generated */
	public static final int uispecs_shape_red_dot_8 = 0x7f080b75;

	/** aapt-generated */
	public static final int uispecs_shape_search_item_bg_normal = 0x7f080b76;

	/** aapt-generated */
	public static final int uispecs_shape_search_item_bg_pressed = 0x7f080b77;

	/** aapt-generated */
	public static final int uispecs_single_choose_bar_select_bg = 0x7f080b78;

	/** aapt-generated */
	public static final int uispecs_svg_add = 0x7f080b79;

	/** aapt-generated */
	public static final int uispecs_svg_add_26 = 0x7f080b7a;

	/** aapt-generated */
	public static final int uispecs_svg_checked = 0x7f080b7b;

	/** aapt-generated */
	public static final int uispecs_svg_home = 0x7f080b7c;

	/** aapt-generated */
	public static final int uispecs_svg_selected = 0x7f080b7d;

	/** aapt-generated */
	public static final int uispecs_svg_unchecked = 0x7f080b7e;

	/** aapt-generated */
	public static final int uispecs_svg_warn = 0x7f080b7f;

	/** aapt-generated */
	public static final int uispecs_switch_bg = 0x7f080b80;

	/** aapt-generated */
	public static final int uispecs_switch_close = 0x7f080b81;

	/** aapt-generated */
	public static final int uispecs_switch_close_bg = 0x7f080b82;

	/** aapt-generated */
	public static final int uispecs_switch_open = 0x7f080b83;

	/** aapt-generated */
	public static final int uispecs_switch_open_bg = 0x7f080b84;

	/** aapt-generated */
	public static final int uispecs_switch_open_center = 0x7f080b85;

	/** aapt-generated */
	public static final int uispecs_toast_attention = 0x7f080b86;

	/** aapt-generated */
	public static final int uispecs_toast_bg = 0x7f080b87;

	/** aapt-generated */
	public static final int uispecs_toast_right = 0x7f080b88;

	/** aapt-generated */
	public static final int uispecs_toast_theme_bg = 0x7f080b89;

	/** aapt-generated */
	public static final int uispecs_toast_time = 0x7f080b8a;

	/** aapt-generated */
	public static final int uispecs_toast_untheme_bg = 0x7f080b8b;
}
