/*
 * Maps drawable resource names to the int identifiers Android uses to load those drawables at run
 * time, so code in this package can pass a name such as bg_button to any API that takes a drawable
 * ID. Every member is a public static final int with a constant initializer, which makes it a
 * constant variable in the Java language. Classes that read it embed the number directly instead
 * of loading this class. The class keeps no state and has no methods, and its only constructor is
 * private. Names are listed in ascending order and their values rise with them, but with many
 * gaps, so each value is an opaque key.
 */
package com.tuya.smart.community.routerinterceptor;

/**
 * Declared final and given only a private constructor, so the type can be neither subclassed nor
 * instantiated and serves purely as a namespace of static constants. Callers always reach members
 * through the class name. Because every field is a constant variable, reading one never triggers
 * class initialization at run time, and no call order between this class and its users is
 * required.
 */
public final class R$drawable {
    /**
     * Each value follows the Android resource ID layout: the top byte 0x7f and the next byte 0x08
     * are shared by every entry here, and the low 16 bits tell the entries apart. The lowest value
     * is 0x0007, not 0x0000, so no entry can be assumed to sit at offset zero. A value is
     * meaningful only with the resource table built alongside it. Passing it to another package's
     * resources can fail or return an unrelated drawable.
     */
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
    public static final int abc_action_bar_item_background_material=0x7f080008;
    public static final int abc_btn_borderless_material=0x7f080009;
    public static final int abc_btn_check_material=0x7f08000a;
    public static final int abc_btn_check_material_anim=0x7f08000b;
    /**
     * This entry and the one below hold consecutive values, 0x7f08000c and 0x7f08000d, and their
     * names differ only in a numeric suffix. Adjacency here is a result of alphabetical ordering,
     * not a contract. Code that needs the second should name it rather than add 1 to the first,
     * since other pairs in this list are not adjacent.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
    public static final int abc_btn_colored_material=0x7f08000e;
    public static final int abc_btn_default_mtrl_shape=0x7f08000f;
    public static final int abc_btn_radio_material=0x7f080010;
    public static final int abc_btn_radio_material_anim=0x7f080011;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
    public static final int abc_cab_background_internal_bg=0x7f080016;
    public static final int abc_cab_background_top_material=0x7f080017;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
    public static final int abc_control_background_material=0x7f080019;
    public static final int abc_dialog_material_background=0x7f08001a;
    public static final int abc_edit_text_material=0x7f08001b;
    public static final int abc_ic_ab_back_material=0x7f08001c;
    /**
     * Because these are compile-time constants, they may be used as case labels in a switch over a
     * drawable ID, and the compiler rejects two labels with the same value. That only works while
     * every value in this class stays distinct, which holds for all entries as listed, since the
     * values strictly increase from top to bottom.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
    public static final int abc_ic_clear_material=0x7f08001e;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
    public static final int abc_ic_go_search_api_material=0x7f080020;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
    public static final int abc_ic_menu_overflow_material=0x7f080023;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
    public static final int abc_ic_search_api_material=0x7f080027;
    public static final int abc_ic_star_black_16dp=0x7f080028;
    public static final int abc_ic_star_black_36dp=0x7f080029;
    public static final int abc_ic_star_black_48dp=0x7f08002a;
    public static final int abc_ic_star_half_black_16dp=0x7f08002b;
    public static final int abc_ic_star_half_black_36dp=0x7f08002c;
    public static final int abc_ic_star_half_black_48dp=0x7f08002d;
    public static final int abc_ic_voice_search_api_material=0x7f08002e;
    public static final int abc_item_background_holo_dark=0x7f08002f;
    public static final int abc_item_background_holo_light=0x7f080030;
    public static final int abc_list_divider_material=0x7f080031;
    public static final int abc_list_divider_mtrl_alpha=0x7f080032;
    public static final int abc_list_focused_holo=0x7f080033;
    public static final int abc_list_longpressed_holo=0x7f080034;
    public static final int abc_list_pressed_holo_dark=0x7f080035;
    public static final int abc_list_pressed_holo_light=0x7f080036;
    /**
     * Field names have no practical length limit in Java, so long entries like this one are
     * accessed exactly like short ones. Its value 0x7f080037 sits one above the entry before it.
     * Lookups are by exact value: a name in code must match the constant spelled here, including
     * case and underscores, or the source will not compile.
     */
    public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light=0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark=0x7f080039;
    public static final int abc_list_selector_disabled_holo_light=0x7f08003a;
    public static final int abc_list_selector_holo_dark=0x7f08003b;
    public static final int abc_list_selector_holo_light=0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;
    public static final int abc_popup_background_mtrl_mult=0x7f08003e;
    public static final int abc_ratingbar_indicator_material=0x7f08003f;
    public static final int abc_ratingbar_material=0x7f080040;
    public static final int abc_ratingbar_small_material=0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;
    public static final int abc_seekbar_thumb_material=0x7f080047;
    public static final int abc_seekbar_tick_mark_material=0x7f080048;
    public static final int abc_seekbar_track_material=0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;
    public static final int abc_spinner_textfield_background_material=0x7f08004b;
    public static final int abc_switch_thumb_material=0x7f08004c;
    public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
    public static final int abc_tab_indicator_material=0x7f08004e;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
    public static final int abc_text_cursor_material=0x7f080050;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;
    public static final int abc_textfield_default_mtrl_alpha=0x7f080058;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;
    public static final int abc_textfield_search_material=0x7f08005b;
    /**
     * This is the last entry of a run whose values climb by exactly one from 0x7f080007 to
     * 0x7f08005c. The next entry jumps to 0x7f080077, so the 26 values 0x7f08005d through
     * 0x7f080076 have no field here. Code that loops over a numeric range of IDs would hit those
     * undeclared values, so walk the named fields instead.
     */
    public static final int abc_vector_test=0x7f08005c;
    public static final int add_device_button_bg=0x7f080077;
    public static final int arrow_more=0x7f0800b4;
    public static final int at_global_reddot=0x7f0800b5;
    public static final int avd_hide_password=0x7f0800b7;
    public static final int avd_show_password=0x7f0800b8;
    public static final int baselist_global_reddot=0x7f0800c7;
    public static final int baselist_text_more=0x7f0800c8;
    public static final int bg_button=0x7f0800c9;
    public static final int bg_net_state_green=0x7f0800e8;
    public static final int bg_net_state_orange=0x7f0800e9;
    public static final int bg_pressed=0x7f0800ec;
    public static final int bg_pressed_exit_fading=0x7f0800ed;
    public static final int bg_text_on_preview=0x7f0800fa;
    public static final int bg_white_round=0x7f0800fe;
    public static final int btn_add_share_none_bg=0x7f080113;
    public static final int btn_checkbox_checked_mtrl=0x7f080116;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080117;
    public static final int btn_checkbox_unchecked_mtrl=0x7f080118;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f080119;
    public static final int btn_login_bg=0x7f08011c;
    public static final int btn_radio_off_mtrl=0x7f080120;
    public static final int btn_radio_off_to_on_mtrl_animation=0x7f080121;
    public static final int btn_radio_on_mtrl=0x7f080122;
    public static final int btn_radio_on_to_off_mtrl_animation=0x7f080123;
    public static final int button_check_net_again=0x7f080128;
    public static final int button_login_bg=0x7f080129;
    public static final int button_login_bg_hover=0x7f08012a;
    /**
     * The value jumps again here: the entry above ends at 0x7f08012a and this one is 0x7f0801a1, a
     * gap of 0x77, or 119, so 118 values lie between them with no name in this class. Such gaps
     * are normal in this list, and nothing in the file depends on the spacing between entries.
     */
    public static final int camera_crop=0x7f0801a1;
    /**
     * This entry opens a block of 19 names whose values run consecutively from 0x7f08034b to
     * 0x7f08035d, including several state variants such as focused, normal and disabled. Each
     * variant has its own ID, so selecting a look for a given state means choosing the matching
     * constant explicitly; no value in this class is computed from another.
     */
    public static final int common_full_open_on_phone=0x7f08034b;
    public static final int common_google_signin_btn_icon_dark=0x7f08034c;
    public static final int common_google_signin_btn_icon_dark_focused=0x7f08034d;
    public static final int common_google_signin_btn_icon_dark_normal=0x7f08034e;
    public static final int common_google_signin_btn_icon_dark_normal_background=0x7f08034f;
    public static final int common_google_signin_btn_icon_disabled=0x7f080350;
    public static final int common_google_signin_btn_icon_light=0x7f080351;
    public static final int common_google_signin_btn_icon_light_focused=0x7f080352;
    public static final int common_google_signin_btn_icon_light_normal=0x7f080353;
    public static final int common_google_signin_btn_icon_light_normal_background=0x7f080354;
    public static final int common_google_signin_btn_text_dark=0x7f080355;
    public static final int common_google_signin_btn_text_dark_focused=0x7f080356;
    public static final int common_google_signin_btn_text_dark_normal=0x7f080357;
    public static final int common_google_signin_btn_text_dark_normal_background=0x7f080358;
    public static final int common_google_signin_btn_text_disabled=0x7f080359;
    public static final int common_google_signin_btn_text_light=0x7f08035a;
    public static final int common_google_signin_btn_text_light_focused=0x7f08035b;
    public static final int common_google_signin_btn_text_light_normal=0x7f08035c;
    public static final int common_google_signin_btn_text_light_normal_background=0x7f08035d;
    /**
     * The value 0x7f08048b follows 0x7f08035d, another large gap. Ordering is by name, and the
     * underscore-separated prefixes group related entries together in the list. That grouping is
     * purely textual, so moving a constant between groups or renaming it changes which line it
     * sits on but must not change its value unless the resource table changes with it.
     */
    public static final int cursor_orange=0x7f08048b;
    public static final int design_bottom_navigation_item_background=0x7f08048f;
    public static final int design_fab_background=0x7f080490;
    public static final int design_ic_visibility=0x7f080491;
    public static final int design_ic_visibility_off=0x7f080492;
    public static final int design_password_eye=0x7f080493;
    public static final int design_snackbar_background=0x7f080494;
    public static final int dialog_bg=0x7f0804a3;
    public static final int edit_text_bg_layout=0x7f0804ae;
    public static final int geometry_shadow=0x7f080561;
    public static final int googleg_disabled_color_18=0x7f080563;
    public static final int googleg_standard_color_18=0x7f080564;
    public static final int homepage_anim_upgrade=0x7f08059a;
    public static final int homepage_shape_bg_radus_4=0x7f0805bb;
    public static final int ic_launcher_48=0x7f080628;
    public static final int ic_mtrl_checked_circle=0x7f080632;
    public static final int ic_mtrl_chip_checked_black=0x7f080633;
    public static final int ic_mtrl_chip_checked_circle=0x7f080634;
    public static final int ic_mtrl_chip_close_circle=0x7f080635;
    public static final int ic_search=0x7f08064c;
    public static final int ic_search2=0x7f08064d;
    public static final int icon_free=0x7f080685;
    public static final int icon_hot=0x7f080689;
    public static final int icon_new=0x7f080691;
    /**
     * Entries with test in their name sit alongside the others, hold values in the same range, and
     * are declared exactly like them. Nothing in this class separates them or restricts their use.
     * Removing one is only safe once no code refers to it, because a missing field is a compile
     * error in any class that names it.
     */
    public static final int library_drawable_test=0x7f0806c0;
    public static final int list_pressed_holo_light=0x7f0806c4;
    public static final int list_selector=0x7f0806c5;
    public static final int material_ic_calendar_black_24dp=0x7f080733;
    public static final int material_ic_clear_black_24dp=0x7f080734;
    public static final int material_ic_edit_black_24dp=0x7f080735;
    public static final int material_ic_keyboard_arrow_left_black_24dp=0x7f080736;
    public static final int material_ic_keyboard_arrow_right_black_24dp=0x7f080737;
    public static final int material_ic_menu_arrow_down_black_24dp=0x7f080738;
    public static final int material_ic_menu_arrow_up_black_24dp=0x7f080739;
    public static final int menu_list_middle=0x7f08073a;
    public static final int menu_list_thin_middle=0x7f08073b;
    public static final int mtrl_dialog_background=0x7f080760;
    public static final int mtrl_dropdown_arrow=0x7f080761;
    public static final int mtrl_ic_arrow_drop_down=0x7f080762;
    public static final int mtrl_ic_arrow_drop_up=0x7f080763;
    public static final int mtrl_ic_cancel=0x7f080764;
    public static final int mtrl_ic_error=0x7f080765;
    public static final int mtrl_popupmenu_background=0x7f080766;
    public static final int mtrl_popupmenu_background_dark=0x7f080767;
    public static final int mtrl_tabs_default_indicator=0x7f080768;
    public static final int navigation_empty_icon=0x7f080777;
    public static final int notification_action_background=0x7f0807a1;
    public static final int notification_bg=0x7f0807a2;
    public static final int notification_bg_low=0x7f0807a3;
    public static final int notification_bg_low_normal=0x7f0807a4;
    public static final int notification_bg_low_pressed=0x7f0807a5;
    public static final int notification_bg_normal=0x7f0807a6;
    public static final int notification_bg_normal_pressed=0x7f0807a7;
    public static final int notification_icon_background=0x7f0807a8;
    public static final int notification_template_icon_bg=0x7f0807a9;
    public static final int notification_template_icon_low_bg=0x7f0807aa;
    public static final int notification_tile_bg=0x7f0807ab;
    public static final int notify_panel_notification_icon_bg=0x7f0807ac;
    /**
     * With the value 0x7f0808ae, this entry lies far above the last, 0x7f080777 two lines earlier.
     * Resource lookups do not search in order, so a high value costs no more to load than a low
     * one. The magnitude of an ID carries no meaning beyond telling entries apart and must not be
     * used for comparison or sorting by purpose.
     */
    public static final int progress_loading=0x7f0808ae;
    public static final int rounded_corners=0x7f0808e8;
    public static final int scan_light=0x7f0808f4;
    public static final int scene_indicator_gray_radius=0x7f080959;
    public static final int scene_indicator_radius=0x7f08095a;
    /**
     * Only the name identifies this constant; its hexadecimal-looking suffix is part of the
     * identifier and is not read anywhere in this class. The value 0x7f08099b is what callers
     * actually receive, so renaming the field alone leaves the drawable unchanged while breaking
     * every reference to the old name.
     */
    public static final int shape_button_ff5800=0x7f08099b;
    public static final int shape_dev_config_tip=0x7f0809ab;
    public static final int shape_oval_button_white=0x7f0809c8;
    public static final int shape_transparent=0x7f0809e8;
    public static final int shape_white_radius=0x7f0809ec;
    public static final int switch_button_back_color=0x7f080a37;
    /**
     * The paired entry below holds 0x7f080a3a, not 0x7f080a39, so deriving one state's ID by
     * adding 1 to this value of 0x7f080a38 would produce the undeclared 0x7f080a39 instead. Code
     * that switches between these two states should name both constants, for example picking one
     * with a boolean condition, rather than computing an offset.
     */
    public static final int switch_checked_false=0x7f080a38;
    public static final int switch_checked_true=0x7f080a3a;
    public static final int test_custom_background=0x7f080a3f;
    public static final int test_library_drawable_test=0x7f080a40;
    public static final int toolbar_menu_refresh=0x7f080a48;
    public static final int tooltip_frame_dark=0x7f080a49;
    public static final int tooltip_frame_light=0x7f080a4a;
    public static final int transpant_bg=0x7f080a4f;
    public static final int ty_color_line=0x7f080a6a;
    public static final int ty_device_bg=0x7f080aa8;
    public static final int ty_group_selected=0x7f080ab2;
    public static final int ty_group_un_select=0x7f080ab3;
    public static final int ty_hb_back_icon=0x7f080ab5;
    public static final int ty_hb_circle_progress=0x7f080ab6;
    public static final int ty_hb_error=0x7f080ab7;
    public static final int ty_hb_loading=0x7f080ab8;
    public static final int ty_hb_next_icon=0x7f080ab9;
    public static final int ty_hb_next_icon_dis=0x7f080aba;
    public static final int ty_hb_refresh_icon=0x7f080abb;
    public static final int ty_hb_stop_icon=0x7f080abc;
    public static final int ty_item_selected=0x7f080ac4;
    public static final int ty_list_selected=0x7f080ac6;
    public static final int ty_nolist_logo=0x7f080ad6;
    public static final int ty_scrollbar_thumb=0x7f080adb;
    public static final int ty_system_app=0x7f080aee;
    public static final int ty_system_setting=0x7f080aef;
    public static final int ty_toast_bg=0x7f080aff;
    public static final int ty_toast_right=0x7f080b00;
    public static final int tysmart_back=0x7f080b10;
    public static final int tysmart_back_white=0x7f080b11;
    public static final int tysmart_selected=0x7f080b12;
    /**
     * From here to the end, the entries share one prefix and their values mostly rise by one, from
     * 0x7f080b15 to 0x7f080b8a. A few single gaps appear, such as 0x7f080b1d before the next entry
     * and 0x7f080b1f just after it, so even inside one prefix the numbers cannot be iterated
     * safely.
     */
    public static final int uispecs_add=0x7f080b15;
    public static final int uispecs_arrow_bottom=0x7f080b16;
    public static final int uispecs_bg_circle=0x7f080b17;
    public static final int uispecs_bg_dialog=0x7f080b18;
    public static final int uispecs_bg_dialog_btn=0x7f080b19;
    public static final int uispecs_bg_dialog_btn_left=0x7f080b1a;
    public static final int uispecs_bg_dialog_btn_right=0x7f080b1b;
    public static final int uispecs_bg_dialog_center=0x7f080b1c;
    public static final int uispecs_bg_dialog_no_space=0x7f080b1e;
    public static final int uispecs_bg_loading_dialog=0x7f080b20;
    public static final int uispecs_bg_operators_radius8=0x7f080b21;
    public static final int uispecs_choose_icon_iv_bg=0x7f080b22;
    public static final int uispecs_choose_image_gray_cover=0x7f080b23;
    public static final int uispecs_choose_image_iv_bg=0x7f080b24;
    public static final int uispecs_clear_icon=0x7f080b25;
    public static final int uispecs_color_seekbar_indicator=0x7f080b26;
    public static final int uispecs_color_switch_dark=0x7f080b27;
    public static final int uispecs_delete=0x7f080b28;
    public static final int uispecs_dialog_footer_select_bg=0x7f080b29;
    public static final int uispecs_dialog_footer_select_bg_left=0x7f080b2a;
    public static final int uispecs_dialog_footer_select_bg_right=0x7f080b2b;
    public static final int uispecs_dialog_input_clear_btn_drawable=0x7f080b2c;
    public static final int uispecs_dialog_select_bg=0x7f080b2d;
    public static final int uispecs_dialog_select_top_corner_bg=0x7f080b2e;
    public static final int uispecs_disable_action_icon=0x7f080b2f;
    public static final int uispecs_display_view_left=0x7f080b30;
    public static final int uispecs_display_view_right=0x7f080b31;
    public static final int uispecs_edit_clear=0x7f080b32;
    public static final int uispecs_homepage_anim_upgrade=0x7f080b33;
    public static final int uispecs_icon_add=0x7f080b34;
    /**
     * This value is 0x7f080b35 and the entry after it is 0x7f080b37, leaving 0x7f080b36 with no
     * name here. Any table or array indexed by subtracting 0x7f080b15 from an ID would need a hole
     * at that slot, which is why keying by the constant itself, as a map does, fits this list
     * better than positional indexing.
     */
    public static final int uispecs_icon_close=0x7f080b35;
    public static final int uispecs_icon_minus=0x7f080b37;
    public static final int uispecs_icon_tick=0x7f080b38;
    public static final int uispecs_icon_warn=0x7f080b39;
    public static final int uispecs_indicator_color_img=0x7f080b3a;
    public static final int uispecs_indicator_tv_bg=0x7f080b3b;
    public static final int uispecs_loading=0x7f080b3c;
    public static final int uispecs_loading_white=0x7f080b3d;
    public static final int uispecs_menu_add=0x7f080b3e;
    /**
     * The white variant below is 0x7f080b41, two above this 0x7f080b3f, with 0x7f080b40 undeclared
     * between them. Pick the variant by naming it. For example, code choosing a back icon for a
     * dark toolbar should select the white constant directly instead of adjusting this value.
     */
    public static final int uispecs_menu_back=0x7f080b3f;
    public static final int uispecs_menu_back_white=0x7f080b41;
    public static final int uispecs_menu_close=0x7f080b42;
    public static final int uispecs_menu_edit=0x7f080b43;
    public static final int uispecs_menu_energy=0x7f080b44;
    public static final int uispecs_menu_ipc=0x7f080b45;
    public static final int uispecs_menu_name_more=0x7f080b46;
    public static final int uispecs_menu_scan=0x7f080b47;
    public static final int uispecs_menu_security=0x7f080b48;
    public static final int uispecs_menu_setting=0x7f080b49;
    public static final int uispecs_menu_voice=0x7f080b4a;
    public static final int uispecs_oval_fill_red_nomal=0x7f080b4b;
    public static final int uispecs_oval_fill_red_pressed=0x7f080b4c;
    public static final int uispecs_oval_stroke_gray_nomal=0x7f080b4d;
    public static final int uispecs_oval_stroke_gray_pressed=0x7f080b4e;
    public static final int uispecs_palette_circle_fill=0x7f080b4f;
    public static final int uispecs_rotate_loading=0x7f080b50;
    public static final int uispecs_rotate_loading_white=0x7f080b51;
    public static final int uispecs_sbbrightness_icon=0x7f080b52;
    public static final int uispecs_sbbrightness_left=0x7f080b53;
    public static final int uispecs_sbbrightness_right=0x7f080b54;
    public static final int uispecs_sbcolor_icon=0x7f080b55;
    public static final int uispecs_sbcolor_left=0x7f080b56;
    public static final int uispecs_sbcolor_right=0x7f080b57;
    public static final int uispecs_sbsaturation_icon=0x7f080b58;
    public static final int uispecs_sbsaturation_left=0x7f080b59;
    public static final int uispecs_sbsaturation_right=0x7f080b5a;
    public static final int uispecs_sbtemp_cold=0x7f080b5b;
    public static final int uispecs_sbtemp_cold_icon=0x7f080b5c;
    public static final int uispecs_sbtemp_warm=0x7f080b5d;
    public static final int uispecs_scene_bg_circle_white_20=0x7f080b5e;
    public static final int uispecs_scene_grey_arrow=0x7f080b5f;
    public static final int uispecs_seek_lightness=0x7f080b60;
    public static final int uispecs_seek_temp=0x7f080b61;
    public static final int uispecs_seek_value_data=0x7f080b62;
    public static final int uispecs_seekbar_indicator=0x7f080b63;
    public static final int uispecs_selector_button=0x7f080b64;
    public static final int uispecs_selector_button_white=0x7f080b65;
    public static final int uispecs_selector_countdown_cancel=0x7f080b66;
    public static final int uispecs_selector_countdown_start=0x7f080b67;
    public static final int uispecs_selector_item_bg=0x7f080b68;
    public static final int uispecs_shadow_bg=0x7f080b69;
    public static final int uispecs_shape_btn_disable=0x7f080b6a;
    public static final int uispecs_shape_btn_disable_white=0x7f080b6b;
    public static final int uispecs_shape_btn_normal=0x7f080b6c;
    public static final int uispecs_shape_btn_pressed=0x7f080b6d;
    public static final int uispecs_shape_btn_pressed_white=0x7f080b6e;
    public static final int uispecs_shape_loading_radius_8=0x7f080b6f;
    public static final int uispecs_shape_progress_dialog_8=0x7f080b70;
    public static final int uispecs_shape_raduis_14=0x7f080b71;
    public static final int uispecs_shape_raduis_22=0x7f080b72;
    /**
     * Values skip from 0x7f080b72 on the entry above to 0x7f080b74 here, so 0x7f080b73 has no
     * field. The two red-dot names that follow hold distinct IDs, 0x7f080b74 and 0x7f080b75, and
     * are separate drawables; one cannot stand in for the other just because the names share a
     * stem.
     */
    public static final int uispecs_shape_red_dot=0x7f080b74;
    public static final int uispecs_shape_red_dot_8=0x7f080b75;
    public static final int uispecs_shape_search_item_bg_normal=0x7f080b76;
    public static final int uispecs_shape_search_item_bg_pressed=0x7f080b77;
    public static final int uispecs_single_choose_bar_select_bg=0x7f080b78;
    public static final int uispecs_svg_add=0x7f080b79;
    public static final int uispecs_svg_add_26=0x7f080b7a;
    public static final int uispecs_svg_checked=0x7f080b7b;
    public static final int uispecs_svg_home=0x7f080b7c;
    public static final int uispecs_svg_selected=0x7f080b7d;
    public static final int uispecs_svg_unchecked=0x7f080b7e;
    public static final int uispecs_svg_warn=0x7f080b7f;
    public static final int uispecs_switch_bg=0x7f080b80;
    public static final int uispecs_switch_close=0x7f080b81;
    public static final int uispecs_switch_close_bg=0x7f080b82;
    public static final int uispecs_switch_open=0x7f080b83;
    public static final int uispecs_switch_open_bg=0x7f080b84;
    public static final int uispecs_switch_open_center=0x7f080b85;
    public static final int uispecs_toast_attention=0x7f080b86;
    public static final int uispecs_toast_bg=0x7f080b87;
    public static final int uispecs_toast_right=0x7f080b88;
    public static final int uispecs_toast_theme_bg=0x7f080b89;
    /**
     * Highest value in the class, 0x7f080b8a. Since values strictly increase by name, a new entry
     * sorted after this one would need a value above it to keep that ordering. Any change to a
     * value here must match the drawable table shipped with the app, and classes that embedded the
     * old number keep it until they are rebuilt.
     */
    public static final int uispecs_toast_time=0x7f080b8a;

    /**
     * Private and empty, this constructor stops any other class from creating an instance. With no
     * public or protected constructor and a final declaration, the type can only be used through
     * its static fields. Nothing in the class calls the constructor.
     */
    private R$drawable() {}
}
