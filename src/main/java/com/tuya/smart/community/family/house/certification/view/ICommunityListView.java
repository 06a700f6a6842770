package com.tuya.smart.community.family.house.certification.view;

import com.tuya.smart.community.family.house.certification.bean.SimpleItemBean;

import java.util.List;

/**
 * Community picker screen. Search results, community lists and child spaces all arrive as
 * SimpleItemBean rows. Load failures, errors and warnings are separate callbacks, each taking a
 * code and a message.
 */
public interface ICommunityListView {

    /**
     * 展示搜索关键字返回的社区结果
     * @param results 搜索结果
     */
    void showSearchResults(List<SimpleItemBean> results);

    /**
     * 展示加载社区列表失败
     * @param code 错误码
     * @param errorMsg 错误消息
     */
    void showLoadFailure(String code, String errorMsg);

    /**
     * 展示服务端返回的搜索结果错误
     * @param code 错误码
     * @param errorMsg 错误消息
     */
    void showError(String code, String errorMsg);

    /**
     * 展示服务端返回的搜索结果警告
     * @param code 错误码
     * @param errorMsg 错误消息
     */
    void showWarning(String code, String errorMsg);

    /**
     * 展示子目录，比如一级目录下包括了二级子目录
     * @param list 子目录条目
     */
    void showChildSpaces(List<SimpleItemBean> list);

    /**
     * 展示社区列表
     * @param communityList 社区列表
     */
    void showCommunities(List<SimpleItemBean> communityList);
}
