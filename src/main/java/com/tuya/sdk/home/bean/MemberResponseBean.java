package com.tuya.sdk.home.bean;

/** A member of a home as the cloud lists it. */
public class MemberResponseBean {
    private long id;
    private long homeId;
    private String name;
    private String userAccount;
    private String headPic;
    private boolean admin;
    private int role;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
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

    private int dealStatus;

    /** The member's home, under the name another version's list reply gives it. */
    public long getGid() {
        return homeId;
    }

    /** The member's account, under the name another version's list reply gives it. */
    public String getUsername() {
        return userAccount;
    }

    /** Whether the member has answered the invitation to the home. */
    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    /** The member's user id, which the member beans hand on. */
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
