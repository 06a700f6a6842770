package com.tuya.smart.community.smartexperience.view;

import com.tuya.smart.community.smartexperience.api.bean.SmartMainListResponse;

public interface ISmartExperienceMainView {

    public void showMainList(SmartMainListResponse smartMainListResponse);

    /**
     * Takes the same isCarIntercom and count pair as updateBadge.
     */
    void showCheckResult(boolean isCarIntercom, int count);

    void setRefreshing(boolean visible, boolean reset);

    void updateBadge(boolean isCarIntercom, int count);
}
