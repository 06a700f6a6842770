package com.tuya.smart.home.sdk.bean;

/** The user who shared a device, as the cloud tells it. */
public class SharerInfoBean {
    private String name;
    private String headPic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
