package unnamed;

/**
 * A row of the social group list: the group's name, picture, intro and member count, and what the user may do with
 * it (joined, owner, on top); mine tells the user's own groups (group type 1) from the groups to find.
 */
public class SocialGroupItem {
    private final String id;
    private final String name;
    private final String picUrl;
    private final String intro;
    private final int memberCount;
    private final boolean joined;
    private final boolean owner;
    private final boolean top;
    private final boolean mine;

    public SocialGroupItem(String id, String name, String picUrl, String intro, int memberCount, boolean joined,
                           boolean owner, boolean top, boolean mine) {
        this.id = id;
        this.name = name;
        this.picUrl = picUrl;
        this.intro = intro;
        this.memberCount = memberCount;
        this.joined = joined;
        this.owner = owner;
        this.top = top;
        this.mine = mine;
    }
}
