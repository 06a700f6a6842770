/*
 * Wraps a list of CommunitySceneSubjectsBean vehicle entries in a data field; the list is null
 * until setData is called.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import java.util.List;

public class SmartCarListResponse {
    private List<CommunitySceneSubjectsBean> data;

    public List<CommunitySceneSubjectsBean> getData() {
        return data;
    }

    public void setData(List<CommunitySceneSubjectsBean> data) {
        this.data = data;
    }
}
