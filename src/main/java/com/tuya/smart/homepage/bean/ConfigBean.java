/*
 * A mutable holder for the cloud's home page settings: each getter hands back what its setter last
 * stored, with no checks.
 */
package com.tuya.smart.homepage.bean;

/** The home page's config from the cloud: the camera preview switch and threshold, the auth guide. */
public class ConfigBean {
    private boolean ipcSwitch;
    /**
     * Until its setter is called it reads Java's default of 0.
     */
    private int ipcThreshold;
    private String authGuideCategory;
    /**
     * Like the category, null until set; no format is checked.
     */
    private String authGuideUrl;

    public boolean isIpcSwitch() {
        return ipcSwitch;
    }

    public void setIpcSwitch(boolean ipcSwitch) {
        this.ipcSwitch = ipcSwitch;
    }

    public int getIpcThreshold() {
        return ipcThreshold;
    }

    public void setIpcThreshold(int ipcThreshold) {
        this.ipcThreshold = ipcThreshold;
    }

    public String getAuthGuideCategory() {
        return authGuideCategory;
    }

    public void setAuthGuideCategory(String authGuideCategory) {
        this.authGuideCategory = authGuideCategory;
    }

    public String getAuthGuideUrl() {
        return authGuideUrl;
    }

    public void setAuthGuideUrl(String authGuideUrl) {
        this.authGuideUrl = authGuideUrl;
    }
}
