package dagger.hilt.internal;

/**
 * Hilt's unchecked cast under the shrunk name (`b.a`) that the screens' generated bases call: hands on to
 * the served {@link UnsafeCasts}.
 */
public final class b {
    private b() {
    }

    public static <T> T a(Object obj) {
        return UnsafeCasts.unsafeCast(obj);
    }
}
