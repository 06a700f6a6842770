/*
 * Holds a fixed table of named int identifiers, one public static final field per name, and
 * nothing is computed or stored at run time. It has 137 constants, and each one matches, by name
 * and value, a field in the audiospectrum table. That table has two more names, one of them in the
 * middle of the range and one near its end. Values rise strictly in declaration order with gaps,
 * and the private constructor keeps the class from being instantiated.
 */
package com.tuya.smart.avlogger;

/**
 * Final and static-only. Its fields are compile-time constants, so readers get the literal copied
 * into their own bytecode at compile time. Editing a value here leaves already compiled callers
 * holding the old number until they are rebuilt.
 */
public final class R$drawable {
  /**
   * Worked number: 0x7f080007 equals 2131230727. Since the top byte is 0x7f, every constant in
   * this class is positive and well below Integer.MAX_VALUE, so no value wraps to a negative int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  /**
   * The material entry and its _anim partner hold consecutive values, 0x7f08000a and 0x7f08000b.
   * The partner's value cannot be derived from the name; it has to be read from its own field.
   */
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

  /**
   * Ends the run that climbs by one from 0x7f080007 to 0x7f08005c. The following field is
   * 0x7f0800b7, 91 higher, so ninety numbers between them belong to no name in this class.
   */
  public static final int abc_vector_test = 0x7f08005c;

  public static final int avd_hide_password = 0x7f0800b7;

  public static final int avd_show_password = 0x7f0800b8;

  /**
   * The four checkbox entries run from 0x7f080116 to 0x7f080119. The radio entries then restart at
   * 0x7f080120, leaving six unnamed values between the groups.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080116;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080117;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080118;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080119;

  public static final int btn_radio_off_mtrl = 0x7f080120;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080121;

  public static final int btn_radio_on_mtrl = 0x7f080122;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080123;

  /**
   * Jumps from 0x7f080123 to 0x7f080490, a step of 877. Code that indexes a small array by these
   * constants would fail long before this point.
   */
  public static final int design_fab_background = 0x7f080490;

  public static final int design_ic_visibility = 0x7f080491;

  public static final int design_ic_visibility_off = 0x7f080492;

  public static final int design_password_eye = 0x7f080493;

  public static final int design_snackbar_background = 0x7f080494;

  public static final int ic_mtrl_checked_circle = 0x7f080632;

  public static final int ic_mtrl_chip_checked_black = 0x7f080633;

  public static final int ic_mtrl_chip_checked_circle = 0x7f080634;

  /**
   * After this field at 0x7f080635, the next value is 0x7f080733. The audiospectrum table names
   * 0x7f0806c0 inside that gap, but this class does not, so that value has no field here.
   */
  public static final int ic_mtrl_chip_close_circle = 0x7f080635;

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

  /**
   * Preceded by 0x7f080768 and followed by 0x7f0807a1. The twelve notification entries after it
   * then climb by exactly one each, up to 0x7f0807ac.
   */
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

  /**
   * The value 0x7f080a3f matches the same-named field in the audiospectrum table. The next number
   * there, 0x7f080a40, is named only in that table, and here the sequence skips straight to
   * 0x7f080a49.
   */
  public static final int test_custom_background = 0x7f080a3f;

  public static final int tooltip_frame_dark = 0x7f080a49;

  /**
   * The highest constant here. The span from 0x7f080007 to 0x7f080a4a is 2627 wide but holds only
   * 137 named values.
   */
  public static final int tooltip_frame_light = 0x7f080a4a;

  /**
   * Private, blocking instantiation from outside. The class only serves its static constants.
   */
  private R$drawable() {
  }
}
