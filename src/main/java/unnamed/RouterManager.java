package unnamed;

/**
 * The SDK's router start. The Router needs none: the app's start registers each handler under its
 * keys, and handlers are made on first use.
 */
public final class RouterManager {

    private RouterManager() {
    }

    public static void init() {
    }
}
