package unnamed;

/**
 * The keys that push links carry ids under, and that pages also read those ids by.
 */
public class ExtraKeys {

    public static String projectIdKey() {
        return "projectId";
    }

    public static String getCommunityIdKey() {
        return "communityId";
    }

    public static String getHouseIdKey() {
        return "houseId";
    }

    /** The community's id as the pages a push opens read it (a route's project id). */
    public static String blockIdKey() {
        return BundleKeys.communityIdKey();
    }

    /** The room's id as the pages a push opens read it. */
    public static String homeIdKey() {
        return BundleKeys.treeIdKey();
    }

    public static String getTitleKey() {
        return "title";
    }

    /** What a work order push asks of the resident (to evaluate the order, for example). */
    public static String operationParamKey() {
        return "operation";
    }

    public static String operationKey() {
        return operationParamKey();
    }
}
