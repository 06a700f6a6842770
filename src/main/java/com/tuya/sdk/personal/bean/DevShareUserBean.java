/*
 * Carries one share recipient's fields through plain getters and setters with no logic; strings
 * stay null until set.
 */
package com.tuya.sdk.personal.bean;

/** A user one device is shared with, as the cloud lists them. */
public class DevShareUserBean {
    /**
     * A primitive long, so an unset id reads as 0 rather than null; gid behaves the same.
     */
    private long id;
    private String name;
    private String username;
    private String headPic;
    /**
     * Kept apart from id; the class never relates the two.
     */
    private long gid;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }
}
