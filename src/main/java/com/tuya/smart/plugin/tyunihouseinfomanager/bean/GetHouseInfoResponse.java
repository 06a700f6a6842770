package com.tuya.smart.plugin.tyunihouseinfomanager.bean;

/** The current house: its community (block), room (tree), place, review state and whether it is a guest's. */
public class GetHouseInfoResponse {
    public String blockId;
    public String blockName;
    public double latitude;
    public double longitude;
    public String treeId;
    public String treeName;
    public int auditStatus;
    public boolean isGuest;
}
