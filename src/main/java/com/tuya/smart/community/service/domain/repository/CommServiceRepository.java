package com.tuya.smart.community.service.domain.repository;

import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;

import java.util.ArrayList;

/**
 * Source of service types. Results arrive only through the callback, never as a return value.
 */
public interface CommServiceRepository {
    void loadServiceTypes(String homeId, String spaceId, String spaceType, ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>> callback);
}
