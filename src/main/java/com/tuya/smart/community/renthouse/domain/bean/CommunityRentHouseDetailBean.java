/*
 * Holds a published rental as the cloud's detail returns it, in a plain getter and setter bean.
 * The rental form fills its fields from this bean when a house is published again. It crosses
 * screens as a Parcelable by writing itself as one fastjson string. Nested picture beans and
 * parameter lists ride inside that same string.
 */
package com.tuya.smart.community.renthouse.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.alibaba.fastjson.JSON;
import java.util.List;

/** A house put up for rent, as the cloud's rental detail gives it. */
public class CommunityRentHouseDetailBean implements Parcelable {
    /**
     * The rental's id. The publish request carries it again when this house is published anew.
     */
    private String houseRentId;
    private String blockId;
    private String blockName;
    private String roomId;
    private String roomAddress;
    private String title;
    /**
     * Rent as a long. The form shows it with String.valueOf, so 2500 appears as "2500".
     */
    private long houseRent;
    /**
     * Area as free text. The form puts it back into its area field unchanged.
     */
    private String roomArea;
    /**
     * With hallNum and bathRoomNum, passed to RentHouseUtils.getLayoutText for the form's layout
     * label.
     */
    private int roomNum;
    private int hallNum;
    private int bathRoomNum;
    /**
     * A code that the form turns into text with RentHouseUtils.getContractTypeText.
     */
    private int rentType;
    /**
     * A code that the form turns into text with RentHouseUtils.getOrientationText.
     */
    private int orientation;
    /**
     * Shown with String.valueOf, so an unset floor appears as "0" in the form.
     */
    private int totalFloor;
    private int currentFloor;
    /**
     * Passed as-is to RentHouseUtils.getDateText for the move-in label.
     */
    private long expectCheckInTime;
    private String description;
    private String indoorFacility;
    /**
     * State and take-off codes. This class gives them no meanings.
     */
    private int houseState;
    private int putOffType;
    private String offMobile;
    private String hkMobile;
    private String auditRemark;
    /**
     * A single file, unlike the two picture lists below it.
     */
    private HouseRentingFileDetailListBean housePropertyCardFile;
    private List<HouseRentingFileDetailListBean> imageFileList;
    private List<HouseRentingFileDetailListBean> fireImageFileList;
    /**
     * A list of parameter beans here, while the publish request carries the same parameters as one
     * string.
     */
    private List<CommunityRentParamSnapshotBean> paramSnapshotList;

    public String getHouseRentId() {
        return houseRentId;
    }

    public void setHouseRentId(String houseRentId) {
        this.houseRentId = houseRentId;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public String getBlockName() {
        return blockName;
    }

    public void setBlockName(String blockName) {
        this.blockName = blockName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getHouseRent() {
        return houseRent;
    }

    public void setHouseRent(long houseRent) {
        this.houseRent = houseRent;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getHallNum() {
        return hallNum;
    }

    public void setHallNum(int hallNum) {
        this.hallNum = hallNum;
    }

    public int getBathRoomNum() {
        return bathRoomNum;
    }

    public void setBathRoomNum(int bathRoomNum) {
        this.bathRoomNum = bathRoomNum;
    }

    public int getRentType() {
        return rentType;
    }

    public void setRentType(int rentType) {
        this.rentType = rentType;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getTotalFloor() {
        return totalFloor;
    }

    public void setTotalFloor(int totalFloor) {
        this.totalFloor = totalFloor;
    }

    public int getCurrentFloor() {
        return currentFloor;
    }

    public void setCurrentFloor(int currentFloor) {
        this.currentFloor = currentFloor;
    }

    public long getExpectCheckInTime() {
        return expectCheckInTime;
    }

    public void setExpectCheckInTime(long expectCheckInTime) {
        this.expectCheckInTime = expectCheckInTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIndoorFacility() {
        return indoorFacility;
    }

    public void setIndoorFacility(String indoorFacility) {
        this.indoorFacility = indoorFacility;
    }

    public int getHouseState() {
        return houseState;
    }

    public void setHouseState(int houseState) {
        this.houseState = houseState;
    }

    public int getPutOffType() {
        return putOffType;
    }

    public void setPutOffType(int putOffType) {
        this.putOffType = putOffType;
    }

    public String getOffMobile() {
        return offMobile;
    }

    public void setOffMobile(String offMobile) {
        this.offMobile = offMobile;
    }

    public String getHkMobile() {
        return hkMobile;
    }

    public void setHkMobile(String hkMobile) {
        this.hkMobile = hkMobile;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public HouseRentingFileDetailListBean getHousePropertyCardFile() {
        return housePropertyCardFile;
    }

    public void setHousePropertyCardFile(HouseRentingFileDetailListBean housePropertyCardFile) {
        this.housePropertyCardFile = housePropertyCardFile;
    }

    public List<HouseRentingFileDetailListBean> getImageFileList() {
        return imageFileList;
    }

    public void setImageFileList(List<HouseRentingFileDetailListBean> imageFileList) {
        this.imageFileList = imageFileList;
    }

    public List<HouseRentingFileDetailListBean> getFireImageFileList() {
        return fireImageFileList;
    }

    public void setFireImageFileList(List<HouseRentingFileDetailListBean> fireImageFileList) {
        this.fireImageFileList = fireImageFileList;
    }

    public List<CommunityRentParamSnapshotBean> getParamSnapshotList() {
        return paramSnapshotList;
    }

    public void setParamSnapshotList(List<CommunityRentParamSnapshotBean> paramSnapshotList) {
        this.paramSnapshotList = paramSnapshotList;
    }

    /** Travels between screens as its JSON. */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested file beans and parameter lists are written into this one string, so they need
        // not be Parcelable themselves.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<CommunityRentHouseDetailBean> CREATOR = new Creator<CommunityRentHouseDetailBean>() {
        @Override
        public CommunityRentHouseDetailBean createFromParcel(Parcel source) {
            // Rebuilds the bean and its nested lists through the setters. The lists' element types
            // come from the setters' generic types.
            return JSON.parseObject(source.readString(), CommunityRentHouseDetailBean.class);
        }

        @Override
        public CommunityRentHouseDetailBean[] newArray(int size) {
            return new CommunityRentHouseDetailBean[size];
        }
    };
}
