/*
 * Holds one open invitation as plain fields with getters and setters. The numeric id and the text
 * code are kept separately, and nothing checks or links them.
 */
package com.tuya.sdk.home.bean;

/** An invitation of a home still open, as the cloud lists it. */
public class InviteListResponseBean {
    /**
     * A missing invitation id reads as 0.
     */
    private long invitationId;
    private String invitationCode;
    private String name;

    public long getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(long invitationId) {
        this.invitationId = invitationId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
