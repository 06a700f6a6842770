/*
 * Plain bean holding a face image value and an upload value; both fields start null and are set
 * without checks.
 */
package com.tuya.smart.personal.estate_delegate.bean;

public class AuthenticatePhontBean {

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
