/*
 * Mutable holder for one boolean flag, false unless set at construction.
 */
package unnamed;

public class FlagHolder {
    public boolean enabled = false;

    public FlagHolder() {
    }

    public FlagHolder(boolean enable) {
        this.enabled = enable;
    }

}
