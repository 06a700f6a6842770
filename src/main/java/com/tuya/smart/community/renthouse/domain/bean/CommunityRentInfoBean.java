package com.tuya.smart.community.renthouse.domain.bean;

/** One line of a rental's facts: what it is (desc) and its value (cont). */
public class CommunityRentInfoBean {
    public String desc;
    public String cont;

    public CommunityRentInfoBean(String desc, String cont) {
        this.desc = desc;
        this.cont = cont;
    }
}
