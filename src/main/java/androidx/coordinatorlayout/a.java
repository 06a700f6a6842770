/*
 * Holds attribute resource ids as int constants, one per attribute, for the layout and font
 * attributes this package reads. The alpha and font entries have the same values as the matching
 * constants in androidx.core.a.
 */
package androidx.coordinatorlayout;

/** Attribute resource ids. */
public final class a {
    public static final int layout_behavior = 2130969607;
    public static final int alpha = 2130968645;
    /**
     * This field has no initializer and is set in the static block below, so it is not a constant
     * variable. Callers load its value from this class at run time instead of having the number
     * inlined.
     */
    public static final int coordinatorLayoutStyle;
    public static final int keylines = 2130969572;
    public static final int layout_anchor = 2130969605;
    public static final int layout_anchorGravity = 2130969606;
    public static final int layout_dodgeInsetEdges = 2130969652;
    public static final int layout_insetEdge = 2130969665;
    public static final int layout_keyline = 2130969666;
    public static final int statusBarBackground = 2130970205;
    public static final int font = 2130969348;
    public static final int fontProviderAuthority = 2130969350;
    public static final int fontProviderCerts = 2130969351;
    public static final int fontProviderFetchStrategy = 2130969352;
    public static final int fontProviderFetchTimeout = 2130969353;
    public static final int fontProviderPackage = 2130969354;
    public static final int fontProviderQuery = 2130969355;
    public static final int fontStyle = 2130969356;
    public static final int fontVariationSettings = 2130969357;
    public static final int fontWeight = 2130969358;
    public static final int ttcIndex = 2130970403;

    static {
        coordinatorLayoutStyle = 2130969099;
    }
}
