package unnamed;

/** {@link BoolResUtils} under the name the security menu reads it by. */
public final class BooleanResources {
    private BooleanResources() {
    }

    public static boolean getBoolean(int resId) {
        return BoolResUtils.getBoolean(resId);
    }
}
