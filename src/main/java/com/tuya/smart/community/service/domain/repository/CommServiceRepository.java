/*
 * Repository contract that loads service types for a project, filtered by two show flags, and
 * reports the list of type beans through the result callback.
 */
package com.tuya.smart.community.service.domain.repository;

import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;

import java.util.ArrayList;

public interface CommServiceRepository {
    void queryServiceList(String projectId, String servicePageShow, String homeShow, ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>> callback);
}
