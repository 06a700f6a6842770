package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;

/**
 * View for place detail. It shows loading around requests and reports messages as toasts.
 */
public interface ISecurityPlaceDetailView {
    void showPlaceDetail(TuyaCommunityDefenceZoneBean configBean);

    void showLoading();

    void hideLoading();

    void showToast(String message);

    /** The place's detail could not be loaded. */
    void showPlaceDetailError();

    /** Saving the place failed. */
    void onSaveFailure();
}
