/*
 * Argument check that returns silently when its condition holds and otherwise throws
 * IllegalArgumentException with a formatted message.
 */
package unnamed;

public class Preconditions2 {
    /**
     * The template uses String.format syntax such as %s or %d and is formatted only on failure.
     * For example, checkArgument(n > 0, "n must be positive: %d", n) with n = -3 throws with the
     * message n must be positive: -3.
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (expression) {
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.call();
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.callWith(0);
            Stub.call();
            Stub.callWith(0);
            Stub.call();
            return;
        }
        // A null template makes String.format throw NullPointerException here, before the
        // IllegalArgumentException is built.
        IllegalArgumentException exception = new IllegalArgumentException(String.format(errorMessageTemplate, errorMessageArgs));
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        Stub.call();
        Stub.callWith(0);
        Stub.call();
        throw exception;
    }
}
