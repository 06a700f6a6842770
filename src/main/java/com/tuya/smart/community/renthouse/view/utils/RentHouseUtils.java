/*
 * Turns raw rental-listing values into display text and resource IDs. Numeric codes for
 * orientation, contract type and listing state are first mapped to enum constants by Orientation,
 * JoinType and HouseState. A switch then picks an index into one of the private resource arrays,
 * and strings are looked up through the application's resources from MicroContext. The three
 * status getters share resolveByStatus, so the icon, text and colour arrays must keep the same
 * index order. Timestamps are formatted with a new SimpleDateFormat per call, so no formatter is
 * shared between threads.
 */
package com.tuya.smart.community.renthouse.view.utils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.community.renthouse.view.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.HouseState;
import unnamed.JoinType;
import unnamed.Orientation;
import unnamed.Tracer;

/**
 * The resource arrays are filled once during class initialisation and are only read by the methods
 * shown.
 */
public class RentHouseUtils {
    static {
        // Static initialisers and field initialisers run in source order, so this block runs
        // before any of the resource arrays below are assigned; code placed here must not read
        // them.
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
    }

    /**
     * Indexed by resolveByStatus: 0 for AUDIT, 1 (back) for REJECT, 2 (shelf) for UP and 3 (off)
     * for any other state. auditStatusTexts and themeColors use the same order.
     */
    private static int[] detailIcons = new int[]{
            R.drawable.community_rent_detail_audit,
            R.drawable.community_rent_detail_back,
            R.drawable.community_rent_detail_shelf,
            R.drawable.community_rent_detail_off
    };

    /**
     * Uses the same four-slot order as detailIcons: wait-audit, reject, on-sale, pull-off.
     * getAuditStatusText returns the ID, not the text.
     */
    private static int[] auditStatusTexts = new int[]{
            R.string.ty_community_rent_wait_audit,
            R.string.ty_community_rent_reject,
            R.string.ty_community_rent_on_sale,
            R.string.ty_community_rent_pull_off
    };

    /**
     * Colour IDs in the same status order: m1 for AUDIT, m5 for REJECT, m3 for UP and b1_n3 for
     * any other state.
     */
    private static int[] themeColors = new int[]{
            R.color.ty_theme_color_m1,
            R.color.ty_theme_color_m5,
            R.color.ty_theme_color_m3,
            R.color.ty_theme_color_b1_n3
    };

    /**
     * Public, with twelve entries from bed to heating in the same order as
     * RentHouseConstants.facilityIconKeys. Index i names the facility whose icon key is at index i
     * there.
     */
    public static int[] facilityNames = new int[]{
            R.string.ty_community_rent_bed,
            R.string.ty_community_rent_closet,
            R.string.ty_community_rent_sofa,
            R.string.ty_community_rent_desk,
            R.string.ty_community_rent_wifi,
            R.string.ty_community_rent_tv,
            R.string.ty_community_rent_air_condition,
            R.string.ty_community_rent_washer,
            R.string.ty_community_rent_refrigerator,
            R.string.ty_community_rent_water_heater,
            R.string.ty_community_rent_gas_stove,
            R.string.ty_community_rent_heating
    };

    /**
     * Index 0 (entire) is the fallback for any type that is not JOINT; index 1 is used only for
     * JOINT.
     */
    private static int[] contractTypeNames = new int[]{
            R.string.ty_community_rent_entire,
            R.string.ty_community_rent_joint
    };

    /**
     * Indexes 0 to 2 are east, south and west. Index 3, north, is also returned for any
     * orientation value that is not EAST, SOUTH or WEST.
     */
    private static int[] orientationNames = new int[]{
            R.string.ty_community_rent_east,
            R.string.ty_community_rent_south,
            R.string.ty_community_rent_west,
            R.string.ty_community_rent_north
    };

    /**
     * Holds two IDs: index 0 for have and index 1 for no.
     */
    private static int[] yesNoNames = new int[]{
            R.string.ty_community_have, R.string.ty_community_no
    };

    static {
        // Runs after every array above has been assigned, because static initialisation follows
        // source order.
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
    }

    /**
     * Returns the localised anytime text for a timestamp of exactly 0, and otherwise the date from
     * formatDate. Any other value, including negative ones, is treated as epoch milliseconds; for
     * example 86400000 gives 1970-01-02 when the default time zone is UTC.
     */
    public static String getDateText(long timestamp) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        // Zero is the only value that skips formatting, so the epoch itself can never be shown as
        // a date here. The string comes from the application's resources rather than from a
        // caller's context.
        if (timestamp == 0) return MicroContext.getApplication().getResources().getString(R.string.ty_community_rent_anytime);
        else return formatDate(timestamp);
    }

    /**
     * Converts a numeric orientation code to its localised name. The code goes through
     * Orientation.getTypeByValue; EAST, SOUTH and WEST pick indexes 0, 1 and 2. Every other
     * constant, NORTH included, falls to the default branch and index 3.
     */
    public static String getOrientationText(int orientation) {
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        // Switching on a null enum value throws NullPointerException, so an unknown code only
        // falls back to north if getTypeByValue returns a constant for it.
        switch (Orientation.getTypeByValue(orientation)) {
            case EAST:
                // All four branches read from the application's resources, so the text does not
                // depend on any Context the caller holds.
                return MicroContext.getApplication().getResources().getString(orientationNames[0]);
            case SOUTH:
                return MicroContext.getApplication().getResources().getString(orientationNames[1]);
            case WEST:
                return MicroContext.getApplication().getResources().getString(orientationNames[2]);
            // The default branch is the only path to the north text, so any orientation constant
            // without its own case here is labelled north.
            default:
                return MicroContext.getApplication().getResources().getString(orientationNames[3]);
        }
    }

    /**
     * Returns the localised contract label. JOINT gives the joint text from index 1, and any other
     * JoinType constant gives the entire text from index 0.
     */
    public static String getContractTypeText(int type) {
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        // As with orientation, the code is mapped to an enum first, and the switch needs a
        // non-null constant.
        switch (JoinType.getTypeByValue(type)) {
            case JOINT: {
                // Index 1 of contractTypeNames; the text is looked up first and held in a local
                // until the return.
                String text = MicroContext.getApplication().getResources().getString(contractTypeNames[1]);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                return text;
            }
            default: {
                // Any non-JOINT value ends here, so a JoinType constant without its own case is
                // shown as entire.
                String text = MicroContext.getApplication().getResources().getString(contractTypeNames[0]);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                return text;
            }
        }
    }

    /**
     * Returns a drawable resource ID chosen by listing state through the shared four-slot order in
     * resolveByStatus: audit, back, shelf or off.
     */
    public static int getDetailIcon(int status) {
        return resolveByStatus(status, detailIcons);
    }

    /**
     * Returns a string resource ID, not the text, so callers must resolve it themselves. For
     * example, an UP status gives ty_community_rent_on_sale.
     */
    public static int getAuditStatusText(int status) {
        return resolveByStatus(status, auditStatusTexts);
    }

    /**
     * Returns a colour resource ID from themeColors. A given status gets a matching icon, text and
     * colour only as long as the three arrays keep one order.
     */
    public static int getAuditStatusColor(int status) {
        return resolveByStatus(status, themeColors);
    }

    /**
     * Builds the layout text as number, room label, number, hall label, number, bathroom label,
     * with no separators added. For example, 2, 1, 1 gives "2" + room label + "1" + hall label +
     * "1" + bathroom label.
     */
    public static String getLayoutText(int room, int hall, int bathroom) {
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        // Because room is followed by a String, Java concatenates from left to right and never
        // adds room, hall and bathroom as numbers. Negative counts appear with their minus sign.
        String text = room + MicroContext.getApplication().getResources().getString(R.string.ty_community_rent_room_num) + hall +
                MicroContext.getApplication().getResources().getString(R.string.ty_community_rent_hall_num) + bathroom +
                MicroContext.getApplication().getResources().getString(R.string.ty_community_rent_bathroom_num);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        return text;
    }

    /**
     * Formats epoch milliseconds as year-month-day plus 24-hour hours and minutes, using the
     * default locale and time zone; 0 in UTC gives 1970-01-01 00:00.
     */
    public static String formatDateTime(long timestamp) {
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        Tracer.mark(0);
        Tracer.step();
        // A new SimpleDateFormat is made per call because the class keeps internal state while
        // formatting and is not thread-safe. One shared instance used from several threads could
        // produce mixed-up output.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(new Date(timestamp));
    }

    /**
     * Works like formatDateTime without the time part, and getDateText calls it for every non-zero
     * timestamp. For example, 86400000 in UTC gives 1970-01-02.
     */
    public static String formatDate(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));
    }

    // Picks the entry for the listing state: audit, reject, up, otherwise the last one.
    private static int resolveByStatus(int status, int[] array) {
        // The array must have at least four entries, because the default branch reads index 3. A
        // shorter array throws ArrayIndexOutOfBoundsException for any state other than UP, AUDIT
        // or REJECT, and one shorter than three fails for UP too. A null from
        // HouseState.getTypeByValue would make this switch throw NullPointerException.
        switch (HouseState.getTypeByValue(status)) {
            case UP: {
                // UP reads index 2: the shelf icon, the on-sale text and the m3 colour.
                int value = array[2];
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                return value;
            }
            case AUDIT: {
                // AUDIT reads index 0: the audit icon, the wait-audit text and the m1 colour.
                int value = array[0];
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                return value;
            }
            case REJECT: {
                // REJECT reads index 1: the back icon, the reject text and the m5 colour.
                int value = array[1];
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                return value;
            }
            default: {
                // Every other state, including any HouseState constant without its own case, reads
                // index 3: the off icon, the pull-off text and the b1_n3 colour.
                int value = array[3];
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.step();
                Tracer.mark(0);
                Tracer.step();
                Tracer.mark(0);
                return value;
            }
        }
    }
}
