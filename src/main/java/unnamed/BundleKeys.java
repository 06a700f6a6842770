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

    public static String projectIdKey() {
        return "project_id";
    }

    public static String roomIdKey() {
        return treeIdKey();
    }

    /** The community key, under the name the family guard's pages read it by. */
    public static String communityId() {
        return communityIdKey();
    }

    /** The house's room key, under the name the family guard's pages read it by. */
    public static String houseId() {
        return roomIdKey();
    }

    public static String homeIdKey() {
        return "homeId";
    }

    /** The current house's id, as the services tab puts it. */
    public static String familyIdKey() {
        return homeIdKey();
    }

    /** The community (block) the house is in. */
    public static String blockIdKey() {
        return communityIdKey();
    }

    /** The community key, under the name the open card detail reads it by. */
    public static String getBlockIdKey() {
        return blockIdKey();
    }

    /** The room key, under the name the open card detail reads it by (its record list puts the room there). */
    public static String getParkingLotIdKey() {
        return roomIdKey();
    }

    /** The community's id under a second key, for pages that read it by that name. */
    public static String communityIdAliasKey() {
        return "communityId";
    }

    /** The community id a route names, as a string. */
    public static String stringParamKey() {
        return communityIdKey();
    }

    /** The current house's id a route names, as a number. */
    public static String intParamKey() {
        return homeIdKey();
    }

    /** The title a page shows, where its caller gives one. */
    public static String title() {
        return "title";
    }

    /** The community (block) a rental page is about: the key the rental push fills. */
    public static String getPrimaryKey() {
        return communityIdKey();
    }

    /** The room a rental page is about. */
    public static String getSecondaryKey() {
        return treeIdKey();
    }

    /** The house a rental page is about. */
    public static String getTertiaryKey() {
        return homeIdKey();
    }

    public static String getTitleKey() {
        return title();
    }

    public static String titleKey() {
        return title();
    }

    /** The keys as fields, the names the Kotlin pages read them by. */
    public static final String blockIdKey = blockIdKey();

    public static final String roomIdKey = roomIdKey();

    public static final String titleKey = titleKey();

    /** The community a social group page is about. */
    public static String getCommunityIdKey() {
        return communityIdKey();
    }

    /** The device a page is about. */
    public static String deviceIdKey() {
        return "device_id";
    }

    /** The camera a video page plays, by its id. */
    public static String getKey() {
        return "extra_camera_uuid";
    }

    /** The page a route goes on to once it has opened, as app links carry it in their query. */
    public static String redirectParamKey() {
        return "redirect";
    }
}
