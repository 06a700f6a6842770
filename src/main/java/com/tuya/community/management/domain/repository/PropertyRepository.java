package com.tuya.community.management.domain.repository;

import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

import unnamed.PropertyDetail;

/**
 * 社区标签 返回是否有物业社区
 */
 public interface PropertyRepository {
    /**
     * 获取社区属性
     *
     * @param communityId          communityId
     * @param callback
     */
    void fetchPropertyInfo(String communityId,long timeout,ICommunityFamilyResultCallback<PropertyDetail> callback);
}
