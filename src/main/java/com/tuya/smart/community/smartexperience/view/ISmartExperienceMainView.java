/*
 * Callbacks for the main scene screen. They show the fetched SmartMainListResponse, set a scene's
 * enabled state at a list position, and toggle sections by whether each list is empty.
 */
package com.tuya.smart.community.smartexperience.view;

import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;

public interface ISmartExperienceMainView {

    public void showMainList(SmartMainListResponse smartMainListResponse);

    /**
     * Takes the same enabled and position pair as updateSceneState.
     */
    void onSceneToggled(boolean enabled, int position);

    void updateVisibility(boolean isSettingEmpty, boolean isRecommendEmpty);

    void updateSceneState(boolean enabled, int position);
}
