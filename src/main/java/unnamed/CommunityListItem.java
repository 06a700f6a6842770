package unnamed;

/**
 * A member of a social group as the cloud's member list gives one; the group member fields are
 * the member's id, name and head picture.
 */
public class CommunityListItem extends CommunityMember {
    private String groupMemberMobile;
    private boolean groupOwner;

    public void setGroupMemberId(String groupMemberId) {
        setId(groupMemberId);
    }

    public void setGroupMemberName(String groupMemberName) {
        setName(groupMemberName);
    }

    public void setGroupMemberHeadUrl(String groupMemberHeadUrl) {
        setAvatarUrl(groupMemberHeadUrl);
    }

    public void setGroupMemberMobile(String groupMemberMobile) {
        this.groupMemberMobile = groupMemberMobile;
    }

    public void setGroupOwner(boolean groupOwner) {
        this.groupOwner = groupOwner;
    }
}
