package unnamed;

/**
 * The SDK's side of routing. The app's Router keeps its routes in memory and the app's start registers
 * them, so there is nothing to set up here.
 */
public final class RouterManager {

    private RouterManager() {
    }

    public static void init() {
    }
}
