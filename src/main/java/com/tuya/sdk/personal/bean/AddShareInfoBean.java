package com.tuya.sdk.personal.bean;

/** The cloud's answer to a new share: the relation made and the receiver's name. */
public class AddShareInfoBean {
    private long relationId;
    private String receiverName;

    public long getRelationId() {
        return relationId;
    }

    public void setRelationId(long relationId) {
        this.relationId = relationId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }
}
