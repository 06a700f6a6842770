/*
 * Carries one scene's id, name, enabled flag, cover icon, colour, conditions, actions and two more
 * flags as plain fields. No member checks or copies anything, so the lists a getter returns are
 * the very lists stored, and changes made through them show in the bean.
 */
package com.tuya.community.android.scene.bean;

import java.util.List;

/**
 * A scene of a house as the community SDK gives it: a tap-to-run scene has no conditions, an automation has.
 */
public class CommunitySceneBean {
    private String id;
    private String name;
    private boolean enabled;
    private String coverIcon;
    private String displayColor;
    /**
     * Entries are untyped Objects, so a reader must cast each one; the list is null until set.
     */
    private List<Object> conditions;
    /**
     * Each action is a CommunitySceneTask naming one entity and its properties; the list is null
     * until set.
     */
    private List<CommunitySceneTask> actions;
    /**
     * These two flags have no logic in this class and both start false.
     */
    private boolean newLocalScene;
    private boolean cached;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public void setCoverIcon(String coverIcon) {
        this.coverIcon = coverIcon;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public List<Object> getConditions() {
        return conditions;
    }

    public void setConditions(List<Object> conditions) {
        this.conditions = conditions;
    }

    public List<CommunitySceneTask> getActions() {
        return actions;
    }

    public void setActions(List<CommunitySceneTask> actions) {
        this.actions = actions;
    }

    public boolean isNewLocalScene() {
        return newLocalScene;
    }

    public void setNewLocalScene(boolean newLocalScene) {
        this.newLocalScene = newLocalScene;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }
}
