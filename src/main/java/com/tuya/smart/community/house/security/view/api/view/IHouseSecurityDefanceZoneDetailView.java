/*
 * Callbacks for a defence zone detail screen, told when the zone loads or fails.
 */
package com.tuya.smart.community.house.security.view.api.view;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;

public interface IHouseSecurityDefanceZoneDetailView {
    void onDefenceZoneLoaded(TuyaCommunityDefenceZoneBean response);
    void onDefenceZoneLoadFailed(String errorCode, String errorMessage);
}
