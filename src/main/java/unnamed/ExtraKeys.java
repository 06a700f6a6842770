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

    public static String blockIdKey() {
        return "blockId";
    }

    public static String homeIdKey() {
        return "homeId";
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
