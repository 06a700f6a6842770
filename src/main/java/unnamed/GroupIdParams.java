package unnamed;

/**
 * A social group of a community, as the group requests name it: the community (block) and the group. It is the
 * interactor's TextPair of the two (key the community, value the group).
 */
public class GroupIdParams extends TextPair {

    public GroupIdParams() {
    }

    public GroupIdParams(String blockId, String socialGroupId) {
        super(blockId, socialGroupId);
    }

    public String getBlockId() {
        return getKey();
    }

    public String getSocialGroupId() {
        return getValue();
    }

    public void setGroupId(String blockId) {
        setKey(blockId);
    }

    public void setSocialId(String socialGroupId) {
        setValue(socialGroupId);
    }
}
