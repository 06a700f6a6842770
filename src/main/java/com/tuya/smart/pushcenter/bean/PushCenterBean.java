package com.tuya.smart.pushcenter.bean;

/**
 * One message a push service delivers: its type (which spec handles it), id, title and text, and
 * the link whose query names what it is about. fromMQTT marks a message that came over the
 * app's own MQTT link rather than a push service.
 */
public class PushCenterBean {
    private String messageType;
    private String msgId;
    private String title;
    private String content;
    private String link;
    private boolean fromMQTT;
    /** When the message was sent (ms since the epoch, as text), and what it carries besides its link. */
    private String timestamp;
    private java.util.Map<String, Object> extra = new java.util.HashMap<>();

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isFromMQTT() {
        return fromMQTT;
    }

    public void setFromMQTT(boolean fromMQTT) {
        this.fromMQTT = fromMQTT;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public java.util.Map<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(java.util.Map<String, Object> extra) {
        this.extra = extra;
    }

    /** The device the message is about (a doorbell's camera). */
    private String devId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
