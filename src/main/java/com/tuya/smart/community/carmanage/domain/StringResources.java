/*
 * Holds int identifier constants under fixed names, all public static final in a final class, so
 * code refers to an entry by field name instead of by its number. Most are compile-time constants
 * set where they are declared; the last two are blank finals set in a static initializer, which
 * changes how other classes see them.
 */
package com.tuya.smart.community.carmanage.domain;

public final class StringResources {
    /**
     * Values in this run rise by exactly one per line in declaration order, from 2131951664 here
     * to 2131951690 at abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 2131951664;
    public static final int abc_action_bar_up_description = 2131951665;
    public static final int abc_action_menu_overflow_description = 2131951666;
    public static final int abc_action_mode_done = 2131951667;
    public static final int abc_activity_chooser_view_see_all = 2131951668;
    public static final int abc_activitychooserview_choose_application = 2131951669;
    public static final int abc_capital_off = 2131951670;
    public static final int abc_capital_on = 2131951671;
    public static final int abc_menu_alt_shortcut_label = 2131951672;
    public static final int abc_menu_ctrl_shortcut_label = 2131951673;
    public static final int abc_menu_delete_shortcut_label = 2131951674;
    public static final int abc_menu_enter_shortcut_label = 2131951675;
    public static final int abc_menu_function_shortcut_label = 2131951676;
    public static final int abc_menu_meta_shortcut_label = 2131951677;
    public static final int abc_menu_shift_shortcut_label = 2131951678;
    public static final int abc_menu_space_shortcut_label = 2131951679;
    public static final int abc_menu_sym_shortcut_label = 2131951680;
    public static final int abc_prepend_shortcut_label = 2131951681;
    public static final int abc_search_hint = 2131951682;
    public static final int abc_searchview_description_clear = 2131951683;
    public static final int abc_searchview_description_query = 2131951684;
    public static final int abc_searchview_description_search = 2131951685;
    public static final int abc_searchview_description_submit = 2131951686;
    public static final int abc_searchview_description_voice = 2131951687;
    public static final int abc_shareactionprovider_share_with = 2131951688;
    public static final int abc_shareactionprovider_share_with_application = 2131951689;
    public static final int abc_toolbar_collapse_description = 2131951690;
    public static final int search_menu_title = 2131955393;
    public static final int status_bar_notification_info_overflow = 2131955495;
    /**
     * Declared without an initializer, so it is not a constant expression: other classes read it
     * at run time once this class is initialized, rather than having the number copied into them
     * at compile time.
     */
    public static final int ty_free_fleet_bound;
    public static final int ty_property_right_parking;

    static {
        // Each blank final must be assigned exactly once in this block; leaving out or repeating
        // an assignment is a compile error.
        ty_free_fleet_bound = 2131957486;
        ty_property_right_parking = 2131958230;
    }
}
