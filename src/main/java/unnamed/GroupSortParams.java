package unnamed;

/**
 * A social group to put on top of the resident's list, or back. It is the interactor's page params of the group
 * (label the community, value the group, enabled whether it goes on top).
 */
public class GroupSortParams extends CommunityNeighborPageParams {

    public GroupSortParams() {
    }

    public GroupSortParams(String blockId, String socialGroupId, boolean top) {
        setLabel(blockId);
        setValue(socialGroupId);
        setEnabled(top);
    }

    public String getBlockId() {
        return getLabel();
    }

    public String getSocialGroupId() {
        return getValue();
    }

    public boolean isTop() {
        return isEnabled();
    }

    public void setGroupId(String blockId) {
        setLabel(blockId);
    }

    public void setSocialId(String socialGroupId) {
        setValue(socialGroupId);
    }

    public void setTop(boolean top) {
        setEnabled(top);
    }
}
