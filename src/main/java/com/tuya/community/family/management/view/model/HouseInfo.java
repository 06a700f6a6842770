/*
 * Holds one house's display values for the family management list. All of them are set once in the
 * constructor and only read afterwards, since there are no setters; showing a changed house means
 * building a new instance.
 */
package com.tuya.community.family.management.view.model;

import unnamed.MoveState;

/** A house of the family management list: where it is, how the user stands in it and who lives there. */
public class HouseInfo {
    private final long id;
    private final String communityName;
    private final String houseAddress;
    private final MoveState moveState;
    private final String joinStatusText;
    private final String avatarUrl;
    /**
     * The member count is kept as a String, so sorting or counting by it means parsing it first.
     */
    private final String memberCount;
    private final String userTypeName;

    /**
     * Arguments are stored as given, without null checks, so any object field may come back null
     * from its getter.
     */
    public HouseInfo(long id, String communityName, String houseAddress, MoveState moveState, String joinStatusText,
                     String avatarUrl, String memberCount, String userTypeName) {
        this.id = id;
        this.communityName = communityName;
        this.houseAddress = houseAddress;
        this.moveState = moveState;
        this.joinStatusText = joinStatusText;
        this.avatarUrl = avatarUrl;
        this.memberCount = memberCount;
        this.userTypeName = userTypeName;
    }

    public long getId() {
        return id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getHouseAddress() {
        return houseAddress;
    }

    public MoveState getMoveState() {
        return moveState;
    }

    public String getJoinStatusText() {
        return joinStatusText;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public String getUserTypeName() {
        return userTypeName;
    }
}
