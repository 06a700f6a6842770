/*
 * Holds one person's data as the cloud lists it, in six plain fields with getters and setters.
 * Nothing is validated, and name, memberName and username are kept as three separate strings.
 */
package com.tuya.smart.home.sdk.bean;

/** A member of a home that the home's devices are shared with, as the cloud lists them. */
public class PersonBean {
    private long id;
    private String name;
    private String memberName;
    private String username;
    private String headPic;
    /**
     * gid is a boxed Long, unlike the primitive id, so getGid returns null when it was never set.
     * Unboxing that result into a long without a check throws NullPointerException.
     */
    private Long gid;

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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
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

    public Long getGid() {
        return gid;
    }

    public void setGid(Long gid) {
        this.gid = gid;
    }
}
