package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;

/**
 * View for place detail. It shows loading around requests and reports messages as toasts.
 * The zone detail screen hears its zone as {@link #onDefenceZoneLoaded} and
 * {@link #onDefenceZoneLoadFailed}; the presenter's calls lead there.
 */
public interface ISecurityPlaceDetailView {
    default void showPlaceDetail(TuyaCommunityDefenceZoneBean configBean) {
        onDefenceZoneLoaded(configBean);
    }

    void showLoading();

    void hideLoading();

    void showToast(String message);

    /** The place's detail could not be loaded. */
    default void showPlaceDetailError() {
        onDefenceZoneLoadFailed();
    }

    /** Saving the place failed. */
    default void onSaveFailure() {
    }

    void onDefenceZoneLoaded(TuyaCommunityDefenceZoneBean model);

    void onDefenceZoneLoadFailed();

    void onDefenceZoneUpdated();
}
