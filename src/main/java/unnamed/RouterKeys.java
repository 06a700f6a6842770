package unnamed;

/** The route parameters' names under the name the "Me" page's view model reads them by: the same as {@link BundleKeys}. */
public final class RouterKeys {
    private RouterKeys() {
    }

    public static String titleKey() {
        return BundleKeys.titleKey();
    }

    public static String communityIdKey() {
        return BundleKeys.communityIdKey();
    }

    public static String roomIdKey() {
        return BundleKeys.roomIdKey();
    }
}
