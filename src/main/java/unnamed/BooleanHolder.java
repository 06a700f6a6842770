/*
 * Mutable holder for one public boolean flag, set at construction.
 */
package unnamed;

public class BooleanHolder {
    public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }

}
