/*
 * Declares one call that delivers recent announcements through a callback and two that return
 * announcement page addresses at once, with the same signatures as in ITuyaCommunityH5Link.
 */
package com.tuya.community.android.communityservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.property.bean.CommAnnounceResponseBean;

import java.util.ArrayList;

/**
 * The property service of the community SDK.
 */
public interface ITuyaCommunityProperty {
    /**
     * The list comes back through resultCallback, not as a return value.
     */
    void getRecentAnnounceList(String projectId, String roomId, ITuyaCommunityResultCallback<ArrayList<CommAnnounceResponseBean>> resultCallback);

    String getAnnounceListWebUrl(String projectId, String roomId);

    String getAnnounceDetailWebUrl(String announceId, String projectId, String roomId);

    void onDestory();
}
