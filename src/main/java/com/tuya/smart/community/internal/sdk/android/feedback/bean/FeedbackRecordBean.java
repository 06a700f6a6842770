/*
 * Plain data holder for one feedback record: type, feedback text, reply flag and reply, reply and
 * creation times as longs, a list of images, and a string form of the creation time. It has only
 * getters and setters, with no validation or conversion, so gmtCreateStr is not derived from
 * gmtCreate here.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.bean;

import java.util.List;

public class FeedbackRecordBean {
    private String type;
    private String feedback;
    private String replyFlag;
    private String reply;
    /**
     * Primitive longs, so an unset time reads as 0 rather than null.
     */
    private long gmtReply;
    private long gmtCreate;
    /**
     * Stored and returned as the same list reference; no copy is made on get or set.
     */
    private List<String> feedbackImg;
    private String gmtCreateStr;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getReplyFlag() {
        return replyFlag;
    }

    public void setReplyFlag(String replyFlag) {
        this.replyFlag = replyFlag;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public long getGmtReply() {
        return gmtReply;
    }

    public void setGmtReply(long gmtReply) {
        this.gmtReply = gmtReply;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<String> getFeedbackImg() {
        return feedbackImg;
    }

    public void setFeedbackImg(List<String> feedbackImg) {
        this.feedbackImg = feedbackImg;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }
}
