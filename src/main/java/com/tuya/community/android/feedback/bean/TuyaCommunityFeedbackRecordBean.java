/*
 * Holds one feedback record as plain fields with a getter and setter each; nothing is derived, so
 * createTimeStr and createTime, and isReplied and replyContent, are set separately and can
 * disagree.
 */
package com.tuya.community.android.feedback.bean;

import java.util.List;

import unnamed.CommunityFeedbackType;

/**
 * One feedback as the community SDK hands it out: its type, text, pictures, times and the property's reply.
 */
public class TuyaCommunityFeedbackRecordBean {
    /**
     * CommunityFeedbackType is the same type postFeedbackInfo takes, so a record's type can be
     * passed back as is.
     */
    private CommunityFeedbackType type;
    private String content;
    private long createTime;
    /**
     * Set apart from createTime, not formatted from it; changing one leaves the other as it was.
     */
    private String createTimeStr;
    /**
     * Stays 0 until set, whatever replyContent holds.
     */
    private long replyTime;
    private String replyContent;
    private boolean isReplied;
    /**
     * The list itself is kept, not a copy; null until set.
     */
    private List<String> feedbackImg;

    public CommunityFeedbackType getType() {
        return type;
    }

    public void setType(CommunityFeedbackType type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public boolean isIsReplied() {
        return isReplied;
    }

    public void setIsReplied(boolean isReplied) {
        this.isReplied = isReplied;
    }

    public List<String> getFeedbackImg() {
        return feedbackImg;
    }

    public void setFeedbackImg(List<String> feedbackImg) {
        this.feedbackImg = feedbackImg;
    }
}
