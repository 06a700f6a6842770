/*
 * Three strings with bare getters and setters that do no checks; each field reads null until its
 * setter is called.
 */
package com.tuya.smart.android.user.bean;

/**
 * The app's common pages: privacy policy, service agreement and FAQ addresses.
 */
public class CommonConfigBean {
    private String privacy;
    /**
     * The underscore is kept in the field and in both accessor names, so any rename has to change
     * all three together.
     */
    private String service_url;
    private String faq;

    public String getPrivacy() {
        return privacy;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getFaq() {
        return faq;
    }

    public void setFaq(String faq) {
        this.faq = faq;
    }
}
