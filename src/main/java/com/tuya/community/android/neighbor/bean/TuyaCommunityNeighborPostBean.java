/*
 * Data holder for one neighbour post, with paired setters and getters and no logic. Besides the
 * post content and author details, it holds counters, an image list with a
 * TuyaCommunityNeighborImageStyleBean, a GoodsCategory postType, region data and an embedded list
 * of TuyaCommunityCommentBean. TuyaCommunityNeighborResponseBean holds lists of these, and
 * requestPostDetail returns one. Setters store values as given, and list getters return the stored
 * reference, not a copy.
 */
package com.tuya.community.android.neighbor.bean;

import java.util.List;

import unnamed.GoodsCategory;

public class TuyaCommunityNeighborPostBean {
    private String neighbourPostId;
    private String faceImgUrl;
    private String publishPeopleName;
    /**
     * commentNum and likeNum are stored counts, not derived values. For example, commentNum can
     * read 12 while comments holds 3 entries or is null.
     */
    private long commentNum;
    private long likeNum;
    private String postContent;
    private long gmtCreate;
    private String gmtCreateStr;
    /**
     * showLike has no link to likeNum. Calling requestLike does not change either field; the
     * caller must update them.
     */
    private boolean showLike;
    private List<String> imgList;
    private boolean showDelete;
    private boolean cancellation;
    /**
     * Uses the same GoodsCategory type that publishPost and requestPostList take.
     */
    private GoodsCategory postType;
    private TuyaCommunityNeighborImageStyleBean imgStyle;
    /**
     * countryCode and region are separate fields that are set independently. requestPostList
     * likewise takes region separately from its countryFilter flag.
     */
    private int countryCode;
    /**
     * dataId is a long kept apart from the string neighbourPostId. Setting one does not change the
     * other.
     */
    private long dataId;
    private String region;
    private List<TuyaCommunityCommentBean> comments;

    public void setNeighbourPostId(String neighbourPostId) {
        this.neighbourPostId = neighbourPostId;
    }

    public String getNeighbourPostId() {
        return neighbourPostId;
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

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public long getCommentNum() {
        return commentNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getPostContent() {
        return postContent;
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

    public void setShowLike(boolean showLike) {
        this.showLike = showLike;
    }

    public boolean getShowLike() {
        return showLike;
    }

    /**
     * Stores the caller's list reference. Later changes to that list show through getImgList, and
     * imgStyle is not adjusted to match.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public boolean getShowDelete() {
        return showDelete;
    }

    public void setCancellation(boolean cancellation) {
        this.cancellation = cancellation;
    }

    public boolean getCancellation() {
        return cancellation;
    }

    public void setPostType(GoodsCategory postType) {
        this.postType = postType;
    }

    public GoodsCategory getPostType() {
        return postType;
    }

    public void setImgStyle(TuyaCommunityNeighborImageStyleBean imgStyle) {
        this.imgStyle = imgStyle;
    }

    public TuyaCommunityNeighborImageStyleBean getImgStyle() {
        return imgStyle;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public long getDataId() {
        return dataId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return region;
    }

    /**
     * May hold fewer comments than commentNum; nothing here enforces that they match.
     */
    public void setComments(List<TuyaCommunityCommentBean> comments) {
        this.comments = comments;
    }

    public List<TuyaCommunityCommentBean> getComments() {
        return comments;
    }

}
