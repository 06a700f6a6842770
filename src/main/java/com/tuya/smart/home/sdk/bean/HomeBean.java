package com.tuya.smart.home.sdk.bean;

/**
 * A home (house) of the signed-in user as the SDK knows it.
 */
public class HomeBean {
    private long homeId;
    private String name;
    private boolean guestHouse;
    private String projectId;
    private String spaceTreeId;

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

    /** A guest house is one the user visits, not one of a community's residents. */
    public boolean isGuestHouse() {
        return guestHouse;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.guestHouse = guestHouse;
    }

    /** The community (project) the home is in. */
    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /** The home's room in the community's space tree. */
    public String getSpaceTreeId() {
        return spaceTreeId;
    }

    public void setSpaceTreeId(String spaceTreeId) {
        this.spaceTreeId = spaceTreeId;
    }
}
