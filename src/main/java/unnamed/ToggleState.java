/*
 * Holds one public mutable flag, enabled, set through the constructor.
 */
package unnamed;

public class ToggleState {
    public boolean enabled;

    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
