package com.tuya.security.vas.ui;

/** The value-added services' trade labels, under the names their code reads them by. */
public final class StringIds {
    public static final int hs_location_trade_cigarette = R.string.hs_location_trade_cigarette;
    public static final int hs_location_trade_clothing = R.string.hs_location_trade_clothing;
    public static final int hs_location_trade_medicine = R.string.hs_location_trade_medicine;
    public static final int hs_location_trade_food = R.string.hs_location_trade_food;
    public static final int hs_location_trade_infant = R.string.hs_location_trade_infant;
    public static final int hs_location_trade_hairdressing = R.string.hs_location_trade_hairdressing;
    public static final int hs_location_trade_spinning = R.string.hs_location_trade_spinning;
    public static final int hs_location_trade_automobile = R.string.hs_location_trade_automobile;
    public static final int hs_location_trade_hardware = R.string.hs_location_trade_hardware;
    public static final int hs_location_trade_warehouse = R.string.hs_location_trade_warehouse;
    public static final int hs_location_trade_appliancehutch = R.string.hs_location_trade_appliancehutch;
    public static final int hs_location_trade_agriculture = R.string.hs_location_trade_agriculture;
    public static final int hs_location_trade_stationary = R.string.hs_location_trade_stationary;
    public static final int hs_location_trade_process = R.string.hs_location_trade_process;
    public static final int hs_location_trade_officeindustry = R.string.hs_location_trade_officeindustry;
    public static final int hs_location_trade_otherindustries = R.string.hs_location_trade_otherindustries;
    public static final int hs_security_not_set = R.string.hs_security_not_set;
    public static final int hs_security_setted = R.string.hs_security_setted;

    private StringIds() {
    }
}
