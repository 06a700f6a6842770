/*
 * Carries the identifiers of one talk session, fixed at construction, plus two mutable extras:
 * whether the session came in by MQ and a message id.
 */
package com.tuya.smart.community.visual.bean;

public class VisualTalkSessionInfo {
    private String deviceId;
    private String projectId;
    private String sn;
    private String targetAddress;
    private boolean isFromMq;
    private String msgId;
    /**
     * Private so that code outside the class cannot build a session without its identifiers.
     */
    private VisualTalkSessionInfo() {

    }
    /**
     * Leaves isFromMq false and msgId null; setFromMq and setMsgId fill them later.
     */
    public VisualTalkSessionInfo(final String deviceId, final String projectId, final String sn, final String targetAddress) {
        this.deviceId = deviceId;
        this.projectId = projectId;
        this.sn = sn;
        this.targetAddress = targetAddress;
    }
    /**
     * Same as the four-argument constructor but also sets the MQ flag.
     */
    public VisualTalkSessionInfo(final String deviceId, final String projectId, final String sn, final String targetAddress, final boolean isFromMq) {
        this.deviceId = deviceId;
        this.projectId = projectId;
        this.sn = sn;
        this.targetAddress = targetAddress;
        this.isFromMq = isFromMq;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSn() {
        return sn;
    }

    public String getTargetAddress() {
        return targetAddress;
    }

    public boolean isFromMq() {
        return isFromMq;
    }

    public void setFromMq(boolean mq) {
        isFromMq = mq;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
