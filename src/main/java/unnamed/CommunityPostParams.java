package unnamed;

/**
 * A social group to create or change, as its settings screen fills it in.
 */
public class CommunityPostParams extends GroupParams {
    public void setCommunityId(String communityId) {
        this.blockId = communityId;
    }

    public void setName(String name) {
        this.groupName = name;
    }

    public void setDesc(String desc) {
        this.groupIntro = desc;
    }

    public void setPicPath(String picPath) {
        this.headImgCloudKey = picPath;
    }

    public void setSocialGroupId(String socialGroupId) {
        this.socialGroupId = socialGroupId;
    }
}
