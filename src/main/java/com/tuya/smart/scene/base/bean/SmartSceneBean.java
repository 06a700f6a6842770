package com.tuya.smart.scene.base.bean;

import com.tuya.community.android.scene.bean.CommunitySceneBean;

/**
 * A scene of the older scene tab: the SDK's scene as the cloud gives it (its conditions tell an automation from a
 * tap-to-run scene).
 */
public class SmartSceneBean extends CommunitySceneBean {

    public SmartSceneBean(CommunitySceneBean scene) {
        setId(scene.getId());
        setName(scene.getName());
        setEnabled(scene.isEnabled());
        setCoverIcon(scene.getCoverIcon());
        setDisplayColor(scene.getDisplayColor());
        setConditions(scene.getConditions());
        setActions(scene.getActions());
    }
}
