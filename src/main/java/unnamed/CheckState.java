/*
 * Wraps a single boolean flag set when the object is constructed.
 */
package unnamed;

public class CheckState {
    private boolean flag;

    public CheckState(boolean f) {
        this.flag = f;
    }
}
