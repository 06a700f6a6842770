/*
 * Holds one integer resource id, assigned at class initialization rather than inlined.
 */
package androidx.core;

/** Integer resource ids. */
public final class d {

    public static final int status_bar_notification_info_maxnum;

    static {
        status_bar_notification_info_maxnum = 2131427372;
    }
}
