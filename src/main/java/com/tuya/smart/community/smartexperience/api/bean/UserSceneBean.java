package com.tuya.smart.community.smartexperience.api.bean;

/**
 * A scene the resident set up: its id, name, trigger type, whether it is on, and the check of its
 * doors or cars (0 fine, 1 to 4 see SmartSceneBean's CHECK_RESULT_ values).
 */
public class UserSceneBean {
    public String sceneUserId;
    public String name;
    public int sceneType;
    public boolean effective;
    public int checkResult;
    private String displayIcon;

    public String getDisplayIcon() {
        return displayIcon;
    }

    public void setDisplayIcon(String displayIcon) {
        this.displayIcon = displayIcon;
    }
}
