/*
 * Holds one home member's data as plain fields with getters and setters. Nothing is checked or
 * derived, so each getter returns what its setter last stored, or the Java default (0, false or
 * null) if it was never set. MemberWrapperBean extends this class and sets role to -999 in its
 * constructor.
 */
package com.tuya.smart.home.sdk.bean;

/** A member of a home: the id the cloud gave, the home, name, account, picture and role. */
public class MemberBean {
    private long memberId;
    private long homeId;
    private String nickName;
    private String account;
    private String headPic;
    /**
     * admin and role are stored separately, and setting one never changes the other.
     */
    private boolean admin;
    private int role;

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * memberStatus is declared apart from the other fields but is stored the same way. Its numbers
     * are not interpreted here and default to 0.
     */
    private int memberStatus;

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    /** The member's user id, as the signed-in user's uid. */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
