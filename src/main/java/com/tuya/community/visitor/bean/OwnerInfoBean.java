package com.tuya.community.visitor.bean;

/**
 * The resident the visitor calls on: name, mobile and the address of the house.
 */
public class OwnerInfoBean {
    private String ownerName;
    private String ownerMobile;
    private String ownerAddress;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }
}
