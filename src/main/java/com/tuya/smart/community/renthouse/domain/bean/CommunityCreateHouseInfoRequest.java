/*
 * Carries the rental form's values as plain public fields with no logic. Pictures and the
 * community's own parameters travel as single strings here, not as lists.
 */
package com.tuya.smart.community.renthouse.domain.bean;

/** What the rental form publishes (or publishes again, with houseRentId). */
public class CommunityCreateHouseInfoRequest {
    public String houseRentId;
    public String blockId;
    public String roomId;
    public String housePropertyCardFileId;
    public String title;
    public String imageFileIds;
    public String fireImageFileIds;
    /**
     * Held as an int, while the detail and list beans hold rent as a long.
     */
    public int houseRent;
    public int orientation;
    public String roomArea;
    public int roomNum;
    public int hallNum;
    public int bathRoomNum;
    public int rentType;
    public long expectCheckInTime;
    public int totalFloor;
    public int currentFloor;
    public String description;
    public String indoorFacility;
    public String paramSnapshotList;
}
