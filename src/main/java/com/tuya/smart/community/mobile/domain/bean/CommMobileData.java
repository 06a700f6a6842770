/*
 * Wrapper holding a list of CommMobileBean entries; the list stays null when built with the
 * no-argument constructor.
 */
package com.tuya.smart.community.mobile.domain.bean;

import java.util.List;

public class CommMobileData {

    private List<CommMobileBean> data;

    public CommMobileData() {}

    public CommMobileData(List<CommMobileBean> data) {
        this.data = data;
    }

    public List<CommMobileBean> getData() {
        return data;
    }

    public void setData(List<CommMobileBean> data) {
        this.data = data;
    }

}
