package com.tuya.smart.community.interaction.data.entity;

/**
 * A post as the social cloud answers it: its id, text, who wrote it and when.
 */
public class CommunityNeighborPostBean {
    private String neighbourPostId;
    private String postContent;
    private String userName;
    private long gmtCreate;

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
