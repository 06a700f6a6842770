/*
 * Gives each listed drawable name a fixed int value and holds no logic, state or methods, so
 * callers only read its static fields. The values rise strictly as the names go in alphabetical
 * order, from 2131230727 for the first name to 2131233354 for the last, so no two names share a
 * value. Every field is a static final int set from a literal, so javac copies the number into any
 * class that reads it, and a changed value reaches that class only once it is recompiled. The
 * class of the same name in the log debug api package gives every name here the same number.
 */
package com.tuya.smart.ttt.ipckit;

/**
 * The dollar sign is an ordinary identifier character in Java, so this is a top-level class whose
 * name happens to contain it; being final, it cannot be subclassed.
 */
public final class R$drawable {
    /**
     * Private and empty, so no instance can be made and the class is reached only through its
     * static constants.
     */
    private R$drawable() {
    }

    /**
     * Starts a run in which each next name gets the previous value plus one, ending at
     * abc_vector_test with 2131230812; that gives 2131230812 - 2131230727 + 1 = 86 values for the
     * 86 abc_ names.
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

    /**
     * This name and abc_list_divider_mtrl_alpha differ only in their suffix but hold separate
     * values, 2131230769 and 2131230770, so passing one name in place of the other hands the
     * caller a different number.
     */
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
     * Jumps from 2131230812 to 2131230998, a step of 186, so no value between them is a field of
     * this class; code that walks from the first value to the last would meet numbers with no name
     * here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230998;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230999;

    public static final int btn_checkbox_unchecked_mtrl = 2131231000;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231001;

    /**
     * Skips again, from 2131231001 to 2131231008; this step of seven leaves 2131231002 through
     * 2131231007 unnamed in this class.
     */
    public static final int btn_radio_off_mtrl = 2131231008;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231009;

    public static final int btn_radio_on_mtrl = 2131231010;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231011;

    /**
     * The largest step in the class, 2131232448 - 2131231011 = 1437, comes before this name; the
     * order by name still holds, since library_ sorts after btn_.
     */
    public static final int library_drawable_test = 2131232448;

    /**
     * Twelve notification names follow with the consecutive values 2131232673 through 2131232684
     * (2131232684 - 2131232673 + 1 = 12), each one above the one before.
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
     * After a step of 2131233344 - 2131232684 = 660 this name keeps the rising order, as test_
     * sorts after notify_.
     */
    public static final int test_library_drawable_test = 2131233344;

    /**
     * The last two values, 2131233353 and 2131233354, are nine and ten above the one before;
     * 2131233354 is the largest here and stays 16250293 below Integer.MAX_VALUE, so every value is
     * a positive int.
     */
    public static final int tooltip_frame_dark = 2131233353;

    public static final int tooltip_frame_light = 2131233354;
}
