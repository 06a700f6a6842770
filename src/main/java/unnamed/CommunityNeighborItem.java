package unnamed;

import com.tuya.smart.community.interaction.data.entity.CommunitySocialGroupBean;

/**
 * A social group as its screens use one: the cloud's group bean, with the names its screens read it by
 * (member count, whether the resident manages it, the id its close action names).
 */
public class CommunityNeighborItem extends CommunitySocialGroupBean {

    public int getMemberCount() {
        return getMemberNum();
    }

    public void setMemberCount(int memberCount) {
        setMemberNum(memberCount);
    }

    public boolean isManager() {
        return isOwner();
    }

    /** The group's id, which its close action names. */
    public String getHouseId() {
        return getSocialGroupId();
    }

    /** The group's name, intro and picture, as its settings page reads them. */
    public String getName() {
        return getGroupName();
    }

    public String getDesc() {
        return getGroupIntro();
    }

    public String getPicUrl() {
        return getHeadImgUrl();
    }
}
