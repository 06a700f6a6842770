/*
 * Holds one string resource id, assigned at class initialization rather than inlined.
 */
package androidx.core;

/** String resource ids. */
public final class e {

    public static final int status_bar_notification_info_overflow;

    static {
        status_bar_notification_info_overflow = 2131955495;
    }
}
