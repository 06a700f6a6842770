package unnamed;

/**
 * A social group to create or change: its community, name, intro and picture.
 */
public class GroupParams {
    protected String blockId;
    protected String groupName;
    protected String groupIntro;
    protected String headImgCloudKey;
    protected String socialGroupId;

    public String getBlockId() {
        return blockId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIntro() {
        return groupIntro;
    }

    public String getHeadImgCloudKey() {
        return headImgCloudKey;
    }

    public String getSocialGroupId() {
        return socialGroupId;
    }
}
