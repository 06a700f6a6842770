package com.tuya.smart.community.renthouse.domain.bean;

import java.util.List;

/** A page of a rental's tenant records. */
public class CommunityMyTenantListResp {
    public List<CommunityTenantBean> data;
    public boolean hasMore;
    public int totalCount;
}
