package com.tuya.smart.community.family.house.certification.model.impl;

/**
 * Three ways to find communities: nearby coordinates, a parent node id, or a keyword search.
 */
public interface ICommunityListModel {

    /**
     * 根据经纬度获取附近社区列表。
     * @param latitude 纬度
     * @param longitude 经度
     */
    void queryNearbyCommunities(Double latitude, Double longitude);

    /**
     * 获取子社区列表。
     *
     * @param spaceTreeId 子社区的父级 id
     */
    void queryChildSpaces(String spaceTreeId);

    /**
     * 通过关键字搜索小区列表。
     * @param keyWord 关键字
     */
    void queryCommunities(String keyWord);

}
