/*
 * Holds one conversation status string, left null until setConversationStatus is called.
 */
package com.tuya.smart.community.visual.bean;

public class VisualTalkStatus {
    private String conversationStatus;

    public String getConversationStatus() {
        return conversationStatus;
    }

    public void setConversationStatus(String conversationStatus) {
        this.conversationStatus = conversationStatus;
    }
}
