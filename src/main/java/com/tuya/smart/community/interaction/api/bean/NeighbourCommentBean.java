/*
 * Holds one neighbour comment or post entry as read from a response: identifiers, author name and
 * face image URL, create time as both a long and a string, like count, content, images and display
 * flags. Fields are public and also have accessors, so both styles reach the same state; postType
 * has no accessors at all.
 */
package com.tuya.smart.community.interaction.api.bean;

import java.util.ArrayList;
import java.util.List;

public class NeighbourCommentBean {
    public String commentBizId;
    public String projectId;
    public String roomUserId;
    public String publishPeopleName;
    /**
     * Numeric create time kept apart from gmtCreateStr; neither is derived from the other in this
     * class.
     */
    public long gmtCreate;
    public String clientEntryId;
    public String neighbourPostId;
    public String gmtCreateStr;
    public String faceImgUrl;
    public int likeNum;
    public String postContent;
    /**
     * showLike, showDelete and cancellation are plain flags; nothing here sets them from other
     * fields.
     */
    public boolean showLike;
    /**
     * Starts as an empty list so a bean built by the no-argument constructor can be iterated
     * without a null check; the full constructor and setImgList replace it with whatever list is
     * passed, including null.
     */
    public List<String> imgList = new ArrayList<>();
    public boolean cancellation;
    public boolean showDelete;
    public String comment;
    public int postType;

    public NeighbourCommentBean() {
    }

    /**
     * Sets only display-related fields; commentBizId, projectId, roomUserId, gmtCreate,
     * clientEntryId, comment and postType stay at their defaults of null, 0 or false, so callers
     * needing them must set them afterwards.
     */
    public NeighbourCommentBean(String publishPeopleName, String neighbourPostId, String gmtCreateStr, int likeNum, String postContent, boolean showLike, List<String> imgList, String faceImgUrl, boolean showDelete, boolean cancellation) {
        this.publishPeopleName = publishPeopleName;
        this.neighbourPostId = neighbourPostId;
        this.gmtCreateStr = gmtCreateStr;
        this.likeNum = likeNum;
        this.postContent = postContent;
        this.showLike = showLike;
        // Stores the caller's list itself, so later changes to that list show through this bean.
        this.imgList = imgList;
        this.faceImgUrl = faceImgUrl;
        this.showDelete = showDelete;
        this.cancellation = cancellation;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public boolean isShowLike() {
        return showLike;
    }

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    /**
     * Returns the stored list itself; edits by the caller change this bean's images.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public boolean isCancellation() {
        return cancellation;
    }

    public void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    public String getCommentBizId() {
        return commentBizId;
    }

    public void setCommentBizId(String commentBizId) {
        this.commentBizId = commentBizId;
    }

    public String getPublishPeopleName() {
        return publishPeopleName;
    }

    public void setPublishPeopleName(String publishPeopleName) {
        this.publishPeopleName = publishPeopleName;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getClientEntryId() {
        return clientEntryId;
    }

    public void setClientEntryId(String clientEntryId) {
        this.clientEntryId = clientEntryId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
