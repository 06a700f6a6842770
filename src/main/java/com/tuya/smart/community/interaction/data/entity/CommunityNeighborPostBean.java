package com.tuya.smart.community.interaction.data.entity;

/**
 * A post as the social cloud answers it: its id, text, who wrote it and when; in full (a post's detail) also its
 * likes and whether the resident likes it, its comments, and whether the resident may delete it.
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

    private int likeNum;
    private boolean showLike;
    private int commentNum;
    private boolean showDelete;

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isShowLike() {
        return showLike;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
