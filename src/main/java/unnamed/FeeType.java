/*
 * Fee kinds with numeric codes 1 and 3, read through getValue.
 */
package unnamed;

public enum FeeType {
    free(1),
    notFree(3);

    private int value;

    FeeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
