/*
 * Holds one family member entry as plain settable fields, with getters for the name, avatar,
 * verified flag and nickname. The member-type setters at the end write into those same fields, so
 * an object filled by them reads its type values back through the member getters.
 */
package unnamed;

public class FamilyMemberItem {
    private String memberName;
    private int memberType;
    private String avatarUrl;
    private String remark;
    private int status;
    private boolean verified;
    private String nickname;

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /*
     * The member type's values under the names the member converter sets them by: its name is the
     * title the type list shows, its code and id what the add-member page checks and sends.
     */

    public void setCreateTime(String createTime) {
        // The creation time lands in remark, which has no getter here; a later setRemark call
        // overwrites it.
        setRemark(createTime);
    }

    public void setMemberTypeCode(String memberTypeCode) {
        setNickname(memberTypeCode);
    }

    public void setMemberTypeId(String memberTypeId) {
        // Type id and member name share one field: after setMemberTypeId("3"), getMemberName()
        // returns "3", and whichever setter runs last wins.
        setMemberName(memberTypeId);
    }

    public void setMemberTypeName(String memberTypeName) {
        // The type name is read back through getAvatarUrl().
        setAvatarUrl(memberTypeName);
    }

    public void setSelect(boolean select) {
        // The selection is read back through isVerified().
        setVerified(select);
    }

    public void setOrder(int order) {
        setStatus(order);
    }
}
