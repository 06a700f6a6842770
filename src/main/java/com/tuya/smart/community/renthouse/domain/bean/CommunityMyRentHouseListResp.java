package com.tuya.smart.community.renthouse.domain.bean;

import java.util.List;

/** A page of the resident's published rentals. */
public class CommunityMyRentHouseListResp {
    public List<CommunityMyRentHouseListBean> data;
    public boolean hasMore;
    public int totalCount;
}
