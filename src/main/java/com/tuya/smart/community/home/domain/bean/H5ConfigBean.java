/*
 * Holds one public h5Url string, which stays null until assigned.
 */
package com.tuya.smart.community.home.domain.bean;

public class H5ConfigBean {
    public String h5Url;
}
