package com.tuya.smart.community.renthouse.domain.bean;

import java.util.List;

/** A page of the community's rental policies. */
public class CommunityRentPolicyListResp {
    public List<CommunityPolicyItemBean> data;
    public boolean hasMore;
    public int totalCount;
}
