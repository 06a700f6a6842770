/*
 * Enum of four flag constants; no behavior is attached to them here.
 */
package unnamed;

public enum SystemBarVisibility {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR
}
