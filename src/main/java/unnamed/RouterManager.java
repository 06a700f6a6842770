package unnamed;

/**
 * The community SDK's route set-up. The app's module apps register their route keys with {@link Router}
 * at the app's start (CommunityApplication), so the SDK has none of its own to add.
 */
public class RouterManager {

    public static void init() {
    }
}
