/*
 * Holds one announcement's id, title, creation time and type name as plain fields with getters and
 * setters. There are no checks, so each value is whatever the parser or a caller sets, and unset
 * strings read as null.
 */
package com.tuya.community.android.property.bean;

/**
 * One announcement of the property, as the announcement roll lists it.
 */
public class CommAnnounceResponseBean {
    private String announcementId;
    private String announcementTitle;
    /**
     * A bare long with no unit given in this class; it reads 0 until set.
     */
    private long createTime;
    private String typeName;

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        this.announcementTitle = announcementTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
