package unnamed;

/**
 * The keys a route's bundle carries the current house under, as the services tab puts them.
 */
public class BundleKeys {

    public static String communityIdKey() {
        return "project_id";
    }

    public static String treeIdKey() {
        return "room_id";
    }
}
