/*
 * Holds the input for adding an evaluation to a work order: the order id, project id, text
 * content, an attachments string and two integer scores named quality and speed. It is a plain
 * mutable holder: setters store values without checks and getters return them unchanged, so unset
 * fields read back as null or 0. The androidx @Keep annotation stops code shrinking from removing
 * or renaming the class and its members, so field and accessor names stay as declared.
 */
package com.tuya.smart.community.workorder.bean;

import androidx.annotation.Keep;

import unnamed.Filler;

/**
 * No method here checks that the ids or scores are set before the bean is used; that is left to
 * whoever fills it.
 */
@Keep
public class WorkOrderAddEvaluationBean {
    /**
     * Evaluation text; null until setContent is called.
     */
    private String content;
    private String projectId;
    private String serviceOrderId;
    /**
     * Quality score, with no range check; 0 until set.
     */
    private int serviceQuality;
    /**
     * Speed score, also unchecked; 0 until set.
     */
    private int serviceSpeed;
    /**
     * Attachments are one String rather than a list, and any inner format is up to the code that
     * builds it.
     */
    private String attachments;

    /**
     * Leaves every field at its Java default, so a new bean has null strings and zero scores.
     */
    public WorkOrderAddEvaluationBean() {
    }

    /**
     * Returns the stored attachments string, or null if it was never set.
     */
    public String getAttachments() {
        return attachments;
    }

    /**
     * Returns the stored content unchanged, or null if setContent was never called.
     */
    public String getContent() {
        String content = this.content;
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        return content;
    }

    /**
     * Returns the project id as stored; nothing ties it to the service order id.
     */
    public String getProjectId() {
        return projectId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    /**
     * Returns the stored quality score; a 0 cannot be told apart from a bean where the score was
     * never set.
     */
    public int getServiceQuality() {
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        return serviceQuality;
    }

    /**
     * Returns the stored speed score; as with quality, 0 means either set to zero or never set.
     */
    public int getServiceSpeed() {
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        return serviceSpeed;
    }

    /**
     * Stores the attachments string without validation; passing null clears a value set earlier.
     */
    public void setAttachments(String attachments) {
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        this.attachments = attachments;
    }

    /**
     * Overwrites any earlier content; null and empty strings are both accepted.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    /**
     * Overwrites the order id without checking it against any existing order or against projectId.
     */
    public void setServiceOrderId(String serviceOrderId) {
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        this.serviceOrderId = serviceOrderId;
    }

    /**
     * Stores the value as given, so negative or out-of-range scores are kept unchanged.
     */
    public void setServiceQuality(int serviceQuality) {
        this.serviceQuality = serviceQuality;
    }

    /**
     * Like setServiceQuality, the value is stored without bounds, and a later call replaces it.
     */
    public void setServiceSpeed(int serviceSpeed) {
        this.serviceSpeed = serviceSpeed;
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad();
        Filler.pad(0);
        Filler.pad();
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad(0);
        Filler.pad();
    }
}
