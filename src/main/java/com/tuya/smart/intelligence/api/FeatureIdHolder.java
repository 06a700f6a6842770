/*
 * Holds int ids of Android resources; FeatureFlags passes two of them to Resources.getBoolean as
 * the defaults for its PackageConfig lookups.
 */
package com.tuya.smart.intelligence.api;

public final class FeatureIdHolder {
    public static final int abc_action_bar_embed_tabs = 2131034112;

    public static final int abc_allow_stacked_button_bar = 2131034113;

    public static final int abc_config_actionMenuItemAllCaps = 2131034114;

    public static final int close_oem_config_dynamic_update = 2131034118;

    public static final int is_ap_mode_support = 2131034137;

    public static final int is_need_blemesh_support = 2131034175;

    /**
     * Read by FeatureFlags.isSmartHealthSpaceEnabled on every call.
     */
    public static final int is_smart_health_space_enable = 2131034204;

    public static final int is_support_mini_app = 2131034211;

    /**
     * Read by FeatureFlags.isSupportSmart only until its result is cached.
     */
    public static final int is_support_smart = 2131034214;

    public static final int mtrl_btn_textappearance_all_caps = 2131034226;
}
