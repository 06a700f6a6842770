/*
 * Holds a single public static int that any code can read and write.
 */
package unnamed;

public final class SharedState {
    public static int value;
}
