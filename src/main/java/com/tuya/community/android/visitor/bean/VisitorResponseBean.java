/*
 * Holds one visitor pass as returned: visitor and host names, visit and effective times,
 * community, room, QR content, face flag, sex, expiry flag and plate number. It turns the raw flag
 * fields into typed answers. getFaceImageStatus and needFaceId both test faceImage against "1", so
 * the two always agree. getGender maps the int sex onto Gender, and isExpired reads expire.
 */
package com.tuya.community.android.visitor.bean;

import android.text.TextUtils;

public class VisitorResponseBean {
    //访客姓名
    private String name;
    //被访者姓名
    private String ownerName;
    //访问时间
    private long visitorTime;
    //小区名称
    private String projectName;
    //房屋名称
    private String roomAddress;
    //二维码内容
    private String QRContent;

    //是否需要人脸识别  1是需要 0不需要
    private String faceImage;

    //访客的性别 1 男 2 女
    private int sex;

    //是否过期 0是过期 1是没过去
    private int expire;
    //有效时间
    private long effectiveTime;

    //车牌号
    private String carNum;

    /**
     * Returns a resource-style key rather than display text. "1" gives the open key, and any other
     * value, including null, gives the close key.
     */
    public String getFaceImageStatus(){
        if(TextUtils.equals("1",faceImage)){
            return "ty_community_visitor_face_open";
        }else{
            return "ty_community_visitor_face_close";
        }
    }

    /**
     * Only 1 yields MALE. Every other value yields FEMALE, including 0 when sex was never set, so
     * this never returns Gender.UNKNOWN.
     */
    public Gender getGender(){
        return sex == 1 ? Gender.MALE : Gender.FEMALE;
    }

    //是否需要人脸识别 1是需要0 不需要
    public boolean needFaceId(){
        // The argument order is swapped compared with getFaceImageStatus, but TextUtils.equals is
        // symmetric, so null or "0" both give false.
        if(TextUtils.equals(faceImage,"1")){
            return true;
        }else{
            return false;
        }
    }


    /**
     * Only 0 counts as expired, and an int field that was never set is 0. So a bean that was built
     * without expire reads as expired, while 1 or any other value reads as valid.
     */
    public boolean isExpired(){
        return expire == 0;
    }



    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getQRContent() {
        return QRContent;
    }

    public void setQRContent(String QRContent) {
        this.QRContent = QRContent;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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
