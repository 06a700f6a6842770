/*
 * Visitor details for a generated pass, plus helpers that turn raw fields into display values:
 * face capture status text, gender, a face flag and an expiry check. The helpers read fields set
 * elsewhere and fetch their labels from app resources each time they are called.
 */
package com.tuya.community.visitor.bean;

import android.text.TextUtils;

import com.tuya.community.visitor.R;

import unnamed.AppContextProvider;

public class VisitorResponseBean {
    private String name;
    private String ownerName;
    private long visitorTime;
    private String projectName;
    private String roomAddress;
    private String QRContent;
    /**
     * A string flag; only the exact value "1" counts as on in getFaceImageStatus and needFaceId.
     */
    private String faceImage;
    private int sex;
    private int expire;
    /**
     * VisitorQRInfoActivity shows this as the end time, in the same format as visitorTime.
     */
    private long effectiveTime;
    private String carNum;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return this.ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getVisitorTime() {
        return this.visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRoomAddress() {
        return this.roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }
    public String getQRContent() {
        return this.QRContent;
    }

    public void setQRContent(String qRContent) {
        this.QRContent = qRContent;
    }

    /**
     * Returns the open label for "1" and the close label for anything else, null included.
     */
    public String getFaceImageStatus(){
        if (TextUtils.equals("1", faceImage)) {
            return AppContextProvider.getAppContext().getString(R.string.ty_community_visitor_face_open);
        } else {
            return AppContextProvider.getAppContext().getString(R.string.ty_community_visitor_face_close);
        }
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    /**
     * Only sex == 1 gives MALE; 0, 2 or any other value gives FEMALE, so UNKNOWN is never
     * returned.
     */
    public Gender getGender() {
        if (sex == 1) {
            return Gender.MALE;
        } else {
            return Gender.FEMALE;
        }
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Same test as getFaceImageStatus, returned as a boolean.
     */
    public boolean needFaceId() {
        if (TextUtils.equals(faceImage, "1")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * expire == 0 counts as expired; any non-zero value, such as 1, counts as still valid.
     */
    public boolean isExpired() {
        return expire == 0;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }
}
