/*
 * Holds attribute resource ids for alpha and the font attributes, with the same values as the
 * matching constants in androidx.coordinatorlayout.a.
 */
package androidx.core;

/** Attribute resource ids. */
public final class a {
    /**
     * This field is set only in the static block, so reads of it are not inlined at compile time,
     * unlike the other fields here.
     */
    public static final int alpha;

    public static final int fontStyle = 2130969356;

    public static final int fontWeight = 2130969358;

    public static final int font = 2130969348;

    public static final int fontVariationSettings = 2130969357;
    public static final int fontProviderPackage = 2130969354;
    public static final int fontProviderAuthority = 2130969350;
    public static final int fontProviderQuery = 2130969355;
    public static final int fontProviderCerts = 2130969351;
    public static final int fontProviderFetchStrategy = 2130969352;
    public static final int fontProviderFetchTimeout = 2130969353;
    public static final int ttcIndex = 2130970403;

    static {
        alpha = 2130968645;
    }
}
