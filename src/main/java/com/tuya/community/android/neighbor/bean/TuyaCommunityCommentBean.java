/*
 * Plain data holder for one comment on a neighbour post, with no logic beyond paired setters and
 * getters. Instances appear in TuyaCommunityCommentResponseBean.getData and
 * TuyaCommunityNeighborPostBean.getComments. Each setter stores its argument as given, with no
 * null or range checks, and unset fields keep Java defaults: null, 0 or false.
 */
package com.tuya.community.android.neighbor.bean;

public class TuyaCommunityCommentBean {
    private String commentBizId;
    private String roomUserId;
    private String faceImgUrl;
    private String publishPeopleName;
    /**
     * gmtCreate and gmtCreateStr are independent fields. Setting one never updates the other, so
     * whoever fills the bean must keep them consistent.
     */
    private long gmtCreate;
    private String gmtCreateStr;
    private String comment;
    /**
     * Holds the id of the post the comment belongs to. Together with commentBizId, it matches the
     * two string arguments of deleteComment in ITuyaCommunityNeighborService.
     */
    private String neighbourPostId;
    private String projectId;
    private String clientEntryId;
    /**
     * Defaults to false, and the bean never computes it. Its value comes only from setShowDelete.
     */
    private boolean showDelete;
    private boolean cancellation;

    public void setCommentBizId(String commentBizId) {
        this.commentBizId = commentBizId;
    }

    public String getCommentBizId() {
        return commentBizId;
    }

    public void setRoomUserId(String roomUserId) {
        this.roomUserId = roomUserId;
    }

    public String getRoomUserId() {
        return roomUserId;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setPublishPeopleName(String publishPeopleName) {
        this.publishPeopleName = publishPeopleName;
    }

    public String getPublishPeopleName() {
        return publishPeopleName;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setClientEntryId(String clientEntryId) {
        this.clientEntryId = clientEntryId;
    }

    public String getClientEntryId() {
        return clientEntryId;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    /**
     * Boolean getters here use the get prefix, not is. Code that looks up getShowDelete or
     * getCancellation by name must use these exact names.
     */
    public boolean getShowDelete() {
        return showDelete;
    }

    public void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    public boolean getCancellation() {
        return cancellation;
    }
}
