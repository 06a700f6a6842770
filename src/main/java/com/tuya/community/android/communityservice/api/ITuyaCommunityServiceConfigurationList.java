/*
 * Declares a single fetch of a project's community service types, handed back later through the
 * callback as an ArrayList, and onDestory.
 */
package com.tuya.community.android.communityservice.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communityservice.bean.CommunityServiceTypeBean;

import java.util.ArrayList;

/**
 * The service configuration list of the community SDK.
 */
public interface ITuyaCommunityServiceConfigurationList {
    /**
     * Both show flags are strings, not booleans; the values they accept are up to the implementer.
     */
    void getTuyaCommunityServicList(String projectId, String servicePageShow, String homeShow, ITuyaCommunityResultCallback<ArrayList<CommunityServiceTypeBean>> resultCallback);

    void onDestory();
}
