/*
 * Public-field holder of a community node's id, name and more-children flag.
 */
package com.tuya.smart.community.family.house.certification.bean;

public class CommunityChildResponseBean {

    // 子列表是否有更多数据
    public boolean hasMore;

    // 社区节点id
    public String spaceTreeId;

    // 社区名字
    public String spaceTreeName;
}
