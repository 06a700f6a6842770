/*
 * Holds the data for one community household member. It covers identity and contact fields,
 * community and unit, role and relation, invite codes, owner, admin and enabled flags, creation
 * and update times, and address, tag and extra texts. It is a plain mutable holder with no
 * behavior. Some fields are reached only through a setter, so this class gives no way to read them
 * back.
 */
package unnamed;

/**
 * 社区家庭成员信息
 */
public class HouseMemberInfo {

    private String name;
    private String phone;
    private TaskStatus role;
    private String communityId;
    private String communityName;
    private String unitName;
    private MemberRole relation;
    /**
     * Free text that the class does not interpret.
     */
    private String remark;
    private String avatarUrl;
    /**
     * Both timestamps are plain longs; nothing in this class fixes their unit or time zone.
     */
    private long createTime;
    private long updateTime;
    /**
     * 成员邀请码
     */
    private String inviteCode;
    /**
     * 待激活成员邀请码
     */
    private String pendingCode;
    /**
     * 是否是户主
     */
    private boolean owner;
    /**
     * 是否是管理员
     */
    private boolean admin;
    /**
     * 是否启用 true 启用or 禁用
     */
    private boolean enabled;

    /**
     * Kept apart from name, so a member can carry both a real name and a nickname.
     */
    private String nickname;
    /**
     * A plain flag with a getter and setter; no check in this class ties it to any other field.
     */
    private boolean verified;
    /**
     * 成员所在楼栋信息
     */
    private String address;
    /**
     * Two loose display strings with no format enforced by this class.
     */
    private String tagName;
    /**
     * Free-form string; this class does not parse it.
     */
    private String extraInfo;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public TaskStatus getRole() {
        return role;
    }

    public void setRole(TaskStatus role) {
        this.role = role;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setRelation(MemberRole relation) {
        this.relation = relation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setPendingCode(String pendingCode) {
        this.pendingCode = pendingCode;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
