package com.tuya.smart.community.renthouse.domain.bean;

/** A picture of a rental: the uploaded file's id and where it is served. */
public class HouseRentingFileDetailListBean {
    private String fileId;
    private String fileUrl;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

}
