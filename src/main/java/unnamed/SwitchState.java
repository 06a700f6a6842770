/*
 * Holds one public mutable flag, enabled, which starts false.
 */
package unnamed;

public class SwitchState {
    public boolean enabled;
}
