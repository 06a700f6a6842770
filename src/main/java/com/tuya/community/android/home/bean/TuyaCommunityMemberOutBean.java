/*
 * Wraps a list of TuyaCommunityMemberResponseBean under the JSON key data, with one getter and one
 * setter.
 */
package com.tuya.community.android.home.bean;

import java.util.ArrayList;

public class TuyaCommunityMemberOutBean {

    private ArrayList<TuyaCommunityMemberResponseBean> data;

    public ArrayList<TuyaCommunityMemberResponseBean> getData() {
        return data;
    }

    public void setData(ArrayList<TuyaCommunityMemberResponseBean> data) {
        this.data = data;
    }
}
