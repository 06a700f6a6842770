/*
 * Defines the two time format modes, MODE_12 and MODE_24.
 */
package unnamed;

public enum TimeFormat {
    MODE_12,MODE_24
}
