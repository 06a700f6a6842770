/*
 * Plain holder for a face image string and an upload value, read and written only through its
 * getters and setters.
 */
package com.tuya.smart.community.face.service.api.bean;

public  class AuthenticatePhontBean {
    String faceImg;
    Integer upload;

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public Integer getUpload() {
        return upload;
    }

    public void setUpload(Integer upload) {
        this.upload = upload;
    }
}
